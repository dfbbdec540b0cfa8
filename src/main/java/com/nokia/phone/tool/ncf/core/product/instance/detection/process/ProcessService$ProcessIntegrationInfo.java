/*
 * Pairs the id of a product with the process definition that matched a started process.
 * ProcessService then passes both on as one value while binding the process.
 */
package com.nokia.phone.tool.ncf.core.product.instance.detection.process;

class ProcessService$ProcessIntegrationInfo {
    String productId;

    com.nokia.phone.tool.ncf.core.product.data.productdata.Process process;
    private final ProcessService service;

    public ProcessService$ProcessIntegrationInfo(ProcessService service,
            String productId,
            com.nokia.phone.tool.ncf.core.product.data.productdata.Process process) {
        this.service = service;
        this.productId = productId;
        this.process = process;
    }

    public String getProductId() {
        return this.productId;
    }

    public com.nokia.phone.tool.ncf.core.product.data.productdata.Process getProcess() {
        return this.process;
    }
}

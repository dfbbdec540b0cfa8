/*
 * Contract for the full administration UI that MainApplication obtains by reflection: it is first
 * initialised with the product, integration and environment management objects, then shown or
 * hidden, and told when shutdown starts.
 */
package com.nokia.phone.tool.ncf.core.application;

import com.nokia.phone.tool.ncf.core.environment.EnvManagement;
import com.nokia.phone.tool.ncf.core.product.instance.IProductManagement;
import com.nokia.phone.tool.ncf.core.product.integration.IProductIntegrationManagement;

public interface IFullApplicationAdmin
{
  public void displayUserInterface(boolean visible);
  
  public void closeUI();
  
  public void ncfShuttingDown();
  
  public void init(IProductManagement productManagement, IProductIntegrationManagement integrationManagement, EnvManagement envManagement);
}

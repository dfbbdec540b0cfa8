package com.nokia.phone.tool.ncf.core.autoconfig.config;

import com.nokia.phone.tool.ncf.base.configuration.ConfigModel;
import com.nokia.phone.tool.ncf.base.monitor.Monitor;
import com.nokia.phone.tool.ncf.base.util.NCFEnvUtils;
import com.nokia.phone.tool.ncf.base.util.NewClassLoaderInvoker;
import com.nokia.phone.tool.ncf.core.autoconfig.config.checkers.IAutoConfigurationChecker;
import com.nokia.phone.tool.ncf.core.product.data.Product;
import com.nokia.phone.tool.ncf.core.product.data.productdata.AutoConfClassInfoType;
import com.nokia.phone.tool.ncf.core.product.data.productdata.AutoConfParameterListType;
import com.nokia.phone.tool.ncf.core.product.data.productdata.AutoConfTechnologyType;
import com.nokia.phone.tool.ncf.core.product.data.productdata.ProductIntegration;
import com.nokia.phone.tool.ncf.pipeline.PipelineHandler;

import java.util.List;

/**
 * Class implementing AutoConfiguration checkups for products, using special auto
 * configuration interface.
 * 
 */
public class AutoConfigurationRunner {

    /**
     * Calls auto configurator for each Product that are added to NCF in the
     * following step: Create auto configuration class instances and call
     * configureProduct() method of those instances.
     * 
     * @param prod Product to be configured.
     */
    public void configure(Product prod) {
        if (ConfigModel.getAutoConfiguration().getConfiguration().isEnabled()) {
            runConfiguration(prod);
        }
    }

    /**
     * Runs the Product specific configuration defined in product manifest file.
     * Creates Product specific AutoConfigurator class, executes all steps in
     * the pipeline as indicated by the manifest.
     * 
     * @param prod Product if interest
     */
    private void runConfiguration(Product prod) {
        // This variable is to control the breakloop.
        boolean breakLoop = AutoConfigurationRunner.breakEarly || AutoConfigurationRunner.breakEarly;

        // Error message string.
        String errorMessage = null;
        String infoMessage = null;

        // Check that all the parameters are OK.
        if (prod == null) return;
        if (prod.getProductData() == null) return;
        if (prod.getProductData().getAutoConfiguration() == null) return;
        if (prod.getProductData().getAutoConfiguration().getAutoConfigurationData() == null) return;

        List technologyList = null;

        try {
            technologyList =
                prod.getProductData().getAutoConfiguration().getAutoConfigurationData().getTechnology();

            String productHome = null;

            if (prod.getProductData().getStartupList() != null) {
                productHome = prod.getProductData().getStartupList().getProductHome();
            }

            // All null values are changed to empty strings.
            if (productHome == null) {
                productHome = ""; //$NON-NLS-1$
            }

            if ((technologyList != null) && (technologyList.size() > 0)) {
                NewClassLoaderInvoker invoker;

                // Invoke the Auto Configurator classes
                String productIntegrationJarName = NCFEnvUtils.getProductIntegrationJarName(prod.getProductId());
                String[] jarArray = { productIntegrationJarName };

                invoker = new NewClassLoaderInvoker(jarArray);
                String tmp = null;

                // Invoke all the needed AutoConfigurator classes.
                for (int i = 0; i < technologyList.size(); i++) {
                    AutoConfTechnologyType auto = (AutoConfTechnologyType) technologyList.get(i);

                    // Invoke the class only if it is enabled.
                    if (auto.isEnabled()) {
                        String type = auto.getType();

                        PipelineHandler ph = findPipelineHandler(prod, type);

                        try {
                            tmp =
                                invokeConfigureProduct(prod, type, ph, invoker, auto.getProductConfiguration(),
                                    productHome);

                            if (tmp != null) {
                                if (infoMessage == null) {
                                    infoMessage = tmp;
                                } else {
                                    infoMessage = infoMessage + ' ' + tmp;
                                }
                            }
                        } catch (AutoConfigurationException ae) {

                            if (errorMessage == null) {
                                errorMessage =
                                    unscramble("")
                                        + prod.getProductData().getProductName() + unscramble("")
                                        + ae.getMessage();
                            } else {
                                errorMessage = errorMessage + ' ' + ae.getMessage();
                            }
                        }
                    }
                    if (breakLoop) {
                        break;
                    }
                }
            }

        } catch (RuntimeException re) {

            errorMessage =
                unscramble("") + prod.getProductData().getProductName()
                    + unscramble("") + re.getMessage();
        } catch (Exception e) {
            errorMessage =
                unscramble("") + prod.getProductData().getProductName()
                    + unscramble("") + e.getMessage();
        }

        if (errorMessage != null) {
            Monitor.getInstance().writeWarningLog(unscramble(""), prod.getProductData().getProductName(),
                unscramble(""), unscramble(""), errorMessage);
        }
        if (infoMessage != null) {
            Monitor.getInstance().writeLog(0, unscramble(""), prod.getProductData().getProductName(),
                unscramble(""), unscramble(""), infoMessage);
        }
    }

    /**
     * Calls auto configurator for each Product that are added to NCF in the
     * following step: Create auto configuration class instances and call
     * configureNCF() method of those instances.
     * 
     * @param prod Product to be configured.
     * @return true if any of the auto configurators returned a message,
     *         otherwise false
     */
    public boolean configureAndCheck(Product prod) {
        boolean breakLoop = AutoConfigurationRunner.breakEarly || AutoConfigurationRunner.breakEarly;
        boolean isConfigured = false;

        if (ConfigModel.getAutoConfiguration().getConfiguration().isEnabled()) {
            isConfigured = runChecks(prod);
        }

        if (breakLoop) {
            Product.hits++;
        }
        return isConfigured;
    }

    /**
     * Runs the Product specific configuration defined in product manifest file.
     * Creates Product specific AutoConfigurator class, executes all steps in
     * the pipeline as indicated by the manifest. Returns true if any of the
     * auto configurators returned a message.
     * 
     * @param prod Product if interest
     */
    private boolean runChecks(Product prod) {
        // This variable is to control the breakloop.
        boolean breakLoop = AutoConfigurationRunner.breakEarly;

        // Error and info message string.
        String errorMessage = null;
        String infoMessage = null;
        boolean isConfigured = false;

        // Check that all the parameters are OK.
        if (prod == null) return isConfigured;
        if (prod.getProductData() == null) return isConfigured;
        if (prod.getProductData().getAutoConfiguration() == null) return isConfigured;
        if (prod.getProductData().getAutoConfiguration().getAutoConfigurationData() == null) return isConfigured;

        List technologyList = null;

        try {
            technologyList =
                prod.getProductData().getAutoConfiguration().getAutoConfigurationData().getTechnology();

            String productHome = null;

            if (prod.getProductData().getStartupList() != null) {
                productHome = prod.getProductData().getStartupList().getProductHome();
            }

            // All null values are changed to empty strings.
            if (productHome == null) {
                productHome = ""; //$NON-NLS-1$
            }

            if ((technologyList != null) && (technologyList.size() > 0)) {
                NewClassLoaderInvoker invoker;

                // Invoke the Auto Configurator classes
                String productIntegrationJarName = NCFEnvUtils.getProductIntegrationJarName(prod.getProductId());
                String[] jarArray = { productIntegrationJarName };

                invoker = new NewClassLoaderInvoker(jarArray);
                String tmp = null;

                // Invoke all the needed AutoConfigurator classes
                for (int i = 0; i < technologyList.size(); i++) {
                    AutoConfTechnologyType auto = (AutoConfTechnologyType) technologyList.get(i);

                    // If enabled, run the check
                    if (auto.isEnabled()) {
                        String type = auto.getType();

                        PipelineHandler ph = findPipelineHandler(prod, type);

                        try {
                            tmp =
                                invokeConfigureNCF(prod, type, ph, invoker, auto.getProductConfiguration(),
                                    productHome);
                            if (tmp != null) {
                                if (infoMessage == null) {
                                    infoMessage = tmp;
                                } else {
                                    infoMessage = infoMessage + ' ' + tmp;
                                }
                            }
                        } catch (AutoConfigurationException ae) {

                            if (errorMessage == null) {
                                errorMessage =
                                    unscramble("")
                                        + prod.getProductData().getProductName() + unscramble("")
                                        + ae.getMessage();
                            } else {
                                errorMessage = errorMessage + ' ' + ae.getMessage();
                            }
                        }
                    }
                    if (breakLoop) {
                        break;
                    }
                }
            }
        } catch (RuntimeException re) {

            errorMessage =
                unscramble("") + prod.getProductData().getProductName()
                    + unscramble("") + re.getMessage();
        } catch (Exception e) {
            errorMessage =
                unscramble("") + prod.getProductData().getProductName()
                    + unscramble("") + e.getMessage();
        }
        if (errorMessage != null) {
            Monitor.getInstance().writeWarningLog(unscramble(""), prod.getProductData().getProductName(),
                unscramble(""), unscramble(""), errorMessage);
        }
        if (infoMessage != null) {
            Monitor.getInstance().writeLog(0, unscramble(""), prod.getProductData().getProductName(),
                unscramble(""), unscramble(""), infoMessage);
            isConfigured = true;
        }
        return isConfigured;
    }

    /**
     * Find type-specific PipelineHandler from product instance.
     * 
     * @param prod Product, currently flashed
     * @param type Type of the pipeline handler to be found.
     * @return Type specific PipelienHandler, or null if not found
     */
    private PipelineHandler findPipelineHandler(Product prod, String type) {
        PipelineHandler tmp = null;
        PipelineHandler[] handlers = prod.getPipelineHandlers();

        if (handlers != null) {
            for (int i = 0; i < handlers.length; i++) {
                if (handlers[i] != null && handlers[i].getContentType().equalsIgnoreCase(type)) {
                    tmp = handlers[i];
                    break;
                }
            }
        }
        return tmp;
    }

    /**
     * Helper method to find a flashing module specific data. The flashing
     * module data is specified in the manifest file.
     * 
     * @param prod Product instance, must be product currently flashed.
     * @param type Type of the integration we are searching.
     * @return ProductIntegration instance corresponding to the given flashing
     *         module, or null if not found.
     */
    private ProductIntegration findProductIntegration(Product prod, String type) {
        ProductIntegration pi = null;

        if ((prod.getProductData() != null) && (prod.getProductData().getProductIntegrationList() != null)
            && (prod.getProductData().getProductIntegrationList().getProductIntegrationType() != null)) {
            List products = prod.getProductData().getProductIntegrationList().getProductIntegrationType();

            if (products != null) {
                for (int i = 0; i < products.size(); i++) {
                    ProductIntegration candidate = (ProductIntegration) products.get(i);
                    if (candidate.getType().equalsIgnoreCase(type)) {
                        return candidate;
                    }
                }
            }
        }
        return pi;
    }

    /**
     * Creates the AutoConfigurator / AutoConfigChecker classes and calls the
     * configureProduct() method.
     * 
     * @param prod Product instance currently flashed
     * @param type Type of the contents being flashed
     * @param ph PipelineHandler instance making the flashing
     * @param invoker
     *            com.nokia.phone.tool.ncf.base.util.NewClassLoaderInvoker
     *            instance, which is responsible for loading auto configuration
     *            class and invokes given methods of the class
     * @param cpType AutoConfClassInfoType instance, describing auto
     *            configurator class name and parameters defined in product
     *            manifest file.
     * @param productHome Product home directory.
     * @return Warning string, or null if succeed.
     * @throws AutoConfigurationException
     */
    private String invokeConfigureProduct(Product prod, String type, PipelineHandler ph,
        NewClassLoaderInvoker invoker, AutoConfClassInfoType cpType, String productHome)
        throws AutoConfigurationException {
        String message = null;

        try {
            Object obj = invoker.createClassInstance(cpType.getClassName());

            if (obj != null) {

                if (obj instanceof IAutoConfigurationChecker) {
                    String[] params = resolveParameters(cpType.getParameterList(), productHome);

                    message =
                        ((IAutoConfigurationChecker) obj).configureProduct(prod.getProductData().getProductName(), type,
                            ph, params);
                }
            }
        } catch (AutoConfigurationException e) {
            throw new AutoConfigurationException(e.getMessage());
        } catch (Exception e) {
            throw new AutoConfigurationException(unscramble("") + e.getMessage()
                + unscramble(""));
        }
        return message;
    }

    /**
     * Creates the AutoConfigurator / AutoConfigChecker classes and calls the
     * configureNCF() method.
     * 
     * @param prod Product instance currently flashed
     * @param type Type of the contents being flashed
     * @param ph PipelineHandler instance making the flashing
     * @param invoker
     *            com.nokia.phone.tool.ncf.base.util.NewClassLoaderInvoker
     *            instance, which is responsible for loading auto configuration
     *            class and invokes given methods of the class
     * @param cpType AutoConfClassInfoType instance, describing auto
     *            configurator class name and parameters defined in product
     *            manifest file.
     * @param productHome Product home directory
     * @return Warning string, or null if succeed.
     * @throws AutoConfigurationException
     */
    private String invokeConfigureNCF(Product prod, String type, PipelineHandler ph, NewClassLoaderInvoker invoker, AutoConfClassInfoType cpType, String productHome) throws AutoConfigurationException {
        String message = null;
        try {
            Object obj = invoker.createClassInstance(cpType.getClassName());

            if (obj != null) {
                if (obj instanceof IAutoConfigurationChecker) {
                    String[] params = resolveParameters(cpType.getParameterList(), productHome);

                    message =
                        ((IAutoConfigurationChecker) obj).configureNCF(prod.getProductData().getProductName(), type,
                            ph, params);
                }
            }
        } catch (AutoConfigurationException e) {
            throw new AutoConfigurationException(e.getMessage());
        } catch (Exception e) {
            throw new AutoConfigurationException(unscramble("") + e.getMessage()
                + unscramble(""));
        }
        return message;
    }

    /**
     * Reads the parameters from the parameter list and resolves the product
     * home tag with the current value.
     * 
     * @param plType AutoConfParameterListType which is list of parameters
     *            defined in the manifest for a certain auto configurator.
     * @param productHome Product home directory
     * @return String array including the parameters in correct form for usage.
     */
    private String[] resolveParameters(AutoConfParameterListType plType, String productHome) {
        List parameters = plType.getParameter();
        String[] paramArr = new String[parameters.size()];

        for (int i = 0; i < parameters.size(); i++) {
            paramArr[i] = (String) parameters.get(i);

            // Only if string has non-replaced values, replace them
            if (paramArr[i].indexOf(unscramble("")) >= 0) {
                paramArr[i] =
                    NCFEnvUtils.replaceTag(paramArr[i], unscramble(""), productHome);
            }
            if (AutoConfigurationRunner.breakEarly) {
                break;
            }
        }
        return paramArr;
    }

    public static boolean breakEarly = false;

    // XORs every character with a repeating five-value key.
    private static String unscramble(String coded) {
        if (coded.length() == 0) return coded;
        char student[] = coded.toCharArray();
        int len = student.length;
        int i = 0;
        do {
            switch (i % 5) {
                case 0:
                    student[i] ^= 31;
                    break;
                case 1:
                    student[i] ^= 57;
                    break;
                case 2:
                    student[i] ^= 48;
                    break;
                case 3:
                    student[i] ^= 119;
                    break;
                default:
                    student[i] ^= 98;
            }
            ++i;
        } while (i < len);
        return new String(student);
    }
}

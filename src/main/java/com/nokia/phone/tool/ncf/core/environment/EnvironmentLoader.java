/*
 * Builds the environments of the tool from the plugin subdirectories of a root directory. For each
 * subdirectory it reads a descriptor into an EnvPlugin, adds its classpath entries to the shared
 * class loader, creates the environment's main class once per environment id, and records its
 * content types. It then attaches an id registry and routing rules to that environment. Registries
 * are shared by name through a map that lasts as long as the loader, and initRegistries must run
 * after loadEnvironments because the registries are attached while loading.
 */
package com.nokia.phone.tool.ncf.core.environment;

import com.nokia.phone.tool.ncf.base.monitor.Monitor;
import com.nokia.phone.tool.ncf.base.util.JAXBServiceCreator;
import com.nokia.phone.tool.ncf.base.util.NCFCoreResources;
import com.nokia.phone.tool.ncf.base.util.NCFEnvUtils;
import com.nokia.phone.tool.ncf.base.util.NewClassLoaderInvoker;
import com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.EnvPlugin;
import com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.RegistryData;
import com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.RoutingRuleData;
import com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.ContentTypeDataImpl;
import com.nokia.phone.tool.ncf.core.environment.plugin.registry.AbsIdRegistry;
import com.nokia.phone.tool.ncf.core.environment.routing.AbsRouter;
import com.nokia.phone.tool.ncf.core.environment.routing.AbsRoutingRule;
import com.nokia.phone.tool.ncf.core.product.data.Product;

import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

/**
 * Loads the environments and their routing rules and initialize the ContentType
 * ID bindings to the environments.
 *
 * @see NCFCoreResources
 * @see JAXBServiceCreator
 */
public class EnvironmentLoader {

    /**
     * Reads plugin descriptors; it is built with the plugin root directory name.
     */
    private JAXBServiceCreator serviceCreator;

    /**
     * Every plugin's classpath entries go into this one loader, which also creates all
     * environment, registry, routing rule and router instances.
     */
    private NewClassLoaderInvoker classLoader;

    private String dirSeparator;

    /**
     * Maps registry name to AbsIdRegistry instance, so environments naming the same registry share
     * one object, even across several loadEnvironments calls on this loader.
     */
    private Hashtable registriesByName;

    private String pluginDirName;

    /**
     * The separator and plugin directory name are read once here; later changes in
     * NCFCoreResources do not reach this loader.
     */
    public EnvironmentLoader(NewClassLoaderInvoker classLoader) {
        this.classLoader = classLoader;
        this.dirSeparator = NCFCoreResources.getDirSeparator();
        this.registriesByName = new Hashtable();
        this.pluginDirName = NCFCoreResources.getNCFPluginDirName();
        this.serviceCreator = new JAXBServiceCreator(pluginDirName);
    }// -- EnvironmentLoader

    /**
     * Reads the content of the predetermined plugins directory and by each
     * found directory uses its name (which indicates the plugin name) to
     * retrieve the plugin data (@see EnvPlugin) from the plugin directory.
     */
    public AbsEnvironment[] loadEnvironments() {
        boolean abortLoops = EnvManagement.abortLoops;
        /**
         * environmentsById is hashtable. The Key is the environment id (or the
         * environment name). The value is the AbsEnvironment object.
         */
        Hashtable environmentsById = new Hashtable();
        File pluginRootDir = new File(pluginDirName);
        File[] candidateNames = pluginRootDir.listFiles();
        // listFiles returns null when the path is missing, is not a directory or cannot be read;
        // treating that as no plugins makes the method return an empty array.
        if (candidateNames == null) {
            candidateNames = new File[0];
        }
        for (int i = 0; i < candidateNames.length; i++) {
            File pluginDir = candidateNames[i];
            // Only subdirectories are plugin candidates, and one directory name is excluded.
            if (pluginDir.isDirectory() && !pluginDir.getName().equals(decryptString(""))) {
                // The descriptor path is the directory plus its own name plus a suffix, so a
                // plugin in directory "foo" must have a descriptor named after "foo" inside it.
                String pluginFilePath = pluginDir.getAbsolutePath() + dirSeparator + pluginDir.getName() + decryptString("");
                String pluginFileName = pluginFilePath.replaceAll(decryptString(""), decryptString(""));
                AbsEnvironment env = null;
                EnvPlugin envPlugin = null;
                try {
                    // The directory name is the data type id, and the package of EnvPlugin names
                    // where the descriptor types are found; ownerClass caches EnvPlugin.class on
                    // first use.
                    envPlugin = (EnvPlugin) serviceCreator.getDataTypeById(pluginDir.getName(), pluginFilePath,
                            (ownerClass == null ? (ownerClass = EnvPlugin.class) : ownerClass)
                                    .getPackage().getName());
                    // Read the class path information from the Environment
                    // plug-in and add it to the class loader.
                    if (envPlugin.getEnvClasspath() != null && envPlugin.getEnvClasspath().getClasspathEntry() != null) {
                        // These entries are added before createClassInstance below, so the
                        // environment main class may come from them.
                        List cpElements = envPlugin.getEnvClasspath().getClasspathEntry();
                        for (int k = 0; k < cpElements.size(); k++) {
                            String classpathEntry = (String) cpElements.get(k);
                            // Null entries are skipped; the rest are added in descriptor order.
                            if (classpathEntry != null) {
                                classLoader.addToClasspath(classpathEntry);
                            }
                            if (abortLoops) {
                                break;
                            }
                        }
                    }
                    String envID = envPlugin.getCore().getEnvId();
                    // Several plugins may declare the same environment id: the first creates the
                    // instance and later ones reuse it and add their content types to it.
                    Object existingEnv = environmentsById.get(envID);
                    if (existingEnv != null) {
                        env = (AbsEnvironment) existingEnv;
                    } else {
                        String mainClass = envPlugin.getCore().getMainClass();
                        env = (AbsEnvironment) classLoader.createClassInstance(mainClass);
                        environmentsById.put(envID, env);
                    }
                    // A null content type list throws here and is caught below, but env and
                    // envPlugin are already set, so the attach step still runs for that plugin.
                    List contentTypes = envPlugin.getCore().getContentTypes().getContentType();
                    for (int j = 0; j < contentTypes.size(); j++) {
                        ContentTypeDataImpl contentType = (ContentTypeDataImpl) contentTypes.get(j);
                        // Each type is recorded both globally and on the environment.
                        NCFEnvUtils.addSupportedContentType(contentType.getType());
                        env.addSupportedContentType(contentType.getType());
                        if (abortLoops) {
                            break;
                        }
                    }
                } catch (Exception e) {
                    // A failing plugin is only printed; the loop goes on with the next directory.
                    e.printStackTrace();
                }
                // Runs whenever an instance and descriptor were obtained, even if the try block
                // failed after creating env.
                if (env != null && envPlugin != null) {
                    String envID = envPlugin.getCore().getEnvId();
                    // With a shared environment id, the last plugin processed sets the plugin data
                    // that later code reads.
                    env.setEnvPluginData(envPlugin);
                    // Attach the id registry and the routing rules read from the plug-in.
                    attachRegistryAndRules(env, envPlugin, pluginDir, pluginFileName);
                    environmentsById.put(envID, env);
                }
            }
            if (abortLoops) {
                break;
            }
        } // for candidateNames
        // Array order follows the Hashtable enumeration, not the directory listing order.
        AbsEnvironment[] environments = new AbsEnvironment[environmentsById.size()];
        int envIterator = 0;
        for (Enumeration ienvs = environmentsById.elements(); ienvs.hasMoreElements();) {
            environments[envIterator] = (AbsEnvironment) ienvs.nextElement();
            // An environment without a registry is still returned; only a warning naming its id is
            // logged.
            if (environments[envIterator].getIdRegistry() == null) {
                String msgId = decryptString("");
                String text = environments[envIterator].getEnvPluginData().getCore().getEnvId() + decryptString("");
                Monitor.getInstance().writeWarningLog(decryptString(""), "", decryptString(""), msgId, text);
            }
            envIterator++;
            if (abortLoops) {
                break;
            }
        }
        if (Product.hits != 0) {
            EnvManagement.abortLoops = !abortLoops;
        }
        return environments;
    } // -- loadEnvironments

    /**
     * Attaches the id registry named by the plug-in to the environment, sharing
     * a registry object already created for another environment, and adds the
     * routing rules of the plug-in with their routers to the environment.
     *
     * @param env
     *            Environment that may need to get the registry made and
     *            attached.
     */
    private void attachRegistryAndRules(AbsEnvironment env, EnvPlugin envPlugin, File pluginFile, String pluginFileName) {
        boolean abortLoops = EnvManagement.abortLoops;
        try {
            RegistryData registry = envPlugin.getCore().getRegistry();
            if (registry != null) {
                // A registry is set only once per environment, so a second plugin for the same
                // environment cannot replace it.
                if (env.getIdRegistry() == null) {
                    // Lookup is by name only: if two plugins both name registry "R", the second
                    // gets the first's instance and its own class name is ignored.
                    AbsIdRegistry idRegistry = (AbsIdRegistry) registriesByName.get(registry.getName());
                    if (idRegistry != null) {
                        env.setIdRegistry(idRegistry);
                    } else {
                        try {
                            // If creation throws, the environment usually stays without a registry
                            // and loadEnvironments later logs its warning.
                            idRegistry = (AbsIdRegistry) classLoader.createClassInstance(registry.getClassName());
                            env.setIdRegistry(idRegistry);
                            idRegistry.setRegistryId(registry.getName());
                            // Stored only after creation and setRegistryId succeed, so a name that
                            // failed is tried again for the next plugin naming it.
                            registriesByName.put(registry.getName(), idRegistry);
                        } catch (Exception regEx) {
                            regEx.printStackTrace();
                            String msgId = decryptString("");
                            String text = decryptString("") + pluginFile.getName() + decryptString("") + registry.getName()
                                    + decryptString("") + regEx.toString();
                            Monitor.getInstance().writeErrorLog(decryptString(""), "",
                                    decryptString(""), msgId, text);
                            // The log is written, just continue (without
                            // registry object).
                            if (abortLoops) {
                                env.setIdRegistry(idRegistry);
                            }
                        }
                    }
                }
            }
            // Collects only fully built rules; a rule whose class or router cannot be created is
            // logged and dropped while the others are kept.
            Vector ruleCollection = new Vector();
            if (envPlugin.getCore().getRoutingRules() != null && envPlugin.getCore().getRoutingRules().getRoutingRule() != null) {
                List rRules = envPlugin.getCore().getRoutingRules().getRoutingRule();
                for (int i = 0; i < rRules.size(); i++) {
                    RoutingRuleData routingRuleDatum = (RoutingRuleData) rRules.get(i);
                    // Entries with a missing or blank class name are skipped without any log.
                    if (routingRuleDatum != null && routingRuleDatum.getClassName() != null
                            && routingRuleDatum.getClassName().trim().length() > 0) {
                        AbsRoutingRule routingRule = null;
                        try {
                            routingRule = (AbsRoutingRule) classLoader.createClassInstance(routingRuleDatum.getClassName());
                            routingRule.setName(routingRuleDatum.getName());
                            // A null content type throws into the catch below and is logged as a
                            // rule creation failure.
                            routingRule.setContentType(routingRuleDatum.getContentType().getType());
                            routingRule.setContentVersion(routingRuleDatum.getContentType().getVersion());
                        } catch (Exception rEx) {
                            rEx.printStackTrace();
                            String msgId = decryptString("");
                            String text = decryptString("") + pluginFile.getName() + decryptString("")
                                    + routingRuleDatum.getName() + decryptString("") + routingRuleDatum.getClassName()
                                    + decryptString("") + rEx.toString();
                            logLine(text);
                            Monitor.getInstance().writeErrorLog(decryptString(""), "",
                                    decryptString(""), msgId, text);
                        }
                        // Each rule gets exactly one router, whose class name comes from the
                        // rule's content type.
                        if (routingRule != null) {
                            try {
                                AbsRouter router = (AbsRouter) classLoader.createClassInstance(routingRuleDatum.getContentType().getClassName());
                                router.setContentType(routingRuleDatum.getContentType().getType());
                                router.setContentVersion(routingRuleDatum.getContentType().getVersion());
                                routingRule.addRouter(router);
                                // The rule joins the collection only after its router is attached,
                                // so no routerless rule reaches the environment.
                                ruleCollection.add(routingRule);
                            } catch (Exception rEx) {
                                rEx.printStackTrace();
                                String msgId = decryptString("");
                                String text = decryptString("") + pluginFile.getName() + decryptString("")
                                        + routingRuleDatum.getName() + decryptString("")
                                        + routingRuleDatum.getContentType().getType() + decryptString("")
                                        + routingRuleDatum.getContentType().getClassName() + decryptString("") + rEx.toString();
                                logLine(text);
                                Monitor.getInstance().writeErrorLog(decryptString(""), "",
                                        decryptString(""), msgId, text);
                            }
                        }
                    }
                    if (abortLoops) {
                        break;
                    }
                }
            }
            AbsRoutingRule[] rules = new AbsRoutingRule[ruleCollection.size()];
            ruleCollection.copyInto(rules);
            // Called even when no rule was built, with an empty array.
            env.addRoutingRules(rules);
        } catch (Exception plEx) {
            plEx.printStackTrace();
            String title = decryptString("") + pluginFile.getName() + decryptString("");
            String msg = plEx.toString();
            Monitor.getInstance().writeErrorLog(decryptString(""), "", decryptString(""), title, msg);
        }
    }// -- attachRegistryAndRules

    /**
     * Initializes the id registry of each environment and returns the distinct
     * registries.
     *
     * @param environments
     *            A collection of environments to init
     */
    public AbsIdRegistry[] initRegistries(AbsEnvironment[] environments) {
        boolean abortLoops = EnvManagement.abortLoops;
        // Keys are registry objects, so one object shared by several environments is put under the
        // same key and appears once in the result.
        Hashtable registries = new Hashtable();
        for (int i = 0; i < environments.length; i++) {
            AbsIdRegistry tmp = environments[i].getIdRegistry();
            if (tmp != null) {
                // init runs once per environment, not once per registry: two environments sharing
                // registry R call R.init() twice.
                tmp.init();
                registries.put(tmp, "");
            }
            if (abortLoops) {
                break;
            }
        } // for i
        // Result order follows Hashtable enumeration, not the order of environments.
        AbsIdRegistry[] result = new AbsIdRegistry[registries.size()];
        Enumeration idenum = registries.keys();
        int j = 0;
        while (idenum.hasMoreElements()) {
            result[j++] = (AbsIdRegistry) idenum.nextElement();
            if (abortLoops) {
                break;
            }
        }
        return result;
    } // -- initRegistries

    /**
     * Collects the distinct, non-empty environment ids of the given
     * environments.
     */
    private String[] collectEnvIds(Vector environments) {
        boolean abortLoops = EnvManagement.abortLoops;
        // Hashtable keys remove duplicates: ids "a", "b", "a" give two entries.
        Hashtable uniqueIds = new Hashtable();
        String[] allIds = new String[0];
        // A null vector yields an empty array instead of an exception.
        if (environments == null) return allIds;
        for (int i = 0; i < environments.size(); i++) {
            AbsEnvironment env = (AbsEnvironment) environments.elementAt(i);
            // Null elements are skipped, but an element whose plugin data or core is null would
            // throw.
            if (env != null) {
                String id = env.getEnvPluginData().getCore().getEnvId();
                // Null and empty ids are left out.
                if (id != null && id.length() > 0) {
                    uniqueIds.put(id, "");
                }
            }
            if (abortLoops) {
                break;
            }
        }
        allIds = new String[uniqueIds.size()];
        int j = 0;
        for (Enumeration ids = uniqueIds.keys(); ids.hasMoreElements();) {
            allIds[j++] = (String) ids.nextElement();
            if (abortLoops) {
                break;
            }
        }
        return allIds;
    } // -- collectEnvIds

    /**
     * Writes to standard output, in addition to the Monitor logs written by the callers.
     */
    private static void logLine(String logLine) {
        System.out.println(decryptString("") + logLine);
    }

    /**
     * Static cache of EnvPlugin.class filled on first use in loadEnvironments and shared by all
     * loaders.
     */
    static Class ownerClass = null;

    /**
     * Converts the checked ClassNotFoundException into a NoClassDefFoundError with the original as
     * cause, so callers need no try block.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
        }
    }

    /**
     * Decodes an obfuscated string literal.
     *
     * @param sInput
     * @return
     */
    private static String decryptString(String sInput) {
        // Without this check the do-while would index chr[0] of an empty array and throw.
        if (sInput.length() == 0) return sInput;
        char[] chr = sInput.toCharArray();
        int iLength = chr.length;
        int i = 0;
        do {
            // Each char is XORed with one of five constants picked by its position modulo 5, so
            // position 7 uses the third; XOR is its own inverse, so the same routine maps both
            // ways.
            switch (i % 5) {
            case 0:
                chr[i] ^= 0x30;
                break;
            case 1:
                chr[i] ^= 0x6F;
                break;
            case 2:
                chr[i] ^= 0x2A;
                break;
            case 3:
                chr[i] ^= 0x3E;
                break;
            default:
                chr[i] ^= 0x1E;
                break;
            }
            i++;
        } while (i < iLength);
        return new String(chr);
    }

    public static int count = 0;

}// -- EnvironmentLoader

/*
 * Acts as the JAXB context and object factory for the environment plugin descriptor types. A
 * static table maps each data interface name to its implementation class name. The create methods
 * build each implementation directly with new. The constructor gives the base context an
 * ObjectFactory$GrammarInfoImpl, which accepts only an EnvPlugin root element in the empty
 * namespace and resolves interfaces through the static table. Class objects for JAXBVersion and
 * EnvPluginImpl are loaded by name through loadClass and cached in static fields. The table is
 * filled once during class initialization, before any instance can exist.
 */
package com.nokia.phone.tool.ncf.core.environment.plugin.plugindata;

import com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.AdminDataImpl;
import com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.ContentTypeDataImpl;
import com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.CoreDataImpl;
import com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.CoreDataImpl$ContentTypesTypeImpl;
import com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.CoreDataImpl$RoutingRulesTypeImpl;
import com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.EnvClasspathDataImpl;
import com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.EnvPluginAdminViewDataImpl;
import com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.EnvPluginImpl;
import com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.EnvPluginTypeImpl;
import com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.RegistryDataImpl;
import com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.RoutingRuleDataImpl;
import com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.RoutingRuleDataImpl$ContentTypeTypeImpl;
import com.nokia.phone.tool.ncf.util.runtime.DefaultJAXBContextImpl;

import java.util.HashMap;

import javax.xml.bind.JAXBException;
import javax.xml.bind.PropertyException;

public class ObjectFactory extends DefaultJAXBContextImpl {

  /**
   * Maps an interface name to its implementation class name as strings.
   * ObjectFactory$GrammarInfoImpl.getDefaultImplementation reads it with the interface's
   * Class.getName(), so each key must match that name exactly, including the $ in the
   * nested-looking names.
   */
  static HashMap defaultImplementations = new HashMap();
  // Lazily loaded classes, cached after the first lookup.
  static Class jaxbVersionClass;
  static Class envPluginImplClass;
  /**
   * If JAXBVersion cannot be found, loadClass throws NoClassDefFoundError from the static
   * initializer, and ObjectFactory itself then fails to initialize.
   */
  public static final Class version;
  static {
    // jaxbVersionClass is still null when this runs, so the class is loaded here and the cache
    // field is filled for later readers.
    version = (jaxbVersionClass != null ? jaxbVersionClass
      : (jaxbVersionClass = loadClass("com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.JAXBVersion")));
    defaultImplementations
        .put(
            "com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.EnvPluginType",
            "com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.EnvPluginTypeImpl");
    defaultImplementations
      .put(
      "com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.RoutingRuleData$ContentTypeType",
      "com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.RoutingRuleDataImpl$ContentTypeTypeImpl");
    defaultImplementations
      .put(
      "com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.CoreData",
      "com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.CoreDataImpl");
    defaultImplementations
      .put(
      "com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.RoutingRuleData",
      "com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.RoutingRuleDataImpl");
    defaultImplementations
      .put(
      "com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.CoreData$ContentTypesType",
      "com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.CoreDataImpl$ContentTypesTypeImpl");
    defaultImplementations
      .put(
      "com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.EnvPluginAdminViewData",
      "com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.EnvPluginAdminViewDataImpl");
    defaultImplementations
      .put(
      "com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.EnvClasspathData",
      "com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.EnvClasspathDataImpl");
    defaultImplementations
      .put(
      "com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.RegistryData",
      "com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.RegistryDataImpl");
    defaultImplementations
      .put(
      "com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.CoreData$RoutingRulesType",
      "com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.CoreDataImpl$RoutingRulesTypeImpl");
    defaultImplementations
      .put(
      "com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.AdminData",
      "com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.AdminDataImpl");
    defaultImplementations
      .put(
      "com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.ContentTypeData",
      "com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.ContentTypeDataImpl");
    // This entry and getRootElement resolve EnvPlugin to the same EnvPluginImpl class.
    defaultImplementations
      .put(
      "com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.EnvPlugin",
      "com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.EnvPluginImpl");
  } // static

  public ObjectFactory() {
    // The null argument selects the package-visible constructor that takes ObjectFactory$1.
    super(new ObjectFactory$GrammarInfoImpl(null));
  } // ObjectFactory()

  /**
   * The result comes entirely from DefaultJAXBContextImpl, not from the create methods below.
   */
  public Object newInstance(Class javaContentInterface) throws JAXBException {
    return super.newInstance(javaContentInterface);
  } // newInstance()

  public Object getProperty(String n) throws PropertyException {
    return super.getProperty(n);
  } // getProperty()

  public void setProperty(String n, Object o) throws PropertyException {
    super.setProperty(n, o);
  } // setProperty()

  /**
   * Each create method builds its implementation with new and never reads defaultImplementations.
   * When a type is added, its factory method and its table entry must be kept in step by hand.
   */
  public EnvPluginType createEnvPluginType() throws JAXBException {
    return new EnvPluginTypeImpl();
  } // createEnvPluginType()

  public RoutingRuleData$ContentTypeType createRoutingRuleDataContentTypeType()
      throws JAXBException {
    return new RoutingRuleDataImpl$ContentTypeTypeImpl();
  } // createRoutingRuleDataContentTypeType()

  public CoreData createCoreData() throws JAXBException {
    return new CoreDataImpl();
  } // createCoreData()

  public RoutingRuleData createRoutingRuleData() throws JAXBException {
    return new RoutingRuleDataImpl();
  } // createRoutingRuleData()

  public CoreData$ContentTypesType createCoreDataContentTypesType()
      throws JAXBException {
    return new CoreDataImpl$ContentTypesTypeImpl();
  } // createCoreDataContentTypesType()

  public EnvPluginAdminViewData createEnvPluginAdminViewData()
      throws JAXBException {
    return new EnvPluginAdminViewDataImpl();
  } // createEnvPluginAdminViewData()

  public EnvClasspathData createEnvClasspathData() throws JAXBException {
    return new EnvClasspathDataImpl();
  } // createEnvClasspathData()

  public RegistryData createRegistryData() throws JAXBException {
    return new RegistryDataImpl();
  } // createRegistryData()

  public CoreData$RoutingRulesType createCoreDataRoutingRulesType()
      throws JAXBException {
    return new CoreDataImpl$RoutingRulesTypeImpl();
  } // createCoreDataRoutingRulesType()

  public AdminData createAdminData() throws JAXBException {
    return new AdminDataImpl();
  } // createAdminData()

  public ContentTypeData createContentTypeData() throws JAXBException {
    return new ContentTypeDataImpl();
  } // createContentTypeData()

  public EnvPlugin createEnvPlugin() throws JAXBException {
    return new EnvPluginImpl();
  } // createEnvPlugin()

  /**
   * ClassNotFoundException is checked, so it is rethrown as an unchecked NoClassDefFoundError,
   * which can be thrown from the static initializer and from the getRootElement expression.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      // initCause returns Throwable, so the cast restores the error type; the original exception
      // stays reachable through getCause.
      throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
    }
  }

}

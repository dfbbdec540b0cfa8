/*
 * Wraps JAXB reading and writing with a chosen class loader, so XML data classes can come from the
 * application or from a product's jars. Handler creation takes two steps that share one
 * HandlerObjectFactory. First createComHandlerFromJar adds the product's jars to the factory and
 * makes the handler. Then setComHandlerPropertiesFromConfigXML loads the settings class through
 * that same factory and copies its String values onto the handler. This order is what lets the
 * second step find classes that exist only in the product's jars; read failures become
 * ServiceCreationException and write failures IOException.
 */
package com.nokia.phone.tool.ncf.base.util;

import com.nokia.phone.tool.ncf.base.exception.ServiceCreationException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

/**
 * Reads and writes the XML data of the NCF (plug-ins, products, handler settings)
 * through JAXB, and creates the handlers that products bring in their jars.
 */
public class JAXBServiceCreator {

    /**
     * Only marshalToFile uses it; the read methods take full paths.
     */
    private String baseDir;

    /**
     * @param baseDir the folder that holds one folder per product or plug-in
     */
    public JAXBServiceCreator(String baseDir) {
        this.baseDir = baseDir;
    }

    /**
     * Reads the data with the given id from an XML file through the JAXB context of a package.
     */
    public Object getDataTypeById(String id, String xmlFilePath, String contextPackage)
            throws ServiceCreationException {
        // The package's classes must be visible to this class's own loader.
        return unmarshal(id, new File(xmlFilePath), contextPackage, JAXBServiceCreator.class.getClassLoader());
    }

    /**
     * Same as getDataTypeById(id, xmlFilePath, contextPackage), with the classes of the
     * package also taken from the jar, where it exists.
     */
    public Object getDataTypeById(String id, String jarPath, String xmlFilePath, String contextPackage)
            throws ServiceCreationException {
        // A fresh loader is made on every call; a relative jarPath resolves against the NCF home,
        // and a missing jar is skipped, leaving only the parent loader.
        NewClassLoaderInvoker jarLoader = new NewClassLoaderInvoker(new String[] { jarPath });
        return unmarshal(id, new File(xmlFilePath), contextPackage, jarLoader.getCurrentClassLoader());
    }

    private Object unmarshal(String id, File xmlFile, String contextPackage, ClassLoader classLoader)
            throws ServiceCreationException {
        try {
            return JAXBContext.newInstance(contextPackage, classLoader).createUnmarshaller().unmarshal(xmlFile);
        } catch (JAXBException e) {
            // The message keeps the id, the file and the JAXB error text; the original exception
            // is not chained as a cause.
            throw new ServiceCreationException("Could not read " + id + " from " + xmlFile + ": " + e);
        }
    }

    /**
     * Writes the data with the JAXB context of the package into a file under the base folder.
     */
    public void marshalToFile(Object data, Package contextPackage, String fileName) throws IOException {
        File file = new File(baseDir, fileName);
        // Creates any missing folders between the base folder and the file; an existing file is
        // truncated when the stream opens.
        file.getParentFile().mkdirs();
        OutputStream out = new FileOutputStream(file);
        try {
            // Uses the data object's own loader, so classes that came from a product jar are
            // found.
            JAXBContext.newInstance(contextPackage.getName(), data.getClass().getClassLoader()).createMarshaller()
                    .marshal(data, out);
        } catch (JAXBException e) {
            throw new IOException(e.toString());
        } finally {
            // Closes the stream whether marshalling succeeded or failed.
            out.close();
        }
    }

    /**
     * Creates an object of a handler class, taken from the jars in the product's folder
     * under libDir (which the factory then also sees) or from the application.
     * 
     * @return the handler, or null when it cannot be created
     */
    public Object createComHandlerFromJar(String libDir, String productId, String className,
            HandlerObjectFactory factory) throws ServiceCreationException {
        // listFiles gives null for a missing product folder, which the loop condition treats as no
        // jars.
        File[] files = new File(libDir, productId).listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            if (files[i].getName().endsWith(".jar")) {
                // The jars go into the shared factory, so every later load through it sees them
                // too.
                factory.addToClasspath(files[i].getAbsolutePath());
            }
        }
        try {
            return factory.createClassInstance(className);
        } catch (Exception e) {
            // Any failure, such as a missing class or no public no-argument constructor, is
            // printed and turned into null rather than thrown.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads the settings of a communication handler from the product's settings file
     * for the integration (else from the template of the communication type) and sets
     * each String property of the settings on the handler through its setter.
     */
    public void setComHandlerPropertiesFromConfigXML(Object handler, String libDir, String productId,
            String contentType, String comType, String jaxbClassName, HandlerObjectFactory factory)
            throws ServiceCreationException {
        // E.g. content type "sms" and communication type "tcp" look first for sms_tcp.xml in the
        // product's folder, then for tcp/tcp.xml under the technology templates folder.
        File xmlFile = new File(new File(libDir, productId), NCFEnvUtils.getComHandlerXMLName(contentType, comType));
        if (!xmlFile.exists()) {
            xmlFile = new File(NCFEnvUtils.getTemplateComHandlerXMLName(comType));
            if (!xmlFile.exists()) {
                // With neither file present, the handler keeps its current values and no error is
                // raised.
                return;
            }
        }
        try {
            // Loaded through the factory, so a settings class that exists only in the product's
            // jars, added by createComHandlerFromJar, is found.
            Class dataClass = factory.getObjectClass(jaxbClassName);
            Object data = unmarshal(productId, xmlFile, dataClass.getPackage().getName(),
                    factory.getCurrentClassLoader());
            // getMethods includes inherited public methods; only no-argument getters that return
            // String pass the filter, so getClass and non-String properties are ignored.
            Method[] getters = dataClass.getMethods();
            for (int i = 0; i < getters.length; i++) {
                String name = getters[i].getName();
                if (name.startsWith("get") && getters[i].getParameterTypes().length == 0
                        && getters[i].getReturnType() == String.class) {
                    Object value = getters[i].invoke(data, (Object[]) null);
                    try {
                        // getHost maps to setHost(String); the handler's setter must be public and
                        // take exactly one String.
                        Method setter = handler.getClass().getMethod("set" + name.substring(3),
                                new Class[] { String.class });
                        // A null value leaves the handler's own value in place.
                        if (value != null) {
                            setter.invoke(handler, new Object[] { value });
                        }
                    } catch (NoSuchMethodException e) {
                        // the handler has no such property
                    }
                }
            }
        } catch (Exception e) {
            // Also rewraps the ServiceCreationException from unmarshal, so the message names both
            // the handler class and the file.
            throw new ServiceCreationException("Could not set the properties of " + handler.getClass().getName()
                    + " from " + xmlFile + ": " + e);
        }
    }
}

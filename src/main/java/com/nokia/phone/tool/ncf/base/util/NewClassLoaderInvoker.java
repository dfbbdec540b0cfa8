/*
 * Wraps one growing URLClassLoader: entries are added over time, and each later load sees every
 * entry added so far. Its parent is the loader of this class, and URLClassLoader asks the parent
 * first, so a class on the application class path wins over a copy in an added jar.
 */
package com.nokia.phone.tool.ncf.base.util;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;

/**
 * Creates objects of classes that lie in jars and folders outside the application's
 * class path, through one parent-first class loader over the entries given.
 */
public class NewClassLoaderInvoker {

    /**
     * One loader per invoker; subclasses such as HandlerObjectFactory use the same one for their
     * lookups.
     */
    private EntryClassLoader classLoader = new EntryClassLoader(NewClassLoaderInvoker.class.getClassLoader());

    public NewClassLoaderInvoker() {
    }

    public NewClassLoaderInvoker(String[] jars) {
        for (int i = 0; i < jars.length; i++) {
            addToClasspath(jars[i]);
        }
    }

    /**
     * Adds a jar or folder to the class path; a relative path is taken from the NCF
     * home. Entries that do not exist are skipped.
     */
    public void addToClasspath(String entry) {
        File file = new File(entry);
        if (!file.isAbsolute()) {
            // E.g. "lib/x.jar" becomes lib/x.jar under the NCF home.
            file = new File(NCFCoreResources.getNCFHomeDirName(), entry);
        }
        // A missing entry is skipped without notice, so a misspelled path only shows up later as a
        // class that is not found.
        if (file.exists()) {
            try {
                classLoader.addURL(file.toURI().toURL());
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }
    }

    public ClassLoader getCurrentClassLoader() {
        return classLoader;
    }

    /**
     * Creates an object of the class through its public no-argument constructor.
     */
    public Object createClassInstance(String className) throws Exception {
        // getConstructor requires a public no-argument constructor; an exception thrown by the
        // constructor arrives wrapped in InvocationTargetException.
        return Class.forName(className, true, classLoader).getConstructor().newInstance();
    }

    /**
     * Creates an object of the class and calls the public method on it.
     */
    public Object invoke(String className, String methodName, Class[] types, Object[] args) throws Exception {
        Object object = createClassInstance(className);
        try {
            return object.getClass().getMethod(methodName, types).invoke(object, args);
        } catch (InvocationTargetException e) {
            // The cause is rethrown when it is an Exception; when the cause is an Error, the
            // wrapper is thrown instead.
            throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
        }
    }

    private static class EntryClassLoader extends URLClassLoader {

        EntryClassLoader(ClassLoader parent) {
            super(new URL[0], parent);
        }

        /**
         * Overridden only to widen access: URLClassLoader.addURL is protected in java.net, and
         * redeclaring it in this nested class lets the enclosing class call it.
         */
        protected void addURL(URL url) {
            super.addURL(url);
        }
    }
}

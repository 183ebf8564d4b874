package com.raltarel.web.serversettings;

/**
 * A very simple factory for writers
 *
 */
public class WriterFactory {
    /**
     * Allocate a new Writer instance by class name
     * @param className Name of Writer class
     * @return New Writer instance
     * @throws Exception Thrown upon security violation or that class was not found
     */
    public static Writer getWriter(String className) throws Exception {
        // The class must be on the classpath and have an accessible no-argument constructor. The
        // instance is created before its type is checked, so a non-Writer class is still
        // constructed.
        Class c = Class.forName(className);
        Object o = c.newInstance();
        if(o instanceof Writer) {
            return (Writer)o;
        } else {
            throw new ClassCastException("Could not cast " + className + " to Writer");
        }
    }
}

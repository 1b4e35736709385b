/*
 * Reads Android system properties by reflection on the hidden
 * android.os.SystemProperties.get(String). The lazily built singleton resolves the class and the
 * Method once, in its constructor, and keeps the Method in a static field; get then invokes it
 * statically and turns every failure into an empty string.
 */
package com.renribex.quick;

import android.util.Log;

import java.lang.reflect.Method;

public class SystemProperties {

    private static final String TAG = SystemProperties.class.getSimpleName();
    private static SystemProperties sSystemProperties = null;
    private static Method getStringProperty;

    /**
     * The second null check inside the lock keeps two threads that both saw null from each
     * building an instance.
     */
    public static SystemProperties getInstance() {

        if (null == sSystemProperties) {

            synchronized (SystemProperties.class) {

                if (null == sSystemProperties) {

                    sSystemProperties = new SystemProperties();
                }
            }
        }

        return sSystemProperties;
    }

    private SystemProperties() {
        getStringProperty = getMethod(getClass("android.os.SystemProperties"));
    }

    /**
     * Tries Class.forName first and falls back to the system class loader; returns null if both
     * fail, which getMethod treats as having no method.
     */
    private Class getClass(String className) {

        Class clazz = null;
        try {
            clazz = Class.forName(className);
        } catch (ClassNotFoundException e) {
            Log.e(TAG, e.getMessage());
            try {
                ClassLoader classLoader = ClassLoader.getSystemClassLoader();
                clazz = classLoader.loadClass(className);
            } catch (ClassNotFoundException e1) {
                Log.e(TAG, e1.getMessage());
            }
        }

        return clazz;
    }

    private Method getMethod(Class clazz) {
        Method method = null;
        if (null != clazz) {

            try {
                method = clazz.getMethod("get", String.class);
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }
        }

        return method;
    }

    /**
     * Returns "" for a null key, an unresolved method, a null property value or any invocation
     * error; otherwise it returns the value trimmed, e.g. " 1 " gives "1".
     */
    final public String get(String key) {
        String ret = "";
        if (key == null) return ret;
        if (null != getStringProperty) {

            try {
                // The receiver is null because get is static on the reflected class.
                ret = (String) getStringProperty.invoke(null, key);
                if (null != ret) {
                    ret = ret.trim();
                } else {
                    ret = "";
                }
            } catch (Exception e) {
            }
        }
        return ret;
    }
}

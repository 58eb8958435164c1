/*
 * Part of the stand-in for the maker's ad/UI library (com.hhjz.adlib): makes the app's handlers of
 * the library screens (ad.login.*, app.pay.*) by class name, with the screen as the constructor
 * argument. Those handlers are the app's sources and compile only together with the rest of the
 * app, while stubs/ must compile on its own; a handler that is not in the build is not made (null).
 */
package com.hhjz.adlib;

import android.util.Log;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public final class ScreenHandlers {

    @SuppressWarnings("unchecked")
    public static <T> T create(String className, Object screen) {
        Class<?> type;
        try {
            type = Class.forName(className);
        } catch (ClassNotFoundException e) {
            Log.w("ScreenHandlers", className + " is not in the build");
            return null;
        }
        for (Constructor<?> constructor : type.getConstructors()) {
            Class<?>[] parameters = constructor.getParameterTypes();
            if (parameters.length == 1 && parameters[0].isInstance(screen)) {
                try {
                    return (T) constructor.newInstance(screen);
                } catch (InvocationTargetException e) {
                    throw new RuntimeException(e.getCause());
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        throw new IllegalArgumentException(className + " takes no " + screen.getClass().getName());
    }
}

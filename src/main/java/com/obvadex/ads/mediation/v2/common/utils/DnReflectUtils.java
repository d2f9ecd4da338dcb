/*
 * Reflection helpers that find classes, superclasses, fields and methods by name, and return false
 * or null instead of throwing. The static-invoke overloads funnel downward. The string forms
 * resolve the class and each parameter type with Class.forName, then pass through the Class-based
 * invokeStaticMethod into invokMethod with a null receiver. Lookups use getDeclaredX with
 * setAccessible(true), so they reach private members. Only getFieldValue also searches
 * superclasses; method lookups see just the given class.
 */
package com.obvadex.ads.mediation.v2.common.utils;

import androidx.annotation.Keep;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 反射工具类
 */
@Keep
public class DnReflectUtils {

    /**
     * 判断类是否存在
     *
     * @param className
     */
    @Keep
    public static boolean classIsExist(String className) {
        // Class.forName also initializes the class, running its static initializers; any failure,
        // including NoClassDefFoundError, prints a stack trace and returns false.
        try {
            Class.forName(className);
            return true;
        } catch (Throwable  e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 加载类
     *
     * @param className
     * @return
     */
    @Keep
    public static Object getClassInstance(String className) {
        Object object = null;
        try {
            Class loadClass = Class.forName(className);
            // Needs an accessible no-argument constructor; only Exceptions are caught, so an Error
            // thrown while loading or constructing still reaches the caller.
            object = loadClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * 获得父类
     *
     * @param obj
     * @param fatherName
     * @return
     */
    @Keep
    public static Class getFatherClass(Object obj, String fatherName) {
        // Starts at the direct superclass, so obj's own class never matches, and compares
        // fully-qualified names. Example: "java.lang.Object" returns Object.class for any non-null
        // obj. A null obj throws inside the try and gives null.
        Class fatherClass = null;
        try {
            Class classType = obj.getClass();
            while (classType != null) {
                classType = classType.getSuperclass();
                if (null != classType&&classType.getName().equals(fatherName)) {
                    fatherClass = classType;
                }
            }
        }catch (Throwable e){
            e.printStackTrace();
        }

        return fatherClass;
    }

    /**
     * 获取成员参数
     *
     * @param currentClass
     * @param filedName
     * @return
     */
    @Keep
    public static Object getFieldValue(Object currentClass, String filedName) {
        // Null object or null name returns null without any lookup.
        if (currentClass == null || filedName == null) return null;
        Object fieldValue = null;
        try {
            Class classType = currentClass.getClass();
            // Climbs from the runtime class toward Object and stops at the first class whose field
            // of this name holds a non-null value; a missing field or a null value moves up
            // through the finally block. Example: if the subclass's "name" is null and the
            // superclass's is "a", the result is "a". A field that is null at every level gives
            // null.
            while (classType != null) {
                Field declaredField = null;
                try {
                    declaredField = classType.getDeclaredField(filedName);
                    declaredField.setAccessible(true);
                    fieldValue = declaredField.get(currentClass);
                    if (fieldValue != null) {
                        break;
                    }
                } catch (Exception e) {
                } finally {
                    classType = classType.getSuperclass();
                }
            }
        } catch (Exception e) {
        }

        return fieldValue;
    }

    /**
     * 加载方法
     */
    public static Object invokMethod(Class<? > classType, String methodName,Class<?>[] argsClass, Object[]args , Object e) {
        try {
            Method localMethod = classType.getDeclaredMethod(methodName, argsClass);
            localMethod.setAccessible(true);
            return localMethod.invoke(e, args);
        } catch (SecurityException | IllegalArgumentException | IllegalAccessException | NoSuchMethodException
                | InvocationTargetException e1) {
            e1.printStackTrace();
        }
        return null;
    }

    public static Object invokeStaticMethod(Class<? > classType , String mMethod, Class<?>[] mClasses , Object[]  mObject) {
        return invokMethod(classType,mMethod, mClasses, mObject, null);
    }

    /**
     * Wraps the single parameter type name and argument into one-element arrays for the array
     * overload.
     */
    public static Object invokeStaticMethod(String strClassName, String mMethod, String mClassName, Object mObject) {
        String[]      mClassNames         = new String[]{mClassName};
        Object[]      args                = new Object[]{mObject};
        return invokeStaticMethod(strClassName,mMethod, mClassNames, args);
    }

    /**
     * Same as the single-argument form but with two parameter type names and two arguments, kept
     * in order.
     */
    public static Object invokeStaticMethod(String strClassName, String mMethod, String typeName1,
                                            String typeName2, Object arg1, Object arg2) {
        String[]      mClassNames         = new String[]{typeName1, typeName2};
        Object[]      args                = new Object[]{arg1, arg2};
        return invokeStaticMethod(strClassName,mMethod, mClassNames, args);
    }

    /**
     * Parameter types must be fully-qualified class names: primitive names such as "int" fail
     * Class.forName, and the caught exception turns into a null result. Only mClassName.length
     * arguments are copied, so if args is longer the extra slots stay null; if args is shorter the
     * index error is caught and null is returned.
     */
    public static Object invokeStaticMethod(String strClassName, String mMethod, String[] mClassName,Object[] args) {
        Object      mObject     = null;
        try {
            Class<?>    mClass     = Class.forName(strClassName);
            Class<?>[]  mClasses    = new Class[mClassName.length];
            Object[]    mObjects    = new Object[args.length];
            for (int i = 0; i < mClassName.length; i++) {
                mClasses[i] = Class.forName(mClassName[i]);
                mObjects[i] = args[i];
            }
            mObject = invokeStaticMethod(mClass,mMethod, mClasses, mObjects);
        } catch (Exception e) {
        }
        return mObject;
    }

}

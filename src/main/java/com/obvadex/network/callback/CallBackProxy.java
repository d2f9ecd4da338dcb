package com.obvadex.network.callback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Finds the data type T of a callback: the type argument its class (or a superclass) gives
 * SimpleCallBack.
 */
public abstract class CallBackProxy<T> {

    private final SimpleCallBack<T> mCallBack;

    public CallBackProxy(SimpleCallBack<T> callBack) {
        mCallBack = callBack;
    }

    /**
     * @return T, or null when no class in the chain names it
     */
    public Type getType() {
        for (Class<?> c = mCallBack.getClass(); c != null && c != SimpleCallBack.class; c = c.getSuperclass()) {
            Type superType = c.getGenericSuperclass();
            if (superType instanceof ParameterizedType
                    && ((ParameterizedType) superType).getRawType() == SimpleCallBack.class) {
                Type type = ((ParameterizedType) superType).getActualTypeArguments()[0];
                return type instanceof Class || type instanceof ParameterizedType ? type : null;
            }
        }
        return null;
    }
}

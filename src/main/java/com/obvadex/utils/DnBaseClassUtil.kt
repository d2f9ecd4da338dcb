package com.obvadex.utils

import androidx.lifecycle.ViewModel
import java.lang.reflect.ParameterizedType

/**
 * Reads a screen's ViewModel class from the type arguments its class hierarchy declares.
 */
object DnBaseClassUtil {

    /**
     * The ViewModel class that [obj]'s class (or the nearest superclass declaring one) gives as a
     * type argument, e.g. HistoryViewModel for a BaseActivity<ActivityHistoryBinding,
     * HistoryViewModel>. Null when that argument is no concrete class, as for BaseViewModel<*>.
     */
    fun getViewModel(obj: Any): Class<*>? {
        var cls: Class<*>? = obj.javaClass
        while (cls != null && cls != Any::class.java) {
            val type = cls.genericSuperclass
            if (type is ParameterizedType) {
                for (argument in type.actualTypeArguments) {
                    if (argument is Class<*> && ViewModel::class.java.isAssignableFrom(argument)) {
                        return argument
                    }
                    if (argument is ParameterizedType && ViewModel::class.java.isAssignableFrom(argument.rawType as Class<*>)) {
                        return null
                    }
                }
            }
            cls = cls.superclass
        }
        return null
    }
}

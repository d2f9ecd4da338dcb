package com.obvadex.base.bean

import androidx.databinding.BaseObservable

/**
 * Base of the app's data beans. It is observable, so a layout binding that shows a bean
 * registers for its property changes.
 */
open class BaseBean : BaseObservable()

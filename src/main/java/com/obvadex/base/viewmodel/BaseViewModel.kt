/*
 * Base ViewModel that creates its Model lazily on first use of mModel and calls cleanRequest on it
 * when cleared; clearing creates the Model if it was never used.
 */
package com.obvadex.base.viewmodel

import androidx.lifecycle.ViewModel

import com.obvadex.base.model.BaseModel

/**
 * Mvvm中ViewModel的基类，按需创建并持有数据源Model
 *
 */
abstract class BaseViewModel<Model : BaseModel> : ViewModel() {
    val mModel by lazy { createModel() }

    abstract fun createModel(): Model

    override fun onCleared() {
        super.onCleared()
        mModel.cleanRequest()
    }
}

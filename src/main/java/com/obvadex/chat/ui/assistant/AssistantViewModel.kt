/*
 * Supplies a fresh AssistantModel and exposes fixed text read-only through text, while only _text
 * is mutable.
 */
package com.obvadex.chat.ui.assistant

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obvadex.base.viewmodel.BaseViewModel
import com.obvadex.chat.model.AssistantModel

class AssistantViewModel : BaseViewModel<AssistantModel>() {

    /**
     * This uses value rather than postValue, so construction must run on the main thread.
     */
    private val _text = MutableLiveData<String>().apply {
        value = "This is notifications Fragment"
    }
    val text: LiveData<String> = _text
    override fun createModel(): AssistantModel {
        return AssistantModel()
    }
}

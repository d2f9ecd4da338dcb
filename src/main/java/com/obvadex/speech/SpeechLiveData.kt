package com.obvadex.speech

import androidx.lifecycle.MutableLiveData

/**
 * The chat's voice button: true while pressed (just before the dictation dialog opens), false on
 * release. A value posted while the dialog is open closes it.
 */
val speechToTextLiveData = MutableLiveData<Boolean>()

/** Text confirmed in the dictation dialog for the home chat (from_type 1001), sent there as a message. */
val speechContentLiveData = MutableLiveData<String>()

/** Text confirmed in the dictation dialog for the assistant chat, sent there as a message. */
val speechContentAssistLiveData = MutableLiveData<String>()

/*
 * Runs a dialog-styled screen for press-and-hold voice dictation whose recognised text can be
 * edited and then handed back to a chat screen. The companion `show` opens it only once microphone
 * permission is held and passes a `from_type` that later picks which LiveData receives the text.
 * `initView` starts one recognition pass at once, then swaps the initial panel (`rlInit`) for the
 * content panel (`rlContent`) when the first result arrives. Each later press on the mic button
 * starts another pass whose result is appended to the field, and the release stops it. A fixed
 * placeholder string marks "nothing recognised" and is checked for by exact equality wherever text
 * is appended or confirmed.
 */
package com.obvadex.speech.dialog

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity

import com.obvadex.base.analysis.AnalysisUtils
import com.obvadex.base.dialog.BaseDialogActivity
import com.obvadex.speech.R
import com.obvadex.speech.SpeechToText
import com.obvadex.speech.databinding.DialogSpeechToTextBinding
import com.obvadex.speech.speechContentAssistLiveData
import com.obvadex.speech.speechContentLiveData
import com.obvadex.speech.speechToTextLiveData
import com.obvadex.utils.DnToastUtils
import com.obvadex.utils.dnLogD

import java.util.LinkedList

/**
 * 文字录入
 *
 */
class SpeechToTextDialog : BaseDialogActivity() {
    /**
     * Assigned in setDataBinding and must be set before initView runs, since every view access
     * below goes through it.
     */
    private lateinit var mDataBinding: DialogSpeechToTextBinding
    /**
     * Gates the mic button's touch listener: while false, presses and releases are ignored.
     */
    private var speechReady = false
    /**
     * Shared recognizer instance; start takes a callback that receives the recognised text, and
     * stop ends the pass started by the button press.
     */
    private val speechToText = SpeechToText.getInstance
    /**
     * Read from the intent; 1001 routes confirmed text to speechContentLiveData, and any other
     * value, including the default 0, routes it to speechContentAssistLiveData.
     */
    private var fromType = 0;
    override fun setDataBinding() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.dialog_speech_to_text)
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        AnalysisUtils.onEvent(applicationContext, "press_talk")
        fromType = intent.getIntExtra("from_type", 0)
        mDataBinding.tvCancel.setOnClickListener {
            onBackPressed()
        }
        // With permission held, a recognition pass begins without a press; its first result
        // enables the button and reveals the content panel.
        if (ContextCompat.checkSelfPermission(
                baseContext,
                Manifest.permission.RECORD_AUDIO
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            speechToText.start {
                dnLogD(" startCallBack: $it")
                speechReady = true
                mDataBinding.rlInit.visibility = View.GONE
                mDataBinding.rlContent.visibility = View.VISIBLE
                // An empty result becomes the placeholder, which the append and confirm steps
                // compare against literally, so all three copies of the string must stay
                // identical.
                var shownText = it

                if (it.isNotEmpty()) {
                    AnalysisUtils.onEvent(applicationContext, "voice_to_text_success")
                } else {
                    shownText = "未识别到内容"
                }
                mDataBinding.etSpeechText.setText(shownText)
                mDataBinding.vwVoice.run {
                    setDuration(150)
                    addBodyAll(createWaveHeights())
                    start()
                    stop()
                }
            }
        } else {
            //动态向系统申请权限
            speechReady = true
            ActivityCompat.requestPermissions(
                this, arrayOf(Manifest.permission.RECORD_AUDIO), 101
            )
        }

        // The empty click listener makes the view clickable, so its own touch handling claims the
        // gesture; because the touch listener returns false, this is what keeps ACTION_UP arriving
        // at it.
        mDataBinding.ivSpeech.setOnClickListener {
        }
        mDataBinding.ivSpeech.setOnTouchListener { _, event ->
            dnLogD("onTouch: ${event.action}")
            if (speechReady) {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        AnalysisUtils.onEvent(applicationContext, "voice_to_text_button")
                        if (ContextCompat.checkSelfPermission(
                                baseContext,
                                Manifest.permission.RECORD_AUDIO
                            ) == PackageManager.PERMISSION_GRANTED
                        ) {
                            // The initial panel is still visible when no result has come back yet,
                            // so its wave is restarted instead of the content-panel wave.
                            if (mDataBinding.rlInit.visibility == View.VISIBLE) {
                                startInitWave()
                            } else {
                                mDataBinding.vwVoice.run {
                                    setDuration(150)
                                    addBodyAll(createWaveHeights())
                                    start()
                                }
                            }
                            speechToText.start {
                                // The first result of a press can arrive while the initial panel
                                // is still showing; the panels are then swapped and both the
                                // recognizer and the initial wave are stopped.
                                if (mDataBinding.rlInit.visibility == View.VISIBLE) {
                                    mDataBinding.rlInit.visibility = View.GONE
                                    mDataBinding.rlContent.visibility = View.VISIBLE
                                    stopListening()
                                }
                                // Builds the new field text, for example "hello" plus " world"
                                // gives "hello world", while the placeholder plus an empty result
                                // gives "" and falls back to the placeholder again.
                                val stringBuffer = StringBuffer()
                                val currentText = mDataBinding.etSpeechText.text.toString()
                                if (currentText != "未识别到内容") {
                                    stringBuffer.append(currentText)
                                }
                                if (it.isNotEmpty()) {
                                    stringBuffer.append(it)
                                    AnalysisUtils.onEvent(
                                        applicationContext,
                                        "voice_to_text_success"
                                    )
                                }
                                if (stringBuffer.toString().isEmpty()) {
                                    stringBuffer.append("未识别到内容")
                                }
                                mDataBinding.etSpeechText.setText(stringBuffer.toString())
                            }
                        } else {
                            DnToastUtils.showShort("需要录音授权，才能进行语音听写")
                        }
                    }
                    // Releasing the button ends both the recognition pass and the content wave.
                    MotionEvent.ACTION_UP -> {
                        speechToText.stop()
                        mDataBinding.vwVoice.stop()
                    }
                }
            }
            // Returning false leaves the event to the view's default handling instead of consuming
            // it here.
            return@setOnTouchListener false
        }

        mDataBinding.tvSure.setOnClickListener {
            // The home chat (from_type 1001) and the assistant chat read separate LiveData; the
            // placeholder is no recognised text, so confirming it hands nothing on.
            val text = mDataBinding.etSpeechText.text.toString()
            if (text != "未识别到内容") {
                (if (fromType == 1001) speechContentLiveData else speechContentAssistLiveData).value = text
            }
            onBackPressed()
        }

        // Starts the initial-panel wave whether or not permission was granted.
        startInitWave()

        // The LiveData is sticky: the value it holds was posted before the dialog opened (the press
        // that opens it), so only a value posted while the dialog is open closes it.
        var skipHeldValue = speechToTextLiveData.value != null
        speechToTextLiveData.observe(this@SpeechToTextDialog) {
            // If a value was already held, the first emission after observe is that value and only
            // clears the flag; each later emission closes the dialog.
            if (skipHeldValue) skipHeldValue = false else onBackPressed()
        }
    }

    /**
     * Returns a new list of 14 fixed bar heights on each call, so each wave view gets its own
     * list.
     */
    private fun createWaveHeights(): LinkedList<Int> {
        return LinkedList<Int>().apply {
            add(27)
            add(32)
            add(17)
            add(38)
            add(91)
            add(38)
            add(24)
            add(8)
            add(45)
            add(60)
            add(38)
            add(14)
            add(55);
            add(8)
        }
    }

    /**
     * Hides the soft keyboard using the window token of the given view.
     */
    fun hideKeyboard(v: View) {
        val imm =
            v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(v.windowToken, 0)
    }

    /**
     * Runs the wave in the initial panel with the same duration and heights as the content wave.
     */
    private fun startInitWave() {
        mDataBinding.vwInit.run {
            setDuration(150)
            addBodyAll(createWaveHeights())
            start()
        }
    }

    /**
     * Stops the recognizer together with the initial-panel wave.
     */
    private fun stopListening() {
        speechToText.stop()
        mDataBinding.vwInit.stop()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is swallowed, so the screen closes only through cancel, confirm, or a new
        // speechToTextLiveData value.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object {

        /**
         * A null or finishing activity does nothing; without permission, the request is made with
         * code 101 and the screen is not opened, so show must be called again once permission is
         * granted.
         */
        fun show(activity: FragmentActivity?, type: Int = 0) {
            activity?.run {
                if (!activity.isFinishing) {
                    if (ContextCompat.checkSelfPermission(
                            activity,
                            Manifest.permission.RECORD_AUDIO
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        val intent =
                            Intent(activity, SpeechToTextDialog::class.java).putExtra(
                                "from_type",
                                type
                            )
                        activity.startActivity(intent)
                    } else {
                        //动态向系统申请权限
                        ActivityCompat.requestPermissions(
                            activity, arrayOf(Manifest.permission.RECORD_AUDIO), 101
                        )
                    }
                }
            }
        }
    }
}

/*
 * Settings screen that styles its title bar, binds SettingViewModel, and sends backDoorView taps
 * to a ViewClickDispatcher built with 4. backDoorClickCount is reset on every resume. The
 * voice-actor choice is read from preferences under key_voice_actor to set the label. It is
 * changed through a dialog that updates the label and stores the new value.
 */
package com.obvadex.chat

import android.view.View

import app.base.support.core.common.click.ViewClickDispatcher
import com.obvadex.base.BaseActivity
import com.obvadex.chat.databinding.ActivitySettingBinding
import com.obvadex.chat.dialog.VoiceActorDialog
import com.obvadex.chat.viewmodel.SettingViewModel
import com.obvadex.utils.DnSPUtils
import com.obvadex.utils.checkAntiShake
import com.gyf.immersionbar.ImmersionBar

/**
 * 设置界面
 *
 */
class SettingActivity : BaseActivity<ActivitySettingBinding, SettingViewModel>() {

    /**
     * Lives in the companion and takes the activity as a parameter, since it has no instance of
     * its own to reach mDataBinding.
     */
    companion object {
        private const val DEFAULT_VOICE_ACTOR = 0
        fun onVoiceActorClick(activity: SettingActivity, view: View) {
            // When checkAntiShake on the view id returns true the click is dropped, so a flagged
            // repeat tap opens no second dialog.
            if (view.id.checkAntiShake()) {
                return
            }
            VoiceActorDialog.show(activity) {
                // DEFAULT_VOICE_ACTOR means male voice and any other value female, matching the
                // reading in initView. The choice is stored under key_voice_actor.
                activity.mDataBinding.tvVoiceActor.text = if (it == DEFAULT_VOICE_ACTOR) "男声" else "女声"
                DnSPUtils.setInformation("key_voice_actor", it)
            }
        }
    }

    /**
     * backDoorView 的点击次数，onResume 时清零
     */
    var backDoorClickCount = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_setting
    }

    override fun initView() {
        ImmersionBar.with(this).init()
        mDataBinding.titleBar.setTitle("设置")
        mDataBinding.titleBar.setTitleBarBackgroundColor(R.color.setting_status_bar)
        mDataBinding.titleBar.setTitleTextColor(R.color.white)
        mDataBinding.titleBar.setBackImageView(R.drawable.left_back_white)
        mDataBinding.viewModel = mViewModel
        mDataBinding.backDoorView.setOnClickListener(ViewClickDispatcher(this, 4))
        // With nothing stored this falls back to DEFAULT_VOICE_ACTOR, so a fresh install shows the
        // male label.
        val voiceActor = DnSPUtils.getInformation("key_voice_actor", DEFAULT_VOICE_ACTOR)
        mDataBinding.tvVoiceActor.text = if (voiceActor == DEFAULT_VOICE_ACTOR) "男声" else "女声"
        mDataBinding.settingVoiceActor.setOnClickListener { onVoiceActorClick(this, it) }
    }

    override fun onResume() {
        super.onResume()
        // Resetting here means taps counted before leaving the screen do not carry over after
        // coming back.
        backDoorClickCount = 0
    }
}

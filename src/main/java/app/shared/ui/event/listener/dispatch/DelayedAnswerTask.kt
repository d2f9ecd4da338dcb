package app.shared.ui.event.listener.dispatch

import com.obvadex.ads.mediation.v2.basesdk.baseview.DnBaseSplashView
import java.io.File

/**
 * Posted task with an argument: [kind] selects the task, [target] is the object it works on and
 * [argument] the value passed along. Kind 6 shows the downloaded image file of the base splash ad.
 */
class DelayedAnswerTask(@JvmField val target: Any?, @JvmField val argument: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            6 -> DnBaseSplashView.callSetImage(target as DnBaseSplashView, argument as File)
        }
    }
}

/*
 * When run, picks one branch by kind, casts target and argument to the types that branch expects,
 * and then either acts on them directly or passes them to a static helper. A kind that does not
 * match its objects fails with a ClassCastException at run time, not at construction. Kind 4 and
 * the default branch both put an item on a blocking queue and keep the thread's interrupt status
 * if the put is interrupted.
 */
package app.shared.ui.event.listener.dispatch

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.obvadex.ads.mediation.integral.mid.CacheEntry
import com.obvadex.ads.mediation.integral.mid.DeviceInfo
import com.obvadex.ads.mediation.integral.mid.IntegralAppDownloader
import com.obvadex.ads.mediation.integral.mid.IntegralInstallReceiver
import com.obvadex.ads.mediation.integral.mid.IntegralListCallback
import com.obvadex.ads.mediation.integral.mid.TaskQueue
import com.obvadex.ads.mediation.v2.basesdk.baseview.DoFeedTemplateView
import com.obvadex.ads.mediation.v2.integral.api.DnIntegralHttpCallBack
import com.obvadex.ads.mediation.v2.network.BaseRequest
import com.obvadex.ads.mediation.v2.network.RequestSender
import com.obvadex.network.InfinitiesBaseRequest
import com.obvadex.network.callback.RequestResponseListener
import sdk.network.request.core.queue.TaskHolder
import java.io.File

/**
 * Runnable shared by several call sites: [kind] selects the task,
 * [target] is the object the task works on and [argument] the value passed along with it.
 */
class ArgRunnable(@JvmField val target: Any?, @JvmField val argument: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val layoutManager = target as RecyclerView.LayoutManager
                val module = argument as BaseLoadMoreModule
                // The second cast throws unless the layout manager is a
                // StaggeredGridLayoutManager; each span reports its own last fully visible
                // position into the array.
                val manager = layoutManager as StaggeredGridLayoutManager
                val spanCount = manager.spanCount
                val positions = IntArray(spanCount)
                manager.findLastCompletelyVisibleItemPositions(positions)
                // largest of the last completely visible positions, -1 when there are no spans
                var lastPosition = -1
                for (position in positions) {
                    if (position > lastPosition) {
                        lastPosition = position
                    }
                }
                // Load more is only ever switched on here, never off. Example: positions [8, 9]
                // give lastPosition 9, so with itemCount 10 nothing changes (the last item is
                // fully shown), while with itemCount 20 load more is enabled.
                if (lastPosition + 1 != layoutManager.itemCount) {
                    module.isEnableLoadMore = true
                }
            }
            1 -> {
                val listener = target as IntegralAppDownloader.DownloadCallback
                // The argument is the Context, and the package name comes from the downloader held
                // by the callback.
                IntegralInstallReceiver.enqueueInstallCheck(argument as Context?, listener.downloader.packageName)
            }
            2 -> IntegralListCallback.deliverResponse(target as DnIntegralHttpCallBack?, argument as String?)
            3 -> (target as DeviceInfo).init(argument as Context?)
            4 -> {
                val taskQueue = target as TaskQueue
                val entry = argument as CacheEntry
                try {
                    // put blocks while the queue is full.
                    taskQueue.queue.put(entry)
                } catch (e: InterruptedException) {
                    // The entry is not queued; re-setting the interrupt flag lets code further up
                    // the thread see the interruption.
                    Thread.currentThread().interrupt()
                }
            }
            5 -> (target as DoFeedTemplateView).showImageFile(argument as File?)
            6 -> RequestSender.performRequest(target as RequestSender?, argument as BaseRequest?)
            7 -> RequestResponseListener.showToast(target as RequestResponseListener<*>?, argument as String?)
            else -> {
                val holder = target as TaskHolder
                val request = argument as InfinitiesBaseRequest<*>
                try {
                    holder.queue.put(request)
                } catch (e: InterruptedException) {
                    Thread.currentThread().interrupt()
                }
            }
        }
    }
}

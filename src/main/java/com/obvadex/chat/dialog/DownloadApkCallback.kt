package com.obvadex.chat.dialog

import com.obvadex.chat.bean.AppUpdateBean
import com.obvadex.network.download.InfinitiesDownload
import com.obvadex.utils.DnToastUtils
import java.io.File

/**
 * Follows the APK download of an [UpdateDialog]: the progress goes into [bean] and the dialog's
 * bar; at the end the dialog can download again.
 */
class DownloadApkCallback(
    private val dialog: UpdateDialog,
    private val bean: AppUpdateBean
) : InfinitiesDownload.Listener() {

    override fun onStart(url: String?, contentLength: Long) {
        dialog.isDownloading = true
        showProgress(0)
    }

    override fun onProgress(url: String?, loaded: Long, length: Long, percent: Int) {
        if (percent >= 0) {
            showProgress(percent)
        }
    }

    override fun onResult(error: Throwable?, file: File?, url: String?) {
        dialog.isDownloading = false
        if (error == null) {
            showProgress(100)
        } else {
            DnToastUtils.showShort("下载失败，请重试")
        }
    }

    private fun showProgress(percent: Int) {
        bean.progress = percent
        dialog.mDataBinding?.bean = bean
    }
}

/*
 * Saves a Bitmap to the DCIM folder and returns its Uri, or null on any failure. On Android Q and
 * newer, it inserts a MediaStore row marked pending, writes through the content resolver, then
 * clears the pending flag. If the write fails, it deletes the row. On older versions, it checks
 * the storage permission, creates a new file in the public DCIM directory, writes to it directly,
 * then broadcasts a media scan so the gallery can index it.
 */
package com.obvadex.chat.view

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.ContextCompat
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

/**
 * Description: 图片下载工具
 */
object ImageSaveUtil {
    /**
     * 保存图片到相册目录.
     * 需要在AndroidManifest.xml中配置"android.permission.WRITE_EXTERNAL_STORAGE"权限
     *
     * @param context 上下文
     * @param bitmap 保存的图片
     * @param format 图片保存格式
     * @param quality 保存质量[0-100]
     * @param recycle 保存完成是否回收
     * @return 保存文件的Uri，失败返回null
     */
    fun saveAlbum(
        context: Context,
        bitmap: Bitmap,
        format: Bitmap.CompressFormat,
        quality: Int,
        recycle: Boolean,
    ): Uri? {
        // JPEG is written with the extension "JPG". Other formats use their enum name, so PNG
        // gives "PNG".
        val fmt = if (Bitmap.CompressFormat.JPEG == format) "JPG" else format.name
        // For example, a JPEG at quality 90 becomes "<millis>_90.JPG". Two saves in the same
        // millisecond with the same quality get the same name.
        val fileName = "${System.currentTimeMillis()}_${quality}.${fmt}"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val url =
                if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                else MediaStore.Images.Media.INTERNAL_CONTENT_URI

            val contentValues =
                ContentValues().apply {
                    put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                    // JPEG maps to "image/jpeg". Other formats use the lowercased extension, so
                    // PNG gives "image/png".
                    put(MediaStore.Images.Media.MIME_TYPE, "image/" + if (Bitmap.CompressFormat.JPEG == format) "jpeg" else fmt.lowercase())
                    put(
                        MediaStore.Images.Media.RELATIVE_PATH,
                        Environment.DIRECTORY_DCIM + "/"
                    )
                    // IS_PENDING 1 hides the item from other apps until it is cleared to 0 after a
                    // successful write.
                    put(MediaStore.Images.Media.IS_PENDING, 1)
                }
            // If the insert yields no row, the method returns null before writing anything.
            val uri = context.contentResolver.insert(url, contentValues) ?: return null
            var out: OutputStream? = null
            return try {
                out = context.contentResolver.openOutputStream(uri)
                // A null stream fails the `!!` with an exception, which goes to the catch and
                // deletes the inserted row.
                val ret = bitmap.compress(format, quality, out!!)
                // The bitmap is recycled before the result is checked, so recycle=true frees it
                // even when compression fails.
                if (recycle && !bitmap.isRecycled) {
                    bitmap.recycle()
                }
                // Throwing here routes a failed compression to the same cleanup as an I/O error,
                // so no empty pending row is left behind.
                if (!ret) throw IOException("Bitmap compress returned false")
                contentValues.clear()
                contentValues.put(MediaStore.Images.Media.IS_PENDING, 0)
                context.contentResolver.update(uri, contentValues, null, null)
                uri
            } catch (e: Exception) {
                e.printStackTrace()
                // Deletes the pending row so that a failed save leaves no broken entry in the
                // media store.
                context.contentResolver.delete(uri, null, null)
                null
            } finally {
                // Errors while closing are ignored; the result has already been decided.
                try {
                    out?.close()
                } catch (e: IOException) {
                }
            }
        } else {
            // Between M and P, the method returns null without the runtime permission. Below M,
            // the check is skipped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                ContextCompat.checkSelfPermission(context,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
            ) return null
            val dst = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
            // 只有成功创建出新文件时才写入图片
            var created = false
            // `created` becomes true only when the bitmap is usable, any old file of that name was
            // deleted, the parent directory exists or could be made, and createNewFile succeeded.
            // Any other branch leaves it false.
            val file = File(dst, fileName).also {
                if (!bitmap.isRecycled && bitmap.width != 0 && bitmap.height != 0) {
                    if (!it.exists() || it.delete()) {
                        val pFile = it.parentFile
                        if (pFile != null && (pFile.exists() && pFile.isDirectory || pFile.mkdirs())) {
                            created = try {
                                it.createNewFile()
                            } catch (e: IOException) {
                                false
                            }
                        } else return@also
                    } else return@also
                } else return@also
            }
            // Short-circuits: if no new file was created, nothing is written and the method
            // returns null.
            val success = created && file.let {
                var os: BufferedOutputStream? = null
                try {
                    os = BufferedOutputStream(FileOutputStream(it))
                    // The compression result decides success. An IOException also counts as
                    // failure.
                    val ret = bitmap.compress(format, quality, os)
                    if (recycle && !bitmap.isRecycled) {
                        bitmap.recycle()
                    }
                    ret
                } catch (e: IOException) {
                    e.printStackTrace()
                    false
                } finally {
                    try {
                        os?.close()
                    } catch (e: IOException) {
                    }
                }
            }
            if (!success) return null
            return if (file.exists()) {
                Uri.parse("file://${file.absolutePath}").apply {
                    // The scan broadcast asks the media scanner to index the new file so it
                    // appears in gallery apps.
                    context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, this))
                }
            } else {
                null
            }
        }
    }
}

/*
 * Shows one image whose path comes from the launching intent and lets the user save it to the
 * photo album. initView checks the path, binds it to the layout and wires the download button to
 * onSaveClick. A save turns off the image's gestures and checks the storage permission. It then
 * either asks for that permission, with onRequestPermissionsResult continuing the save, or calls
 * saveImage directly. saveImage loads a bitmap on the IO dispatcher, writes it back on the main
 * thread and always turns the gestures back on when it ends.
 */
package com.obvadex.chat.ui

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.obvadex.base.BaseActivity
import com.obvadex.base.viewmodel.BaseViewModel
import com.obvadex.chat.R
import com.obvadex.chat.databinding.ActivityImageBinding
import com.obvadex.chat.view.ImageSaveUtil
import com.obvadex.utils.DnToastUtils
import com.obvadex.utils.checkAntiShake
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImageActivity : BaseActivity<ActivityImageBinding, BaseViewModel<*>>() {

    private var imagePath: String? = null

    override fun getLayoutId(): Int {
        // The status bar is set up here, when the base class asks for the layout id.
        ImmersionBar.with(this).init()
        return R.layout.activity_image
    }

    override fun initView() {
        // A missing extra shows a toast and finishes before any binding is touched, so every later
        // step can rely on imagePath being set.
        imagePath = intent.getStringExtra("imagePath");
        if (imagePath == null) {
            DnToastUtils.showShort("数据出错啦！")
            finish()
            return
        }
        mDataBinding.titleBar.setBackImageView(R.drawable.icon_back_img)
        mDataBinding.titleBar.setTitleBarBackgroundColor("#00000000")
        mDataBinding.path = imagePath
        mDataBinding.image.enable()
        mDataBinding.image.disableRotate()
        mDataBinding.downLoadImage.setOnClickListener { view -> onSaveClick(view) }
    }

    private val permissionRequestCode = 100
    var mBitmap: Bitmap? = null
    /**
     * Every save coroutine runs in this scope, and onDestroy cancels it, so a pending save stops
     * with the activity.
     */
    private val saveScope = MainScope()

    override fun onDestroy() {
        saveScope.cancel()
        super.onDestroy()
    }

    fun onSaveClick(view: View) {
        // checkAntiShake is keyed by the view id, and the click only proceeds when it returns
        // false.
        if (!checkAntiShake(view.id)) {
            // Image gestures stay disabled while saving, and saveImage turns them back on once the
            // save attempt ends.
            mDataBinding.image.disenable()
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
                // The save does not happen here; it continues in onRequestPermissionsResult when
                // the result carries permissionRequestCode.
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    permissionRequestCode)
            } else {
                saveImage()
            }
        }
    }

    // 在IO线程加载图片后保存到相册
    private fun saveImage() {
        saveScope.launch(Dispatchers.Main) {
            // submit().get() blocks until Glide finishes, so it has to run on the IO dispatcher.
            // Any exception is swallowed and leaves mBitmap unchanged.
            withContext(Dispatchers.IO) {
                try {
                    mBitmap = Glide.with(this@ImageActivity)
                        .asBitmap()
                        .load(imagePath)
                        .submit()
                        .get()
                } catch (e: Exception) {
                }
            }
            if (mBitmap == null) {
                DnToastUtils.showShort("数据出错，不能保存！")
            } else {
                // The image is written as JPEG at quality 100, and a null uri counts as a failed
                // save.
                val uri = ImageSaveUtil.saveAlbum(
                    this@ImageActivity,
                    mBitmap!!,
                    Bitmap.CompressFormat.JPEG,
                    100,
                    false)
                DnToastUtils.showShort(if (uri != null) "保存成功" else "保存失败")
            }
            mDataBinding.image.enable()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == permissionRequestCode) {
            // An empty grantResults array means the request was interrupted, so it is handled like
            // a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
            ) {
                saveImage()
            } else {
                DnToastUtils.showShort("您应该开启权限，才能保存图片")
                mDataBinding.image.enable()
            }
        }
    }
}

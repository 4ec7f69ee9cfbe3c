/*
 * Previews the photo held in the shared ThisUtils.currentPhoto bitmap and offers retake, save and
 * share. Without a photo the screen shows a failure toast and closes at once. Retake recycles and
 * clears the shared bitmap before closing. Save and share each write the bitmap out as JPEG once
 * the storage permission request succeeds. The isSave flag lets a save that follows a share skip
 * writing again.
 */
package com.brivevik.aksdjfl.camera.activity

import android.Manifest
import android.widget.ImageView
import android.widget.Toast
import com.brivevik.aksdjfl.camera.R
import com.brivevik.aksdjfl.camera.ad.AdActivity
import com.brivevik.aksdjfl.camera.util.FileUtils
import com.brivevik.aksdjfl.camera.util.ImageUtils
import com.brivevik.aksdjfl.camera.util.MyPermissionsUtils
import com.brivevik.aksdjfl.camera.util.ThisUtils
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView

class PhotoActivity : AdActivity() {
    override fun getContentViewId(): Int {
        return R.layout.activity_photo
    }

    override fun init() {
        if (ThisUtils.currentPhoto == null) {
            Toast.makeText(this, "拍摄失败！", Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        findViewById<ImageView>(R.id.iv_photo).setImageBitmap(ThisUtils.currentPhoto)
        findViewById<QMUIAlphaTextView>(R.id.qtv_rephotograph).setOnClickListener {
            try {
                // Recycling frees the bitmap's pixels, and nulling the shared field stops later
                // readers from getting the recycled bitmap; an error here is only printed, and the
                // screen closes either way.
                ThisUtils.currentPhoto!!.recycle()
                ThisUtils.currentPhoto = null
            } catch (e: Exception) {
                e.printStackTrace()
            }
            finish()
        }

        // This is set only by a successful share, which has already written the JPEG, so a later
        // save just shows the toast and closes.
        var isSave = false
        findViewById<QMUIAlphaTextView>(R.id.qtv_save).setOnClickListener {
            if (!isSave) {
                MyPermissionsUtils.requestPermissionsTurn(this, object : MyPermissionsUtils.HavePermissionListener {
                    override fun havePermission() {
                        ImageUtils.saveBitmapJPG(this@PhotoActivity, ThisUtils.currentPhoto)
                        Toast.makeText(this@PhotoActivity, "保存成功~", Toast.LENGTH_SHORT).show()
                        finish()
                    }
                }, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
            } else {
                Toast.makeText(this, "保存成功~", Toast.LENGTH_SHORT).show()
                finish()
            }
        }
        findViewById<QMUIAlphaTextView>(R.id.qtv_share).setOnClickListener {
            MyPermissionsUtils.requestPermissionsTurn(this, object : MyPermissionsUtils.HavePermissionListener {
                override fun havePermission() {
                    isSave = true
                    // Each share saves the bitmap again and shares the file that this save
                    // returns.
                    val file = ImageUtils.saveBitmapJPG(this@PhotoActivity, ThisUtils.currentPhoto)
                    FileUtils.shareFile(this@PhotoActivity, file)
                }
            }, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        }
    }
}

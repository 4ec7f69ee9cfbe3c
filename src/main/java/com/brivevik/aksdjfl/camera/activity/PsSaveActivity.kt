/*
 * Shows the bitmap held in ThisUtils.saveBitmap and lets the user save or share it. The first tap
 * on either button asks for storage permission and then calls showVideoAd, with mClickView
 * recording which button was tapped. When adCloseCallBack runs, saveOrShare writes a PNG on a
 * background thread, then either finishes with RESULT_OK or shares the file. Once mSavePath is
 * set, later taps act directly, with no permission request or ad.
 */
package com.brivevik.aksdjfl.camera.activity

import android.Manifest
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import com.brivevik.aksdjfl.camera.App
import com.brivevik.aksdjfl.camera.R
import com.brivevik.aksdjfl.camera.ad.AdActivity
import com.brivevik.aksdjfl.camera.util.ImageUtils
import com.brivevik.aksdjfl.camera.util.MyPermissionsUtils
import com.brivevik.aksdjfl.camera.util.ShareUtils
import com.brivevik.aksdjfl.camera.util.ThisUtils
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import kotlin.concurrent.thread

/**
 * 保存图片
 */
class PsSaveActivity : AdActivity() {

    /**
     * Button whose tap started the permission and ad flow; saveOrShare reads it to choose between
     * save and share, then resets it to null.
     */
    private var mClickView: View ?= null
    /**
     * Path of the written PNG; while this is null or empty, taps go through the permission request
     * and the ad first.
     */
    private var mSavePath: String ?= null

    override fun getContentViewId(): Int {
        return R.layout.activity_ps_save
    }

    override fun init() {
        findViewById<QMUITopBarLayout>(R.id.topbar).setTitle("保存")
        findViewById<QMUITopBarLayout>(R.id.topbar).addLeftBackImageButton().setOnClickListener {
            finish()
        }

        // With no bitmap to show, the screen closes at once, and init returns before any listener
        // is set.
        if (ThisUtils.saveBitmap == null) {
            finish()
            return
        }
        findViewById<ImageView>(R.id.image).setImageBitmap(ThisUtils.saveBitmap)

        findViewById<QMUIAlphaTextView>(R.id.qtv_save).setOnClickListener {
            if (mSavePath.isNullOrEmpty()) {
                MyPermissionsUtils.requestPermissionsTurn(this, object : MyPermissionsUtils.HavePermissionListener{
                    override fun havePermission() {
                        mClickView = findViewById<QMUIAlphaTextView>(R.id.qtv_save)
                        showVideoAd()
                    }

                }, Manifest.permission.MANAGE_EXTERNAL_STORAGE)

            } else {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }

        findViewById<QMUIAlphaTextView>(R.id.qtv_share).setOnClickListener {
            if (mSavePath.isNullOrEmpty()) {
                MyPermissionsUtils.requestPermissionsTurn(this, object : MyPermissionsUtils.HavePermissionListener{
                    override fun havePermission() {
                        mClickView = findViewById<QMUIAlphaTextView>(R.id.qtv_share)
                        showVideoAd()
                    }

                }, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
            } else {
                ShareUtils.sharePicture(this, mSavePath)
            }
        }

        showSecondPageAd_TwoBanner(findViewById<FrameLayout>(R.id.bannerView), findViewById<ViewGroup>(R.id.bannerView2))

    }

    override fun adCloseCallBack() {
        super.adCloseCallBack()
        // Posting defers the save to a later pass of the main thread's queue instead of running it
        // inside the callback.
        findViewById<QMUITopBarLayout>(R.id.topbar).post {
            saveOrShare()
        }
    }

    private fun saveOrShare() {
        showLoadingC("")
        // The PNG is written off the main thread, and the result is applied back on it through
        // runOnUiThread.
        thread {
            mSavePath = ImageUtils.saveBitmapPNG(this, ThisUtils.saveBitmap, App.getContext().imgPath)
            runOnUiThread {
                hideLoading()
                // An identity check against the save button decides between finishing with
                // RESULT_OK and sharing the saved file.
                if (mClickView == findViewById<QMUIAlphaTextView>(R.id.qtv_save)) {
                    Toast.makeText(mActivity, "保存成功", Toast.LENGTH_SHORT).show()
                    setResult(Activity.RESULT_OK)
                    finish()
                } else {
                    ShareUtils.sharePicture(this, mSavePath)
                }
                mClickView = null
            }
        }
    }
}

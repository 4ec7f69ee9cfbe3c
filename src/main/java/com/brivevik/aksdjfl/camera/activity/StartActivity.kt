/*
 * Entry screen that leads to LauncherActivity, gated by the privacy dialog. If showPrivacy returns
 * true, the dialog's buttons decide: accepting opens LauncherActivity and declining only closes
 * this screen. If it returns false, LauncherActivity opens immediately.
 */
package com.brivevik.aksdjfl.camera.activity

import com.brivevik.aksdjfl.camera.R
import com.brivevik.aksdjfl.camera.base.BaseActivity
import com.brivevik.aksdjfl.camera.view.PrivacyDialog
import org.jetbrains.anko.startActivity

class StartActivity : BaseActivity() {
    override fun getContentViewId(): Int {
        return R.layout.activity_start
    }

    override fun init() {
        if (!PrivacyDialog.showPrivacy(this, object : PrivacyDialog.OnClickBottomListener{
                override fun onPositiveClick() {
                    startActivity<LauncherActivity>()
                    finish()
                }

                override fun onNegtiveClick() {
                    finish()
                }

            })) {
            startActivity<LauncherActivity>()
            finish()
        }
    }

}

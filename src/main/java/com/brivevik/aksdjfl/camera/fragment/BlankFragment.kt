/*
 * Supplies a layout resource id for a fragment that sets up no widgets of its own.
 */
package com.brivevik.aksdjfl.camera.fragment

import com.brivevik.aksdjfl.camera.R
import com.brivevik.aksdjfl.camera.base.BaseFragment

class BlankFragment : BaseFragment() {
    override fun initKotlinWidget() {

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_blank
    }
}

/*
 * Shows two lists of VideoModel items, a horizontal row in rv1 and a vertical list in rv2, with a
 * feed ad in fl. A tap in either list stores the tapped item in the shared model field and shows a
 * video ad. fragmentAdClose then plays the stored video and resets model to null.
 */
package com.brivevik.aksdjfl.camera.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivevik.aksdjfl.camera.R
import com.brivevik.aksdjfl.camera.activity.SimplePlayer
import com.brivevik.aksdjfl.camera.ad.AdFragment
import com.brivevik.aksdjfl.camera.adapter.Tab4Adapter
import com.brivevik.aksdjfl.camera.adapter.Tab4lAdapter
import com.brivevik.aksdjfl.camera.entity.VideoModel
import kotlinx.android.synthetic.main.fragment_tab4.*

class Tab4Fragment : AdFragment() {
    var model: VideoModel? = null

    var type = -1

    override fun getLayoutId(): Int {
        return R.layout.fragment_tab4
    }

    override fun initKotlinWidget() {

        showFeedAd(fl)

        rv1.layoutManager = LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false)

        val madapter = Tab4Adapter()
        rv1.adapter = madapter
        madapter.setOnItemClickListener { adapter, view, i ->
            model = madapter.getItem(i)
            showVideoAd()
        }

        rv2.layoutManager = LinearLayoutManager(mActivity)
        val madapter1 = Tab4lAdapter()
        rv2.adapter = madapter1
        madapter1.setOnItemClickListener { adapter, view, i ->
            model = madapter1.getItem(i)
            showVideoAd()
        }
    }

    override fun fragmentAdClose() {
        super.fragmentAdClose()
        // Play the video picked before the ad, then clear the selection
        rv1.post {
            if (model != null)
                SimplePlayer.playVideo(
                    mActivity,
                    model!!.title,
                    model!!.path
                );
            // Because model is reset here, a later ad close with no new pick plays nothing.
            model = null
        }
    }
}

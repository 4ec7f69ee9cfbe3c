/*
 * Shows a three-column grid of Scmodel items parsed from JSON and two buttons, with a feed ad in
 * fl. Every user action waits for a video ad. Each tap stores its action in pos, and a grid tap
 * also stores the tapped item in model, before calling showVideoAd. fragmentAdClose then reads pos
 * and does one of three things: it opens the media picker and then the picture editor, it opens
 * MoreActivity, or it previews the stored image.
 */
package com.brivevik.aksdjfl.camera.fragment

import android.util.Log
import androidx.recyclerview.widget.GridLayoutManager
import cc.shinichi.library.ImagePreview
import com.brivevik.aksdjfl.camera.App
import com.brivevik.aksdjfl.camera.R
import com.brivevik.aksdjfl.camera.activity.MoreActivity
import com.brivevik.aksdjfl.camera.activity.PickerMediaActivity
import com.brivevik.aksdjfl.camera.activity.PictureEditorActivity
import com.brivevik.aksdjfl.camera.ad.AdFragment
import com.brivevik.aksdjfl.camera.adapter.Tab3Adapter
import com.brivevik.aksdjfl.camera.entity.MediaModel
import com.brivevik.aksdjfl.camera.entity.Scmodel
import com.brivevik.aksdjfl.camera.util.Util
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.android.synthetic.main.fragment_tab3.*

class Tab3Fragment : AdFragment() {
    var madapter: Tab3Adapter? = null

    var model: Scmodel? = null

    // Action run once the video ad closes: 0 pick a picture, 1 open more, 2 preview the chosen item
    var pos = -1

    override fun initKotlinWidget() {
        showFeedAd(fl)

        model = Scmodel()

        qib1.setOnClickListener {
            pos = 0
            showVideoAd()
        }
        qib2.setOnClickListener {
            pos = 1
            showVideoAd()
        }
        madapter = Tab3Adapter()
        rv.layoutManager = GridLayoutManager(mActivity, 3)
        rv.adapter = madapter
        // Only the tapped item is stored here; the preview itself waits for fragmentAdClose.
        madapter!!.setOnItemClickListener { adapter, view, i ->
            pos = 2
            model = madapter!!.getItem(i)
            showVideoAd()
        }
        val json = Util.getJson("fengjing.json")

        // The TypeToken carries the full ArrayList<Scmodel> type past erasure, so Gson builds
        // Scmodel elements.
        val list: ArrayList<Scmodel> = Gson().fromJson<ArrayList<Scmodel>>(
            json, object : TypeToken<java.util.ArrayList<Scmodel>>() {}.type
        )
        Log.i("8989", "initKotlinWidget: " + list.size)
        // Shows entries 30 through 59, which is 30 items, so the parsed list needs at least 60
        // entries.
        madapter!!.setNewInstance(list.subList(30, 60))
    }

    override fun fragmentAdClose() {
        super.fragmentAdClose()
        // pos keeps its last value after this dispatch, and the initial -1 falls through to the
        // empty else branch.
        when (pos) {
            0 -> {
                PickerMediaActivity.show(
                    requireActivity(),
                    PickerMediaActivity.typePicture,
                    object : PickerMediaActivity.PickerListener {
                        override fun onPicker(mediaList: ArrayList<MediaModel>) {
                            // Only the first picked media path is opened in the editor.
                            PictureEditorActivity.show(
                                mActivity,
                                mediaList[0].path, 0
                            )
                        }
                    })
            }
            1 -> {
                MoreActivity.show(mActivity, 9)
            }
            2 -> {
                // model starts as an empty Scmodel, so before any tap this previews that.
                if (model != null)
                    // Images downloaded from the preview are saved under the app's imgPath folder.
                    ImagePreview.getInstance().setContext(mActivity)
                        .setImage(model!!.getImg())
                        .setShowDownButton(true)
                        .setShowCloseButton(true)
                        .setFolderName(App.getContext().imgPath)
                        .setZoomTransitionDuration(500).start();
            }
            else -> {}
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_tab3
    }
}

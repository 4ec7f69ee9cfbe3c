/*
 * Shows a two-column grid of images for one of fourteen numbered categories and opens a
 * full-screen preview when an image is tapped. A caller starts the screen through show with an
 * integer type, and init reads that type back from the intent. init then sets the matching title,
 * parses a JSON list of Scmodel entries and hands a fixed 30-item range of it to the single
 * adapter. Each branch repeats these steps with a different file name, range and title, and
 * installs a click listener that previews the tapped item's img field. The layout that holds
 * topbar and rv comes from getContentViewId.
 */
package com.brivevik.aksdjfl.camera.activity

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager

import cc.shinichi.library.ImagePreview

import com.brivevik.aksdjfl.camera.App
import com.brivevik.aksdjfl.camera.R
import com.brivevik.aksdjfl.camera.ad.AdActivity
import com.brivevik.aksdjfl.camera.adapter.BzAdapter
import com.brivevik.aksdjfl.camera.entity.Scmodel
import com.brivevik.aksdjfl.camera.util.Util
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import kotlinx.android.synthetic.main.activity_more.*

import org.jetbrains.anko.startActivity

/**
 * init and getContentViewId override members of AdActivity, and the mActivity used in every branch
 * is also inherited from it.
 */
class MoreActivity : AdActivity() {
    companion object {
        /**
         * The extra key "type" must match the key that init reads. With a null context the safe
         * call skips the start, so nothing opens and no error is raised. The type should be 0 to
         * 13, because any other value matches no branch in init.
         */
        fun show(context: android.content.Context?, type : Int) {
            context?.startActivity<MoreActivity>("type" to type)
        }
    }

    /**
     * One adapter instance serves the whole screen. init fills it once with the chosen slice, and
     * every branch attaches it to rv before loading data.
     */
    private val madapter = BzAdapter()

    /**
     * Exactly one when branch runs for a type from 0 to 13. Any other type keeps the title from
     * the first setTitle call and gives rv no layout manager or adapter from this method.
     */
    override fun init() {
        // This is the fallback title. Every branch below overwrites it, so it stays visible only
        // for a type with no branch.
        topbar.setTitle("灵感")
        // The back button closes this activity and returns to whatever screen launched it.
        topbar.addLeftBackImageButton().setOnClickListener {
            finish()
        }
        // Each type shows a 30-item slice of one of the bundled JSON lists
        when(intent.getIntExtra("type",0)){
            // Type 0 is also the case taken when the intent has no "type" extra, because
            // getIntExtra falls back to 0.
            0->{
                topbar.setTitle("复古壁纸")
                // The grid has two columns, so a 30-item slice fills 15 rows.
                rv.layoutManager = GridLayoutManager(mActivity,2)
                rv.adapter = madapter
                // Type 0 and type 10 read the same file with the same 30..60 range, so both show
                // identical items under different titles.
                val json = Util.getJson("yingshi.json")
                // The anonymous TypeToken subclass keeps ArrayList<Scmodel> at runtime. A plain
                // class literal would lose the element type to erasure, and Gson would not build
                // Scmodel items.
                // The file must be a JSON array of Scmodel objects. The next line dereferences the
                // result without a null check.
                val templist = Gson().fromJson<java.util.ArrayList<Scmodel>>(json, object : TypeToken<java.util.ArrayList<Scmodel>>() {}.type)
                // subList(30, 60) keeps indices 30 through 59, exactly 30 items, as a view over
                // templist. If the parsed list has fewer than 60 entries, it throws
                // IndexOutOfBoundsException and the rest of init does not run.
                madapter.setNewInstance(templist.subList(30,60))
                // position counts from the start of the slice, not the whole file. Tapping the
                // first cell gives position 0, which getItem maps to templist element 30 here. The
                // preview receives only that one image, with download and close buttons, App's
                // imgPath as the folder name and a 500 ms zoom transition.
                madapter.setOnItemClickListener { adapter, view, position ->
                    ImagePreview
                        .getInstance()
                        .setContext(mActivity)
                        .setImage(madapter.getItem(position).img)
                        .setShowDownButton(true)
                        .setShowCloseButton(true)
                        .setFolderName(App.getContext().imgPath) .setZoomTransitionDuration(500)
                        .start()
                }
            }
            // Type 1 is the only branch that reads chuangyi.json.
            1->{
                topbar.setTitle("视频素材")
                rv.layoutManager = GridLayoutManager(mActivity,2)
                rv.adapter = madapter
                val json = Util.getJson("chuangyi.json")
                val templist = Gson().fromJson<java.util.ArrayList<Scmodel>>(json, object : TypeToken<java.util.ArrayList<Scmodel>>() {}.type)
                // This is the same 30..60 slice as type 0, but taken from a different file.
                madapter.setNewInstance(templist.subList(30,60))
                // Only this listener calls setIndex(0). Since a single image is passed, index 0 is
                // that image.
                madapter.setOnItemClickListener { adapter, view, position ->
                    ImagePreview
                        .getInstance()
                        .setContext(mActivity)
                        .setIndex(0)
                        .setImage(madapter.getItem(position).img)
                        .setShowDownButton(true)
                        .setShowCloseButton(true)
                        .setFolderName(App.getContext().imgPath) .setZoomTransitionDuration(500)
                        .start()
                }
            }
            // Types 2, 3 and 4 share dongman.json and split it into the consecutive ranges 30..60,
            // 60..90 and 90..120. Indices 0 through 29 of that file are shown by no branch.
            2->{
                topbar.setTitle("其他素材")
                rv.layoutManager = GridLayoutManager(mActivity,2)
                rv.adapter = madapter
                val json = Util.getJson("dongman.json")
                val templist = Gson().fromJson<java.util.ArrayList<Scmodel>>(json, object : TypeToken<java.util.ArrayList<Scmodel>>() {}.type)
                madapter.setNewInstance(templist.subList(30,60))
                madapter.setOnItemClickListener { adapter, view, position ->
                    ImagePreview
                        .getInstance()
                        .setContext(mActivity)
                        .setImage(madapter.getItem(position).img)
                        .setShowDownButton(true)
                        .setShowCloseButton(true)
                        .setFolderName(App.getContext().imgPath) .setZoomTransitionDuration(500)
                        .start()
                }
            }
            // Type 3 reads and parses dongman.json again rather than sharing the parse with type
            // 2. Each init parses its file anew, and only one branch runs per launch.
            3->{
                topbar.setTitle("高清素材")
                rv.layoutManager = GridLayoutManager(mActivity,2)
                rv.adapter = madapter
                val json = Util.getJson("dongman.json")
                val templist = Gson().fromJson<java.util.ArrayList<Scmodel>>(json, object : TypeToken<java.util.ArrayList<Scmodel>>() {}.type)
                // Here a tap on the first cell previews templist element 60, since the slice
                // starts at index 60.
                madapter.setNewInstance(templist.subList(60,90))
                madapter.setOnItemClickListener { adapter, view, position ->
                    ImagePreview
                        .getInstance()
                        .setContext(mActivity)
                        .setImage(madapter.getItem(position).img)
                        .setShowDownButton(true)
                        .setShowCloseButton(true)
                        .setFolderName(App.getContext().imgPath) .setZoomTransitionDuration(500)
                        .start()
                }
            }
            4->{
                topbar.setTitle("特效素材")
                rv.layoutManager = GridLayoutManager(mActivity,2)
                rv.adapter = madapter
                val json = Util.getJson("dongman.json")
                val templist = Gson().fromJson<java.util.ArrayList<Scmodel>>(json, object : TypeToken<java.util.ArrayList<Scmodel>>() {}.type)
                // Because the range ends at 120, dongman.json must hold at least 120 entries, or
                // this subList call throws.
                madapter.setNewInstance(templist.subList(90,120))
                madapter.setOnItemClickListener { adapter, view, position ->
                    ImagePreview
                        .getInstance()
                        .setContext(mActivity)
                        .setImage(madapter.getItem(position).img)
                        .setShowDownButton(true)
                        .setShowCloseButton(true)
                        .setFolderName(App.getContext().imgPath) .setZoomTransitionDuration(500)
                        .start()
                }
            }
            // Types 5 to 8 walk fengjing.json in four consecutive 30-item ranges: 0..30, 30..60,
            // 60..90 and 90..120. Together they cover indices 0 through 119 with no overlap.
            5->{
                topbar.setTitle("图形素材")
                rv.layoutManager = GridLayoutManager(mActivity,2)
                rv.adapter = madapter
                val json = Util.getJson("fengjing.json")
                val templist = Gson().fromJson<java.util.ArrayList<Scmodel>>(json, object : TypeToken<java.util.ArrayList<Scmodel>>() {}.type)
                // With a start of 0, the grid shows the first 30 entries, and the adapter position
                // equals the file index.
                madapter.setNewInstance(templist.subList(0,30))
                madapter.setOnItemClickListener { adapter, view, position ->
                    ImagePreview
                        .getInstance()
                        .setContext(mActivity)
                        .setImage(madapter.getItem(position).img)
                        .setShowDownButton(true)
                        .setShowCloseButton(true)
                        .setFolderName(App.getContext().imgPath) .setZoomTransitionDuration(500)
                        .start()
                }
            }
            6->{
                topbar.setTitle("壁纸素材")
                rv.layoutManager = GridLayoutManager(mActivity,2)
                rv.adapter = madapter
                val json = Util.getJson("fengjing.json")
                val templist = Gson().fromJson<java.util.ArrayList<Scmodel>>(json, object : TypeToken<java.util.ArrayList<Scmodel>>() {}.type)
                madapter.setNewInstance(templist.subList(30,60))
                madapter.setOnItemClickListener { adapter, view, position ->
                    ImagePreview
                        .getInstance()
                        .setContext(mActivity)
                        .setImage(madapter.getItem(position).img)
                        .setShowDownButton(true)
                        .setShowCloseButton(true)
                        .setFolderName(App.getContext().imgPath) .setZoomTransitionDuration(500)
                        .start()
                }
            }
            7->{
                topbar.setTitle("优质素材")
                rv.layoutManager = GridLayoutManager(mActivity,2)
                rv.adapter = madapter
                val json = Util.getJson("fengjing.json")
                val templist = Gson().fromJson<java.util.ArrayList<Scmodel>>(json, object : TypeToken<java.util.ArrayList<Scmodel>>() {}.type)
                madapter.setNewInstance(templist.subList(60,90))
                madapter.setOnItemClickListener { adapter, view, position ->
                    ImagePreview
                        .getInstance()
                        .setContext(mActivity)
                        .setImage(madapter.getItem(position).img)
                        .setShowDownButton(true)
                        .setShowCloseButton(true)
                        .setFolderName(App.getContext().imgPath) .setZoomTransitionDuration(500)
                        .start()
                }
            }
            // Type 8 takes the last range, so fengjing.json needs at least 120 entries for this
            // branch to open.
            8->{
                topbar.setTitle("背景素材")
                rv.layoutManager = GridLayoutManager(mActivity,2)
                rv.adapter = madapter
                val json = Util.getJson("fengjing.json")
                val templist = Gson().fromJson<java.util.ArrayList<Scmodel>>(json, object : TypeToken<java.util.ArrayList<Scmodel>>() {}.type)
                madapter.setNewInstance(templist.subList(90,120))
                madapter.setOnItemClickListener { adapter, view, position ->
                    ImagePreview
                        .getInstance()
                        .setContext(mActivity)
                        .setImage(madapter.getItem(position).img)
                        .setShowDownButton(true)
                        .setShowCloseButton(true)
                        .setFolderName(App.getContext().imgPath) .setZoomTransitionDuration(500)
                        .start()
                }
            }
            // Types 9 to 12 walk yingshi.json in the same four ranges that types 5 to 8 use on
            // fengjing.json.
            9->{
                topbar.setTitle("灵感")
                rv.layoutManager = GridLayoutManager(mActivity,2)
                rv.adapter = madapter
                val json = Util.getJson("yingshi.json")
                val templist = Gson().fromJson<java.util.ArrayList<Scmodel>>(json, object : TypeToken<java.util.ArrayList<Scmodel>>() {}.type)
                // This title matches the fallback set before the when. The top bar therefore looks
                // the same as for an unmatched type, but this branch does fill the grid.
                madapter.setNewInstance(templist.subList(0,30))
                madapter.setOnItemClickListener { adapter, view, position ->
                    ImagePreview
                        .getInstance()
                        .setContext(mActivity)
                        .setImage(madapter.getItem(position).img)
                        .setShowDownButton(true)
                        .setShowCloseButton(true)
                        .setFolderName(App.getContext().imgPath) .setZoomTransitionDuration(500)
                        .start()
                }
            }
            10->{
                topbar.setTitle("活动素材")
                rv.layoutManager = GridLayoutManager(mActivity,2)
                rv.adapter = madapter
                val json = Util.getJson("yingshi.json")
                val templist = Gson().fromJson<java.util.ArrayList<Scmodel>>(json, object : TypeToken<java.util.ArrayList<Scmodel>>() {}.type)
                // This is the same file and range as type 0, so both types display the same 30
                // images.
                madapter.setNewInstance(templist.subList(30,60))
                madapter.setOnItemClickListener { adapter, view, position ->
                    ImagePreview
                        .getInstance()
                        .setContext(mActivity)
                        .setImage(madapter.getItem(position).img)
                        .setShowDownButton(true)
                        .setShowCloseButton(true)
                        .setFolderName(App.getContext().imgPath) .setZoomTransitionDuration(500)
                        .start()
                }
            }
            11->{
                topbar.setTitle("祝福素材")
                rv.layoutManager = GridLayoutManager(mActivity,2)
                rv.adapter = madapter
                val json = Util.getJson("yingshi.json")
                val templist = Gson().fromJson<java.util.ArrayList<Scmodel>>(json, object : TypeToken<java.util.ArrayList<Scmodel>>() {}.type)
                // The 60..90 range means yingshi.json needs at least 90 entries for type 11.
                madapter.setNewInstance(templist.subList(60,90))
                madapter.setOnItemClickListener { adapter, view, position ->
                    ImagePreview
                        .getInstance()
                        .setContext(mActivity)
                        .setImage(madapter.getItem(position).img)
                        .setShowDownButton(true)
                        .setShowCloseButton(true)
                        .setFolderName(App.getContext().imgPath) .setZoomTransitionDuration(500)
                        .start()
                }
            }
            12->{
                topbar.setTitle("推广素材")
                rv.layoutManager = GridLayoutManager(mActivity,2)
                rv.adapter = madapter
                val json = Util.getJson("yingshi.json")
                val templist = Gson().fromJson<java.util.ArrayList<Scmodel>>(json, object : TypeToken<java.util.ArrayList<Scmodel>>() {}.type)
                // Because the range ends at 120, yingshi.json needs at least 120 entries for this
                // branch.
                madapter.setNewInstance(templist.subList(90,120))
                madapter.setOnItemClickListener { adapter, view, position ->
                    ImagePreview
                        .getInstance()
                        .setContext(mActivity)
                        .setImage(madapter.getItem(position).img)
                        .setShowDownButton(true)
                        .setShowCloseButton(true)
                        .setFolderName(App.getContext().imgPath) .setZoomTransitionDuration(500)
                        .start()
                }
            }
            // Type 13 is the only branch that reads mingxing.json. It uses only the first 30
            // entries, so the file needs at least 30.
            13->{
                topbar.setTitle("日常素材")
                rv.layoutManager = GridLayoutManager(mActivity,2)
                rv.adapter = madapter
                val json = Util.getJson("mingxing.json")
                val templist = Gson().fromJson<java.util.ArrayList<Scmodel>>(json, object : TypeToken<java.util.ArrayList<Scmodel>>() {}.type)
                madapter.setNewInstance(templist.subList(0,30))
                madapter.setOnItemClickListener { adapter, view, position ->
                    ImagePreview
                        .getInstance()
                        .setContext(mActivity)
                        .setImage(madapter.getItem(position).img)
                        .setShowDownButton(true)
                        .setShowCloseButton(true)
                        .setFolderName(App.getContext().imgPath) .setZoomTransitionDuration(500)
                        .start()
                }
            }
        }
    }

    /**
     * The synthetic topbar and rv references used in init resolve against this layout. They work
     * only after this layout has been set as the content view.
     */
    override fun getContentViewId(): Int = R.layout.activity_more
}

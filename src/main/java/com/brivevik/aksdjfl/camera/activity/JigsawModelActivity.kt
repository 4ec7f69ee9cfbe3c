/*
 * Lets the user choose a puzzle template from a three-column grid and then pick the photos for it.
 * The top bar's next button reads the checked layout from the adapter and turns it into a type
 * code, a piece count and a theme id. It hands the piece count to the picture picker. Once photos
 * come back, those values and the media list go to JigsawActivity and this screen closes. The
 * adapter is built in a block posted to the list view, so mAdapter is assigned only after that
 * block has run.
 */
package com.brivevik.aksdjfl.camera.activity

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.brivevik.aksdjfl.camera.R
import com.brivevik.aksdjfl.camera.ad.AdActivity
import com.brivevik.aksdjfl.camera.adapter.JigsawModelAdapter
import com.brivevik.aksdjfl.camera.entity.MediaModel
import com.xiaopo.flying.puzzle.layout.slant.NumberSlantLayout
import com.xiaopo.flying.puzzle.layout.straight.NumberStraightLayout
import com.xiaopo.flying.puzzle.slant.SlantPuzzleLayout
import kotlinx.android.synthetic.main.activity_jigsaw_model.*

class JigsawModelActivity : AdActivity() {
    private lateinit var mAdapter: JigsawModelAdapter

    override fun getContentViewId(): Int {
        return R.layout.activity_jigsaw_model
    }

    override fun init() {
        topbar.setTitle("拼图")
        topbar.addLeftBackImageButton().setOnClickListener { finish() }

        // These are declared outside the click listener, so their values persist between taps; -1
        // marks a value not yet derived.
        var puzzleType = -1
        var puzzlePieceSize = -1
        var puzzleThemeId = -1
        topbar.addRightTextButton("下一步", R.id.top_bar_right_text).setOnClickListener {
            val puzzleLayout = mAdapter.checkData
            if (puzzleLayout == null) {
                showNormalTip(topbar, "请先选择模板")
                return@setOnClickListener
            }
            // Only the two number layout types carry a theme; for any other layout the theme id is
            // left unchanged here.
            if (puzzleLayout is NumberSlantLayout) {
                puzzleThemeId = puzzleLayout.theme
            } else if (puzzleLayout is NumberStraightLayout) {
                puzzleThemeId = puzzleLayout.theme
            }
            // Slant layouts map to 0, and every other layout, straight ones included, maps to 1.
            puzzleType = if (puzzleLayout is SlantPuzzleLayout) {
                0
            } else {
                1
            }
            puzzlePieceSize = puzzleLayout.areaCount
            // The layout's area count fills both count arguments, so a template with 4 areas sends
            // 4 and 4.
            PickerMediaActivity.show(this, PickerMediaActivity.typePicture, puzzlePieceSize, puzzlePieceSize, object : PickerMediaActivity.PickerListener {
                override fun onPicker(mediaList: ArrayList<MediaModel>) {
                    JigsawActivity.show(mActivity, puzzleType, puzzlePieceSize, puzzleThemeId, mediaList)
                    finish()
                }
            })
        }

        recycler_jigsaw.post {
            mAdapter = JigsawModelAdapter()
            mAdapter.setOnItemClickListener { _, _, position ->
                mAdapter.updateCheckPosition(position)
            }

            recycler_jigsaw.layoutManager = GridLayoutManager(this, 3)
            (recycler_jigsaw.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            recycler_jigsaw.adapter = mAdapter
        }
    }
}

/*
 * Builds a photo collage screen: init reads the layout type, piece size, theme id and media list
 * from the launching Intent, sets a PuzzleLayout on puzzle_view, then loads every image with Glide
 * and hands all bitmaps over at once. Seven tool buttons edit the selected piece (replace, rotate,
 * flip) or switch the shared degree_seek_bar between border width and corner radius, or toggle the
 * cl_jigsaw color panel. Saving asks for storage permission and calls showVideoAd. adCloseCallBack
 * then renders puzzle_view to a bitmap and starts PsSaveActivity through mSaveTurn, which finishes
 * this screen on RESULT_OK.
 */
package com.brivevik.aksdjfl.camera.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.brivevik.aksdjfl.camera.R
import com.brivevik.aksdjfl.camera.ad.AdActivity
import com.brivevik.aksdjfl.camera.entity.MediaModel
import com.brivevik.aksdjfl.camera.util.MyPermissionsUtils
import com.brivevik.aksdjfl.camera.util.ThisUtils
import com.brivevik.aksdjfl.camera.view.ColorPickerView
import com.xiaopo.flying.puzzle.DegreeSeekBar
import com.xiaopo.flying.puzzle.PuzzleLayout
import com.xiaopo.flying.puzzle.PuzzleUtils
import kotlinx.android.synthetic.main.activity_jigsaw.*
import org.jetbrains.anko.internals.AnkoInternals

class JigsawActivity : AdActivity(), View.OnClickListener {
    private lateinit var mPuzzleLayout: PuzzleLayout
    private lateinit var mSaveTurn: ActivityResultLauncher<Intent>
    /**
     * Cyan (0, 255, 255), applied to the background and to color_list's middle color when the
     * listeners are set up.
     */
    private val mDefaultColor = Color.rgb(0, 255, 255)

    override fun init() {
        topbar.setTitle("快速拼图")
        topbar.addLeftBackImageButton().setOnClickListener {
            finish()
        }
        topbar.addRightTextButton("保存", R.id.top_bar_right_text).setOnClickListener {
            MyPermissionsUtils.requestPermissionsTurn(this,object :MyPermissionsUtils.HavePermissionListener{
                override fun havePermission() {
                    showVideoAd()
                }
            },Manifest.permission.MANAGE_EXTERNAL_STORAGE)

        }
        // Each extra defaults to -1, so a missing or empty value sends control to the finish() in
        // the else branch and no layout is built.
        val type = intent.getIntExtra(paramsType, -1)
        val pieceSize = intent.getIntExtra(paramsPieceSize, -1)
        val themeId = intent.getIntExtra(paramsThemeId, -1)
        val paths = intent.getParcelableArrayListExtra<MediaModel>(paramsMediaModel)

            if (!paths.isNullOrEmpty() && type != -1 && pieceSize != -1 && themeId != -1) {
                mPuzzleLayout = PuzzleUtils.getPuzzleLayout(type, pieceSize, themeId)
                puzzle_view.puzzleLayout = mPuzzleLayout
                // Posting makes image loading start after init has returned, with mPuzzleLayout
                // already assigned for the area count checks in loadPicture.
                puzzle_view.post {
                    loadPicture(paths)
                }

                // The slider starts at the current border width, but onScroll changes nothing
                // until qtv_puzzle5 or qtv_puzzle6 is selected.
                degree_seek_bar.currentDegrees = puzzle_view.lineSize
                degree_seek_bar.setDegreeRange(0, 30)
                degree_seek_bar.setScrollingListener(object : DegreeSeekBar.ScrollingListener {
                    override fun onScrollStart() {

                    }

                    override fun onScroll(currentDegrees: Int) {
                        // Negative slider values are clamped to 0. For example, -3 with
                        // qtv_puzzle5 selected turns off both line flags and sets lineSize 0. A
                        // value of 12 turns them on and sets lineSize 12, or sets pieceRadian to
                        // 12f if qtv_puzzle6 is selected.
                        val degress = if (currentDegrees < 0) 0 else currentDegrees
                        if (qtv_puzzle5.isSelected) {
                            val need = currentDegrees > 0
                            puzzle_view.setNeedDrawLine(need)
                            puzzle_view.setNeedDrawOuterLine(need)
                            puzzle_view.lineSize = degress
                        }
                        if (qtv_puzzle6.isSelected) {
                            puzzle_view.pieceRadian = degress.toFloat()
                        }
                    }

                    override fun onScrollEnd() {

                    }
                })
                initListener()
                showSecondPageAd_TwoBanner(bannerView, bannerView2)
            } else {
                finish()
            }

    }

    /**
     * Glide results arrive asynchronously into one shared list, and pieces are passed to
     * puzzle_view in one call only when the list size equals the layout's area count.
     */
    private fun loadPicture(paths: ArrayList<MediaModel>) {
        showLoading("正在加载图片...")
        val pieces = ArrayList<Bitmap>()
        paths.forEach {
            Glide
                .with(this)
                .asBitmap()
                .load(it.path)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {

                        // Both success and failure add exactly one bitmap, so a failed load still
                        // counts toward areaCount and cannot stall the loading dialog.
                        pieces.add(resource)
                        // Pieces are handed to the view once every area has an image
                        if (pieces.size == mPuzzleLayout.areaCount) {
                            hideLoading()
                            puzzle_view.addPieces(pieces)
                        }
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        // A failed image is replaced by the bundled R.mipmap.ic_qs bitmap.
                        pieces.add(
                            BitmapFactory.decodeResource(
                                this@JigsawActivity.resources,
                                R.mipmap.ic_qs
                            )
                        )
                        if (pieces.size == mPuzzleLayout.areaCount) {
                            hideLoading()
                            puzzle_view.addPieces(pieces)
                        }
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {

                    }
                })
        }
    }

    private fun initListener() {
        // Registered during init. When PsSaveActivity returns RESULT_OK this screen closes too,
        // and any other result leaves the collage open for more editing.
        mSaveTurn = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                finish()
            }
        }
        qtv_puzzle1.setOnClickListener(this)
        qtv_puzzle2.setOnClickListener(this)
        qtv_puzzle3.setOnClickListener(this)
        qtv_puzzle4.setOnClickListener(this)
        qtv_puzzle5.setOnClickListener(this)
        qtv_puzzle6.setOnClickListener(this)
        qtv_puzzle7.setOnClickListener(this)
        color_picker.setOnColorPickerChangeListener(object : ColorPickerView.OnColorPickerChangeListener {
            override fun onColorChanged(picker: ColorPickerView, color: Int) {
                // color_list is reset to black, the picked color and white, and the background
                // then takes the color color_list reports, not the raw picked value.
                color_list.setColors(Color.BLACK, color, Color.WHITE)
                puzzle_view.setBackgroundColor(color_list.color)
            }

            override fun onStartTrackingTouch(picker: ColorPickerView) {
            }

            override fun onStopTrackingTouch(picker: ColorPickerView) {
            }
        })
        puzzle_view.setBackgroundColor(mDefaultColor)
        color_list.setColors(Color.BLACK, mDefaultColor, Color.WHITE)
        color_list.setOnColorPickerChangeListener(object : ColorPickerView.OnColorPickerChangeListener {
            override fun onColorChanged(picker: ColorPickerView, color: Int) {
                puzzle_view.setBackgroundColor(color)
            }

            override fun onStartTrackingTouch(picker: ColorPickerView) {
            }

            override fun onStopTrackingTouch(picker: ColorPickerView) {
            }
        })
    }

    override fun onClick(v: View?) {
        when (v) {
            qtv_puzzle1 -> {
                // Replace, rotate and flip all need a selected piece. Without one, only a tip is
                // shown under the top bar.
                if (puzzle_view.getHandlingPiece() == null) {
                    showNormalTip(topbar,"请先选中要替换的图片")
                } else {
                    PickerMediaActivity.show(this, PickerMediaActivity.typePicture, object : PickerMediaActivity.PickerListener {
                        override fun onPicker(mediaList: ArrayList<MediaModel>) {
                            // Only the first picked item is loaded, and its bitmap goes to
                            // puzzle_view.replace for the selected piece.
                            Glide
                                .with(mActivity)
                                .asBitmap()
                                .load(mediaList[0].path)
                                .into(object : CustomTarget<Bitmap>() {
                                    override fun onResourceReady(
                                        resource: Bitmap,
                                        transition: Transition<in Bitmap>?
                                    ) {
                                        puzzle_view.replace(resource, "")
                                    }

                                    override fun onLoadCleared(placeholder: Drawable?) {

                                    }
                                })

                        }
                    })
                }
            }
            qtv_puzzle2 -> {
                if (puzzle_view.getHandlingPiece() == null) {
                    showNormalTip(topbar,"请先选中要旋转的图片")
                } else {
                    // Each tap adds a quarter turn, so four taps bring the piece back to its
                    // starting angle.
                    puzzle_view.rotate(90f)
                }
            }
            qtv_puzzle3 -> {
                if (puzzle_view.getHandlingPiece() == null) {
                    showNormalTip(topbar,"请先选中要镜像的图片")
                } else {
                    puzzle_view.flipHorizontally()
                }
            }
            qtv_puzzle4 -> {
                if (puzzle_view.getHandlingPiece() == null) {
                    showNormalTip(topbar,"请先选中要翻转的图片")
                } else {
                    puzzle_view.flipVertically()
                }
            }
            // qtv_puzzle5 and qtv_puzzle6 share degree_seek_bar, so selecting one deselects the
            // other and closes the color panel. Tapping 5 while the bar shows 6 switches the bar
            // to border width, range 0..30. Tapping 5 again hides the bar.
            qtv_puzzle5 -> {
                qtv_puzzle6.isSelected = false
                if (qtv_puzzle7.isSelected) {
                    cl_jigsaw.visibility = View.GONE
                    qtv_puzzle7.isSelected = false
                }
                // The bar is hidden only if this same button is selected and the bar is visible.
                // Any other state re-shows it with this button's value and range.
                if (qtv_puzzle5.isSelected && degree_seek_bar.visibility == View.VISIBLE) {
                    degree_seek_bar.visibility = View.INVISIBLE
                    qtv_puzzle5.isSelected = false
                } else {
                    degree_seek_bar.visibility = View.VISIBLE
                    degree_seek_bar.currentDegrees = puzzle_view.lineSize
                    degree_seek_bar.setDegreeRange(0, 30)
                    qtv_puzzle5.isSelected = true
                }
            }
            qtv_puzzle6 -> {
                qtv_puzzle5.isSelected = false
                if (qtv_puzzle7.isSelected) {
                    cl_jigsaw.visibility = View.GONE
                    qtv_puzzle7.isSelected = false
                }
                if (qtv_puzzle6.isSelected && degree_seek_bar.visibility == View.VISIBLE) {
                    degree_seek_bar.visibility = View.INVISIBLE
                    qtv_puzzle6.isSelected = false
                } else {
                    // The slider takes the current radian truncated to an Int and widens its range
                    // to 0..100, unlike the 0..30 used for border width.
                    degree_seek_bar.currentDegrees = puzzle_view.pieceRadian.toInt()
                    degree_seek_bar.visibility = View.VISIBLE
                    degree_seek_bar.setDegreeRange(0, 100)
                    qtv_puzzle6.isSelected = true
                }
            }
            qtv_puzzle7 -> {
                // Opening or closing the color panel hides the slider and clears both slider
                // buttons, so the panel and the slider are never active together.
                if (degree_seek_bar.visibility == View.VISIBLE) {
                    degree_seek_bar.visibility = View.GONE
                    qtv_puzzle5.isSelected = false
                    qtv_puzzle6.isSelected = false
                }
                qtv_puzzle7.isSelected = !qtv_puzzle7.isSelected
                cl_jigsaw.visibility = if (qtv_puzzle7.isSelected) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Saving is deferred until this callback runs, and posting on topbar moves it to the next
     * message-queue turn after the super call.
     */
    override fun adCloseCallBack() {
        super.adCloseCallBack()
        topbar.post {
            save()
        }
    }

    private fun save() {
        // The selection is cleared and a redraw requested before capture, so no piece is being
        // handled while the view draws into the bitmap.
        puzzle_view.clearHandling();
        puzzle_view.invalidate();
        // Four bytes per pixel: a 1080 by 1080 view gives 1080 × 1080 × 4 = 4,665,600 bytes.
        val bitmap = Bitmap.createBitmap(puzzle_view.width, puzzle_view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        puzzle_view.draw(canvas)
        // The bitmap is left in ThisUtils.saveBitmap rather than put into the Intent.
        ThisUtils.saveBitmap = bitmap
        mSaveTurn.launch(Intent(this,PsSaveActivity::class.java))
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_jigsaw
    }

    companion object {
        /**
         * Extra keys shared by show() and init(). Changing one without the other makes init finish
         * immediately.
         */
        private const val paramsType = "Type"
        private const val paramsPieceSize = "PieceSize"
        private const val paramsThemeId = "ThemeId"
        private const val paramsMediaModel = "MediaModel"
        /**
         * A null context makes this a no-op. Otherwise the four values are passed as Intent extras
         * through Anko's internalStartActivity.
         */
        fun show(
            context: Context?,
            type: Int,
            pieceSize: Int,
            themeId: Int,
            model: ArrayList<MediaModel>
        ) {
            context?.let {
                AnkoInternals.internalStartActivity(
                    it,
                    JigsawActivity::class.java,
                    arrayOf(
                        paramsType to type,
                        paramsPieceSize to pieceSize,
                        paramsThemeId to themeId,
                        paramsMediaModel to model
                    )
                )
            }

        }
    }
}

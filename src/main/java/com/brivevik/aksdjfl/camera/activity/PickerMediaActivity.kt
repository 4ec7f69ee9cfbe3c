/*
 * Lets the user pick local pictures, videos or audio files from a four-column grid and hands the
 * chosen items back to the caller. A caller uses show, which puts the type, min and max into the
 * intent, registers a result callback on the caller's registry and launches this screen. init
 * reads those extras, sets up the top bar and adapter, and loads media only once storage
 * permission is granted. Each load fills the adapter through MediaUtils and then switches the
 * empty view. The confirm button runs nextStep, which checks the selection against min and returns
 * it under the key the callback reads.
 */
package com.brivevik.aksdjfl.camera.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.widget.ImageView
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.brivevik.aksdjfl.camera.R
import com.brivevik.aksdjfl.camera.ad.AdActivity
import com.brivevik.aksdjfl.camera.adapter.PickerMediaAdapter
import com.brivevik.aksdjfl.camera.entity.MediaModel
import com.brivevik.aksdjfl.camera.util.MediaUtils
import com.brivevik.aksdjfl.camera.util.MyPermissionsUtils
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.qmuiteam.qmui.widget.QMUIEmptyView
import com.qmuiteam.qmui.widget.QMUITopBarLayout

/**
 * 选择图片视频音频界面
 */
class PickerMediaActivity : AdActivity() {

    /**
     * Set in init from type and used in every tip and empty-view message, so it must be assigned
     * before any of them can show.
     */
    private lateinit var title:String
    private lateinit var adapter:PickerMediaAdapter
    /**
     * Any value other than typePicture or typeVideo is treated as audio, both for the title and
     * for loading.
     */
    private var type:Int = typePicture
    /**
     * max is only handed to the adapter here; min is only checked in nextStep.
     */
    private var max:Int = 1
    private var min:Int = 1

    companion object{
        const val typePicture = 1
        const val typeVideo = 2
        const val typeAudio = 3

        private const val paramsType = "type"
        private const val paramsMax = "max"
        private const val paramsMin = "min"
        /**
         * Used twice: as the key for the result callback on the caller's registry and as the extra
         * key for the returned list.
         */
        private const val pickerMedia = "pickerMedia"

        @JvmStatic
        fun show(context: ComponentActivity?, type : Int, listener: PickerListener?){
            // Single pick: min and max are both 1.
            show(context, type, 1,1, listener)
        }

        @JvmStatic
        fun show(context: ComponentActivity?, type : Int, max:Int, listener: PickerListener?){
            // min is fixed at 1 here, so only the upper bound varies.
            show(context, type, 1, max, listener)
        }

        @JvmStatic
        fun show(context: ComponentActivity?, type : Int, min : Int, max:Int, listener: PickerListener?){
            // With a null caller nothing is launched and the listener is never called.
            context?:return
            val intent = Intent(context,PickerMediaActivity::class.java)
            intent.putExtra(paramsType, type)
            intent.putExtra(paramsMax, max)
            intent.putExtra(paramsMin, min)
            // Registration and launch happen together on each call, always under the same fixed
            // key pickerMedia.
            context.activityResultRegistry.register(pickerMedia, ActivityResultContracts.StartActivityForResult()){ result->
                if (result.resultCode == Activity.RESULT_OK && result.data != null){
                    // The listener fires only on RESULT_OK with a non-empty list; back, cancel or
                    // an empty list produce no call.
                    result.data!!.getParcelableArrayListExtra<MediaModel>(pickerMedia)?.takeIf { it.isNotEmpty() }?.let {
                        listener?.onPicker(it)
                    }
                }
            }.launch(intent)
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_picker_media
    }

    override fun isStatusTextBlack(): Boolean {
        return false
    }

    override fun init() {
        findViewById<QMUITopBarLayout>(R.id.topBar).addLeftBackImageButton().apply {
            setColorFilter(Color.parseColor("#7FBCFC"))
            setOnClickListener {
                finish()
            }
        }
        findViewById<QMUITopBarLayout>(R.id.topBar).addRightImageButton(R.mipmap.ic_watermark_sure, R.id.top_bar_right_image).apply {
            scaleType = ImageView.ScaleType.CENTER_INSIDE
            setOnClickListener {
                nextStep()
            }
        }

        // type must be read before the title and the load choice below, which both branch on it.
        type = intent.getIntExtra(paramsType, type)
        title = when(type){
            typePicture -> "图片"
            typeVideo -> "视频"
            else -> "音频"
        }
        findViewById<QMUITopBarLayout>(R.id.topBar).setTitle(title)
        max = intent.getIntExtra(paramsMax, max)
        min = intent.getIntExtra(paramsMin, min)

        // The adapter starts empty and is filled later by the load callbacks.
        adapter = PickerMediaAdapter(ArrayList(), max)
        findViewById<RecyclerView>(R.id.recycler_picker_media).let {
            it.layoutManager = GridLayoutManager(this, 4)
            it.adapter = adapter
            (it.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }

        var hasPermission : Boolean
        // Either the manage or the write storage permission counts as granted here.
        if (XXPermissions.isGranted(this, Permission.MANAGE_EXTERNAL_STORAGE) || XXPermissions.isGranted(this, Permission.WRITE_EXTERNAL_STORAGE)){
            hasPermission = true
        }else{
            hasPermission = false
            // The button asks for MANAGE_EXTERNAL_STORAGE; once it is granted, the view switches
            // to a loading state and loads media.
            findViewById<QMUIEmptyView>(R.id.empty_picker_media).show(false,"未授予访问存储权限，无法访问本地${title}！","","去授权"){
                MyPermissionsUtils.requestPermissionsTurn(mActivity, object : MyPermissionsUtils.HavePermissionListener {
                    override fun havePermission() {
                        findViewById<QMUIEmptyView>(R.id.empty_picker_media).show(true,"正在加载...",null,null,null)
                        loadata()
                    }
                }, Permission.MANAGE_EXTERNAL_STORAGE)
            }
        }

        if (hasPermission) loadata()
    }

    fun loadata(){
        when(type){
            typePicture -> loadPic()
            typeVideo -> loadVideo()
            else -> loadAudio()
        }
    }

    private fun noPermission(){
        findViewById<QMUIEmptyView>(R.id.empty_picker_media).show(false,"未授予访问存储权限，无法访问本地${title}！","","去授权"){
            // 需要跳到系统设置页面，让用户手动授予存储权限
            XXPermissions.startPermissionActivity(this@PickerMediaActivity, arrayOf(Permission.WRITE_EXTERNAL_STORAGE, Permission.READ_EXTERNAL_STORAGE))

        }
    }

    /**
     * Runs on return from the system permission page and reloads only if both write and read
     * storage permissions are now granted.
     */
    override fun turnSystemPermissionBack() {
        super.turnSystemPermissionBack()
        if (XXPermissions.isGranted(this,Permission.WRITE_EXTERNAL_STORAGE,Permission.READ_EXTERNAL_STORAGE)){
            findViewById<QMUIEmptyView>(R.id.empty_picker_media).show(true,"正在加载...",null,null,null)
            loadata()
        }
    }


    private fun loadPic(){
        // Each load callback replaces the whole adapter list and then updates the empty view;
        // loadVideo and loadAudio follow the same steps.
        MediaUtils.loadPictures(this, object : MediaUtils.LoadMediaCallback{
            override fun callback(list: ArrayList<MediaModel>) {
                adapter.setNewInstance(list)
                isEmpty()
            }
        })
    }

    private fun loadVideo(){
        MediaUtils.loadVideos(this, object : MediaUtils.LoadMediaCallback{
            override fun callback(list: ArrayList<MediaModel>) {
                adapter.setNewInstance(list)
                isEmpty()
            }
        })
    }

    private fun loadAudio(){
        MediaUtils.loadAudios(this, object : MediaUtils.LoadMediaCallback{
            override fun callback(list: ArrayList<MediaModel>) {
                adapter.setNewInstance(list)
                isEmpty()
            }
        })
    }

    /**
     * Decides by the adapter's item count, so it must run after setNewInstance.
     */
    private fun isEmpty(){
        if (adapter.itemCount > 0){
            findViewById<QMUIEmptyView>(R.id.empty_picker_media).hide()
        }else{
            findViewById<QMUIEmptyView>(R.id.empty_picker_media).show(false,"暂无${title}",null,null,null)
        }
    }

    private fun nextStep() {
        // With nothing checked, a tip shows and the screen stays open.
        if (adapter.checkModels.isEmpty()){
            showNormalTip(findViewById<QMUITopBarLayout>(R.id.topBar), "请选择${title}")
            return
        }
        // Example: with min = 3 and two pictures checked, the tip reads a minimum of 3 with the
        // counter 张; videos and audio use 个.
        if (adapter.checkModels.size < min){
            val unit = when(type){
                typePicture -> {
                    "张"
                }
                else -> {
                    "个"
                }
            }
            showNormalTip(findViewById<QMUITopBarLayout>(R.id.topBar), "最少${min}${unit}${title}")
            return
        }
        // The checked models go back under pickerMedia, the key that show's callback reads.
        val intent = Intent()
        intent.putParcelableArrayListExtra(pickerMedia, adapter.checkModels)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Receives the chosen items, and only when the list is non-empty.
     */
    interface PickerListener{
        fun onPicker(mediaList:ArrayList<MediaModel>)
    }
}

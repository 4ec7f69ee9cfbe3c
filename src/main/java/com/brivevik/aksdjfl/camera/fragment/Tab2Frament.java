/*
 * Tools tab fragment that makes each of its seven buttons wait for a video ad. onClick records the
 * clicked view in mView and requests the ad. When fragmentAdClose fires, a task posted to setting
 * reads mView's id and opens the matching screen. Most buttons lead to a picture picker and then
 * to PictureEditorActivity with a different mode number. tuya opens a drawing screen, yasuo opens
 * a compress screen with the whole selection, and setting opens MineActivity. mView is not reset
 * after dispatch, so it keeps the last clicked view until the next click.
 */
package com.brivevik.aksdjfl.camera.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivevik.aksdjfl.camera.R;
import com.brivevik.aksdjfl.camera.activity.CompressPicturesActivity;
import com.brivevik.aksdjfl.camera.activity.DrawBaseActivity2;
import com.brivevik.aksdjfl.camera.activity.MineActivity;
import com.brivevik.aksdjfl.camera.activity.PickerMediaActivity;
import com.brivevik.aksdjfl.camera.activity.PictureEditorActivity;
import com.brivevik.aksdjfl.camera.ad.AdFragment;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

public class Tab2Frament extends AdFragment {

    @BindView(R.id.setting)
    QMUIAlphaImageButton setting;

    /**
     * Set by onClick and read in fragmentAdClose's posted task; nothing here sets it back to null.
     */
    private View mView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void init() {
        super.init();

    }
    @OnClick({R.id.setting, R.id.text, R.id.tiezhi, R.id.lvjing, R.id.tuya, R.id.caijian, R.id.yasuo})
    public void onClick(View view) {
        mView=view;
        showVideoAd();

    }
    @Override
    protected void fragmentAdClose() {
        super.fragmentAdClose();
        // Posting to setting's queue defers navigation until after the close callback has
        // returned, so setting must still be bound.
        setting.post(new Runnable() {
            @Override
            public void run() {
                // The null check covers an ad close that happens before any button has been
                // clicked.
                if(mView!=null){
                    switch (mView.getId()) {
                        case R.id.text://抠图

                            // These editor cases differ only in the mode number passed after the
                            // path, here 0, and they use the first picked item.
                            PickerMediaActivity.show(requireActivity(), PickerMediaActivity.typePicture, list -> {
                                PictureEditorActivity.show(mContext, list.get(0).getPath(), 0);
                            });
                            break;
                        case R.id.tiezhi://贴纸
                            PickerMediaActivity.show(requireActivity(), PickerMediaActivity.typePicture, list -> {
                                PictureEditorActivity.show(mContext, list.get(0).getPath(), 3);
                            });
                            break;
                        case R.id.lvjing://滤镜
                            PickerMediaActivity.show(requireActivity(), PickerMediaActivity.typePicture, list -> {
                                PictureEditorActivity.show(mContext, list.get(0).getPath(), 1);
                            });
                            break;
                        case R.id.tuya://涂鸦
                            // For tuya the path is sent under "camera_path" with type 3 to
                            // DrawBaseActivity2 instead of to the editor.
                            PickerMediaActivity.show(requireActivity(), PickerMediaActivity.typePicture, selectData -> {
                                Intent drawIntent = new Intent(mContext, DrawBaseActivity2.class);
                                drawIntent.putExtra("camera_path", selectData.get(0).getPath());
                                drawIntent.putExtra("type", 3);
                                startActivity(drawIntent);
                            });
                            break;
                        case R.id.caijian://裁剪
                            PickerMediaActivity.show(requireActivity(), PickerMediaActivity.typePicture, list -> {
                                PictureEditorActivity.show(mContext, list.get(0).getPath(), 2);
                            });
                            break;
                        case R.id.yasuo://压缩
                            // This is the only picker call here that passes the extra argument 5.
                            // Its callback forwards the whole selection list under "selectData",
                            // not just the first item.
                            PickerMediaActivity.show(requireActivity(), PickerMediaActivity.typePicture, 5, selectData -> {
                                Intent compressIntent = new Intent(getContext(), CompressPicturesActivity.class);
                                compressIntent.putParcelableArrayListExtra("selectData", selectData);
                                startActivity(compressIntent);
                            });
                            break;
                        case R.id.setting://设置
                            // setting is the only case that opens a screen without a picker step.
                            startActivity(new Intent(getContext(), MineActivity.class));
                            break;
                    }
                }

            }
        });


    }

}

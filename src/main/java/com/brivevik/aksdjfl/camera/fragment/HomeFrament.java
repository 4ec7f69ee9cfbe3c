/*
 * Home screen fragment that makes every tool button wait for a video ad before it navigates. A
 * click on any of the six buttons records the clicked view and asks the AdFragment base for a
 * video ad. When the base reports the ad closed through fragmentAdClose, a task posted to qib1
 * reads that view's id and opens the matching screen. For three of the buttons a single-picture
 * picker opens first, and the first picked path goes on to an editor. init also shows a feed ad
 * inside the frame layout fl.
 */
package com.brivevik.aksdjfl.camera.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContracts;

import butterknife.BindView;
import butterknife.OnClick;

import com.agunii.apfoug.xxnia.R;
import com.brivevik.aksdjfl.camera.App;
import com.brivevik.aksdjfl.camera.ad.AdFragment;
import com.brivevik.aksdjfl.camera.activity.CameraActivity;
import com.brivevik.aksdjfl.camera.activity.JigsawModelActivity;
import com.brivevik.aksdjfl.camera.activity.MoreActivity;
import com.brivevik.aksdjfl.camera.activity.PickerMediaActivity;
import com.brivevik.aksdjfl.camera.activity.PictureEditorActivity;
import com.brivevik.aksdjfl.camera.util.FileUtils;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import java.io.File;

import me.kareluo.imaging.IMGEditActivity;

public class HomeFrament extends AdFragment {
    /**
     * Shared state between onClick and fragmentAdClose: onClick sets it before the ad starts, and
     * the posted task reads it and then clears it.
     */
    View mClickView;
    @BindView(R.id.qib1)
    QMUIAlphaImageButton qib1;
    @BindView(R.id.fl)
    FrameLayout fl;

    @Override
    protected int getLayoutId() {
        return com.brivevik.aksdjfl.camera.R.layout.fragment_home_ui;
    }

    @Override
    protected void init() {
        super.init();
        showFeedAd(fl);
    }

    @OnClick({R.id.qib1, R.id.qib2, com.brivevik.aksdjfl.camera.R.id.qib3, com.brivevik.aksdjfl.camera.R.id.qib4,
            com.brivevik.aksdjfl.camera.R.id.qib5, com.brivevik.aksdjfl.camera.R.id.qib6})
    public void onClick(View view) {
        // The view is stored before the ad is requested because the navigation runs only later, in
        // fragmentAdClose. A second click before the ad closes replaces the stored view, so only
        // the last click is dispatched.
        mClickView = view;
        showVideoAd();
    }

    @Override
    protected void fragmentAdClose() {
        super.fragmentAdClose();
        // Posting to qib1's message queue runs the dispatch after the close callback has returned.
        // qib1 must still be bound at this point.
        qib1.post(new Runnable() {
            @Override
            public void run() {
                // mClickView is null when the ad closes with no pending click, for example after
                // a dispatch has already happened.
                if (mClickView != null) {
                    switch (mClickView.getId()) {
                        case R.id.qib1:
                            Intent cameraIntent = new Intent(mContext, CameraActivity.class);
                            startActivity(cameraIntent);
                            break;
                        case R.id.qib2:
                            // Each picker callback here uses list.get(0), so it relies on the
                            // picker returning at least one item.
                            PickerMediaActivity.show(requireActivity(), PickerMediaActivity.typePicture, list -> {
                                PictureEditorActivity.show(mContext, list.get(0).getPath(), 1, 1);
                            });
                            break;
                        case com.brivevik.aksdjfl.camera.R.id.qib3: //更多新应用
                            MoreActivity.Companion.show(mActivity, 1);
                            break;
                        case com.brivevik.aksdjfl.camera.R.id.qib4://抠图
                            PickerMediaActivity.show(requireActivity(), PickerMediaActivity.typePicture, list -> {
                                PictureEditorActivity.show(mContext, list.get(0).getPath(), 0);
                            });
                            break;
                        case com.brivevik.aksdjfl.camera.R.id.qib5:
                            startActivity(new Intent(mActivity, JigsawModelActivity.class));
                            break;
                        case com.brivevik.aksdjfl.camera.R.id.qib6:
                            PickerMediaActivity.show(requireActivity(), PickerMediaActivity.typePicture, list -> {
                                // The output name is the current time in milliseconds followed by
                                // ".jpg", for example 12345.jpg. The path is plain string
                                // concatenation, so App.getTempDir() must end with a separator.
                                String fileName =    System.currentTimeMillis() + ".jpg";
                                String path =  App.getTempDir() + fileName;
                                Uri uri = Uri.fromFile(new File(list.get(0).getPath()));
                                Intent intent = new Intent(mActivity, IMGEditActivity.class);
                                intent.putExtra("IMAGE_URI", uri);
                                intent.putExtra("IMAGE_SAVE_PATH",
                                        path);
                                // The callback is registered under the key "imgEdit" and launched
                                // in the same step. Only RESULT_OK publishes the file at path
                                // through refreshBitmap2System and shows the success tip on qib1;
                                // any other result code does nothing.
                                requireActivity().getActivityResultRegistry().register("imgEdit", new ActivityResultContracts.StartActivityForResult(),
                                        new ActivityResultCallback<ActivityResult>() {
                                            @Override
                                            public void onActivityResult(ActivityResult result) {
                                                if (result.getResultCode() == Activity.RESULT_OK) {
                                                    FileUtils.refreshBitmap2System(mActivity,new File(path),fileName );
                                                    showSuccessTip(qib1, "保存成功");
                                                }
                                            }
                                        }).launch(intent);
                            });
                            break;

                    }
                }
                // Clearing after the switch means each recorded click is dispatched at most once.
                mClickView = null;
            }
        });
    }
}

/*
 * Media picker list that tracks a multi-selection capped at maxCheckSize. The adapter registers
 * itself as its own item click listener: a click toggles the item in checkModels and refreshes
 * that row, and convert draws the radio button from that same list, so both stay in step. At the
 * cap, a dialog names the limit with a unit chosen from the clicked item's flag. getCheckModels
 * returns the live list, so callers see later changes.
 */
package com.brivevik.aksdjfl.camera.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivevik.aksdjfl.camera.R;
import com.brivevik.aksdjfl.camera.entity.MediaModel;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.util.ArrayList;
import java.util.List;

public class PickerMediaAdapter extends BaseQuickAdapter<MediaModel, BaseViewHolder> implements OnItemClickListener {

    /**
     * Selection in click order; membership tests go through MediaModel's equals.
     */
    private final ArrayList<MediaModel> checkModels = new ArrayList<>();
    private final int maxCheckSize;

    public PickerMediaAdapter(@Nullable List<MediaModel> data,int maxCheckSize) {
        super(R.layout.item_picker_media, data);
        setOnItemClickListener(this);
        this.maxCheckSize=maxCheckSize;
    }

    @Override
    protected void convert(BaseViewHolder helper, MediaModel item) {
        QMUIRadiusImageView2 imageView = helper.getView(R.id.qiv2_item);

        // flag: 0 图片, 1 音频, 其他 视频
        if (item.getFlag() == 1) {
            // Audio rows show a fixed icon centred without cropping; image and video rows crop a
            // Glide load of the path.
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imageView.setImageResource(R.drawable.icon_audio);
        } else {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide
                    .with(getContext())
                    .load(item.getPath())
                    .into(imageView);
        }

        RadioButton radioButton = helper.getView(R.id.rb_item);
        radioButton.clearFocus();
        // Set on every bind, checked or not, since a recycled row would otherwise keep the
        // previous item's state.
        radioButton.setChecked(checkModels.contains(item));

        TextView textView = helper.getView(R.id.tv_item);
        // Only images hide the text; audio and video rows show their duration string.
        if (item.getFlag()==0) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(item.getDuration());
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        MediaModel item = getItem(position);
        if (checkModels.contains(item)) {
            checkModels.remove(item);
            notifyItemChanged(position);
        } else {
            // E.g. with maxCheckSize 9 and 9 already picked, clicking a tenth image adds nothing
            // and shows "最多9张图片！".
            if (checkModels.size() < maxCheckSize) {
                checkModels.add(item);
                notifyItemChanged(position);
            } else {
                String unit;
                if(item.getFlag()==0){
                    unit="张图片";
                }else if(item.getFlag()==1){
                    unit="个音频";
                }else{
                    unit="个视频";
                }

                new QMUIDialog.MessageDialogBuilder(getContext())
                        .setMessage("最多"+maxCheckSize+unit+"！")
                        .addAction("确定", (dialog, index) -> dialog.dismiss())
                        .show();
            }
        }
    }

    public ArrayList<MediaModel> getCheckModels() {
        return checkModels;
    }
}

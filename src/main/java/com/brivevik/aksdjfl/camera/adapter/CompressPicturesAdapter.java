/*
 * Lists media items chosen for compression, each row showing a Glide thumbnail with a placeholder,
 * the name, the size and height/width text, plus a button that removes that item from the adapter.
 * getArrayListData hands out a copy of the current list, reflecting any removals.
 */
package com.brivevik.aksdjfl.camera.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivevik.aksdjfl.camera.R;
import com.brivevik.aksdjfl.camera.entity.MediaModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 多图压缩
 */
public class CompressPicturesAdapter extends BaseQuickAdapter<MediaModel, BaseViewHolder> {

    private int position = 0;

    public CompressPicturesAdapter(@Nullable List<MediaModel> data) {
        super(R.layout.item_compress_pictures,data);

    }

    @Override
    protected void convert(BaseViewHolder helper, MediaModel item) {
        ImageView iv_item1 = helper.getView(R.id.iv_item1);
        Glide.with(getContext()).load(item.getPath()).placeholder(R.mipmap.icon_default).into(iv_item1);
        // The listener captures the bound item, so removal goes by object rather than by the row's
        // adapter position.
        helper.getView(R.id.iv_item2).setOnClickListener(v -> {
            remove(item);
        });
        helper.setText(R.id.tv_item1, item.getName());
        helper.setText(R.id.size, item.getSize());
        helper.setText(R.id.xiangsu, "高="+item.getHeight()+"宽="+item.getWidth());
    }

    public ArrayList<MediaModel> getArrayListData(){
        return new ArrayList<>(getData());
    }
}

/*
 * Binds each VideoModel into a tab4_item row, loading its img into iv1 with Glide and putting its
 * title in tv.
 */
package com.brivevik.aksdjfl.camera.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivevik.aksdjfl.camera.R;
import com.brivevik.aksdjfl.camera.entity.VideoModel;

public class Tab4lAdapter extends BaseQuickAdapter<VideoModel, BaseViewHolder> {

    public Tab4lAdapter() {
        // The rows come from VideoModel.getlist2() at construction, and callers pass no list of
        // their own.
        super(R.layout.tab4_item, VideoModel.getlist2());
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoModel item) {
        Glide.with(getContext()).load(item.img
        ).into((ImageView) helper.getView(R.id.iv1));
        helper.setText(R.id.tv,item.title);
    }
}

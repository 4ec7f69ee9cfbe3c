/*
 * Shows a list of Scmodel items, loading each item's image into the row's iv view with Glide; the
 * list starts empty, since the constructor passes no data.
 */
package com.brivevik.aksdjfl.camera.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivevik.aksdjfl.camera.R;
import com.brivevik.aksdjfl.camera.entity.Scmodel;

public class BzAdapter extends BaseQuickAdapter<Scmodel, BaseViewHolder> {
    public BzAdapter() {
        super(R.layout.item_bzi);
    }

    @Override
    protected void convert(BaseViewHolder helper, Scmodel item) {
        Glide.with(getContext()).load(item.getImg()).into((ImageView) helper.getView(R.id.iv));
    }
}

/*
 * Lists Scmodel items with a Glide-loaded image and a title; it starts empty, so data has to be
 * supplied later through the base adapter.
 */
package com.brivevik.aksdjfl.camera.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivevik.aksdjfl.camera.R;
import com.brivevik.aksdjfl.camera.entity.Scmodel;

public class Tab3Adapter extends BaseQuickAdapter<Scmodel, BaseViewHolder> {
    public Tab3Adapter() {
        super(R.layout.tab3_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, Scmodel item) {
        Glide.with(getContext()).load(item.getImg()).into((ImageView) helper.getView(R.id.iv1));
        helper.setText(R.id.tv, item.getTitle());
    }
}

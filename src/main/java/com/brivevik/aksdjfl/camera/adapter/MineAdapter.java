/*
 * Shows a list of drawable resource ids, setting each one as the image of the iv_item view in the
 * item_mine layout.
 */
package com.brivevik.aksdjfl.camera.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivevik.aksdjfl.camera.R;

import java.util.List;

/**
 * mine item
 */
public class MineAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public MineAdapter(@Nullable List<Integer> data) {
        super(R.layout.item_mine, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        helper.setImageResource(R.id.iv_item, item);
    }
}

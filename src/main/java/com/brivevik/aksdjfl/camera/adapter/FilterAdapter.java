/*
 * Shows filter choices with a thumbnail and name looked up through FilterTypeHelper, marking the
 * chosen one via the inherited single-selection index.
 */
package com.brivevik.aksdjfl.camera.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivevik.aksdjfl.camera.R;
import com.zero.magicshow.common.utils.FilterTypeHelper;
import com.zero.magicshow.core.filter.utils.MagicFilterType;

import java.util.List;

/**
 * 滤镜
 */
public class FilterAdapter extends BaseCheckPositionAdapter<MagicFilterType, BaseViewHolder> {


    public FilterAdapter(@Nullable List<MagicFilterType> data) {
        super(R.layout.item_filter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MagicFilterType item) {
        helper.setImageResource(R.id.qiv2_item, FilterTypeHelper.FilterType2Thumb(item));
        helper.setText(R.id.tv_item, FilterTypeHelper.FilterType2Name(item));
        // The mark view is hidden unless this item's position equals the checked index.
        helper.setGone(R.id.iv_item, baseCheckPosition != getItemPosition(item));
    }
}

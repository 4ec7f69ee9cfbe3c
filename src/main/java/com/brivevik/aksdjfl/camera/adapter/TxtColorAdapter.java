/*
 * Shows each color from ThisUtils.getTxtColor() as a swatch background, and shows the check image
 * only on the row whose position equals the inherited baseCheckPosition.
 */
package com.brivevik.aksdjfl.camera.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivevik.aksdjfl.camera.R;
import com.brivevik.aksdjfl.camera.util.ThisUtils;

public class TxtColorAdapter extends BaseCheckPositionAdapter<Integer, BaseViewHolder> {

    public TxtColorAdapter() {
        super(R.layout.item_txt_color, ThisUtils.getTxtColor());
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        helper.setBackgroundColor(R.id.qiv2_item,item);
        helper.setVisible(R.id.iv_item,getItemPosition(item)==baseCheckPosition);
    }
}

/*
 * Renders a list of WatermarkModel rows supplied by the caller, each showing a title, a
 * description and an open or closed icon chosen by isOpen().
 */
package com.brivevik.aksdjfl.camera.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivevik.aksdjfl.camera.R;
import com.brivevik.aksdjfl.camera.entity.WatermarkModel;

import java.util.List;

public class WatermarkEditorAdapter extends BaseQuickAdapter<WatermarkModel, BaseViewHolder> {

    public WatermarkEditorAdapter(List<WatermarkModel> list) {
        super(R.layout.item_watermark_editor, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, WatermarkModel item) {
        // Both branches set the icon, so a recycled row never keeps the open state of the item it
        // showed before.
        if (item.isOpen()){
            helper.setImageResource(R.id.iv_item,R.mipmap.ic_watermark_open);
        }else {
            helper.setImageResource(R.id.iv_item,R.mipmap.ic_watermark_close);
        }
        helper.setText(R.id.tv_item1,item.getTitle());
        helper.setText(R.id.tv_item2,item.getDes());
    }
}

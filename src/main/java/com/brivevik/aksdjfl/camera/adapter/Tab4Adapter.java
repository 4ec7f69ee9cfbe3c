/*
 * Lists the VideoModel entries from VideoModel.getlist1(), binding each one's image with Glide and
 * its title text by reading the img and title fields directly.
 */
package com.brivevik.aksdjfl.camera.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivevik.aksdjfl.camera.R;
import com.brivevik.aksdjfl.camera.entity.VideoModel;

public class Tab4Adapter extends BaseQuickAdapter<VideoModel, BaseViewHolder> {
    public Tab4Adapter() {
        super(R.layout.tab4_item1, VideoModel.getlist1());
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoModel item) {
        Glide.with(getContext()).load(item.img).into((ImageView) helper.getView(R.id.iv1));
        helper.setText(R.id.tv, item.title);
    }
}

/*
 * Lists font choices as text rows. The first row shows the system default typeface. Every later
 * row reads its string as an asset path, loads that font on a new thread and applies it on the
 * main thread. The row at baseCheckPosition gets the selected background and white text.
 */
package com.brivevik.aksdjfl.camera.adapter;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivevik.aksdjfl.camera.R;

import java.util.List;

public class TypefaceAdapter extends BaseCheckPositionAdapter<String, BaseViewHolder> {

    public TypefaceAdapter(List<String> list) {
        super(R.layout.item_typeface, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView view = helper.getView(R.id.tv_item);
        int position = getItemPosition(item);
        // A recycled view may be bound again before a font load ends; the load applies only to
        // the item the view still shows.
        view.setTag(item);
        if (position==0){
            view.setText("系统字体");
            view.setTypeface(Typeface.DEFAULT);
        }else {
            view.setText("示例文字");
            // Typeface.createFromAsset reads the font from the APK assets, so it runs off the main
            // thread; a new thread starts on each bind.
            new Thread(() -> {
                final Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), item);
                // A Handler on the main looper brings the result back, because the TextView may be
                // changed only on the UI thread.
                new Handler(Looper.getMainLooper()){
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        if (item.equals(view.getTag())) {
                            view.setTypeface(typeface);
                        }
                    }
                }.sendEmptyMessage(0);
            }).start();
        }
        if (position==baseCheckPosition){
            view.setBackgroundResource(R.mipmap.ic_txt_style_c);
            view.setTextColor(0xffffffff);
        }else {
            view.setBackgroundResource(R.mipmap.ic_txt_style);
            view.setTextColor(0xff000000);
        }
    }
}

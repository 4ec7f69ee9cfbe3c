/*
 * Opens a picture for one kind of edit, chosen by the "mode" extra: 0 text, 1 filter, 2 crop, 3
 * sticker. "index" is the initial choice. The source is decoded once into original. Every change
 * goes through setCurrent, which stores current and shows it. Filters and crops always start again
 * from original, so choices replace each other. Text and stickers draw on a copy of current, so
 * each addition stacks on the last. Save writes current as a JPEG once storage permission is
 * granted.
 */
package com.brivevik.aksdjfl.camera.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevik.aksdjfl.camera.R;
import com.brivevik.aksdjfl.camera.ad.AdActivity;
import com.brivevik.aksdjfl.camera.adapter.BaseCheckPositionAdapter;
import com.brivevik.aksdjfl.camera.adapter.FilterAdapter;
import com.brivevik.aksdjfl.camera.adapter.StickerAdapter;
import com.brivevik.aksdjfl.camera.adapter.TxtColorAdapter;
import com.brivevik.aksdjfl.camera.adapter.TypefaceAdapter;
import com.brivevik.aksdjfl.camera.util.ImageUtils;
import com.brivevik.aksdjfl.camera.util.MyPermissionsUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.permissions.Permission;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zero.magicshow.common.utils.FilterTypeHelper;
import com.zero.magicshow.core.filter.utils.MagicFilterType;

import java.util.Arrays;

/**
 * 图片编辑：0 文字，1 滤镜，2 裁剪，3 贴纸
 */
public class PictureEditorActivity extends AdActivity {
    private static final String[] TITLES = {"文字", "滤镜", "裁剪", "贴纸"};
    private static final String[] RATIO_NAMES = {"原比例", "1:1", "3:4", "4:3", "16:9"};
    /**
     * Matches RATIO_NAMES position by position and gives width divided by height; 0 means keep the
     * picture as it is.
     */
    private static final float[] RATIOS = {0, 1, 3 / 4f, 4 / 3f, 16 / 9f};

    private QMUITopBarLayout topBar;
    private ImageView ivPicture;
    private Bitmap original, current;

    public static void show(Context context, String path, int mode) {
        show(context, path, mode, 0);
    }

    public static void show(Context context, String path, int mode, int index) {
        Intent intent = new Intent(context, PictureEditorActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("mode", mode);
        intent.putExtra("index", index);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_picture_editor;
    }

    @Override
    protected void init() {
        int mode = getIntent().getIntExtra("mode", 0);
        int index = getIntent().getIntExtra("index", 0);
        topBar = findViewById(R.id.topbar);
        // mode indexes TITLES directly, so it must be in 0..3.
        topBar.setTitle(TITLES[mode]);
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        topBar.addRightTextButton("保存", R.id.top_bar_right_text).setOnClickListener(v ->
                MyPermissionsUtils.requestPermissionsTurn(this, () -> {
                    ImageUtils.saveBitmapJPG(mContext, current);
                    showSuccessTip(topBar, "保存成功");
                }, Permission.MANAGE_EXTERNAL_STORAGE));
        ivPicture = findViewById(R.id.iv_picture);
        original = decode(getIntent().getStringExtra("path"));
        setCurrent(original);
        // Modes 1 and 2 share one selectable list, of filter types or of ratio names, and both go
        // through select; mode 3 uses the sticker list.
        if (mode == 0) {
            initText(index);
        } else if (mode < 3) {
            BaseCheckPositionAdapter<?, BaseViewHolder> adapter = mode == 1
                    ? new FilterAdapter(Arrays.asList(MagicFilterType.values()))
                    : new BaseCheckPositionAdapter<String, BaseViewHolder>(R.layout.item_ed_ratio, Arrays.asList(RATIO_NAMES)) {
                @Override
                protected void convert(BaseViewHolder helper, String item) {
                    helper.setText(R.id.tv_item, item).setTextColor(R.id.tv_item,
                            getItemPosition(item) == baseCheckPosition ? 0xFF4A90E2 : 0xFFFFFFFF);
                }
            };
            list(R.id.rv_list, adapter);
            adapter.setOnItemClickListener((a, view, position) -> {
                adapter.updateCheckPosition(position);
                select(mode, position);
            });
            adapter.updateCheckPosition(index);
            // Applies the starting choice right away, so the picture opens already filtered or
            // cropped.
            select(mode, adapter.getBaseCheckPosition());
        } else {
            StickerAdapter adapter = new StickerAdapter();
            // For stickers, index only scrolls the list; nothing is drawn until an item is tapped.
            list(R.id.rv_list, adapter).scrollToPosition(index);
            adapter.setOnItemClickListener((a, view, position) -> drawSticker(adapter.getItem(position)));
        }
    }

    private void initText(int index) {
        findViewById(R.id.ll_text).setVisibility(View.VISIBLE);
        EditText etText = findViewById(R.id.et_text);
        TxtColorAdapter colorAdapter = new TxtColorAdapter();
        // The empty entry stands for the default typeface, as the isEmpty check below shows; the
        // others are asset paths.
        TypefaceAdapter typefaceAdapter = new TypefaceAdapter(Arrays.asList("", "fonts/serif.ttf", "fonts/mono.ttf"));
        list(R.id.rv_color, colorAdapter);
        colorAdapter.setOnItemClickListener((a, view, position) -> colorAdapter.updateCheckPosition(position));
        colorAdapter.updateCheckPosition(index);
        list(R.id.rv_typeface, typefaceAdapter);
        typefaceAdapter.setOnItemClickListener((a, view, position) -> typefaceAdapter.updateCheckPosition(position));
        findViewById(R.id.tv_add).setOnClickListener(v -> {
            String text = etText.getText().toString();
            String font = typefaceAdapter.getCheckData();
            // current may be original or an immutable bitmap, so a mutable ARGB copy is needed
            // before a Canvas can draw on it.
            Bitmap bitmap = current.copy(Bitmap.Config.ARGB_8888, true);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(colorAdapter.getCheckData());
            paint.setTypeface(font.isEmpty() ? Typeface.DEFAULT : Typeface.createFromAsset(getAssets(), font));
            // Text height scales with the picture: a 1440-pixel-wide picture gets 144-pixel text.
            paint.setTextSize(bitmap.getWidth() / 10f);
            paint.setTextAlign(Paint.Align.CENTER);
            Rect bounds = new Rect();
            paint.getTextBounds(text, 0, text.length(), bounds);
            // With CENTER alignment x is the middle; bounds.exactCenterY is negative above the
            // baseline, so subtracting it moves the baseline down and puts the middle of the
            // glyphs at the picture's middle. For example, bounds from -100 to 0 give a baseline
            // at h/2 + 50.
            new Canvas(bitmap).drawText(text, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f - bounds.exactCenterY(), paint);
            setCurrent(bitmap);
        });
    }

    private void drawSticker(int resId) {
        Bitmap bitmap = current.copy(Bitmap.Config.ARGB_8888, true);
        Drawable sticker = getResources().getDrawable(resId);
        // The sticker's longer side becomes a third of the picture's shorter side. Example: a
        // 1440x1080 picture and a 200x100 sticker give scale 360/200 = 1.8, so it is drawn
        // 360x180, centred.
        float scale = Math.min(bitmap.getWidth(), bitmap.getHeight()) / 3f
                / Math.max(sticker.getIntrinsicWidth(), sticker.getIntrinsicHeight());
        int hw = Math.round(sticker.getIntrinsicWidth() * scale / 2), hh = Math.round(sticker.getIntrinsicHeight() * scale / 2);
        int cx = bitmap.getWidth() / 2, cy = bitmap.getHeight() / 2;
        sticker.setBounds(cx - hw, cy - hh, cx + hw, cy + hh);
        sticker.draw(new Canvas(bitmap));
        setCurrent(bitmap);
    }

    private void select(int mode, int position) {
        // Always works from original, so picking another filter or ratio replaces the last one
        // instead of adding to it.
        setCurrent(mode == 1 ? FilterTypeHelper.applyFilter(original, MagicFilterType.values()[position]) : crop(original, RATIOS[position]));
    }

    private RecyclerView list(int id, RecyclerView.Adapter<?> adapter) {
        RecyclerView rv = findViewById(id);
        rv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rv.setAdapter(adapter);
        return rv;
    }

    private void setCurrent(Bitmap bitmap) {
        current = bitmap;
        ivPicture.setImageBitmap(bitmap);
    }

    private static Bitmap crop(Bitmap src, float ratio) {
        if (ratio == 0) {
            return src;
        }
        int w = src.getWidth(), h = src.getHeight();
        // Keeps the largest centred area with the given width:height. For 1440x1080 at 16:9, cw =
        // min(1440, 1920) = 1440 and ch = min(1080, 810) = 810, and the top offset is 135.
        int cw = Math.min(w, Math.round(h * ratio)), ch = Math.min(h, Math.round(w / ratio));
        return Bitmap.createBitmap(src, (w - cw) / 2, (h - ch) / 2, cw, ch);
    }

    /**
     * Decodes in two passes: the first reads only the bounds, then sampling halves the size in
     * powers of two until the longer side is at most 2880, and a final scale caps it at 1440.
     * Example: a 6000x4000 file samples at 4 to about 1500x1000, then scales by 0.96 to 1440x960.
     */
    private static Bitmap decode(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 2880) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        float scale = 1440f / Math.max(bitmap.getWidth(), bitmap.getHeight());
        return scale < 1 ? Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                Math.round(bitmap.getHeight() * scale), true) : bitmap;
    }
}

// Stand-in for the MagicShow library (com.zero.magicshow): filter names, thumbnails and a colour-matrix filter for bitmaps.
package com.zero.magicshow.common.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import com.zero.magicshow.R;
import com.zero.magicshow.core.filter.utils.MagicFilterType;

public class FilterTypeHelper {
    public static int FilterType2Thumb(MagicFilterType type) {
        switch (type) {
            case BLACKWHITE: return R.drawable.magic_thumb_blackwhite;
            case SEPIA: return R.drawable.magic_thumb_sepia;
            case WARM: return R.drawable.magic_thumb_warm;
            case COOL: return R.drawable.magic_thumb_cool;
            case ROMANCE: return R.drawable.magic_thumb_romance;
            case BRIGHT: return R.drawable.magic_thumb_bright;
            case VIVID: return R.drawable.magic_thumb_vivid;
            default: return R.drawable.magic_thumb_none;
        }
    }

    public static String FilterType2Name(MagicFilterType type) {
        switch (type) {
            case BLACKWHITE: return "黑白";
            case SEPIA: return "怀旧";
            case WARM: return "暖阳";
            case COOL: return "清凉";
            case ROMANCE: return "浪漫";
            case BRIGHT: return "明亮";
            case VIVID: return "鲜艳";
            default: return "原图";
        }
    }

    public static Bitmap applyFilter(Bitmap src, MagicFilterType type) {
        Bitmap out = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        ColorMatrix m = matrix(type);
        if (m != null) {
            paint.setColorFilter(new ColorMatrixColorFilter(m));
        }
        new Canvas(out).drawBitmap(src, 0, 0, paint);
        return out;
    }

    private static ColorMatrix matrix(MagicFilterType type) {
        ColorMatrix m = new ColorMatrix();
        switch (type) {
            case BLACKWHITE: m.setSaturation(0); return m;
            case VIVID: m.setSaturation(1.6f); return m;
            case SEPIA: return new ColorMatrix(new float[]{
                    0.393f, 0.769f, 0.189f, 0, 0, 0.349f, 0.686f, 0.168f, 0, 0, 0.272f, 0.534f, 0.131f, 0, 0, 0, 0, 0, 1, 0});
            case WARM: return scale(1.1f, 1.0f, 0.85f, 15, 5, 0);
            case COOL: return scale(0.9f, 1.0f, 1.15f, 0, 5, 15);
            case ROMANCE: return scale(1.1f, 0.95f, 1.05f, 25, 0, 15);
            case BRIGHT: return scale(1.15f, 1.15f, 1.15f, 20, 20, 20);
            default: return null;
        }
    }

    private static ColorMatrix scale(float r, float g, float b, float ro, float go, float bo) {
        return new ColorMatrix(new float[]{r, 0, 0, 0, ro, 0, g, 0, 0, go, 0, 0, b, 0, bo, 0, 0, 0, 1, 0});
    }
}

/*
 * Holds two bitmaps shared across screens and builds the fixed sticker and text-color choices.
 */
package com.brivevik.aksdjfl.camera.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.brivevik.aksdjfl.camera.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ThisUtils {
    /**
     * Static, so a bitmap set by one screen can be read by another, as CameraPhotoTest does with
     * currentPhoto; nothing here clears them.
     */
    public static Bitmap saveBitmap, currentPhoto;

    /**
     * Each call returns a new modifiable list, so a caller can edit its copy freely.
     */
    public static List<Integer> getSticker() {
        return new ArrayList<>(Arrays.asList(R.drawable.sticker_1, R.drawable.sticker_2, R.drawable.sticker_3, R.drawable.sticker_4,
                R.drawable.sticker_5, R.drawable.sticker_6, R.drawable.sticker_7, R.drawable.sticker_8));
    }

    public static List<Integer> getTxtColor() {
        return new ArrayList<>(Arrays.asList(Color.BLACK, Color.WHITE, Color.RED, Color.rgb(255, 152, 0), Color.YELLOW,
                Color.GREEN, Color.CYAN, Color.BLUE, Color.rgb(156, 39, 176), Color.GRAY));
    }
}

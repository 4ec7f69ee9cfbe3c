/*
 * Saves bitmaps under millisecond-timestamp names, as JPEG to the app image folder or as PNG to a
 * given folder, then asks the media scanner to index the file.
 */
package com.brivevik.aksdjfl.camera.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.brivevik.aksdjfl.camera.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

    public static File saveBitmapJPG(Context context, Bitmap bitmap) {
        return save(context, bitmap, new File(App.getContext().getImgPath(), System.currentTimeMillis() + ".jpg"), Bitmap.CompressFormat.JPEG);
    }

    public static String saveBitmapPNG(Context context, Bitmap bitmap, String dir) {
        return save(context, bitmap, new File(dir, System.currentTimeMillis() + ".png"), Bitmap.CompressFormat.PNG).getAbsolutePath();
    }

    private static File save(Context context, Bitmap bitmap, File file, Bitmap.CompressFormat format) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100; PNG ignores this value since it is lossless.
            bitmap.compress(format, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Runs even after an IOException, so the same File is returned and scanned whether or not
        // the write succeeded.
        FileUtils.refreshBitmap2System(context, file, file.getName());
        return file;
    }
}

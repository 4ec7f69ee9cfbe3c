/*
 * File helpers: makes folders, shares an image through a FileProvider chooser, and asks the media
 * scanner to index a saved image.
 */
package com.brivevik.aksdjfl.camera.util;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.brivevik.aksdjfl.camera.BuildConfig;

import java.io.File;

public class FileUtils {

    public static boolean createFolder(String dir) {
        File file = new File(dir);
        // True when the folder was created now or already exists as a directory.
        return file.mkdirs() || file.isDirectory();
    }

    public static void shareFile(Context context, File file) {
        // The authority must equal the FileProvider authority declared for this app, or
        // getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, BuildConfig.APPLICATION_ID + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, "分享到"));
    }

    public static void refreshBitmap2System(Context context, File file, String name) {
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()},
                new String[]{name.endsWith(".png") ? "image/png" : "image/jpeg"}, null);
    }
}

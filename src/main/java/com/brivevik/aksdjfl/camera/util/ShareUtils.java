/*
 * Shares the file at a path by wrapping it in a File and passing it to FileUtils.shareFile.
 */
package com.brivevik.aksdjfl.camera.util;

import android.app.Activity;

import java.io.File;

public class ShareUtils {
    public static void sharePicture(Activity activity, String path) {
        FileUtils.shareFile(activity, new File(path));
    }
}

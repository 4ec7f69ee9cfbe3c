/*
 * Queries the device media store on a background thread for pictures, videos or audio files and
 * hands the results, newest first, back on the UI thread. Each public loader passes load a content
 * URI, a kind flag (0 pictures, 1 audio, 2 videos) and its own column list. load reads those
 * columns by position, so each list's order must match the positions it reads. formatSize turns
 * byte counts into the size text stored on each model.
 */
package com.brivevik.aksdjfl.camera.util;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.brivevik.aksdjfl.camera.entity.MediaModel;

import java.util.ArrayList;
import java.util.Locale;

public class MediaUtils {

    public static void loadPictures(Activity activity, LoadMediaCallback callback) {
        load(activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 0, callback, MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.SIZE, MediaStore.Images.Media.WIDTH, MediaStore.Images.Media.HEIGHT);
    }

    public static void loadVideos(Activity activity, LoadMediaCallback callback) {
        load(activity, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 2, callback, MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.SIZE, MediaStore.Video.Media.WIDTH, MediaStore.Video.Media.HEIGHT, MediaStore.Video.Media.DURATION);
    }

    public static void loadAudios(Activity activity, LoadMediaCallback callback) {
        load(activity, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, 1, callback, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DISPLAY_NAME,
                MediaStore.Audio.Media.SIZE, MediaStore.Audio.Media.DURATION);
    }

    /**
     * columns: DATA, DISPLAY_NAME, SIZE, then WIDTH, HEIGHT (pictures, videos), then DURATION (videos, audios).
     */
    private static void load(Activity activity, Uri uri, int flag, LoadMediaCallback callback, String... columns) {
        new Thread(() -> {
            ArrayList<MediaModel> list = new ArrayList<>();
            // Sorted by DATE_ADDED descending, so the newest item comes first. A null cursor skips
            // the loop, and the callback still gets an empty list.
            Cursor cursor = activity.getContentResolver().query(uri, columns, null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    MediaModel model = new MediaModel();
                    model.setFlag(flag);
                    model.setPath(cursor.getString(0));
                    model.setName(cursor.getString(1));
                    model.setSize(formatSize(cursor.getLong(2)));
                    // Audio lists carry no WIDTH and HEIGHT columns, so positions 3 and 4 are read
                    // only for pictures and videos.
                    if (flag != 1) {
                        model.setWidth(cursor.getInt(3));
                        model.setHeight(cursor.getInt(4));
                    }
                    if (flag != 0) {
                        // DURATION is always the last column: index 5 for videos, 3 for audio.
                        // Milliseconds become whole seconds, so 125000 gives 125, shown as 02:05.
                        // Minutes are not wrapped at 60, so 3725 s gives 62:05.
                        long seconds = cursor.getLong(columns.length - 1) / 1000;
                        model.setDuration(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
                    }
                    list.add(model);
                }
                cursor.close();
            }
            // Posted back to the UI thread so the callback can touch views; it runs even when the
            // list is empty.
            activity.runOnUiThread(() -> callback.callback(list));
        }).start();
    }

    private static String formatSize(long size) {
        String[] units = {"B", "KB", "MB", "GB"};
        double value = size;
        int i = 0;
        // Divides by 1024 until the value is under 1024 or the unit is GB: 1536 gives 1.5KB, and 5
        // TB stays at 5120.0GB. Values under 1024 print as whole bytes, for example 500B.
        while (value >= 1024 && i < units.length - 1) {
            value /= 1024;
            i++;
        }
        return i == 0 ? size + "B" : String.format(Locale.US, "%.1f%s", value, units[i]);
    }

    public interface LoadMediaCallback {
        void callback(ArrayList<MediaModel> list);
    }
}

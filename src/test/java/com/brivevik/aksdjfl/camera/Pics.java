/*
 * Static helpers that the Robolectric tests share. allFiles and grant give the device a fresh
 * external volume and storage permissions before any activity is built. file writes a coloured PNG
 * as editor input, and shown and draw read pixels back. touch sends a gesture, and click resets
 * ButterKnife's debounce before clicking. page, tip and words read what the UI shows. saves runs
 * an action and returns the first new file it finds in the app's image folder.
 */
package com.brivevik.aksdjfl.camera;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** Storage set up as on a device, input pictures, touches, tips and saved files for the tests. */
final class Pics {
    /**
     * Only static helpers, so no instances are made.
     */
    private Pics() {}

    /** Gives the device one external volume (Pictures under it) and sets the app's all-files access. */
    static void allFiles(boolean on) throws ReflectiveOperationException {
        App app = App.getContext();
        // The storage directory and the public directory both point at this one new volume.
        File sd = ShadowEnvironment.addExternalDir("sd");
        ShadowEnvironment.setExternalStorageDirectory(sd.toPath());
        ShadowEnvironment.setExternalStoragePublicDirectory(sd.toPath());
        // FileProvider keeps its path roots in a static cache keyed by authority; clearing it
        // makes the next URI lookup build roots from the new volume rather than one left by an
        // earlier test.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // The app op is set for this app's own uid and package, so an all-files-access check by
        // the app gets MODE_ALLOWED when on is true and MODE_ERRORED when it is false.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), on ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    /**
     * Turns all-files access on, then grants the three storage permissions, so both the app-op
     * check and the runtime-permission checks pass.
     */
    static void grant() throws ReflectiveOperationException {
        allFiles(true);
        shadowOf(App.getContext()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** ButterKnife's click guard is static and is turned back on by a posted task that a test may never run. */
    static void click(View v) {
        // The guard is forced back on before every click, so a click is not dropped because an
        // earlier click left it off.
        try {
            Field on = DebouncingOnClickListener.class.getDeclaredField("enabled");
            on.setAccessible(true);
            on.set(null, true);
        } catch (ReflectiveOperationException e) {
            // A reflection failure turns into an AssertionError, which fails the test outright.
            throw new AssertionError(e);
        }
        // A null view skips the click, but the guard has still been reset.
        if (v != null) v.performClick();
    }

    /**
     * Writes a w×h PNG into the cache dir and returns its path; at least one colour is needed, or
     * the modulo below divides by zero.
     */
    static String file(String name, int w, int h, int... colors) throws IOException {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // The colour index is the vertical band (x*colors.length/w) plus 1 for the bottom half
        // (y*2/h), wrapped round. For 200×100 with RED, BLUE: (10,20) gives 0+0 = RED, (10,50)
        // gives 0+1 = BLUE, and (190,50) gives 1+1 = 2%2 = RED.
        for (int x = 0; x < w; x++) for (int y = 0; y < h; y++) b.setPixel(x, y, colors[(x * colors.length / w + y * 2 / h) % colors.length]);
        File f = new File(App.getContext().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            // PNG is lossless, so the quality argument has no effect here.
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getPath();
    }

    static Bitmap shown(ImageView v) {
        // Throws ClassCastException if the view's drawable is not a BitmapDrawable.
        return ((BitmapDrawable) v.getDrawable()).getBitmap();
    }

    static Bitmap draw(View v) {
        // The view must already be laid out, because a zero width or height makes createBitmap
        // throw.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    /**
     * xy holds x,y pairs, and at least one pair is needed. The first pair gets ACTION_DOWN, each
     * middle pair gets ACTION_MOVE, and one extra step sends ACTION_UP at the last pair. Each
     * event's time is t plus the loop index.
     */
    static void touch(View v, float... xy) {
        long t = SystemClock.uptimeMillis();
        // n is the index where the last pair starts. For xy = 10,10,50,50 it is 2, so the events
        // are DOWN(10,10) at i=0, MOVE(50,50) at i=2 and UP(50,50) at i=4.
        int n = xy.length - 2;
        for (int i = 0; i <= n + 2; i += 2) {
            // On the extra step i goes past n, so k is clamped to n and the UP event reuses the
            // last point.
            int k = Math.min(i, n);
            int a = i == 0 ? MotionEvent.ACTION_DOWN : i > n ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i, a, xy[k], xy[k + 1], 0));
        }
    }

    // Taps a tab button of MainActivity and gives the page it shows.
    static View page(MainActivity main, int qtvId) {
        main.findViewById(qtvId).performClick();
        ViewPager pager = main.findViewById(R.id.pager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    /**
     * Gives an empty string when no dialog has been shown.
     */
    static String tip() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null ? "" : words(d.getWindow().getDecorView());
    }

    /**
     * Depth-first walk that joins the text of every TextView (EditText and Button included) with
     * no separators; any other leaf view adds nothing.
     */
    static String words(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder s = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s.append(words(((ViewGroup) v).getChildAt(i)));
        return s.toString();
    }

    /**
     * The image folder must exist before the call, because a null dir.list() makes Arrays.asList
     * throw.
     */
    static File saves(String end, Runnable action) {
        File dir = new File(App.getContext().getImgPath());
        List<String> before = Arrays.asList(dir.list());
        action.run();
        // A one-element array, because the lambda can only capture effectively final locals.
        File[] f = new File[1];
        Waits.until(() -> {
            // Only names absent from the snapshot count; if several new files match, the last one
            // in listing order is kept.
            for (String n : dir.list()) if (n.endsWith(end) && !before.contains(n)) f[0] = new File(dir, n);
            return f[0] != null;
        });
        return f[0];
    }
}

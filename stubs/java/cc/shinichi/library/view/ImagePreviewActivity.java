// Stand-in for the BigImageViewPager library (cc.shinichi.library): full-screen image with close and download buttons.
package cc.shinichi.library.view;

import android.app.Activity;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class ImagePreviewActivity extends Activity {
    public static final String EXTRA_URL = "url", EXTRA_DOWN = "down", EXTRA_CLOSE = "close";
    public static final String EXTRA_FOLDER = "folder", EXTRA_DURATION = "duration";
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url = getIntent().getStringExtra(EXTRA_URL);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ImageView image = new ImageView(this);
        // A plain ImageView fitted to the screen, with no pinch or double-tap zoom in this stub,
        // unlike the library's zoomable preview.
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(image, -1, -1);
        Glide.with(this).load(url).into(image);
        image.setAlpha(0f);
        // The zoom transition duration only times this fade-in here, whereas the library uses it
        // for its zoom animation.
        image.animate().alpha(1f).setDuration(getIntent().getIntExtra(EXTRA_DURATION, 0));
        LinearLayout bar = new LinearLayout(this);
        root.addView(bar, new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.END));
        if (getIntent().getBooleanExtra(EXTRA_CLOSE, true)) {
            Button close = new Button(this);
            close.setText("关闭");
            close.setOnClickListener(v -> finish());
            bar.addView(close);
        }
        if (getIntent().getBooleanExtra(EXTRA_DOWN, false)) {
            Button down = new Button(this);
            down.setText("下载");
            down.setOnClickListener(v -> new Thread(this::download).start());
            bar.addView(down);
        }
        setContentView(root);
    }

    private void download() {
        String msg = "已保存到相册";
        try {
            String folder = getIntent().getStringExtra(EXTRA_FOLDER);
            File dir = folder != null ? new File(folder) : getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            dir.mkdirs();
            String name = url.substring(url.lastIndexOf('/') + 1);
            int dot = name.lastIndexOf('.');
            String ext = dot >= 0 && name.length() - dot <= 5 ? name.substring(dot + 1) : "jpg";
            File dest = new File(dir, System.currentTimeMillis() + "." + ext);
            try (InputStream in = open(); OutputStream out = new FileOutputStream(dest)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
            }
            MediaScannerConnection.scanFile(getApplicationContext(), new String[]{dest.getPath()}, null, null);
        } catch (Exception e) {
            msg = "保存失败";
        }
        String text = msg;
        runOnUiThread(() -> Toast.makeText(this, text, Toast.LENGTH_SHORT).show());
    }

    // Glide keeps only remote data in its disk cache, so local pictures are read directly.
    private InputStream open() throws Exception {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme(), path = uri.getPath();
        if ("file".equals(scheme) && path.startsWith("/android_asset/")) {
            return getAssets().open(path.substring("/android_asset/".length()));
        }
        if (scheme == null || "file".equals(scheme)) {
            return new FileInputStream(path);
        }
        if ("content".equals(scheme) || "android.resource".equals(scheme)) {
            return getContentResolver().openInputStream(uri);
        }
        return new FileInputStream(Glide.with(getApplicationContext()).asFile().load(url).submit().get());
    }
}

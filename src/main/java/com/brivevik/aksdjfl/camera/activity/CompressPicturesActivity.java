/*
 * Compresses the pictures passed in the "selectData" extra and shows them in a list. A tap on the
 * compress button starts a background thread. That thread re-encodes each picture as a JPEG in the
 * app's image folder, then rewrites the list's models in place. Back on the UI thread it hides the
 * loading dialog, refreshes the adapter and shows a tip.
 */
package com.brivevik.aksdjfl.camera.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.format.Formatter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevik.aksdjfl.camera.App;
import com.brivevik.aksdjfl.camera.R;
import com.brivevik.aksdjfl.camera.ad.AdActivity;
import com.brivevik.aksdjfl.camera.adapter.CompressPicturesAdapter;
import com.brivevik.aksdjfl.camera.entity.MediaModel;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * 多图压缩
 */
public class CompressPicturesActivity extends AdActivity {
    private QMUITopBarLayout topBar;
    private CompressPicturesAdapter adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_compress_pictures;
    }

    @Override
    protected void init() {
        topBar = findViewById(R.id.topbar);
        topBar.setTitle("图片压缩");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        adapter = new CompressPicturesAdapter(getIntent().<MediaModel>getParcelableArrayListExtra("selectData"));
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        findViewById(R.id.tv_compress).setOnClickListener(v -> compress());
    }

    private void compress() {
        List<MediaModel> list = adapter.getData();
        if (list.isEmpty()) {
            showNormalTip(topBar, "请选择图片");
            return;
        }
        showLoadingC("压缩中...");
        String dir = App.getContext().getImgPath();
        new Thread(() -> {
            // One timestamp per run plus the index keeps names unique within a batch, e.g.
            // compress_1700_0.jpg, compress_1700_1.jpg.
            long time = System.currentTimeMillis();
            for (int i = 0; i < list.size(); i++) {
                MediaModel model = list.get(i);
                Bitmap bitmap = BitmapFactory.decodeFile(model.getPath());
                File file = new File(dir, "compress_" + time + "_" + i + ".jpg");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    // Quality 60 only; the width and height are unchanged, so the saving comes
                    // from re-encoding alone.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
                } catch (IOException e) {
                    e.printStackTrace();
                    // A failed write leaves that model pointing at its original file and size.
                    continue;
                }
                // The models are changed on the worker thread; the adapter learns of it only once
                // notifyDataSetChanged runs after the loop.
                model.setPath(file.getAbsolutePath());
                model.setName(file.getName());
                model.setSize(Formatter.formatFileSize(this, file.length()));
                model.setWidth(bitmap.getWidth());
                model.setHeight(bitmap.getHeight());
            }
            runOnUiThread(() -> {
                hideLoading();
                adapter.notifyDataSetChanged();
                showSuccessTip(topBar, "压缩完成");
            });
        }).start();
    }
}

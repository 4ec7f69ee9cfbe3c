// Stand-in for the BigImageViewPager library (cc.shinichi.library): builder that opens a full-screen preview of one image.
package cc.shinichi.library;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cc.shinichi.library.view.ImagePreviewActivity;

public class ImagePreview {
    private static final ImagePreview INSTANCE = new ImagePreview();
    private Context context;
    private String image;
    private boolean showDown, showClose = true;
    private String folder;
    private int duration;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setImage(String image) {
        this.image = image;
        return this;
    }

    // One image is shown, so the index is always 0.
    public ImagePreview setIndex(int index) {
        return this;
    }

    public ImagePreview setShowDownButton(boolean show) {
        showDown = show;
        return this;
    }

    public ImagePreview setShowCloseButton(boolean show) {
        showClose = show;
        return this;
    }

    public ImagePreview setFolderName(String folder) {
        this.folder = folder;
        return this;
    }

    public ImagePreview setZoomTransitionDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public void start() {
        Intent intent = new Intent(context, ImagePreviewActivity.class)
                .putExtra(ImagePreviewActivity.EXTRA_URL, image)
                .putExtra(ImagePreviewActivity.EXTRA_DOWN, showDown)
                .putExtra(ImagePreviewActivity.EXTRA_CLOSE, showClose)
                .putExtra(ImagePreviewActivity.EXTRA_FOLDER, folder)
                .putExtra(ImagePreviewActivity.EXTRA_DURATION, duration);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        context = null;
    }
}

// Stand-in for the PhotoEdit library (cn.jarlen.photoedit): scales a picture to fit inside its container.
package cn.jarlen.photoedit.operate;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

public class OperateUtils {
    public OperateUtils(Activity activity) {
    }

    public Bitmap compressionFiller(Bitmap src, View container) {
        float scale = (float) container.getWidth() / src.getWidth();
        if (container.getHeight() > 0) {
            scale = Math.min(scale, (float) container.getHeight() / src.getHeight());
        }
        int w = Math.max(1, Math.round(src.getWidth() * scale));
        int h = Math.max(1, Math.round(src.getHeight() * scale));
        return Bitmap.createScaledBitmap(src, w, h, true);
    }
}

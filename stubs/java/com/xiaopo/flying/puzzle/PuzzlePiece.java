// Stand-in for the Puzzle library (com.xiaopo.flying.puzzle): one picture of a PuzzleView with its rotation and flips.
package com.xiaopo.flying.puzzle;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.Shader;

public final class PuzzlePiece {
    BitmapShader shader;
    float degrees;
    boolean flipH, flipV;
    private int width, height;

    PuzzlePiece(Bitmap bitmap) {
        set(bitmap);
    }

    void set(Bitmap bitmap) {
        shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        width = Math.max(1, bitmap.getWidth());
        height = Math.max(1, bitmap.getHeight());
        degrees = 0;
        flipH = flipV = false;
    }

    // Centre-crops the rotated, flipped picture into bounds.
    void fit(RectF bounds) {
        Matrix m = new Matrix();
        RectF r = new RectF(0, 0, width, height);
        m.setRotate(degrees);
        m.mapRect(r);
        float s = Math.max(bounds.width() / r.width(), bounds.height() / r.height());
        m.setTranslate(-width / 2f, -height / 2f);
        m.postRotate(degrees);
        m.postScale(flipH ? -s : s, flipV ? -s : s);
        m.postTranslate(bounds.centerX(), bounds.centerY());
        shader.setLocalMatrix(m);
    }
}

// Stand-in for the Puzzle library (com.xiaopo.flying.puzzle): draws pictures into the areas of a PuzzleLayout; a tap selects one.
package com.xiaopo.flying.puzzle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

public class PuzzleView extends View {
    private final List<PuzzlePiece> pieces = new ArrayList<>();
    private final Paint piecePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PuzzleLayout layout;
    private PuzzlePiece handling;
    private int lineSize = 4;
    private float pieceRadian;
    private boolean needDrawLine, needDrawOuterLine, touchEnable = true;
    private float downX, downY;

    public PuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.WHITE);
        handlePaint.setStyle(Paint.Style.STROKE);
        handlePaint.setColor(Color.rgb(255, 236, 68));
        handlePaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public void setPuzzleLayout(PuzzleLayout layout) {
        this.layout = layout;
        pieces.clear();
        handling = null;
        invalidate();
    }

    public PuzzleLayout getPuzzleLayout() {
        return layout;
    }

    // One bitmap per free area, in area order.
    public void addPieces(List<Bitmap> bitmaps) {
        for (Bitmap b : bitmaps) {
            if (layout != null && pieces.size() >= layout.getAreaCount()) break;
            pieces.add(new PuzzlePiece(b));
        }
        invalidate();
    }

    public int getLineSize() {
        return lineSize;
    }

    public void setLineSize(int lineSize) {
        this.lineSize = Math.max(0, lineSize);
        invalidate();
    }

    public float getPieceRadian() {
        return pieceRadian;
    }

    public void setPieceRadian(float pieceRadian) {
        this.pieceRadian = Math.max(0, pieceRadian);
        invalidate();
    }

    public void setNeedDrawLine(boolean need) {
        needDrawLine = need;
        invalidate();
    }

    public void setNeedDrawOuterLine(boolean need) {
        needDrawOuterLine = need;
        invalidate();
    }

    public void setLineColor(int color) {
        linePaint.setColor(color);
        invalidate();
    }

    public void setTouchEnable(boolean enable) {
        touchEnable = enable;
    }

    public PuzzlePiece getHandlingPiece() {
        return handling;
    }

    public void clearHandling() {
        handling = null;
        invalidate();
    }

    public void replace(Bitmap bitmap, String path) {
        if (handling == null) return;
        handling.set(bitmap);
        invalidate();
    }

    public void rotate(float degrees) {
        if (handling == null) return;
        handling.degrees += handling.flipH ^ handling.flipV ? -degrees : degrees;
        invalidate();
    }

    public void flipHorizontally() {
        if (handling == null) return;
        handling.flipH = !handling.flipH;
        invalidate();
    }

    public void flipVertically() {
        if (handling == null) return;
        handling.flipV = !handling.flipV;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (layout == null) return;
        int w = getWidth(), h = getHeight();
        CornerPathEffect corner = pieceRadian > 0 ? new CornerPathEffect(pieceRadian) : null;
        piecePaint.setPathEffect(corner);
        handlePaint.setPathEffect(corner);
        linePaint.setPathEffect(corner);
        linePaint.setStrokeWidth(Math.max(2, lineSize / 2f));
        for (int i = 0; i < layout.getAreaCount(); i++) {
            float[] p = inset(layout.getArea(i), w, h, lineSize / 2f);
            Path path = new Path();
            path.moveTo(p[0], p[1]);
            for (int k = 2; k < p.length; k += 2) path.lineTo(p[k], p[k + 1]);
            path.close();
            if (i >= pieces.size()) {
                canvas.drawPath(path, linePaint);
                continue;
            }
            PuzzlePiece piece = pieces.get(i);
            RectF bounds = new RectF(p[0], p[1], p[0], p[1]);
            for (int k = 2; k < p.length; k += 2) bounds.union(p[k], p[k + 1]);
            piece.fit(bounds);
            piecePaint.setShader(piece.shader);
            canvas.drawPath(path, piecePaint);
            if (piece == handling) canvas.drawPath(path, handlePaint);
        }
        if (lineSize <= 0 || !(needDrawLine || needDrawOuterLine)) return;
        linePaint.setPathEffect(null);
        linePaint.setStrokeWidth(lineSize);
        for (int i = 0; i < layout.getAreaCount(); i++) {
            float[] a = layout.getArea(i);
            for (int k = 0; k < a.length; k += 2) {
                float ax = a[k], ay = a[k + 1], bx = a[(k + 2) % a.length], by = a[(k + 3) % a.length];
                boolean outer = ax == bx && (ax == 0 || ax == 1) || ay == by && (ay == 0 || ay == 1);
                if (outer ? needDrawOuterLine : needDrawLine) canvas.drawLine(ax * w, ay * h, bx * w, by * h, linePaint);
            }
        }
    }

    // The area in pixels, each edge moved inwards by d (areas are convex).
    private static float[] inset(float[] a, int w, int h, float d) {
        int n = a.length / 2;
        float[] p = new float[n * 2];
        float cx = 0, cy = 0;
        for (int i = 0; i < n; i++) {
            p[2 * i] = a[2 * i] * w;
            p[2 * i + 1] = a[2 * i + 1] * h;
            cx += p[2 * i] / n;
            cy += p[2 * i + 1] / n;
        }
        if (d <= 0) return p;
        float[] o = new float[n * 4];
        for (int i = 0; i < n; i++) {
            int j = (i + 1) % n;
            float ux = p[2 * j] - p[2 * i], uy = p[2 * j + 1] - p[2 * i + 1];
            float len = (float) Math.hypot(ux, uy), nx = -uy / len, ny = ux / len;
            if ((cx - p[2 * i]) * nx + (cy - p[2 * i + 1]) * ny < 0) {
                nx = -nx;
                ny = -ny;
            }
            o[4 * i] = p[2 * i] + nx * d;
            o[4 * i + 1] = p[2 * i + 1] + ny * d;
            o[4 * i + 2] = ux;
            o[4 * i + 3] = uy;
        }
        float[] r = new float[n * 2];
        for (int i = 0; i < n; i++) {
            int j = 4 * ((i + n - 1) % n), k = 4 * i;
            float cross = o[j + 2] * o[k + 3] - o[j + 3] * o[k + 2];
            if (Math.abs(cross) < 1e-6f) {
                r[2 * i] = o[k];
                r[2 * i + 1] = o[k + 1];
                continue;
            }
            float t = ((o[k] - o[j]) * o[k + 3] - (o[k + 1] - o[j + 1]) * o[k + 2]) / cross;
            r[2 * i] = o[j] + t * o[j + 2];
            r[2 * i + 1] = o[j + 1] + t * o[j + 3];
        }
        return r;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!touchEnable || layout == null) return false;
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
        } else if (e.getActionMasked() == MotionEvent.ACTION_UP
                && Math.hypot(e.getX() - downX, e.getY() - downY) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            handling = pieceAt(e.getX() / getWidth(), e.getY() / getHeight());
            invalidate();
            performClick();
        }
        return true;
    }

    private PuzzlePiece pieceAt(float x, float y) {
        for (int i = 0; i < pieces.size(); i++) {
            float[] a = layout.getArea(i);
            boolean in = false;
            for (int k = 0, j = a.length - 2; k < a.length; j = k, k += 2) {
                if ((a[k + 1] > y) != (a[j + 1] > y)
                        && x < (a[j] - a[k]) * (y - a[k + 1]) / (a[j + 1] - a[k + 1]) + a[k]) in = !in;
            }
            if (in) return pieces.get(i);
        }
        return null;
    }
}

/*
 * Draws a horizontal gradient bar with a round thumb and turns touches into a color. fraction,
 * from 0 to 1, is the only selection state: touches set it, onDraw places the thumb from it, and
 * getColor interpolates the color at it between the two nearest gradient stops. The shader depends
 * on the view size and the stops, so it is rebuilt on both size and color changes. A listener gets
 * start, change and stop calls around each drag.
 */
package com.brivevik.aksdjfl.camera.view;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 横向渐变取色条
 */
public class ColorPickerView extends View {
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ArgbEvaluator evaluator = new ArgbEvaluator();
    private int[] colors = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED};
    private float fraction = 0.5f;
    private OnColorPickerChangeListener listener;

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbPaint.setColor(Color.WHITE);
        thumbPaint.setShadowLayer(4, 0, 1, 0x66000000);
    }

    public void setColors(int... colors) {
        this.colors = colors;
        updateShader();
        invalidate();
    }

    public int getColor() {
        // With the default seven stops and fraction 0.5, p is 3.0 and i is 3, giving CYAN. At
        // fraction 1, p is 6 and the min keeps i at 5, so colors[i + 1] stays in bounds and the
        // result is the last stop.
        float p = fraction * (colors.length - 1);
        int i = Math.min((int) p, colors.length - 2);
        return (int) evaluator.evaluate(p - i, colors[i], colors[i + 1]);
    }

    public void setOnColorPickerChangeListener(OnColorPickerChangeListener listener) {
        this.listener = listener;
    }

    private float radius() {
        // The thumb radius leaves 4 px inside the view height, for example 20 for a 48 px view.
        return getHeight() / 2f - 4;
    }

    private void updateShader() {
        float r = radius();
        // The gradient spans only the thumb's travel, from r to width minus r, and CLAMP holds the
        // end colors beyond it.
        barPaint.setShader(new LinearGradient(r, 0, getWidth() - r, 0, colors, null, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateShader();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = radius(), cy = getHeight() / 2f, half = r / 2;
        canvas.drawRoundRect(r - half, cy - half, getWidth() - r + half, cy + half, half, half, barPaint);
        canvas.drawCircle(r + fraction * (getWidth() - 2 * r), cy, r, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float r = radius();
        // Maps x onto the thumb's travel and clamps the result to 0..1: with width 240 and r 20, x
        // = 130 gives 0.55.
        fraction = Math.max(0, Math.min(1, (event.getX() - r) / (getWidth() - 2 * r)));
        invalidate();
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // Stops a scrolling parent from taking over the drag once it starts.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (listener == null) {
            return true;
        }
        if (action == MotionEvent.ACTION_DOWN) {
            listener.onStartTrackingTouch(this);
        }
        listener.onColorChanged(this, getColor());
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            listener.onStopTrackingTouch(this);
        }
        // Consuming every event keeps the MOVE and UP events coming.
        return true;
    }

    public interface OnColorPickerChangeListener {
        void onColorChanged(ColorPickerView picker, int color);

        void onStartTrackingTouch(ColorPickerView picker);

        void onStopTrackingTouch(ColorPickerView picker);
    }
}

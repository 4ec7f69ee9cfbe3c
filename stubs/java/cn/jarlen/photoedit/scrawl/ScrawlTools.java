// Stand-in for the PhotoEdit library (cn.jarlen.photoedit): pens, eraser and stamps drawn by touch on a DrawingBoardView.
package cn.jarlen.photoedit.scrawl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

public class ScrawlTools {
    private final Context context;
    private final Bitmap board;
    private final Canvas canvas;
    private final Paint eraser = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dot = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int size;
    private DrawAttribute.DrawStatus status;
    private Bitmap brush;
    private int[] stamps;
    private int stampIndex;
    private int color;
    private float lastX, lastY;

    public ScrawlTools(Context context, DrawingBoardView view, Bitmap background) {
        this.context = context;
        board = background.copy(Bitmap.Config.ARGB_8888, true);
        canvas = new Canvas(board);
        eraser.setShader(new BitmapShader(background, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        size = Math.max(8, Math.min(board.getWidth(), board.getHeight()) / 20);
        view.board = board;
        view.setOnTouchListener(this::onTouch);
        view.invalidate();
    }

    public void creatDrawPainter(DrawAttribute.DrawStatus status, Bitmap brush, int color) {
        this.status = status;
        this.color = color;
        dot.setColor(color);
        this.brush = null;
        if (brush != null && status != DrawAttribute.DrawStatus.PEN_ERASER) {
            Bitmap scaled = Bitmap.createScaledBitmap(brush, size, size, true);
            this.brush = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Paint tint = new Paint();
            tint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
            new Canvas(this.brush).drawBitmap(scaled, 0, 0, tint);
        }
    }

    public void creatStampPainter(DrawAttribute.DrawStatus status, int[] drawableIds, int color) {
        this.status = status;
        this.stamps = drawableIds;
        this.color = color;
    }

    public Bitmap getBitmap() {
        return board;
    }

    private boolean onTouch(View v, MotionEvent e) {
        float x = e.getX(), y = e.getY();
        int action = e.getActionMasked();
        if (status == DrawAttribute.DrawStatus.PEN_STAMP) {
            if (action == MotionEvent.ACTION_UP && stamps != null && stamps.length > 0) {
                stamp(stamps[stampIndex++ % stamps.length], x, y);
            }
        } else if (status != null && action == MotionEvent.ACTION_DOWN) {
            dab(x, y);
        } else if (status != null && action == MotionEvent.ACTION_MOVE) {
            float dist = (float) Math.hypot(x - lastX, y - lastY);
            int steps = Math.max(1, (int) (dist / Math.max(1, size / 4)));
            for (int i = 1; i <= steps; i++) {
                dab(lastX + (x - lastX) * i / steps, lastY + (y - lastY) * i / steps);
            }
        }
        lastX = x;
        lastY = y;
        v.invalidate();
        return true;
    }

    private void dab(float x, float y) {
        if (status == DrawAttribute.DrawStatus.PEN_ERASER) {
            canvas.drawCircle(x, y, size / 2f, eraser);
        } else if (brush != null) {
            canvas.drawBitmap(brush, x - size / 2f, y - size / 2f, null);
        } else {
            canvas.drawCircle(x, y, size / 2f, dot);
        }
    }

    private void stamp(int id, float x, float y) {
        Drawable d = context.getResources().getDrawable(id, null).mutate();
        int max = board.getWidth() / 4;
        int iw = d.getIntrinsicWidth(), ih = d.getIntrinsicHeight();
        int w = iw > 0 ? Math.min(iw, max) : max;
        int h = iw > 0 && ih > 0 ? w * ih / iw : w;
        d.setBounds((int) x - w / 2, (int) y - h / 2, (int) x + w / 2, (int) y + h / 2);
        d.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        d.draw(canvas);
    }
}

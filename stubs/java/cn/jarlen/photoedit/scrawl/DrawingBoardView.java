// Stand-in for the PhotoEdit library (cn.jarlen.photoedit): a view showing the board bitmap ScrawlTools draws on.
package cn.jarlen.photoedit.scrawl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

public class DrawingBoardView extends View {
    Bitmap board;

    public DrawingBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (board != null) {
            canvas.drawBitmap(board, 0, 0, null);
        }
    }
}

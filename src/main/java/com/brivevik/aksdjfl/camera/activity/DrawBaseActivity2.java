/*
 * Lets the user draw over a photo. init reads the image path and a style number from the intent
 * and starts a timer whose task posts message 1 to a main-thread handler. The handler waits until
 * drawLayout has a nonzero width, stops the timer and runs compressed() to scale the photo to that
 * layout and build the ScrawlTools painter; for style 3 or 4 it then clicks the marker or crayon
 * button. After that, onViewClick swaps painters per button, or saves the drawn bitmap as JPEG and
 * closes.
 */
package com.brivevik.aksdjfl.camera.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jarlen.photoedit.operate.OperateUtils;
import cn.jarlen.photoedit.scrawl.DrawAttribute;
import cn.jarlen.photoedit.scrawl.DrawingBoardView;
import cn.jarlen.photoedit.scrawl.ScrawlTools;

import com.brivevik.aksdjfl.camera.R;
import com.brivevik.aksdjfl.camera.ad.AdActivity;
import com.brivevik.aksdjfl.camera.util.ImageUtils;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import java.util.Timer;
import java.util.TimerTask;

public class DrawBaseActivity2 extends AdActivity {


    private DrawingBoardView drawView;
    private LinearLayout drawLayout;

    //图片路径
    String mPath;
    //样式
    int type;

    /**
     * Stays null until compressed() runs; onViewClick ignores taps until then.
     */
    ScrawlTools scrawlTools = null;
    @BindView(R.id.ib_back)
    QMUIAlphaImageButton back;
    @BindView(R.id.qb)
    TextView qb;
    @BindView(R.id.msk)
    TextView msk;
    @BindView(R.id.ib_save)
    ImageView ib_save;
    @BindView(com.agunii.apfoug.xxnia.R.id.bannerView)
    FrameLayout bannerView;

    @Override
    protected void init() {
        back.setOnClickListener(view -> finish());

        Intent intent=getIntent();
        mPath = intent.getStringExtra("camera_path");
        type = intent.getIntExtra("type",0);
        // The first tick comes after 10 ms, then one every 1000 ms. A tick that sees zero width
        // does nothing, so if layout finishes at 300 ms the painter is built on the tick at 1010
        // ms.
        timer.schedule(task, 10, 1000);
        drawView = findViewById(R.id.drawView);
        drawLayout = findViewById(R.id.drawLayout);
    }

    /**
     * @describe 压缩
     */
    private void compressed() {

        Bitmap photo = BitmapFactory.decodeFile(mPath);//获取相片到bitmap

        OperateUtils operateUtils = new OperateUtils(this);//图片压缩实列

        //压缩图片到背景大小
        Bitmap bitmap = operateUtils.compressionFiller(photo, drawLayout);

        //获取背景容器的布局参数
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(bitmap.getWidth(), bitmap.getHeight());


        //画板大小
        drawView.setLayoutParams(params);

        //创建ScrawlTools实例,并且设置好DrawView的背景
        scrawlTools = new ScrawlTools(this, drawView, bitmap);
        //创建一个笔画的画笔
        Bitmap crayon = BitmapFactory.decodeResource(getResources(), R.drawable.crayon);
        // Starts with a water-status pen stroked with the crayon image. Every pen in this class
        // uses the same RGB color; only the stroke image and draw status differ.
        scrawlTools.creatDrawPainter(DrawAttribute.DrawStatus.PEN_WATER, crayon, Color.rgb(173, 184, 189));

    }

    @OnClick({R.id.ib_save,  R.id.msk, R.id.qb, R.id.xpc, R.id.tvxx})
    public void onViewClick(View v) {
        if (scrawlTools == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.xpc:

                Bitmap eraser = BitmapFactory.decodeResource(getResources(), R.drawable.eraser);
                scrawlTools.creatDrawPainter(DrawAttribute.DrawStatus.PEN_ERASER, eraser, Color.rgb(173, 184, 189));


                break;



            case R.id.msk:

                Bitmap crayon = BitmapFactory.decodeResource(getResources(), R.drawable.crayon);
                scrawlTools.creatDrawPainter(DrawAttribute.DrawStatus.PEN_CRAYON, crayon, Color.rgb(173, 184, 189));

                break;
            case R.id.qb:

                //创建一个笔画的画笔

                Bitmap marker = BitmapFactory.decodeResource(getResources(), R.drawable.marker);
                // Same PEN_WATER status as the initial pen, but stroked with the marker image
                // instead of the crayon.
                scrawlTools.creatDrawPainter(DrawAttribute.DrawStatus.PEN_WATER, marker, Color.rgb(173, 184, 189));
                break;

            case R.id.tvxx:

                //设置DrawView 为显示印章模式
                int[] stampArr = new int[]{R.drawable.stamp0star, R.drawable.stamp1star, R.drawable.stamp2star, R.drawable.stamp3star};

                // Stamp mode takes the four stamp drawables in this order, with green as the
                // color.
                scrawlTools.creatStampPainter(DrawAttribute.DrawStatus.PEN_STAMP, stampArr, Color.GREEN);

                break;

            case R.id.ib_save:

                // The bitmap comes from scrawlTools, so it holds the photo together with the
                // strokes. The toast and finish follow once the call returns.
                ImageUtils.saveBitmapJPG(this, scrawlTools.getBitmap());
                Toast.makeText(this,"保存成功~",Toast.LENGTH_SHORT).show();
                finish();
                break;
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_draw_base;
    }

    private void save() {

    }

    /**
     * Bound to the main looper, so handleMessage runs on the UI thread and may touch drawLayout
     * and the buttons, even though the TimerTask posts from the timer's own thread.
     */
    final Handler myHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 1:
                    // Width 0 means drawLayout has not been measured yet. Returning leaves the
                    // timer running, so the next tick retries.
                    if(drawLayout.getWidth()==0){
                        return;
                    }
                    // Stops further ticks before the painter is built.
                    timer.cancel();
                    compressed();

                    // Type 3 selects the marker pen through qb and type 4 the crayon through msk.
                    // Any other value, including the default 0, keeps the initial water pen. The
                    // performClick calls now pass onViewClick's null check, because compressed()
                    // has just set scrawlTools.
                    switch (type){
                        case 3:
                            qb.performClick();
                            break;
                        case 4:
                            msk.performClick();
                            break;
                    }

                    break;

            }

        }
    };

    /**
     * myHandler, timer and task are all set when the instance is created, before init schedules
     * task on timer.
     */
    Timer timer = new Timer();

    TimerTask task = new TimerTask() {
        public void run() {
            Message message = new Message();
            message.what = 1;
            myHandler.sendMessage(message);
        }
    };

}

/*
 * Shows a live camera preview in a SurfaceView, takes a JPEG when the shutter is tapped, rotates
 * it and hands it to PhotoActivity. The preview needs two things that arrive in either order: the
 * camera, opened once the camera permission is granted, and the surface, reported by the holder
 * callbacks. Both paths call startPreview, which returns until both are present, so whichever
 * comes last starts the preview. The camera is released in onPause and reopened in onResume once
 * permission has been granted, and onResume also re-enables the shutter after a capture.
 */
package com.brivevik.aksdjfl.camera.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.view.PixelCopy;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.brivevik.aksdjfl.camera.R;
import com.brivevik.aksdjfl.camera.ad.AdActivity;
import com.brivevik.aksdjfl.camera.util.MyPermissionsUtils;
import com.brivevik.aksdjfl.camera.util.ThisUtils;
import com.hjq.permissions.Permission;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.IOException;

/**
 * 拍照
 */
public class CameraActivity extends AdActivity implements SurfaceHolder.Callback {
    private SurfaceView preview;
    private SurfaceHolder holder;
    private Camera camera;
    private int orientation;
    /**
     * granted lets onResume reopen the camera without asking for permission again; surfaceReady is
     * true only between surfaceCreated and surfaceDestroyed.
     */
    private boolean granted, surfaceReady;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_camera;
    }

    @Override
    protected void init() {
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.setTitle("拍照");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        preview = findViewById(R.id.sv_camera);
        holder = preview.getHolder();
        holder.addCallback(this);
        findViewById(R.id.tv_shutter).setOnClickListener(this::takePicture);
        MyPermissionsUtils.requestPermissionsTurn(this, () -> {
            granted = true;
            openCamera();
        }, Permission.CAMERA);
    }

    private void openCamera() {
        camera = Camera.open(0);
        Camera.CameraInfo info = new Camera.CameraInfo();
        if (Camera.getNumberOfCameras() > 0) {
            Camera.getCameraInfo(0, info);
        }
        // Sensor orientation of camera 0 in degrees; it turns the preview and is reused to rotate
        // the captured JPEG, because setDisplayOrientation does not change the picture bytes.
        orientation = info.orientation;
        camera.setDisplayOrientation(orientation);
        startPreview();
    }

    private void startPreview() {
        // Called from both openCamera and surfaceCreated, so this guard makes the second of the
        // two calls the one that starts the preview.
        if (camera == null || !surfaceReady) {
            return;
        }
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void takePicture(View shutter) {
        if (camera == null) {
            return;
        }
        // Blocks repeated taps while a capture is running; onResume turns the shutter back on
        // after returning from PhotoActivity.
        shutter.setEnabled(false);
        camera.takePicture(null, null, (data, c) -> {
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            if (bitmap != null) {
                Matrix matrix = new Matrix();
                // Example: with orientation 90, a 4000x3000 JPEG becomes a 3000x4000 bitmap.
                matrix.postRotate(orientation);
                showPhoto(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
                return;
            }
            // JPEG 无法解码时取当前预览画面
            Bitmap frame = Bitmap.createBitmap(preview.getWidth(), preview.getHeight(), Bitmap.Config.ARGB_8888);
            // The copy callback runs on the preview's handler; if the copy fails, null is passed
            // on, so PhotoActivity still opens.
            PixelCopy.request(preview, frame, result -> showPhoto(result == PixelCopy.SUCCESS ? frame : null), preview.getHandler());
        });
    }

    private void showPhoto(Bitmap bitmap) {
        // The bitmap goes through a static field rather than the Intent, so it must be set before
        // the activity starts.
        ThisUtils.currentPhoto = bitmap;
        startActivity(new Intent(mActivity, PhotoActivity.class));
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            // Clearing the field makes takePicture a no-op and lets onResume tell that it must
            // reopen.
            camera = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        findViewById(R.id.tv_shutter).setEnabled(true);
        if (granted && camera == null) {
            openCamera();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        releaseCamera();
    }

    @Override
    protected void onDestroy() {
        releaseCamera();
        super.onDestroy();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
    }
}

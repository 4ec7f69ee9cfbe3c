/*
 * Application subclass that sets up process-wide state at startup. attachBaseContext installs
 * MultiDex first. onCreate then stores the instance in a static field and initializes the
 * permission, swipe-back, HTTP, database, image-effect and analytics libraries. The static
 * getContext and getTempDir read that field, so they work only once onCreate has run. Each
 * instance path getter builds a directory string, asks for the folder to be created, and returns
 * the path whether or not creation succeeded.
 */
package com.brivevik.aksdjfl.camera;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import androidx.multidex.MultiDex;

import com.brivevik.aksdjfl.camera.ad.AdConfig;
import com.brivevik.aksdjfl.camera.util.FileUtils;
import com.brivevik.aksdjfl.camera.util.RxHttpManager;
import com.hjq.permissions.XXPermissions;
import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.umeng.commonsdk.UMConfigure;
import com.zero.magicshow.common.utils.MagicParams;

import java.io.File;

import org.litepal.LitePal;

public class App extends Application {
    private static App context;

    public static App getContext(){
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the library calls below, so getContext already returns this instance
        // while they run.
        context = this;
        XXPermissions.setScopedStorage(true);
        QMUISwipeBackActivityManager.init(this);
        RxHttpManager.init(this);
        LitePal.initialize(this);
        MagicParams.context = this;
        // Only pre-initializes analytics, using the configured key and the channel string
        // resource.
        UMConfigure.preInit(this, AdConfig.UmengId,getString(R.string.channel));
    }

    /**
     * 获取缓存文件目录，不存在时创建
     */
    public static String getTempDir() {
        // The trailing slash lets callers append a file name directly.
        String dir = context.getFilesDir() + "/temp/";
        File folder = new File(dir);
        // The path is returned even if mkdirs fails, so callers must cope with a missing folder.
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return dir;
    }

    /**
     * 支持超过65535个方法
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, so the extra dex files are loaded before any
        // library setup there.
        MultiDex.install(this);
    }

    public String getCachePath() {
        File externalCacheDir = getExternalCacheDir();
        // getExternalCacheDir returns null when shared storage is unavailable; in that case the
        // internal cache directory is used.
        if (externalCacheDir != null && externalCacheDir.exists()) {
            return externalCacheDir.getAbsolutePath();
        } else {
            return getCacheDir().getAbsolutePath();
        }
    }

    public String getCacheTempPath() {
        // Unlike getTempDir, there is no trailing slash, so callers must add "/" before a file
        // name.
        String dir = getCachePath() + "/temp";
        FileUtils.createFolder(dir);
        return dir;
    }

    public String getDatabasePath() {
        String dir = getCachePath() + "/databases";
        boolean created = FileUtils.createFolder(dir);
        // The creation result only goes to standard output; the path is returned either way.
        System.out.println(created);
        return dir;
    }

    public String getImgPath() {
        // Builds a per-app folder under the shared Pictures directory, named by the app_name
        // string.
        String dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() +
                "/" + getText(R.string.app_name);
        boolean created = FileUtils.createFolder(dir);
        System.out.println(created);
        return dir;
    }

    public String getVideoPath() {
        // Same pattern as getImgPath, under the shared Movies directory.
        String dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getAbsolutePath() +
                "/" + getText(R.string.app_name);
        boolean created = FileUtils.createFolder(dir);
        System.out.println(created);
        return dir;
    }

    public String getAudioPath() {
        // Same pattern, under the shared Music directory.
        String dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).getAbsolutePath() +
                "/" + getText(R.string.app_name);
        boolean created = FileUtils.createFolder(dir);
        System.out.println(created);
        return dir;
    }

    public String getDownloadPath() {
        // Same pattern, under the shared Downloads directory.
        String dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() +
                "/" + getText(R.string.app_name);
        boolean created = FileUtils.createFolder(dir);
        System.out.println(created);
        return dir;
    }

}

/*
 * Runs a permission-guarded action through XXPermissions. When every listed permission is already
 * granted, the listener fires at once on the caller's thread; otherwise a request is made, and the
 * listener fires only if all are granted. A partial grant does nothing, a denial shows a toast,
 * and a permanent denial also opens the system permission page.
 */
package com.brivevik.aksdjfl.camera.util;

import android.app.Activity;
import android.widget.Toast;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public class MyPermissionsUtils {

    public static void requestPermissionsTurn(Activity activity, HavePermissionListener listener, String... permissions) {
        if (XXPermissions.isGranted(activity, permissions)) {
            listener.havePermission();
            return;
        }
        XXPermissions.with(activity).permission(permissions).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> granted, boolean all) {
                if (all) {
                    listener.havePermission();
                }
            }

            @Override
            public void onDenied(List<String> denied, boolean never) {
                // never means the system will no longer show the prompt, so the settings page is
                // the only path left.
                if (never) {
                    // 永久拒绝，跳到系统设置页（requestCode 1025，BaseActivity 回调 turnSystemPermissionBack）
                    Toast.makeText(activity, "请在设置中授予权限", Toast.LENGTH_SHORT).show();
                    XXPermissions.startPermissionActivity(activity, permissions);
                } else {
                    Toast.makeText(activity, "未授予权限，无法使用该功能", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public interface HavePermissionListener {
        void havePermission();
    }
}

// Stand-in for XXPermissions (com.hjq.permissions): checks and requests runtime and all-files-access permissions.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {
    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static void setScopedStorage(boolean scoped) {
        // Storage is checked the same way either way in this stand-in.
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String... names) {
        permissions.addAll(Arrays.asList(names));
        return this;
    }

    /**
     * No manifest check runs here, whereas XXPermissions in debug mode throws when a requested
     * permission is not declared in the manifest.
     */
    public void request(OnPermissionCallback callback) {
        if (isGranted(activity, permissions.toArray(new String[0]))) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        // The cast below needs a FragmentActivity in this stub and throws for any other Activity,
        // whereas XXPermissions accepts a plain Activity.
        RequestFragment fragment = new RequestFragment();
        fragment.asked = new ArrayList<>(permissions);
        fragment.callback = callback;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, "XXPermissions").commitAllowingStateLoss();
    }

    public static boolean isGranted(Context context, String... names) {
        for (String name : names) {
            if (!granted(context, name)) {
                return false;
            }
        }
        return true;
    }

    public static void startPermissionActivity(Activity activity, String[] permissions) {
        // The permission list is ignored and the app details screen always opens with request code
        // 1025, whereas the library picks a settings page suited to the given permissions.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivityForResult(intent, 1025);
    }

    private static boolean allFilesAccess(String name) {
        return Permission.MANAGE_EXTERNAL_STORAGE.equals(name) && Build.VERSION.SDK_INT >= 30;
    }

    private static boolean granted(Context context, String name) {
        if (allFilesAccess(name)) {
            return Environment.isExternalStorageManager();
        }
        for (String p : runtime(name)) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private static List<String> runtime(String name) {
        if (Permission.MANAGE_EXTERNAL_STORAGE.equals(name)) {
            return Arrays.asList(Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE);
        }
        return Arrays.asList(name);
    }

    public static final class RequestFragment extends Fragment {
        private static final int CODE_ALL_FILES = 1023;
        private static final int CODE_RUNTIME = 1024;
        List<String> asked;
        OnPermissionCallback callback;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (callback == null) {
                close();
                return;
            }
            for (String name : asked) {
                if (allFilesAccess(name) && !granted(requireContext(), name)) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                            Uri.parse("package:" + requireContext().getPackageName()));
                    startActivityForResult(intent, CODE_ALL_FILES);
                    return;
                }
            }
            requestRuntime();
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == CODE_ALL_FILES) {
                requestRuntime();
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode == CODE_RUNTIME) {
                report();
            }
        }

        private void requestRuntime() {
            List<String> missing = new ArrayList<>();
            for (String name : asked) {
                if (allFilesAccess(name)) {
                    continue;
                }
                for (String p : runtime(name)) {
                    if (!missing.contains(p) && !granted(requireContext(), p)) {
                        missing.add(p);
                    }
                }
            }
            if (missing.isEmpty()) {
                report();
            } else {
                requestPermissions(missing.toArray(new String[0]), CODE_RUNTIME);
            }
        }

        private void report() {
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            boolean never = false;
            for (String name : asked) {
                if (granted(requireContext(), name)) {
                    granted.add(name);
                    continue;
                }
                denied.add(name);
                if (allFilesAccess(name)) {
                    never = true;
                } else {
                    for (String p : runtime(name)) {
                        never |= !granted(requireContext(), p) && !shouldShowRequestPermissionRationale(p);
                    }
                }
            }
            OnPermissionCallback cb = callback;
            close();
            if (!granted.isEmpty()) {
                cb.onGranted(granted, granted.size() == asked.size());
            }
            if (!denied.isEmpty()) {
                cb.onDenied(denied, never);
            }
        }

        private void close() {
            callback = null;
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}

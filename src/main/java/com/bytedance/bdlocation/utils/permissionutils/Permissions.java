/*
 * Chooses once, in a static initializer, how runtime permission requests are handled. From API 23
 * (Marshmallow) on, they go through a PermissionFragment added to the activity; on earlier
 * versions every permission is reported as granted. requestPermissions forwards to the chosen
 * IMPL, whose callback receives the permissions and their per-permission results.
 */
package com.bytedance.bdlocation.utils.permissionutils;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;

/**
 * 动态权限获取包装类
 */
public class Permissions {

    /**
     * Public and mutable, so replacing it changes how every later request is handled.
     */
    public static Impl IMPL;

    public interface Impl {
        void requestPermissions(Activity activity, String[] permissions, Callback callback);
    }

    public interface Callback {
        void onRequestPermissionResult(String[] permissions, int[] grantResults);
    }

    static {
        if (systemSupportsRuntimePermission()) {
            IMPL = new MarshmallowImpl();
        } else {
            IMPL = new BaseImpl();
        }
    }

    public static boolean systemSupportsRuntimePermission() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static void requestPermissions(final Activity activity, final String[] permissions, final Callback callback) {
        IMPL.requestPermissions(activity, permissions, callback);
    }

    public static class BaseImpl implements Impl {

        public final Handler mHandler;

        public BaseImpl() {
            mHandler = new Handler(Looper.getMainLooper());
        }

        @Override
        public void requestPermissions(final Activity activity, final String[] permissions, final Callback callback) {
            // Posting to the main looper rather than calling inline makes the callback run on the
            // main thread after requestPermissions has returned.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        int[] grantResults = new int[permissions.length];
                        // 0 equals PackageManager.PERMISSION_GRANTED, so every entry reports a
                        // grant; before Marshmallow, permissions are granted at install time.
                        Arrays.fill(grantResults, 0);
                        callback.onRequestPermissionResult(permissions, grantResults);
                    }
                }
            });
        }
    }

    public static class MarshmallowImpl implements Impl {

        private static final String FRAGMENT_TAG = "permissions";

        @Override
        public void requestPermissions(final Activity activity, final String[] permissions, final Callback callback) {
            // If a fragment tagged permissions is already attached, the new request is dropped and
            // its callback is never called; the existing fragment removes itself once its own
            // result arrives.
            if (null == activity.getFragmentManager().findFragmentByTag(FRAGMENT_TAG)) {
                PermissionFragment permissionFragment = new PermissionFragment();
                Bundle args = new Bundle();
                args.putStringArray("permissions", permissions);
                permissionFragment.setArguments(args);

                permissionFragment.mCallback = callback;

                activity
                        .getFragmentManager()
                        .beginTransaction()
                        .add(permissionFragment, FRAGMENT_TAG)
                        .commitAllowingStateLoss();
            }
        }

    }
}

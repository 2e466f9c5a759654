/*
 * Returns a locally stored union value to a caller through a ResultReceiver and then closes at
 * once. onCreate reads the key and receiver from the launching intent, looks the value up through
 * UnionStorage, encodes it with UnionValueCodec and sends it with RESULT_OK before calling finish.
 * Any touch also finishes it, and finish suppresses the exit animation. Each lifecycle callback
 * reports to ActivityLifecycleTracker before calling super; onStop does this through flushDraw and
 * notifyStop.
 */
package com.bytedance.ug.sdk.luckydog.dataunion.api;

import android.app.Activity;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.view.MotionEvent;

import com.bytedance.helios.sdk.utils.ActivityLifecycleTracker;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;

/**
 * 通过 ResultReceiver 返回本地存储的联合值，随后立即关闭
 */
public class DataUnionActivity extends Activity {

    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both animations removes the exit transition.
        overridePendingTransition(0, 0);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The isFinishing check keeps the later events of a gesture from calling finish again.
        if (!isFinishing()) {
            finish();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isFinishing()) {
            finish();
        }
        return super.onTouchEvent(event);
    }

    /**
     * 停止 Activity 后，在 EnterTransitionCrashOptimizer 可用时主动分发一次 PreDraw。
     */
    public static void flushDraw(final DataUnionActivity activity) {
        // notifyStop is the only place super.onStop runs, because onStop does not call it
        // directly; without this call Android throws SuperNotCalledException.
        activity.notifyStop();
        // The PreDraw dispatch runs only when the optimizer has a context, and any Throwable from
        // it is swallowed so stopping still completes.
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                activity.getWindow()
                        .getDecorView()
                        .getViewTreeObserver()
                        .dispatchOnPreDraw();
            } catch (Throwable ignored) {
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityLifecycleTracker.onActivityCreated(this, savedInstanceState);
        super.onCreate(savedInstanceState);
        try {
            // The same extra name serves as the lookup key in the request and as the value key in
            // the result bundle.
            ResultReceiver resultReceiver = getIntent().getParcelableExtra("key_result_receiver");
            String key = getIntent().getStringExtra("key_union_value_key");
            if (resultReceiver != null) {
                Bundle bundle = new Bundle();
                String value = UnionStorage.readLocalValue(getApplicationContext(), key);
                // A missing or empty value still sends RESULT_OK, just with an empty bundle, so
                // the caller must check whether the key is present.
                if (!TextUtils.isEmpty(value)) {
                    byte[] valueBytes = UnionValueCodec.encodeValue(value);
                    // Base64 output is ASCII, so building a String from it with the default
                    // charset keeps it intact; DEFAULT mode adds line breaks.
                    bundle.putString("key_union_value_key", new String(valueBytes));
                }
                resultReceiver.send(RESULT_OK, bundle);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // finish runs whether or not the lookup succeeded or threw.
        finish();
    }

    @Override
    public void onStop() {
        flushDraw(this);
    }

    public void notifyStop() {
        ActivityLifecycleTracker.onActivityStopped(this);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        ActivityLifecycleTracker.onActivityDestroyed(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        ActivityLifecycleTracker.onActivityPaused(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        ActivityLifecycleTracker.onActivityResumed(this);
        super.onResume();
    }

    @Override
    public void onStart() {
        ActivityLifecycleTracker.onActivityStarted(this);
        super.onStart();
    }

}

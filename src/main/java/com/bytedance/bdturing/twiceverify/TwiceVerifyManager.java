/*
 * Keeps one process-wide manager for the second verification step: startVerify saves the callback
 * and, unless the request is one of the two block types, stores the request and opens
 * TwiceVerifyWebActivity from its activity. reset clears the stored request and callback but
 * leaves verifyView, so isActive is unaffected by it.
 */
package com.bytedance.bdturing.twiceverify;

import android.content.Intent;

import com.bytedance.bdturing.g.a.BlockFaceTwiceVerify;
import com.bytedance.bdturing.g.a.BlockInfoTwiceVerify;
import com.bytedance.bdturing.g.a.VerifyParams;

import java.util.HashMap;

public class TwiceVerifyManager {

    public boolean isActive() {
        return verifyView != null;
    }

    public void reset() {
        callback = null;
        request = null;
    }

    public static volatile TwiceVerifyManager instance;

    public static TwiceVerifyManager getInstance() {
        // Double-checked locking: volatile makes the unlocked first check see a fully built
        // instance, and the locked second check stops two threads from each creating one.
        if (instance == null) {
            synchronized (TwiceVerifyManager.class) {
                if (instance == null) {
                    instance = new TwiceVerifyManager();
                }
            }
        }
        return instance;
    }

    public InputView.Listener listener = new InputView.Listener(){

        @Override
        public void onShow() {
        }

        @Override
        public void onSubmit(String content) {
        }

        @Override
        public void onFailure(int code, String message) {
        }

        @Override
        public void onSuccess() {
        }

        @Override
        public void onClose() {
        }
    };

    public InputView verifyView;

    public VerifyParams request;
    public VerifyCallback callback;
    public WebListener webListener;

    public void startVerify(VerifyParams request, HashMap<String, String> params, VerifyCallback callback) {
        // The callback is saved before the type checks, so it stays set even when a block-type
        // request returns early without being stored.
        this.callback = callback;
        // These verify types are not opened in the web activity
        if (request instanceof BlockInfoTwiceVerify) {
            return;
        }
        if (request instanceof BlockFaceTwiceVerify) {
            return;
        }
        this.request = request;
        Intent intent = new Intent();
        // request.activity must be non-null, since it is both the launch context and the object
        // that starts the activity.
        intent.setClass(request.activity, TwiceVerifyWebActivity.class);
        request.activity.startActivity(intent);
    }

    public interface VerifyCallback {
        void onSuccess();

        void onFailure(int code, String message);
    }
}

/*
 * Runs one-field profile updates off the main thread and reports the outcome through an Android
 * Message. updateField wraps a single field in a map. requestUpdate obtains a Message whose what
 * is the update type and calls EditUserApi.commitUserInfo on an io thread. Back on the main thread
 * it sets msg.obj to the returned user or the thrown error and sends the message to its handler.
 * One shared INSTANCE serves all callers.
 */
package com.ss.android.ugc.core.profile.edit;

import android.os.Handler;
import android.os.Message;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyBffBasicClient;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;

import java.util.HashMap;
import java.util.Map;

/**
 * This class is responsible for making update calls to user data.
 */

public class UserUpdater {
    public static ChangeQuickRedirect patchRedirect;

    public static UserUpdater INSTANCE = new UserUpdater();

    public static UserUpdater getInstance() {
        return INSTANCE;
    }

    public static void sendSuccess(Message msg, UserStruct result) {
        if (PatchProxy.proxy(new Object[]{msg, result}, null, patchRedirect, true, 42951).isSupported) {
            return;
        }
        msg.obj = result;
        msg.sendToTarget();
    }

    public static void sendError(Message msg, Throwable e) {
        if (PatchProxy.proxy(new Object[]{msg, e}, null, patchRedirect, true, 42949).isSupported) {
            return;
        }
        msg.obj = e;
        msg.sendToTarget();
    }

    private void requestUpdate(Handler handler, final Map<String, String> params, int type) {
        if (PatchProxy.proxy(new Object[]{handler, params, new Integer(type)}, this, patchRedirect, false, 42950).isSupported) {
            return;
        }
        // One Message per request: only one of the two consumers sends it, with obj set to a
        // UserStruct or a Throwable.
        final Message message = handler.obtainMessage(type);
        Observable.create(new ObservableOnSubscribe<UserStruct>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void subscribe(ObservableEmitter<UserStruct> emitter) {
                if (PatchProxy.proxy(new Object[]{emitter}, this, patchRedirect, false, 42947).isSupported) {
                    return;
                }
                // Runs and blocks on the io scheduler; any exception thrown here is routed by
                // Observable.create to the error consumer below.
                SicilyBffBasicClient.CommitUserResponse response = EditUserApi.commitUserInfo(params);
                emitter.onNext(response.user);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((io.reactivex.functions.Consumer<UserStruct>) userStruct -> {
            sendSuccess(message, userStruct);
        }, (io.reactivex.functions.Consumer<Throwable>) throwable -> {
            sendError(message, throwable);
        });
    }

    public void updateAvatar(Handler handler, String url, final int position) {
        if (PatchProxy.proxy(new Object[]{handler, url, new Integer(position)}, this, patchRedirect, false, 42952).isSupported) {
            return;
        }
        // Type 4 is the value UserEditPresenter matches to clear avatarUpdating; the field sent is
        // avatar_uri.
        updateField(handler, "avatar_uri", url, position, 4);
    }

    /**
     * updateField(h, "avatar_uri", "x", 0, 4) sends {avatar_uri=x} plus the uid that EditUserApi
     * adds.
     */
    public void updateField(Handler handler, String field, String value, final int position, int type) {
        if (PatchProxy.proxy(new Object[]{handler, field, value, new Integer(position), new Integer(type)}, this, patchRedirect, false, 42953).isSupported) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put(field, value);
        requestUpdate(handler, params, type);
    }
}

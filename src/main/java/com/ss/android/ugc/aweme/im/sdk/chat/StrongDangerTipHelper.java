/*
 * Persists one strong danger tip per key built from the conversation, the other uid and the
 * current uid. The tip is kept in a Keva repo as the string array [tip id, save time in seconds,
 * content JSON]. saveTip writes that record, clearTip empties it, and saveShownFlag marks a tip id
 * as seen under a key of its own; getStrongDangerState reads both to decide whether the tip counts
 * as shown. Showing a stored tip either loads and binds it on the calling thread or, when
 * PreloadChecker is enabled, loads it on the background executor and binds it on the UI thread
 * through StrongDangerLoadTask and StrongDangerShowContinuation.
 */
package com.ss.android.ugc.aweme.im.sdk.chat;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import bolts.Continuation;
import bolts.Task;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;
import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.im.sdk.abtest.ExpireTimeConfig;
import com.ss.android.ugc.aweme.im.sdk.chat.model.SystemContent;
import com.ss.android.ugc.aweme.im.sdk.chat.utils.preload.PreloadChecker;
import com.ss.android.ugc.aweme.im.sdk.chat.viewholder.StrongTipViewHolder;
import com.ss.android.ugc.aweme.im.sdk.utils.GsonHelper;
import com.ss.android.ugc.aweme.im.sdk.utils.ImUserUtils;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class StrongDangerTipHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final StrongDangerTipHelper INSTANCE = new StrongDangerTipHelper();
    public static String TAG = "StrongDangerTipHelper";
    public static String repoName = "STRONG_TIPS_SHOW_INFO";
    public static String keyPrefix = "STRONG_";

    @Metadata
    public static final class StrongDangerLoadTask implements Callable<SystemContent> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final String uid;
        public final String conversationId;

        @Override // java.util.concurrent.Callable
        public final SystemContent call() {
            return loadContent();
        }

        public final SystemContent loadContent() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12108);
            return proxy.isSupported ? (SystemContent) proxy.result : StrongDangerTipHelper.INSTANCE.loadSystemContent(this.uid, this.conversationId);
        }

        public StrongDangerLoadTask(String uid, String conversationId) {
            this.uid = uid;
            this.conversationId = conversationId;
        }
    }

    @Metadata
    public static final class StrongDangerShowContinuation implements Continuation<SystemContent, Object> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final WeakReference<Context> reference;
        public final String uid;
        public final String conversationId;
        public final View anchorView;

        @Override // bolts.Continuation
        public final Object then(Task<SystemContent> task) {
            return showTip(task);
        }

        public final Void showTip(Task<SystemContent> task) {
            SystemContent content;
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 12109);
            if (proxy.isSupported) {
                return (Void) proxy.result;
            }
            // Binding is skipped if the task, its result or the context is gone by the time the
            // load finishes.
            if (!(task == null || (content = task.getResult()) == null || this.reference.get() == null)) {
                Context context = this.reference.get();
                View parent = LayoutInflater.from(context).inflate(2131493429, new FrameLayout(context), false);
                StrongTipViewHolder strongTipViewHolder = new StrongTipViewHolder(parent, 91);
                Message2 message = new Message2();
                message.setMsgType(1007);
                // Long.parseLong throws NumberFormatException if the uid is not numeric.
                message.setSender(Long.parseLong(this.uid));
                message.setConversationId(this.conversationId);
                strongTipViewHolder.bindStrongTip(message, this.anchorView, content, 0);
            }
            return null;
        }

        public StrongDangerShowContinuation(WeakReference<Context> reference, String uid, String conversationId, View anchorView) {
            this.reference = reference;
            this.uid = uid;
            this.conversationId = conversationId;
            this.anchorView = anchorView;
        }
    }

    public final String getTag() {
        return TAG;
    }

    /**
     * The flag is stored under the tip id itself as its key, which getStrongDangerState later
     * looks up through element 0 of the record.
     */
    public final void saveShownFlag(String tipId) {
        if (PatchProxy.proxy(new Object[]{tipId}, this, changeQuickRedirect, false, 12117).isSupported) {
            return;
        }
        Keva.getRepo(repoName).storeBoolean(tipId, true);
    }

    public final String getTipId(String uid, String conversationId) {
        String tipId;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{uid, conversationId}, this, changeQuickRedirect, false, 12112);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Returns the first element of the stored record, or null when the record is missing or
        // has been cleared.
        String[] stringArray = Keva.getRepo(repoName).getStringArray(buildStrongKey(uid, conversationId), new String[0]);
        if (stringArray.length == 0) {
            tipId = null;
        } else {
            tipId = stringArray[0];
        }
        return tipId;
    }

    public final void clearTip(String uid, String conversationId) {
        // Writes an empty array instead of removing the entry, so later reads see length 0 and
        // treat the tip as absent. Nothing is written when uid is null.
        if (!PatchProxy.proxy(new Object[]{uid, conversationId}, this, changeQuickRedirect, false, 12115).isSupported && uid != null) {
            Keva.getRepo(repoName).storeStringArray(INSTANCE.buildStrongKey(uid, conversationId), new String[0]);
        }
    }

    /**
     * Concatenates the prefix, conversation id, uid and current uid with no separators. For
     * example, "c1", "42" and current uid "7" give "STRONG_c1427". Returns null if either the uid
     * or the conversation id is empty.
     */
    private final String buildStrongKey(String uid, String conversationId) {
        String key;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{uid, conversationId}, this, changeQuickRedirect, false, 12116);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(conversationId)) {
            return null;
        }
        new StringBuilder("getStrongKey uid ").append(uid).append(" AppUtil.getUid() ").append(ImUserUtils.getCurrentUid());
        StringBuilder sb = new StringBuilder();
        sb.append(keyPrefix);
        sb.append(conversationId);
        sb.append(uid);
        sb.append(ImUserUtils.getCurrentUid());
        key = sb.toString();
        return key;
    }

    public final SystemContent loadSystemContent(String uid, String conversationId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{uid, conversationId}, this, changeQuickRedirect, false, 12110);
        if (proxy.isSupported) {
            return (SystemContent) proxy.result;
        }
        // Parses element 2 of the record as SystemContent. A record shorter than three elements or
        // bad JSON throws inside the try, is printed and yields null.
        String[] stringArray = Keva.getRepo(repoName).getStringArray(buildStrongKey(uid, conversationId), new String[0]);
        new StringBuilder("getSpContent ").append(!(stringArray.length == 0));
        if (stringArray.length != 0) {
            try {
                return GsonHelper.fromJson(stringArray[2], SystemContent.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Maps a state code to 1 (treat the tip as shown) or leaves it unchanged. The current user's
     * own uid always gives 1, and a missing record returns state as is.
     */
    public final int getStrongDangerState(String uid, String conversationId, int state) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{uid, conversationId, new Integer(state)}, this, changeQuickRedirect, false, 12118);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        Keva repo = Keva.getRepo(repoName);
        if (Intrinsics.areEqual((Object) uid, (Object) ImUserUtils.getCurrentUid())) {
            return 1;
        }
        new StringBuilder("the getStrongKey is ").append(buildStrongKey(uid, conversationId));
        String[] stringArray = repo.getStringArray(buildStrongKey(uid, conversationId), new String[0]);
        if (stringArray.length == 0) {
            return state;
        }
        // For state 0, the result is 1 only if the tip id's shown flag has been saved.
        if (state == 0) {
            if (repo.getBoolean(stringArray[0], false)) {
                return 1;
            }
            return state;
        } else if (state == 2 || state == 3 || state == 4) {
            // For states 2, 3 and 4, the record's age in seconds is checked against
            // ExpireTimeConfig. State 2 with the shown flag set is 1 regardless of age. Otherwise,
            // a record saved at 1000 and read at 1500 with an expiry of 600 gives 500 < 600, so
            // the result is 1. This parse is not guarded, so a non-numeric save time throws.
            long savedAt = Long.parseLong(stringArray[1]);
            if (state != 2 || !repo.getBoolean(stringArray[0], false)) {
                if ((System.currentTimeMillis() / 1000) - savedAt < ExpireTimeConfig.instance.getExpireSeconds()) {
                    return 1;
                }
                return state;
            }
            return 1;
        } else {
            return state;
        }
    }

    /**
     * Shows the stored tip, if there is one, bound with mode 0.
     */
    public final void showStoredTip(Context context, View view, String uid, String conversationId) {
        if (!PatchProxy.proxy(new Object[]{context, view, uid, conversationId}, this, changeQuickRedirect, false, 12113).isSupported) {
            new StringBuilder("onresume showSpStrongDanger ").append(uid);
            // The synchronous path checks for an empty uid. The async path below passes the uid
            // straight to the background task.
            if (!PreloadChecker.isEnabled()) {
                if (TextUtils.isEmpty(uid)) {
                    return;
                }
                SystemContent content = loadSystemContent(uid, conversationId);
                if (content != null) {
                    View parent = LayoutInflater.from(context).inflate(2131493429, new FrameLayout(context), false);
                    StrongTipViewHolder strongTipViewHolder = new StrongTipViewHolder(parent, 91);
                    Message2 message = new Message2();
                    message.setMsgType(1007);
                    message.setSender(Long.parseLong(uid));
                    message.setConversationId(conversationId);
                    strongTipViewHolder.bindStrongTip(message, view, content, 0);
                    return;
                }
                return;
            }
            Task.call(new StrongDangerLoadTask(uid, conversationId), Task.BACKGROUND_EXECUTOR).continueWith(new StrongDangerShowContinuation(new WeakReference(context), uid, conversationId, view), Task.UI_THREAD_EXECUTOR);
        }
    }

    /**
     * Overwrites the whole record, including a fresh save time, when save is true; otherwise it
     * does nothing.
     */
    public final void saveTip(String uid, String conversationId, String tipId, String content, boolean save) {
        if (!PatchProxy.proxy(new Object[]{uid, conversationId, tipId, content, new Byte(save ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 12111).isSupported) {
            Keva repo = Keva.getRepo(repoName);
            if (save) {
                // Stored as [tip id, save time in seconds, serialized content]
                repo.storeStringArray(buildStrongKey(uid, conversationId), new String[]{tipId, String.valueOf(System.currentTimeMillis() / 1000), content});
            }
        }
    }

    /**
     * Binds the given content directly with the caller's mode and never touches the repo. It
     * returns early for an empty uid.
     */
    public final void showTipFromResponse(Context context, View view, SystemContent systemContent, String uid, int mode, String conversationId) {
        if (!PatchProxy.proxy(new Object[]{context, view, systemContent, uid, new Integer(mode), conversationId}, this, changeQuickRedirect, false, 12114).isSupported) {
            new StringBuilder("showStrongDangerFromResponse ").append(uid);
            if (TextUtils.isEmpty(uid)) {
                return;
            }
            View parent = LayoutInflater.from(context).inflate(2131493429, new FrameLayout(context), false);
            StrongTipViewHolder strongTipViewHolder = new StrongTipViewHolder(parent, 91);
            Message2 message = new Message2();
            message.setMsgType(1007);
            message.setSender(Long.parseLong(uid));
            message.setConversationId(conversationId);
            strongTipViewHolder.bindStrongTip(message, view, systemContent, mode);
        }
    }
}

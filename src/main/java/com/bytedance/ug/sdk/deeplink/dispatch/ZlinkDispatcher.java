/*
 * Keeps a shared set of listeners that are notified together. Schema callbacks and clipboard
 * handling are moved onto the main thread through TaskExecutor, and run inline when the caller is
 * already on it. Clipboard handling first works out whether the clipboard is restricted. It then
 * asks the host dependency whether to go on, and only then passes a non-empty schema and the clip
 * data to ClipboardHelper.
 */
package com.bytedance.ug.sdk.deeplink.dispatch;

import android.content.ClipData;
import android.text.TextUtils;

import com.bytedance.ug.sdk.deeplink.CallBackForAppLink;
import com.bytedance.ug.sdk.deeplink.ClipboardHelper;
import com.bytedance.ug.sdk.deeplink.ZlinkApi;
import com.bytedance.ug.sdk.deeplink.IZlinkDepend;
import com.bytedance.ug.sdk.deeplink.ZlinkListener;
import com.bytedance.ug.sdk.deeplink.ZlinkUtils;
import com.bytedance.ug.sdk.deeplink.util.TaskExecutor;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Desc: 在主线程分发 schema 回调与剪切板处理
 */
public class ZlinkDispatcher {

    /**
     * A copy-on-write set lets notifyListeners iterate while other threads add or remove
     * listeners, without a ConcurrentModificationException. Adding an equal listener twice keeps a
     * single entry.
     */
    public static final Set<ZlinkListener> listeners = new CopyOnWriteArraySet<>();

    public static void notifyListeners() {
        for (ZlinkListener listener : listeners) {
            if (listener != null) {
                listener.onNotify();
            }
        }
    }

    public static void addListener(ZlinkListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public static void removeListener(ZlinkListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    /**
     * A null callback returns silently. On the main thread dealWithSchema runs synchronously; from
     * any other thread it is posted and runs later, after this method has returned.
     */
    public static void dispatchSchema(final CallBackForAppLink appLinkListener, final String schema) {
        if (appLinkListener == null) {
            return;
        }

        if (TaskExecutor.isMainThread()) {
            appLinkListener.dealWithSchema(schema);
            return;
        }

        TaskExecutor.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                appLinkListener.dealWithSchema(schema);
            }
        });
    }

    public static void handleClipboard(final ClipData data, String appId, String schema) {
        boolean isClipboardRestricted;
        // With the new check, the clipboard counts as restricted only when no ClipData was passed
        // in; otherwise ZlinkUtils decides.
        if (ZlinkApi.INSTANCE.isNewClipboardCheck()) {
            isClipboardRestricted = data == null;
        } else {
            isClipboardRestricted = ZlinkUtils.isClipboardRestricted();
        }
        IZlinkDepend zlinkDepend = ZlinkApi.INSTANCE.getZlinkDepend();

        // dealWithClipboard is called only when a dependency exists, and it is called even when
        // the schema is empty, so the host still receives the restriction flag. Dispatch happens
        // only if it returns true and the schema is non-empty.
        if (zlinkDepend != null && zlinkDepend.dealWithClipboard(isClipboardRestricted, appId) && !TextUtils.isEmpty(schema)) {
            ClipboardHelper.dispatchClipboard(ZlinkApi.INSTANCE.getContext(), schema, data);
        }
    }

    /**
     * The parameter order here is appId, schema, clipData, while handleClipboard takes clipData
     * first.
     */
    public static void handleClipboardAsync(final String appId, final String schema, final ClipData clipData) {
        if (TaskExecutor.isMainThread()) {
            handleClipboard(clipData, appId, schema);
            return;
        }

        TaskExecutor.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                handleClipboard(clipData, appId, schema);
            }
        });
    }
}

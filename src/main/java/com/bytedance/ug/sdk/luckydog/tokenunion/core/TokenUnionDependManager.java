/*
 * Routes what the token union needs to its host. Each call looks up the TokenUnionService from
 * TokenUnionManager's options at that moment, so calls made before init, or with no listener in
 * the options, fall back: the config reads as empty, tasks run at once on the calling thread, and
 * events and errors are dropped. Clipboard reads and writes use the system ClipboardManager of the
 * context saved at init.
 */
package com.bytedance.ug.sdk.luckydog.tokenunion.core;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.bytedance.ug.sdk.luckydog.tokenunion.api.TokenUnionService;
import com.bytedance.ug.sdk.luckydog.tokenunion.utils.TokenUnionLogger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * What the token union needs from its host: the service given in the init options, and the
 * system clipboard. Without a service, tasks run on the calling thread and events are dropped.
 */
public class TokenUnionDependManager {

    private static final class InstanceHolder {
        private static final TokenUnionDependManager INSTANCE = new TokenUnionDependManager();
    }

    public static TokenUnionDependManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Null both before init, when there are no options yet, and when the options carry no
     * listener; it is looked up on every call, so a later init takes effect without any reset
     * here.
     */
    private TokenUnionService service() {
        return TokenUnionManager.getInstance().options == null ? null : TokenUnionManager.getInstance().options.listener;
    }

    /** The host's token config as JSON text; empty until the host has one. */
    public String getConfig() {
        TokenUnionService service = service();
        String config = service == null ? null : service.getActData();
        // Null from the host becomes "" so callers only need to test for empty.
        return config == null ? "" : config;
    }

    public void postTask(Runnable task) {
        TokenUnionService service = service();
        if (service != null) {
            service.post(task);
        } else {
            // Without a host the task runs synchronously and has finished before postTask returns.
            task.run();
        }
    }

    public void reportEvent(String eventName, JSONObject params) {
        TokenUnionService service = service();
        if (service != null) {
            service.onSettingsUpdate(eventName, params);
        }
    }

    public void reportError(int type, String desc, String stack) {
        TokenUnionService service = service();
        if (service != null) {
            service.logEvent(type, desc, stack);
        }
    }

    /**
     * Returns the text of each clip item that has text, in item order; items without text, such as
     * a bare URI or intent, are skipped. An empty list can mean no context, no clip, or a failure,
     * which is only logged.
     */
    public List<String> readClipboard() {
        List<String> texts = new ArrayList<>();
        Context context = TokenUnionManager.getInstance().context;
        if (context == null) {
            return texts;
        }
        try {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = clipboard == null ? null : clipboard.getPrimaryClip();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    CharSequence text = clip.getItemAt(i).getText();
                    if (text != null) {
                        texts.add(text.toString());
                    }
                }
            }
        } catch (Throwable e) {
            TokenUnionLogger.logWarn("TokenUnionDependManager", e.getLocalizedMessage());
        }
        return texts;
    }

    public boolean setClipboard(CharSequence label, CharSequence text, boolean sync) {
        Context context = TokenUnionManager.getInstance().context;
        if (context == null) {
            return false;
        }
        try {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard == null) {
                return false;
            }
            // Replaces the primary clip with one plain-text item; true means only that the call
            // returned without throwing.
            clipboard.setPrimaryClip(ClipData.newPlainText(label, text));
            return true;
        } catch (Throwable e) {
            TokenUnionLogger.logWarn("TokenUnionDependManager", e.getLocalizedMessage());
            return false;
        }
    }

    public void notifyCommonParamsFirstSuccess() {
        TokenUnionCallbackManager.getInstance().notifyCommonParamsFirstSuccess();
    }

    public void notifyCommonParamsUpdate() {
        TokenUnionCallbackManager.getInstance().notifyCommonParamsUpdate();
    }
}

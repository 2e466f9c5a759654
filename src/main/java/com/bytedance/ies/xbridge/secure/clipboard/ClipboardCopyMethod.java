package com.bytedance.ies.xbridge.secure.clipboard;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.Pair;

import com.bytedance.helios.sdk.ApiNames;
import com.bytedance.ies.xbridge.BridgeContext;
import com.bytedance.ies.xbridge.base.runtime.depend2.FrameworkDependHolder;
import com.bytedance.ies.xbridge.base.runtime.depend2.IHostContextDepend;
import com.bytedance.ies.xbridge.model.results.StorageResult;
import com.bytedance.ies.xbridge.secure.copy.AbstractCopyMethod;
import com.bytedance.ies.xbridge.secure.copy.AbstractCopyMethod.ResultCallback;
import com.bytedance.ies.xbridge.secure.copy.CopyParams;

public final class ClipboardCopyMethod extends AbstractCopyMethod {
    /**
     * Lookup order: a Context service first, then the host application context through
     * FrameworkDependHolder. Returns null when neither is available.
     */
    private final Context getContext() {
        Context context;
        Context service = getService(Context.class);
        if (service != null) {
            context = service;
        } else {
            FrameworkDependHolder frameworkDependHolder = getService(FrameworkDependHolder.class);
            context = null;
            if (frameworkDependHolder != null) {
                IHostContextDepend iHostContextDepend = frameworkDependHolder.hostContextDepend;
                if (iHostContextDepend != null) {
                    context = iHostContextDepend.getApplicationContext();
                }
            }
        }
        return context;
    }

    @Override
    public void execute(CopyParams copyParams, ResultCallback callback, BridgeContext bridgeContext) {
        String text = copyParams.getText();
        try {
            Context context = getContext();
            if (context == null) {
                // Every failure path in this method reports code 0; only the message tells them
                // apart.
                callback.onFailure(0, "context is null");
                return;
            }
            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService("clipboard");
            // The copy runs whenever a clipboard manager is available, whether or not a primary
            // clip already exists. A missing manager is reported as "no permission to copy".
            if (clipboardManager == null) {
                callback.onFailure(0, "no permission to copy");
            } else {
                // The text serves as both the clip label and the clip content.
                setPrimaryClipSafely(clipboardManager, ClipData.newPlainText(text, text));
                callback.onSuccess(new StorageResult(), "success");
            }
        } catch (Exception e) {
            // Any exception becomes a code 0 failure; String.valueOf turns a null message into
            // "null" rather than throwing.
            callback.onFailure(0, String.valueOf(e.getMessage()));
        }
    }

    // The privacy SDK may intercept the call and skip the system clipboard.
    public static void setPrimaryClipSafely(ClipboardManager clipboardManager, ClipData clipData) {
        ApiNames.enter(101807);
        // The same id goes to enter, beforeCall and afterCall. When the call is intercepted, afterCall is
        // not reached.
        if (ApiNames.beforeCall(clipboardManager, new Object[]{clipData}, 101807, "void", false, null).first) {
            return;
        }
        clipboardManager.setPrimaryClip(clipData);
        ApiNames.afterCall(null, clipboardManager, new Object[]{clipData}, 101807, "com_bytedance_ies_xbridge_secure_pasteboard_bridge_XCopyMethod_android_content_ClipboardManager_setPrimaryClip(Landroid/content/ClipboardManager;Landroid/content/ClipData;)V");
    }

    // The privacy SDK may intercept the call and supply the result itself.
    public static boolean hasPrimaryClipSafely(ClipboardManager clipboardManager) {
        ApiNames.enter(101805);
        Pair<Boolean, Object> intercept = ApiNames.beforeCall(clipboardManager, new Object[0], 101805, "boolean", false, null);
        if (intercept.first) {
            // An intercepted result is returned as is, without calling hasPrimaryClip or afterCall.
            return (Boolean) intercept.second;
        }
        boolean hasPrimaryClip = clipboardManager.hasPrimaryClip();
        ApiNames.afterCall(Boolean.valueOf(hasPrimaryClip), clipboardManager, new Object[0], 101805, "com_bytedance_ies_xbridge_secure_pasteboard_bridge_XCopyMethod_android_content_ClipboardManager_hasPrimaryClip(Landroid/content/ClipboardManager;)Z");
        return hasPrimaryClip;
    }
}

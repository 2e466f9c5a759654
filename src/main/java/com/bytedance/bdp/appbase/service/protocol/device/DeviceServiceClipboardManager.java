/*
 * Reads and writes the system clipboard as plain text and reports each outcome to a listener
 * instead of throwing. Both paths fetch the clipboard system service from the application context.
 * They then go through static wrappers that call hook methods before and after the platform call,
 * and a hook may supply the result itself and skip the platform call. Every failure, including a
 * missing service, becomes a native-exception result.
 */
package com.bytedance.bdp.appbase.service.protocol.device;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.util.Pair;

import com.bytedance.bdp.appbase.base.SandboxAppContext;
import com.bytedance.bdp.appbase.service.protocol.device.manager.IClipboardManager;
import com.bytedance.bdp.appbase.service.protocol.operate.SimpleDataFetchListener;
import com.bytedance.bdp.appbase.service.protocol.operate.SimpleOperateListener;
import com.bytedance.bdp.appbase.service.protocol.operate.sync.BaseOperateResult;
import com.bytedance.bdp.appbase.service.protocol.operate.sync.DataFetchResult;

import kotlin.Metadata;
import kotlin.TypeCastException;

@Metadata
public final class DeviceServiceClipboardManager implements IClipboardManager {
    public final SandboxAppContext context;

    @Override
    public void getClipboardData(SimpleDataFetchListener<String> cb) {
        try {
            Object systemService = this.context.getApplicationContext().getSystemService("clipboard");
            // A missing service is turned into an exception so that the catch below reports it as
            // a native exception.
            if (systemService == null) {
                throw new TypeCastException("null cannot be cast to non-null type");
            } else {
                ClipboardManager mClipboardManager = (ClipboardManager) systemService;
                ClipData clipData = readPrimaryClip(mClipboardManager);
                // A null clip, an empty clip, or a first item without text all end in an OK result
                // carrying an empty string.
                if (clipData != null) {
                    if (clipData.getItemCount() <= 0) {
                        cb.onCompleted(DataFetchResult.Companion.createOK(""));
                        return;
                    }
                    // Only the first item is read; any later items are ignored.
                    ClipData.Item item = clipData.getItemAt(0);
                    CharSequence text = item.getText();
                    if (text != null) {
                        cb.onCompleted(DataFetchResult.Companion.createOK(text.toString()));
                        return;
                    }
                }

                cb.onCompleted(DataFetchResult.Companion.createOK(""));
            }
        } catch (Throwable err2) {
            cb.onCompleted(DataFetchResult.Companion.createNativeException(err2));
        }

    }

    @Override
    public void setClipboardData(String data, SimpleOperateListener cb) {
        try {
            Object systemService = this.context.getApplicationContext().getSystemService("clipboard");
            if (systemService == null) {
                throw new TypeCastException("null cannot be cast to non-null type");
            } else {
                ClipboardManager mClipboardManager = (ClipboardManager) systemService;
                // The same string serves as both the clip's label and its text.
                ClipData clip = ClipData.newPlainText(data, data);
                writePrimaryClip(mClipboardManager, clip);
                cb.onCompleted(BaseOperateResult.Companion.createOK());
            }
        } catch (Throwable err2) {
            cb.onCompleted(BaseOperateResult.Companion.createNativeException(err2));
        }

    }

    public DeviceServiceClipboardManager(SandboxAppContext context) {
        this.context = context;
    }

    /**
     * Asks the hook first: when the returned pair's first element is true, its second element is
     * returned as the clip and the clipboard is not read. Otherwise the real clip is read and
     * passed to the after hook before being returned.
     */
    public static android.content.ClipData readPrimaryClip(android.content.ClipboardManager clipboardManager) {
        com.bytedance.helios.sdk.ApiNames.enter(101803);
        Pair stashResult = com.bytedance.helios.sdk.ApiNames.beforeCall(clipboardManager, new Object[]{}, 101803, "android.content.ClipData", false, null);
        if ((Boolean) stashResult.first) {
            android.content.ClipData result = (android.content.ClipData) stashResult.second;
            return result;
        }
        android.content.ClipData result = clipboardManager.getPrimaryClip();
        Object jezebelApiResult = clipboardManager;
        Object[] jezebelParams = new Object[]{};
        com.bytedance.helios.sdk.ApiNames.afterCall(result, jezebelApiResult, jezebelParams, 101803, "com_bytedance_bdp_appbase_service_protocol_device_DeviceServiceCn$mClipboardManager$1_android_content_ClipboardManager_getPrimaryClip(Landroid/content/ClipboardManager;)Landroid/content/ClipData;");
        return result;
    }

    /**
     * Writing follows the same pattern: a true first element from the before hook skips
     * setPrimaryClip entirely, so the clipboard keeps its old content while the caller still
     * reports success.
     */
    public static void writePrimaryClip(android.content.ClipboardManager clipboardManager, android.content.ClipData clip) {
        com.bytedance.helios.sdk.ApiNames.enter(101807);
        Pair stashResult = com.bytedance.helios.sdk.ApiNames.beforeCall(clipboardManager, new Object[]{clip}, 101807, "void", false, null);
        if ((Boolean) stashResult.first) {
            return;
        }
        clipboardManager.setPrimaryClip(clip);
        Object jezebelApiResult = clipboardManager;
        Object[] jezebelParams = new Object[]{clip};
        com.bytedance.helios.sdk.ApiNames.afterCall(null, jezebelApiResult, jezebelParams, 101807, "com_bytedance_bdp_appbase_service_protocol_device_DeviceServiceCn$mClipboardManager$1_android_content_ClipboardManager_setPrimaryClip(Landroid/content/ClipboardManager;Landroid/content/ClipData;)V");
    }
}

/*
 * A singleton that turns a found invitation code into a callback to the host. handleFissionUri
 * pulls zlink_data JSON from a URI, either directly or from a nested "scheme" URL.
 * handleFissionCode then runs in the background, saves the code through the handler registered for
 * "fission" and passes the JSON to handleFissionResult. That method drops empty codes and the
 * user's own code, calls CallbackForFission.processCustomParameter on the main thread and sets
 * "attrition_flag". Nothing here clears that flag, so every later result returns early.
 */
package com.bytedance.ug.sdk.fission;

import android.content.ClipData;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.ug.sdk.deeplink.ClipboardHelper;
import com.bytedance.ug.sdk.deeplink.ZlinkApi;
import com.bytedance.ug.sdk.deeplink.DeepLinkThreadUtils;
import com.bytedance.ug.sdk.deeplink.fission.CallbackForFission;
import com.bytedance.ug.sdk.deeplink.util.PreferenceStore;
import com.bytedance.ug.sdk.deeplink.util.TaskExecutor;
import com.bytedance.ug.sdk.deeplink.provider.clipboard.ClipboardParser;

import org.json.JSONException;
import org.json.JSONObject;

public class FissionManager {
    /**
     * Class initialization of Holder creates INSTANCE once, on the first getInstance call.
     */
    public static class Holder{
        public static final FissionManager INSTANCE = new FissionManager();
    }

    private FissionManager(){

    }

    public static FissionManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Returns null when there is no store or no code has been saved.
     */
    public String getSelfInvitationCode() {
        PreferenceStore config = PreferenceStore.getInstance(ZlinkApi.INSTANCE.getContext());
        if (config == null) {
            return null;
        }
        return config.getString("self_invitation_code", null);
    }

    private void postHandleFissionCode(final String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }

        TaskExecutor.runAsync(new Runnable() {
            @Override
            public void run() {
                handleFissionCode(content);
            }
        });
    }

    public void handleFissionCode(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        ClipboardParser parser = ZlinkApi.INSTANCE.getService(ClipboardParser.class);
        if(parser != null) {
            DeepLinkThreadUtils handler = parser.parseUrl("fission");
            if(handler != null) {
                // Assumes the "fission" handler is a ClipboardFissionHandler; any other type
                // throws ClassCastException.
                ClipboardFissionHandler fissionHandler = (ClipboardFissionHandler) handler;
                String code = fissionHandler.extractUgCode(content);
                fissionHandler.saveInvitationCode(code);
                // The result is dispatched even when saveInvitationCode kept an earlier code or
                // skipped the user's own code.
                if (!TextUtils.isEmpty(code)) {
                    JSONObject json = null;
                    try {
                        json = new JSONObject(content);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // A null ClipData and an empty command mean no clipboard text is marked as
                    // consumed.
                    handleFissionResult(null, "", json);
                }
            }
        }
    }

    public void handleFissionUri(Uri schemaUri) {
        if (schemaUri == null) {
            return;
        }
        // zlink_data on the URI itself is used first; failing that, the "scheme" parameter is
        // parsed as a URI and its zlink_data is used.
        String jsonStr = schemaUri.getQueryParameter("zlink_data");
        if (!TextUtils.isEmpty(jsonStr)) {
            postHandleFissionCode(jsonStr);
            return;
        }

        if (!TextUtils.isEmpty(schemaUri.getQueryParameter("zlink"))) {
            jsonStr = schemaUri.getQueryParameter("zlink_data");
        }

        if (TextUtils.isEmpty(jsonStr)) {
            String targetUrl = schemaUri.getQueryParameter("scheme");
            if (TextUtils.isEmpty(targetUrl)) {
                return;
            }

            Uri target = Uri.parse(targetUrl);

            jsonStr = target.getQueryParameter("zlink_data");
        }

        postHandleFissionCode(jsonStr);
    }


    public void handleFissionResult(ClipData clipData, String command, final JSONObject paramsJson) {
        if (paramsJson == null) {
            return;
        }
        String ugCode = paramsJson.optString("ug_code");
        if(TextUtils.isEmpty(ugCode)) {
            return;
        }
        // Ignores the user's own code, so self-invitations produce no callback.
        String localCode = FissionManager.getInstance().getSelfInvitationCode();
        if(!TextUtils.isEmpty(localCode) && localCode.equals(ugCode)) {
            return;
        }

        final CallbackForFission callback = ZlinkApi.INSTANCE.getCallbackForFission();
        if(callback == null) {
            return;
        }
        final PreferenceStore config = PreferenceStore.getInstance(ZlinkApi.INSTANCE.getContext());
        if(config == null) {
            return;
        }
        // The flag is checked here and again inside the posted task, because several results may
        // be queued before the first one runs and sets it.
        if(config.getBoolean("attrition_flag", false)){
            return;
        }
        final ClipData finalSource = clipData;
        final String sourceData = command;

        if(TaskExecutor.isMainThread()) {
            boolean result = callback.processCustomParameter(paramsJson);
            // The flag is set whatever the callback returns, so the callback runs at most once
            // while the flag stays set.
            config.putBoolean("attrition_flag", true);

            // The clipboard is marked consumed only when the callback accepts the result and the
            // command text is non-empty.
            if(result && !TextUtils.isEmpty(command)) {
                ClipboardHelper.onClipboardConsumed(ZlinkApi.INSTANCE.getContext(), sourceData, clipData);
            }
        } else {
            TaskExecutor.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if(config.getBoolean("attrition_flag", false)){
                        return;
                    }
                    boolean result = callback.processCustomParameter(paramsJson);
                    config.putBoolean("attrition_flag", true);
                    if(result && !TextUtils.isEmpty(sourceData)) {
                        ClipboardHelper.onClipboardConsumed(ZlinkApi.INSTANCE.getContext(), sourceData, finalSource);
                    }
                }
            });
        }
    }


}

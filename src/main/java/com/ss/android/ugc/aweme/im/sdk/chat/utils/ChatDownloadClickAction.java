/*
 * Logs a click event tagged with the captured entry source, then opens the IM context with code 16
 * for the captured message; ChatDownloadHelper.handleDownload passes it as the confirm action of
 * its tip dialog.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.utils;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.im.sdk.utils.ChatLogUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.ImContextHelper;

import androidx.fragment.app.FragmentActivity;

import kotlin.Metadata;
import kotlin.TypeCastException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ChatDownloadClickAction extends Lambda implements Function0 {
    /**
     * Captured by the constructor; invoke casts it to FragmentActivity, so it must be one when the
     * action runs.
     */
    public final Context $context;
    public final String $enterFrom;
    public final Message2 $message;

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final Void invoke() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14873);
        if (result.isSupported) {
            return (Void) result.result;
        }
        ChatLogUtils.logEnterFromEvent("duoshan_download_click", this.$enterFrom);
        // A null context ends in TypeCastException instead of opening anything, after the event
        // has already been logged.
        if (this.$context != null) {
            ImContextHelper.openImContext((FragmentActivity) this.$context, 16, this.$message);
            return null;
        }
        throw new TypeCastException("null cannot be cast to non-null type");
    }

    public ChatDownloadClickAction(String str, Context context, Message2 message) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.$enterFrom = str;
        this.$context = context;
        this.$message = message;
    }
}

/*
 * Builds a shareable link from ShareLinkParams, shortens it when it is a hierarchical URI with
 * query parameters, and hands the final text to the caller. share is the entry point: it appends
 * UTM and extra query parameters, then either delivers the link at once or shows an optional
 * loading dialog and subscribes to the shortening stream. That stream's results arrive on the main
 * thread in ShortenSuccessConsumer or ShortenErrorConsumer. Both consumers call back through
 * invokeDeliverLink, so every path ends in deliverLink, which formats, copies, toasts and invokes
 * the callback.
 */
package com.ss.android.ugc.sicily.share.impl.shortlink;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.net.Uri;

import io.reactivex.Observable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.ui.base.DialogManager;
import com.ss.android.ugc.sicily.common.utils.ChatSession;
import com.ss.android.ugc.sicily.common.utils.ClipboardUtils;
import com.ss.android.ugc.sicily.common.utils.LogUtils;
import com.ss.android.ugc.sicily.common.utils.ToastUtils;
import com.ss.android.ugc.sicily.share.api.backflow.BackflowManagerProxy;
import com.ss.android.ugc.sicily.share.impl.R;

import java.util.Map;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

@Metadata
public final class ShareLinkManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ShareLinkManager INSTANCE = new ShareLinkManager();

    /**
     * Copies the given text to the clipboard under the label "link" and passes the same text to
     * markLocalCommand, only when copyToClipboard is set; the builder sets it to true by default.
     */
    private final void copyLink(ShareLinkParams shareLinkParams, String link) {
        if (PatchProxy.proxy(new Object[]{shareLinkParams, link}, this, changeQuickRedirect, false, 66975).isSupported) {
            return;
        }
        if (shareLinkParams.copyToClipboard) {
            ClipboardUtils.INSTANCE.setPrimaryClip(ClipData.newPlainText("link", link));
            BackflowManagerProxy.INSTANCE.markLocalCommand(link);
        }
    }

    /**
     * Final step of every share: the clipboard and the callback receive the formatted text, while
     * reportLink gets the raw link. The toast is shown even when copyToClipboard is false, unless
     * toastResId is -1.
     */
    private final void deliverLink(ShareLinkParams shareLinkParams, Context context, String link, Function1<? super String, Unit> callback) {
        if (PatchProxy.proxy(new Object[]{shareLinkParams, context, link, callback}, this, changeQuickRedirect, false, 66982).isSupported) {
            return;
        }
        String formatShareText = formatShareText(shareLinkParams, link);
        reportLink(shareLinkParams, link);
        copyLink(shareLinkParams, formatShareText);
        showToast(shareLinkParams, context);
        callback.invoke(formatShareText);
    }

    /**
     * Uses template, or text when template is null, and merges the link into it. Example with link
     * L: template "Watch %s now" gives "Watch L now"; text "Hi" with no template gives "Hi L"; the
     * builder defaults (null template, empty text) give L alone.
     */
    private final String formatShareText(ShareLinkParams shareLinkParams, String link) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{shareLinkParams, link}, this, changeQuickRedirect, false, 66977);
        if (result.isSupported) {
            return (String) result.result;
        }
        String template = shareLinkParams.template;
        if (template == null) {
            template = shareLinkParams.text;
        }
        boolean hasText = true;
        if (template.length() <= 0) {
            hasText = false;
        }
        // A "%s" placeholder takes the link; otherwise the link is appended
        if (!hasText) {
            return link;
        }
        return StringsKt.contains((CharSequence) template, (CharSequence) "%s", false) ? StringsKt.replace(template, "%s", link, false) : template + ' ' + link;
    }

    /**
     * Adds tracking parameters to params.link. When no utm_source is present, the four utm/app
     * parameters are added; when one is present, only its value is rewritten. extraParams are then
     * added in the map's iteration order. A null or empty link is returned unchanged.
     */
    private final String buildLink(ShareLinkParams shareLinkParams) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{shareLinkParams}, this, changeQuickRedirect, false, 66981);
        if (result.isSupported) {
            return (String) result.result;
        }
        String link = shareLinkParams.link;
        if (link == null || link.length() == 0) {
            return link;
        }
        String utmLink;
        // Example: a query "a=1&utm_source=wx_share&b=2" with utmSource S becomes
        // "a=1&utm_source=S&b=2"; the match stops at '&', which is not a word character.
        if (!StringsKt.contains((CharSequence) link, (CharSequence) "utm_source", false)) {
            ChatSession chatSession = new ChatSession(link);
            chatSession.addParam("utm_source", shareLinkParams.utmSource);
            chatSession.addParam("utm_campaign", "client_share");
            chatSession.addParam("utm_medium", "android");
            chatSession.addParam("app", "aweme");
            utmLink = chatSession.build();
        } else {
            // Overwrite the existing utm_source value
            utmLink = new Regex("utm_source=\\w*_?\\w?").replace(link, "utm_source=" + shareLinkParams.utmSource);
        }
        ChatSession chatSession2 = new ChatSession(utmLink);
        for (Map.Entry<String, String> entry : shareLinkParams.extraParams.entrySet()) {
            chatSession2.addParam(entry.getKey(), entry.getValue());
        }
        return chatSession2.build();
    }

    /**
     * The request runs on the IO scheduler set in the repository, and emissions switch to the
     * Android main thread so the consumers can dismiss the dialog and show the toast.
     */
    private final Observable<String> shortenLink(String link, String channel) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{link, channel}, this, changeQuickRedirect, false, 66978);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        Observable<String> shortened = requestShortLink(link, channel).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        return shortened;
    }

    /**
     * A null channel is replaced by the same default string the builder uses.
     */
    private final Observable<String> requestShortLink(String link, String channel) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{link, channel}, this, changeQuickRedirect, false, 66974);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return ShortLinkRepository.INSTANCE.requestShortLink(link, channel == null ? "kesong" : channel);
    }

    private final void reportLink(ShareLinkParams shareLinkParams, String link) {
        if (PatchProxy.proxy(new Object[]{shareLinkParams, link}, this, changeQuickRedirect, false, 66973).isSupported) {
            return;
        }
    }

    private final void showToast(ShareLinkParams shareLinkParams, Context context) {
        if (PatchProxy.proxy(new Object[]{shareLinkParams, context}, this, changeQuickRedirect, false, 66979).isSupported) {
            return;
        }
        Integer toastResId = shareLinkParams.toastResId;
        // -1 suppresses the toast; null falls back to the default text
        if (toastResId == null || toastResId.intValue() != -1) {
            ToastUtils.show(context, toastResId != null ? toastResId.intValue() : R.string.share_link_copied);
        }
    }

    /**
     * Returns null unless showDialog is set, and it is false by default. A Context that is not an
     * Activity passes null to DialogManager.show. Both consumers null-check the dialog before
     * dismissing it.
     */
    private final Dialog createLoadingDialog(ShareLinkParams shareLinkParams, Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{shareLinkParams, context}, this, changeQuickRedirect, false, 66983);
        if (result.isSupported) {
            return (Dialog) result.result;
        }
        Activity activity = null;
        if (!shareLinkParams.showDialog) {
            return null;
        }
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        return DialogManager.INSTANCE.show(activity);
    }

    public final void share(ShareLinkParams shareLinkParams, Context context, Function1<? super String, Unit> callback) {
        if (PatchProxy.proxy(new Object[]{shareLinkParams, context, callback}, this, changeQuickRedirect, false, 66980).isSupported) {
            return;
        }
        String buildLink = buildLink(shareLinkParams);
        CharSequence charSequence = buildLink;
        // A non-empty link that is opaque, such as a mailto: URI, or that has no query parameters
        // skips shortening and is delivered as is. isOpaque is checked first because
        // getQueryParameterNames throws on opaque URIs. An empty link goes on to the shortening
        // path.
        if (charSequence.length() > 0) {
            Uri parse = Uri.parse(buildLink);
            if (parse.isOpaque() || parse.getQueryParameterNames().isEmpty()) {
                deliverLink(shareLinkParams, context, buildLink, callback);
                LogUtils.logWithLevel(5, "ShareLinkManager", "uri illegal, link:".concat(String.valueOf(buildLink)));
                return;
            }
        }
        // The dialog is created before subscribing, so both consumers can dismiss it once a result
        // or an error arrives.
        Dialog createLoadingDialog = createLoadingDialog(shareLinkParams, context);
        shortenLink(buildLink, shareLinkParams.channel).subscribe(new ShortenSuccessConsumer(createLoadingDialog, shareLinkParams, context, callback), new ShortenErrorConsumer(createLoadingDialog, shareLinkParams, context, buildLink, callback));
    }

    /**
     * Static bridge that lets the consumer classes reach the private deliverLink on the shared
     * instance.
     */
    public static final void invokeDeliverLink(ShareLinkManager manager, ShareLinkParams shareLinkParams, Context context, String link, Function1 callback) {
        if (PatchProxy.proxy(new Object[]{manager, shareLinkParams, context, link, callback}, null, changeQuickRedirect, true, 66972).isSupported) {
            return;
        }
        manager.deliverLink(shareLinkParams, context, link, callback);
    }
}

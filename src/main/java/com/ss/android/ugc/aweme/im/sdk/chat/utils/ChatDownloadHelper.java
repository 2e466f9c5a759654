/*
 * Turns video tip configuration, looked up by message type, into texts, a bubble style, a message
 * flag and a guide dialog for chat messages. The getters key AbTipRegistry by message type and
 * fall back to null, an empty string or a string resource when the entry or field is missing;
 * getSummary alone also consults TipConfigRegistry. handleDownload either opens the IM context
 * straight away when the given context is one, or logs a show event and shows a TipDialogFragment
 * built from the guide info, whose confirm runs ChatDownloadClickAction. The class keeps no state
 * of its own and is used through instance; each method first offers the call to PatchProxy and
 * returns its result when it reports support.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.utils;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.im.sdk.abtest.AbTipRegistry;
import com.ss.android.ugc.aweme.im.sdk.abtest.FloatTipsInfo;
import com.ss.android.ugc.aweme.im.sdk.abtest.GuideInfo;
import com.ss.android.ugc.aweme.im.sdk.abtest.MsgVideoConfig;
import com.ss.android.ugc.aweme.im.sdk.abtest.TipConfigRegistry;
import com.ss.android.ugc.aweme.im.sdk.abtest.VideoCoverInfo;
import com.ss.android.ugc.aweme.im.sdk.chat.model.VideoContent;
import com.ss.android.ugc.aweme.im.sdk.chat.widget.dialog.DialogParams;
import com.ss.android.ugc.aweme.im.sdk.chat.widget.dialog.TipDialogFragment;
import com.ss.android.ugc.aweme.im.sdk.redpacket.strings.RedPacketErrorsKt;
import com.ss.android.ugc.aweme.im.sdk.utils.ChatLogUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.FileUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.ImContextHelper;
import com.ss.android.ugc.aweme.im.sdk.utils.MessageUtils;

import kotlin.Metadata;

@Metadata
public final class ChatDownloadHelper {
    public static final ChatDownloadHelper instance = new ChatDownloadHelper();

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Guide info feeds the dialog in handleDownload; it is null when the type has no registry
     * entry.
     */
    private final GuideInfo getDialogInfo(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 14876);
        if (result.isSupported) {
            return (GuideInfo) result.result;
        }
        MsgVideoConfig item = AbTipRegistry.instance.getItem(i);
        return item != null ? item.guideInfo : null;
    }

    public final String getHintText(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 14877);
        if (result.isSupported) {
            return (String) result.result;
        }
        MsgVideoConfig item = AbTipRegistry.instance.getItem(i);
        String str;
        // Empty string when there is no entry or its footnote is null.
        return item != null && (str = item.footnote) != null ? str : "";
    }

    public final String getActionText(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 14882);
        if (result.isSupported) {
            return (String) result.result;
        }
        MsgVideoConfig item = AbTipRegistry.instance.getItem(i);
        VideoCoverInfo coverInfo;
        String title;
        // Any null link among entry, cover info or title falls back to a string resource.
        return item != null && (coverInfo = item.videoCoverInfo) != null && (title = coverInfo.title) != null ? title : RedPacketErrorsKt.getString(2131757091);
    }

    public final FloatTipsInfo getBubbleStyle(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 14875);
        if (result.isSupported) {
            return (FloatTipsInfo) result.result;
        }
        MsgVideoConfig item = AbTipRegistry.instance.getItem(i);
        return item != null ? item.floatingInfo : null;
    }

    public final String getSummary(Integer num) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{num}, this, changeQuickRedirect, false, 14883);
        if (result.isSupported) {
            return (String) result.result;
        } else if (num == null) {
            return null;
        }
        // A null tail name in an AbTipRegistry entry counts the same as a missing entry.
        MsgVideoConfig item = AbTipRegistry.instance.getItem(num.intValue());
        if (item != null) {
            String videoTailName = item.videoTailName;
            if (videoTailName != null) {
                return videoTailName;
            }
        }
        // Fall back to the secondary tip configuration
        MsgVideoConfig txtTipRegistry = TipConfigRegistry.companion.getTipConfig(num.intValue());
        if (txtTipRegistry != null) {
            return txtTipRegistry.videoTailName;
        }
        return null;
    }

    public final boolean isEnabledFor(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 14879);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Presence of an AbTipRegistry entry alone decides; the entry's content is not read.
        return AbTipRegistry.instance.hasItem(i);
    }

    public final boolean isTextEmpty(Integer num) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{num}, this, changeQuickRedirect, false, 14881);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (num != null) {
            // For a non-null type the answer is whether a file exists at the path getSummary
            // returns; a null type yields true without any lookup.
            return FileUtils.isFileExists(getSummary(num));
        } else {
            return true;
        }
    }

    public final void applyVideoFlag(Message2 message, VideoContent videoContent) {
        if (PatchProxy.proxy(new Object[]{message, videoContent}, this, changeQuickRedirect, false, 14874).isSupported) {
            return;
        }
        // Types that are not enabled keep whatever flag they had; it is not reset to false.
        if (isEnabledFor(message.getMsgType())) {
            // Example: an app video message picked from the gallery gets false, and one not from
            // the gallery gets true.
            videoContent.setXAppMsgVideo(MessageUtils.isAppVideoMessage(message) && !videoContent.isFromGallery());
        }
    }

    public final void handleDownload(Context context, Message2 message, String str) {
        DialogParams config;
        if (PatchProxy.proxy(new Object[]{context, message, str}, this, changeQuickRedirect, false, 14878).isSupported) {
            return;
        } else if (ImContextHelper.isImContext(context)) {
            ImContextHelper.openImContext((Activity) context, 5, message);
        } else {
            ChatLogUtils.logEnterFromEvent("duoshan_download_show", str);
            GuideInfo dialogInfo = getDialogInfo(message.getMsgType());
            // With no guide info all three dialog texts are null; the confirm action carries the
            // same entry source, context and message.
            config = new DialogParams.Builder().setSubtitle(dialogInfo != null ? dialogInfo.detail : null).setTitle(dialogInfo != null ? dialogInfo.title : null).setImageUrl(dialogInfo != null ? dialogInfo.logo : null).setOnConfirm(new ChatDownloadClickAction(str, context, message)).config;
            // The context must be a FragmentActivity here; the dialog is tagged with its class
            // name in the fragment manager.
            new TipDialogFragment(config).show(((FragmentActivity) context).getSupportFragmentManager(), TipDialogFragment.class.getName());
        }
    }
}

/*
 * Shows a group invite password card: it requests the group's share info for a conversation, picks
 * one password entry, displays its token and lets the user either copy its description or open a
 * share sheet. bindConversation drives the sequence. It stores the conversation id, applies the
 * style for the share channel (which puts the card in its loading state), attaches the click
 * handlers and starts the request. The request's continuation moves the card to the loaded or
 * failed state through applyPasswordState, and the retry view restarts that cycle. shareChannel is
 * fixed at construction to 1 or 2 from an A/B setting and selects both which entry is picked and
 * what the main button does.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder.view;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import bolts.Continuation;
import bolts.Task;

import com.bytedance.helios.sdk.ApiNames;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.bytedance.ies.ugc.appcontext.ActivityStack;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.sdk.open.aweme.util.AppUtils;
import com.ss.android.ugc.aweme.app.event.EventParamsBuilder;
import com.ss.android.ugc.aweme.common.EventReporter;
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImAbSettings;
import com.ss.android.ugc.aweme.im.sdk.core.ImSdkCore;
import com.ss.android.ugc.aweme.im.sdk.detail.model.GroupShareInfo;
import com.ss.android.ugc.aweme.im.sdk.detail.model.GroupPasswordInfo;
import com.ss.android.ugc.aweme.im.sdk.detail.model.GroupPasswordResponse;
import com.ss.android.ugc.aweme.im.sdk.group.GroupManager;
import com.ss.android.ugc.aweme.im.sdk.group.view.GroupInvitePassword;
import com.ss.android.ugc.aweme.im.sdk.group.view.GroupInvitePasswordBottomSheet;
import com.ss.android.ugc.aweme.im.sdk.utils.ImApiUtil;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;
import com.ss.android.ugc.aweme.im.sdk.utils.TouchFeedbackUtils;

import java.util.HashMap;
import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class NormalGroupInvitePswView extends ConstraintLayout {
    public static ChangeQuickRedirect quickRedirect;

    /**
     * Set true when setConversationId stores a conversation id.
     */
    public boolean initiated;
    /**
     * Created lazily by findCachedView; maps a view id to the view found for it.
     */
    public HashMap viewCache;
    public String conversationId;
    public Conversation conversation;
    /**
     * Built only when a loaded entry has both a token and a description; the channel 2 button does
     * nothing while this is null.
     */
    public GroupInvitePassword passwordInfo;

    /**
     * 1 when ImAbSettings reports everything off, otherwise 2; applyChannelStyle accepts only
     * these two values.
     */
    public final int shareChannel = ImAbSettings.instance.isAllOff() ? 1 : 2;
    public final int inviteHintRes = ImAbSettings.instance.isAllOff() ? 2131755442 : 2131756519;
    /**
     * Volatile; written by onPasswordReady and setNeedClipText and read by the channel 1 click
     * handler, which copies whatever value is present at click time.
     */
    public volatile String needClipText = "";

    public final String getNeedClipText() {
        return this.needClipText;
    }

    public final void setInitiated(boolean initiated) {
        this.initiated = initiated;
    }

    // state 0: loading, 1: password loaded, anything else: failed
    private final void applyPasswordState(final int i, GroupPasswordResponse groupPasswordResponse) {
        // Both missing-value checks below fall back by calling this method again with state 2.
        // State 1 reaches the loaded layout only when the response has a non-empty detail list and
        // the chosen entry has a non-empty token and description.
        boolean tokenMissing = true;
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i), groupPasswordResponse}, this, quickRedirect, false, 16288).isSupported) {
            return;
        }
        // Loading shows the loading text, hides the password container while keeping its space,
        // starts the spinner and hides the retry view.
        if (i == 0) {
            ((DmtTextView) findCachedView(2131298926)).setText(2131756714);
            ((ConstraintLayout) findCachedView(2131298332)).setVisibility(View.INVISIBLE);
            showLoading();
            ((DmtTextView) findCachedView(2131298422)).setVisibility(View.GONE);
            return;
        }
        if (i == 1) {
            if (groupPasswordResponse != null && groupPasswordResponse.getGroupPasswordInfo() != null) {
                GroupPasswordInfo groupPasswordInfo = groupPasswordResponse.getGroupPasswordInfo();
                if (groupPasswordInfo == null) {
                    Intrinsics.throwNpe();
                }
                List<GroupShareInfo> detailList = groupPasswordInfo.getGroupPasswordDetailList();
                if (detailList != null && !detailList.isEmpty()) {
                    GroupPasswordInfo listInfo = groupPasswordResponse.getGroupPasswordInfo();
                    if (listInfo == null) {
                        Intrinsics.throwNpe();
                    }
                    List<GroupShareInfo> channelDetails = listInfo.getGroupPasswordDetailList();
                    if (channelDetails != null) {
                        GroupShareInfo groupPasswordDetail;
                        // Example: with shareChannel 1 and entries for channel 2 and then channel
                        // 1, the loop picks the second entry; with only a channel 2 entry it falls
                        // back to the first. Channel 2 always takes the first entry.
                        if (this.shareChannel == 2) {
                            groupPasswordDetail = channelDetails.get(0);
                        } else {
                            // first entry for this share channel, else the first entry
                            groupPasswordDetail = null;
                            for (GroupShareInfo candidate : channelDetails) {
                                if (candidate.getShareChannel() == this.shareChannel) {
                                    groupPasswordDetail = candidate;
                                    break;
                                }
                            }
                            if (groupPasswordDetail == null) {
                                groupPasswordDetail = channelDetails.get(0);
                            }
                        }
                        CharSequence token = groupPasswordDetail.getToken();
                        if (token != null && token.length() != 0) {
                            tokenMissing = false;
                        }
                        if (tokenMissing) {
                            applyPasswordState(2, null);
                            return;
                        }
                        boolean descriptionMissing = false;
                        CharSequence description = groupPasswordDetail.getDescription();
                        if (description == null || description.length() == 0) {
                            descriptionMissing = true;
                        }
                        if (descriptionMissing) {
                            applyPasswordState(2, null);
                            return;
                        }
                        String tokenText = groupPasswordDetail.getToken();
                        if (tokenText == null) {
                            Intrinsics.throwNpe();
                        }
                        String descriptionText = groupPasswordDetail.getDescription();
                        if (descriptionText == null) {
                            Intrinsics.throwNpe();
                        }
                        GroupPasswordInfo expireInfo = groupPasswordResponse.getGroupPasswordInfo();
                        if (expireInfo == null) {
                            Intrinsics.throwNpe();
                        }
                        Long expireTime = expireInfo.getExpireTime();
                        // A missing expire time is passed as 0 and a missing last item id as null;
                        // otherwise the id becomes its decimal string.
                        long longValue = expireTime != null ? expireTime.longValue() : 0L;
                        GroupPasswordInfo itemInfo = groupPasswordResponse.getGroupPasswordInfo();
                        if (itemInfo == null) {
                            Intrinsics.throwNpe();
                        }
                        Long lastItemid = itemInfo.getLastItemid();
                        this.passwordInfo = new GroupInvitePassword(tokenText, descriptionText, longValue, lastItemid != null ? String.valueOf(lastItemid.longValue()) : null);
                        String shownToken = groupPasswordDetail.getToken();
                        ((DmtTextView) findCachedView(2131298335)).setVisibility(View.VISIBLE);
                        ((DmtTextView) findCachedView(2131298335)).setText(shownToken);
                        String clipDescription = groupPasswordDetail.getDescription();
                        if (clipDescription == null) {
                            Intrinsics.throwNpe();
                        }
                        // The description becomes the clipboard text, while the token is only
                        // checked there for emptiness.
                        onPasswordReady(new StringBuilder(clipDescription).toString(), shownToken);
                    }
                    ((DmtTextView) findCachedView(2131298926)).setText(this.inviteHintRes);
                    hideLoading();
                    ((ConstraintLayout) findCachedView(2131298332)).setVisibility(View.VISIBLE);
                    ((DmtTextView) findCachedView(2131298422)).setVisibility(View.GONE);
                    reportCopyShow();
                    return;
                }
            }
            // A null response, null password info, or a null or empty detail list all end in the
            // failure state.
            applyPasswordState(2, null);
        } else {
            ((DmtTextView) findCachedView(2131298926)).setText(2131756712);
            ((ConstraintLayout) findCachedView(2131298332)).setVisibility(View.INVISIBLE);
            ((DmtTextView) findCachedView(2131298422)).setVisibility(View.VISIBLE);
            hideLoading();
        }
    }

    /**
     * Private setter that also marks the view as initiated; bindConversation is its only caller.
     */
    private void setConversationId(String conversationId) {
        this.conversationId = conversationId;
        this.initiated = true;
    }

    /**
     * Static bridges like this one, clipTextOf and refreshPassword let the anonymous listeners and
     * the continuation reach private methods, each after its own patch proxy check.
     */
    public static final void applyPasswordStateOf(NormalGroupInvitePswView normalGroupInvitePswView, int i, GroupPasswordResponse groupPasswordResponse) {
        if (PatchProxy.proxy(new Object[]{normalGroupInvitePswView, Integer.valueOf(i), groupPasswordResponse}, null, quickRedirect, true, 16287).isSupported) {
            return;
        }
        normalGroupInvitePswView.applyPasswordState(i, groupPasswordResponse);
    }

    /**
     * Wires the main button and the retry view; a second bindConversation calls this again, and
     * the new click listeners replace the old ones.
     */
    private final void bindListeners() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 16283).isSupported) {
            return;
        }
        TouchFeedbackUtils.PressFeedbackListener.create().attach((LinearLayout) findCachedView(2131296731), (DmtTextView) findCachedView(2131298422));
        ((LinearLayout) findCachedView(2131296731)).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 16274).isSupported) {
                    return;
                }
                // Channel 2 opens the share bottom sheet with the current password, and the click
                // is ignored until a password has loaded; a null conversation id is replaced
                // before it is passed on.
                if (NormalGroupInvitePswView.this.shareChannel == 2) {
                    GroupInvitePassword passwordInfo = NormalGroupInvitePswView.this.passwordInfo;
                    if (passwordInfo != null) {
                        GroupInvitePasswordBottomSheet.Companion companion = GroupInvitePasswordBottomSheet.COMPANION;
                        Context context = NormalGroupInvitePswView.this.getContext();
                        String str = NormalGroupInvitePswView.this.conversationId;
                        if (str == null) {
                            str = "";
                        }
                        companion.showChannels(context, str, NormalGroupInvitePswView.this.shareChannel, "chat", "group_card", passwordInfo);
                        return;
                    }
                    return;
                }
                // Channel 1 logs the copy click as success or failure, depending on whether the
                // named package is installed, and then copies needClipText in either case.
                if (AppUtils.isAppInstalled(NormalGroupInvitePswView.this.getContext(), "com.tencent.mm")) {
                    ImSdkCore.getInstance().getProxy();
                    NormalGroupInvitePswView.this.getContext();
                    ImEventTracker.logGroupEvent("group_wx_command_copy_click", NormalGroupInvitePswView.this.conversationId, "chat", "success");
                } else {
                    ImSdkCore.getInstance().getProxy();
                    NormalGroupInvitePswView.this.getContext();
                    ImEventTracker.logGroupEvent("group_wx_command_copy_click", NormalGroupInvitePswView.this.conversationId, "chat", "failure");
                }
                NormalGroupInvitePswView normalGroupInvitePswView = NormalGroupInvitePswView.this;
                NormalGroupInvitePswView.clipTextOf(normalGroupInvitePswView, normalGroupInvitePswView.getNeedClipText());
            }
        });
        ((DmtTextView) findCachedView(2131298422)).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 16275).isSupported) {
                    return;
                }
                // Retry first switches the card to the loading state and then requests the
                // password again.
                NormalGroupInvitePswView.applyPasswordStateOf(NormalGroupInvitePswView.this, 0, null);
                NormalGroupInvitePswView.refreshPassword(NormalGroupInvitePswView.this);
            }
        });
    }

    public static final void clipTextOf(NormalGroupInvitePswView normalGroupInvitePswView, String str) {
        if (PatchProxy.proxy(new Object[]{normalGroupInvitePswView, str}, null, quickRedirect, true, 16295).isSupported) {
            return;
        }
        normalGroupInvitePswView.clipToBoard(str);
    }

    // the clipboard write goes through the privacy API hook, which may skip it
    public static void setPrimaryClipSafe(ClipboardManager clipboardManager, ClipData clipData) {
        if (PatchProxy.proxy(new Object[]{clipboardManager, clipData}, null, quickRedirect, true, 16294).isSupported) {
            return;
        }
        ApiNames.enter(101807);
        // When the first value of beforeCall is true, the write is skipped and afterCall is not
        // called.
        if (ApiNames.beforeCall(clipboardManager, new Object[]{clipData}, 101807, "void", false, null).first) {
            return;
        }
        clipboardManager.setPrimaryClip(clipData);
        // afterCall gets the same arguments and id as beforeCall, plus a descriptor naming this
        // call site and its method signature.
        ApiNames.afterCall(null, clipboardManager, new Object[]{clipData}, 101807,
                "com_ss_android_ugc_aweme_im_sdk_chat_viewholder_view_NormalGroupInvitePswView_android_content_ClipboardManager_setPrimaryClip(Landroid/content/ClipboardManager;Landroid/content/ClipData;)V");
    }

    private final void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 16285).isSupported) {
            return;
        }
        ((AppCompatImageView) findCachedView(2131297903)).setVisibility(View.VISIBLE);
        AppCompatImageView appCompatImageView = (AppCompatImageView) findCachedView(2131297903);
        // Pivot type 1 is Animation.RELATIVE_TO_SELF with 0.5f, so the icon spins around its own
        // center, one full turn every 300 ms; a repeat count of -1 is Animation.INFINITE, so it
        // runs until hideLoading cancels it.
        RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
        rotateAnimation.setDuration(300L);
        rotateAnimation.setRepeatCount(-1);
        appCompatImageView.startAnimation(rotateAnimation);
    }

    /**
     * Reports the copy show event only for channel 1, with the conversation id and "chat" as the
     * entry method.
     */
    private final void reportCopyShow() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 16286).isSupported || this.shareChannel != 1) {
            return;
        }
        EventReporter.onEvent("group_wx_command_copy_show", EventParamsBuilder.newBuilder().appendParam("conversation_id", this.conversationId).appendParam("enter_method", "chat").params);
    }

    public static final void refreshPassword(NormalGroupInvitePswView normalGroupInvitePswView) {
        if (PatchProxy.proxy(new Object[]{normalGroupInvitePswView}, null, quickRedirect, true, 16289).isSupported) {
            return;
        }
        normalGroupInvitePswView.fetchPassword();
    }

    private final void hideLoading() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 16278).isSupported) {
            return;
        }
        // The icon is hidden even when no animation is running, so this works from any state.
        if (((AppCompatImageView) findCachedView(2131297903)).getAnimation() != null) {
            ((AppCompatImageView) findCachedView(2131297903)).getAnimation().cancel();
        }
        ((AppCompatImageView) findCachedView(2131297903)).setVisibility(View.GONE);
    }

    /**
     * Channel 1 shows its icon image and copy label, and channel 2 hides the icon and uses its own
     * label; both use the same background. Both channels then put the card in the loading state,
     * so it shows a spinner before any request result arrives.
     */
    private final void applyChannelStyle() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 16282).isSupported) {
            return;
        }
        int channel = this.shareChannel;
        if (channel != 1) {
            if (channel == 2) {
                ((LinearLayout) findCachedView(2131296731)).setBackgroundResource(2131231603);
                ((ImageView) findCachedView(2131296730)).setVisibility(View.GONE);
                ((DmtTextView) findCachedView(2131296732)).setText(2131756320);
            } else {
                throw new IllegalArgumentException("wrong type:" + this.shareChannel);
            }
        } else {
            ((LinearLayout) findCachedView(2131296731)).setBackgroundResource(2131231603);
            ((ImageView) findCachedView(2131296730)).setImageResource(2131231999);
            ((DmtTextView) findCachedView(2131296732)).setText(2131755441);
        }
        applyPasswordState(0, null);
    }

    public final void setNeedClipText(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, quickRedirect, false, 16281).isSupported) {
            return;
        }
        this.needClipText = str;
    }

    /**
     * Entry point for each bound conversation. The order matters: fetchPassword reads the id
     * stored by setConversationId, and the loading state from applyChannelStyle is set before the
     * request is made, so it cannot overwrite a result.
     */
    public final void bindConversation(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, quickRedirect, false, 16280).isSupported) {
            return;
        }
        setConversationId(str);
        this.conversation = GroupManager.companion.getInstance().getConversation(str);
        applyChannelStyle();
        bindListeners();
        fetchPassword();
    }

    private final void fetchPassword() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 16292).isSupported) {
            return;
        }
        // The id is captured so that the continuation can drop a response when another
        // conversation was bound meanwhile. Example: bind A, then bind B before A answers; A's
        // response is ignored and B's is applied.
        final String requestedId = this.conversationId;
        ImApiUtil.requestGroupShareInfo(12, 2, this.conversationId, new Continuation<GroupPasswordResponse, Void>() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final Void then(Task<GroupPasswordResponse> task) {
                GroupPasswordResponse response;
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{task}, this, quickRedirect, false, 16277);
                if (proxy.isSupported) {
                    return (Void) proxy.result;
                }
                if (!Intrinsics.areEqual(requestedId, NormalGroupInvitePswView.this.conversationId)) {
                    return null;
                }
                // Success needs a completed task with a non-null result whose status_code is 0; a
                // task with no result or any other status code leads to the failure state.
                if (task != null && task.isCompleted() && (response = task.getResult()) != null && response.status_code == 0) {
                    NormalGroupInvitePswView.applyPasswordStateOf(NormalGroupInvitePswView.this, 1, task.getResult());
                    return null;
                }
                NormalGroupInvitePswView.applyPasswordStateOf(NormalGroupInvitePswView.this, 2, null);
                return null;
            }
        });
    }

    private final void clipToBoard(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, quickRedirect, false, 16290).isSupported) {
            return;
        }
        // The clipboard is written only on the main looper; from any other thread the call logs
        // and reposts itself through the root view, coming back here on the main thread.
        if (!Intrinsics.areEqual(Looper.getMainLooper(), Looper.myLooper())) {
            AppLogger.log(4, "GroupInvitePasswordPanel", "innerClipToBoard not in main thread");
            getRootView().post(new Runnable() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public final void run() {
                    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 16276).isSupported) {
                        return;
                    }
                    NormalGroupInvitePswView.clipTextOf(NormalGroupInvitePswView.this, str);
                }
            });
            return;
        }
        // The clipboard service is taken from the top activity, so nothing is copied when there is
        // no such activity or it is finishing; a null clipboard manager also skips the write.
        Activity activity = ActivityStack.INSTANCE.getTopActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        AppLogger.log(4, "GroupInvitePasswordPanel", "innerClipToBoard:" + str);
        ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService("clipboard");
        ClipData newPlainText = ClipData.newPlainText("", str);
        if (clipboardManager != null) {
            setPrimaryClipSafe(clipboardManager, newPlainText);
        }
    }

    /**
     * str is the description and str2 the token; the description is stored as clip text only when
     * both are non-empty and a top activity exists and is not finishing.
     */
    private final void onPasswordReady(String str, String str2) {
        if (PatchProxy.proxy(new Object[]{str, str2}, this, quickRedirect, false, 16291).isSupported) {
            return;
        }
        Activity activity = ActivityStack.INSTANCE.getTopActivity();
        if (str2 == null || str2.length() == 0 || str == null || str.length() == 0) {
            return;
        }
        if (activity == null || activity.isFinishing()) {
            return;
        }
        this.needClipText = str;
        ImSdkCore.getInstance().getProxy();
    }

    public NormalGroupInvitePswView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    /**
     * Returns the cached view for an id and calls findViewById on a miss; a null result is cached
     * too, but a cached null reads as a miss, so the next call searches again.
     */
    public View findCachedView(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, quickRedirect, false, 16293);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View found = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), found);
            return found;
        }
        return view;
    }

    /**
     * The mask selects defaults: bit 2 replaces the attribute set with null and bit 4 replaces the
     * style with 0. Example: the one-argument constructor passes 6 and defaults both; the
     * two-argument one passes 4 and defaults only the style.
     */
    public NormalGroupInvitePswView(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker marker) {
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    public NormalGroupInvitePswView(Context context) {
        this(context, null, 0, 6, null);
    }

    /**
     * Inflates the card layout into this view during construction, so findCachedView can find the
     * card's children once the constructor returns.
     */
    public NormalGroupInvitePswView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        inflate(context, 2131493644, this);
    }
}

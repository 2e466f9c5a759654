/*
 * A ConstraintLayout that fetches a group invite password for one conversation and lets the user
 * copy it or pass it on through four menu entries. loadConversation stores the conversation id and
 * starts the request. GroupPasswordContinuation feeds the result into updateGroupPasswordView,
 * which switches the view between three states: loading, password shown and failed with a retry. A
 * valid response is reduced to a GroupInvitePassword kept in inviteInfo. The password tap area and
 * the menu entries built in the constructor read inviteInfo when they copy text to the clipboard
 * or open the contact picker. Clipboard writes made off the main thread are re-posted to the view,
 * and every write goes through setPrimaryClipSafely.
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
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import bolts.Continuation;
import bolts.Task;

import com.bytedance.helios.sdk.ApiNames;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.toast.DmtToast;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.bytedance.ies.ugc.appcontext.AppContextHolder;
import com.bytedance.im.core.proto.GroupRole;
import com.bytedance.sdk.open.aweme.util.AppUtils;
import com.ss.android.ugc.aweme.app.event.EventMapBuilder;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.aweme.common.EventReporter;
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import com.ss.android.ugc.aweme.im.sdk.core.ImSdkCore;
import com.ss.android.ugc.aweme.im.sdk.detail.model.GroupPasswordInfo;
import com.ss.android.ugc.aweme.im.sdk.detail.model.GroupPasswordResponse;
import com.ss.android.ugc.aweme.im.sdk.detail.model.GroupShareInfo;
import com.ss.android.ugc.aweme.im.sdk.group.view.AdminRoleFilter;
import com.ss.android.ugc.aweme.im.sdk.group.view.GroupInvitePassword;
import com.ss.android.ugc.aweme.im.sdk.group.view.GroupMenuItem;
import com.ss.android.ugc.aweme.im.sdk.group.view.GroupMenuItemFour;
import com.ss.android.ugc.aweme.im.sdk.group.view.MemberRoleFilter;
import com.ss.android.ugc.aweme.im.sdk.group.view.OwnerRoleFilter;
import com.ss.android.ugc.aweme.im.sdk.relations.RelationSelectActivity;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;
import com.ss.android.ugc.aweme.im.sdk.utils.ImApiUtil;

import imsaas.com.ss.android.ugc.aweme.im.service.model.ContactChooseParams;

import java.util.HashMap;
import java.util.List;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

@Metadata
public final class CreatorFansGroupInvitePswView extends ConstraintLayout {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Created on the first lookup and keyed by view id.
     */
    public HashMap _$_findViewCache;
    /**
     * Set true by setConversationId, and also by the public setter; no shown code here reads it
     * apart from the getter.
     */
    public boolean alreadyInit;
    /**
     * Stays null until loadConversation runs. It is passed to the password request, every event
     * log and the contact picker.
     */
    public String conversationId;
    public final String logTag;
    /**
     * Null until a response passes the checks in updateGroupPasswordView. Every copy path calls
     * Intrinsics.throwNpe if it is read while still null.
     */
    public GroupInvitePassword inviteInfo;

    @Metadata
    public static final class WxCopyCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
        public static ChangeQuickRedirect quickRedirect;
        private final CreatorFansGroupInvitePswView view;

        WxCopyCallback(CreatorFansGroupInvitePswView view) {
            super(1);
            this.view = view;
        }

        @Override // kotlin.jvm.functions.Function1
        public Unit invoke(Boolean bool) {
            invoke(bool.booleanValue());
            return Unit.INSTANCE;
        }

        public final void invoke(boolean z) {
            // When PatchProxy reports isSupported, the body is skipped entirely.
            if (!PatchProxy.proxy(new Object[]{Byte.valueOf(z ? (byte) 1 : 0)}, this, quickRedirect, false, 16239).isSupported && !z) {
                DmtToast.makeToast(view.getContext(), 2131757065).show();
            }
        }
    }

    @Metadata
    static final class ClipboardRetryRunnable implements Runnable {
        public static ChangeQuickRedirect quickRedirect;
        private final CreatorFansGroupInvitePswView view;
        private final String text;

        ClipboardRetryRunnable(CreatorFansGroupInvitePswView view, String text) {
            this.view = view;
            this.text = text;
        }

        @Override // java.lang.Runnable
        public final void run() {
            if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 16241).isSupported) {
                CreatorFansGroupInvitePswView.copyTextFromView(view, text);
            }
        }
    }

    @Metadata
    static final class RetryClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect quickRedirect;
        private final CreatorFansGroupInvitePswView view;

        RetryClickListener(CreatorFansGroupInvitePswView view) {
            this.view = view;
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View clicked) {
            if (!PatchProxy.proxy(new Object[]{clicked}, this, quickRedirect, false, 16237).isSupported) {
                CreatorFansGroupInvitePswView.refreshPassword(view);
            }
        }
    }

    @Metadata
    static final class InviteItemClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect quickRedirect;
        private final CreatorFansGroupInvitePswView view;

        InviteItemClickListener(CreatorFansGroupInvitePswView view) {
            this.view = view;
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View it) {
            Object tag;
            if (!PatchProxy.proxy(new Object[]{it}, this, quickRedirect, false, 16238).isSupported && (tag = it.getTag()) != null) {
                if (!(tag instanceof GroupMenuItem)) {
                    tag = null;
                }
                GroupMenuItem groupMenuItem = (GroupMenuItem) tag;
                if (groupMenuItem != null) {
                    CreatorFansGroupInvitePswView.handleInviteItemSelected(view, groupMenuItem);
                }
            }
        }
    }

    public final boolean getAlreadyInit() {
        return this.alreadyInit;
    }

    /**
     * Copies only str, the description, and notifies ImSdkCore. This happens only while a top
     * activity exists and is not finishing; otherwise nothing is copied and no error is shown.
     */
    private final void copyAndDismiss(String str, String str2) {
        if (!PatchProxy.proxy(new Object[]{str, str2}, this, quickRedirect, false, 16253).isSupported) {
            Activity activity = AppContextHolder.instance.getTopActivity();
            if (activity != null && !activity.isFinishing()) {
                copyToClipboard(str);
                ImSdkCore.getInstance().onPasswordCopied();
            }
        }
    }

    private final void ignoreText(String str) {
    }

    /**
     * The view counts as initialized as soon as an id is stored, whether or not the password
     * request later succeeds.
     */
    private final void setConversationId(String str) {
        this.conversationId = str;
        this.alreadyInit = true;
    }

    /**
     * Checks whether the package named by str2 is installed, then logs event str3 with source str4
     * and the result. For example, an installed package gives "success", the callback is invoked
     * with true and ImSdkCore is notified. A missing package gives "failure" and the callback is
     * invoked with false.
     */
    private final void shareToAppIfInstalled(String str, String str2, String str3, String str4, Function1<? super Boolean, Unit> function1) {
        if (!PatchProxy.proxy(new Object[]{str, str2, str3, str4, function1}, this, quickRedirect, false, 16247).isSupported) {
            if (AppUtils.isAppInstalled(getContext(), str2)) {
                ImEventTracker.logShareCommandCopy(str3, this.conversationId, str4, "success");
                function1.invoke(true);
                ImSdkCore.getInstance().onPasswordCopied();
                getContext();
                return;
            }
            ImEventTracker.logShareCommandCopy(str3, this.conversationId, str4, "failure");
            function1.invoke(false);
        }
    }

    @Metadata
    public static final class GroupPasswordContinuation implements Continuation<GroupPasswordResponse, Void> {
        public static ChangeQuickRedirect quickRedirect;
        private final CreatorFansGroupInvitePswView view;

        GroupPasswordContinuation(CreatorFansGroupInvitePswView view) {
            this.view = view;
        }

        public final Void onTaskFinished(Task<GroupPasswordResponse> task) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{task}, this, quickRedirect, false, 16242);
            if (proxy.isSupported) {
                return (Void) proxy.result;
            }
            // A missing task, an unfinished task or a task without a result all count as failure.
            // In bolts, a faulted or cancelled task has no result, so it also ends up here.
            if (task == null || !task.isCompleted() || task.getResult() == null) {
                CreatorFansGroupInvitePswView.updateStatusFromView(view, 2, null);
            } else {
                GroupPasswordResponse response = task.getResult();
                // A nonzero status_code is a failure even when a body arrived.
                if (response.status_code != 0) {
                    CreatorFansGroupInvitePswView.updateStatusFromView(view, 2, null);
                } else {
                    // Success here only selects state 1; updateGroupPasswordView may still fall
                    // back to state 2 if the payload is incomplete.
                    CreatorFansGroupInvitePswView.updateStatusFromView(view, 1, task.getResult());
                }
            }
            return null;
        }

        @Override // bolts.Continuation
        public Void then(Task<GroupPasswordResponse> task) {
            return onTaskFinished(task);
        }
    }

    @Metadata
    public static final class PasswordClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect quickRedirect;
        private final CreatorFansGroupInvitePswView view;
        private final Context context;

        PasswordClickListener(CreatorFansGroupInvitePswView view, Context context) {
            this.view = view;
            this.context = context;
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View clicked) {
            if (!PatchProxy.proxy(new Object[]{clicked}, this, quickRedirect, false, 16236).isSupported) {
                CreatorFansGroupInvitePswView creatorFansGroupInvitePswView = view;
                GroupInvitePassword groupInvitePassword = creatorFansGroupInvitePswView.inviteInfo;
                if (groupInvitePassword == null) {
                    Intrinsics.throwNpe();
                }
                String str = groupInvitePassword.description;
                GroupInvitePassword groupInvitePassword2 = view.inviteInfo;
                if (groupInvitePassword2 == null) {
                    Intrinsics.throwNpe();
                }
                CreatorFansGroupInvitePswView.shareToAppFromView(creatorFansGroupInvitePswView, str, groupInvitePassword2.token);
                // The toast appears even when copyAndDismiss skipped the copy because no live top
                // activity was found.
                DmtToast.makeToast(context, 2131756708).show();
            }
        }
    }

    @Metadata
    public static final class QqCopyCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
        public static ChangeQuickRedirect quickRedirect;
        private final CreatorFansGroupInvitePswView view;

        QqCopyCallback(CreatorFansGroupInvitePswView view) {
            super(1);
            this.view = view;
        }

        @Override // kotlin.jvm.functions.Function1
        public Unit invoke(Boolean bool) {
            invoke(bool.booleanValue());
            return Unit.INSTANCE;
        }

        public final void invoke(boolean z) {
            if (!PatchProxy.proxy(new Object[]{Byte.valueOf(z ? (byte) 1 : 0)}, this, quickRedirect, false, 16240).isSupported && !z) {
                DmtToast.makeToast(view.getContext(), 2131756763).show();
            }
        }
    }

    /**
     * Picks the branch by comparing the tapped item with the four singleton items that the
     * constructor attached as tags. An item equal to none of them does nothing.
     */
    private final void onInviteItemSelected(GroupMenuItem groupMenuItem) {
        if (!PatchProxy.proxy(new Object[]{groupMenuItem}, this, quickRedirect, false, 16248).isSupported) {
            if (Intrinsics.areEqual(groupMenuItem, MemberRoleFilter.INSTANCE)) {
                GroupInvitePassword groupInvitePassword = this.inviteInfo;
                String lastItemId;
                Long parsedItemId;
                long itemId;
                // lastItemId is parsed safely. A null inviteInfo, a null id or text that is not a
                // number all fall back to 0.
                if (groupInvitePassword != null && (lastItemId = groupInvitePassword.lastItemId) != null && (parsedItemId = StringsKt.toLongOrNull(lastItemId)) != null) {
                    itemId = parsedItemId;
                } else {
                    itemId = 0L;
                }
                // Copying needs a positive item id. For example, "abc" or "0" gives 0 and shows a
                // toast and returns, while "42" continues.
                if (itemId <= 0) {
                    DmtToast.makeToast(getContext(), 2131756679).show();
                    return;
                }
                ImEventTracker.logCopyPasswordClick("fansgroup_guide_card", this.conversationId);
                GroupInvitePassword groupInvitePassword1 = this.inviteInfo;
                if (groupInvitePassword1 == null) {
                    Intrinsics.throwNpe();
                }
                if (groupInvitePassword1.lastItemId == null) {
                    Intrinsics.throwNpe();
                }
                GroupInvitePassword groupInvitePassword2 = this.inviteInfo;
                if (groupInvitePassword2 == null) {
                    Intrinsics.throwNpe();
                }
                String str3 = groupInvitePassword2.description;
                GroupInvitePassword groupInvitePassword3 = this.inviteInfo;
                if (groupInvitePassword3 == null) {
                    Intrinsics.throwNpe();
                }
                copyAndDismiss(str3, groupInvitePassword3.token);
                DmtToast.makeToast(getContext(), 2131756947).show();
            } else if (Intrinsics.areEqual(groupMenuItem, GroupMenuItemFour.INSTANCE)) {
                ImEventTracker.logInviteFriendsClick("fansgroup_guide_card", this.conversationId);
                RelationSelectActivity.launch(getContext(), ContactChooseParams.newBuilder(4).setConversationId(this.conversationId).setGroupRole(GroupRole.OWNER.getValue()).setEnterType(3).params);
            } else if (Intrinsics.areEqual(groupMenuItem, OwnerRoleFilter.INSTANCE)) {
                GroupInvitePassword groupInvitePassword4 = this.inviteInfo;
                if (groupInvitePassword4 == null) {
                    Intrinsics.throwNpe();
                }
                String str4 = groupInvitePassword4.description;
                GroupInvitePassword groupInvitePassword5 = this.inviteInfo;
                if (groupInvitePassword5 == null) {
                    Intrinsics.throwNpe();
                }
                // The copy happens before the install check, so the clipboard is filled even when
                // the target app is missing; the callback then shows the failure toast.
                copyAndDismiss(str4, groupInvitePassword5.token);
                shareToAppIfInstalled("weixin", "com.tencent.mm", "group_wx_command_copy_click", "fansgroup_guide_card", new WxCopyCallback(this));
                // The click event is reported whichever way the install check went.
                EventReporter.onEvent("group_wx_invite_click", EventMapBuilder.newBuilder().appendParam("conversation_id", this.conversationId).appendParam("enter_method", "fansgroup_guide_card").params);
            } else if (Intrinsics.areEqual(groupMenuItem, AdminRoleFilter.INSTANCE)) {
                GroupInvitePassword groupInvitePassword6 = this.inviteInfo;
                if (groupInvitePassword6 == null) {
                    Intrinsics.throwNpe();
                }
                String str5 = groupInvitePassword6.description;
                GroupInvitePassword groupInvitePassword7 = this.inviteInfo;
                if (groupInvitePassword7 == null) {
                    Intrinsics.throwNpe();
                }
                // Same sequence as the previous branch, with the other package, the other event
                // keys and QqCopyCallback.
                copyAndDismiss(str5, groupInvitePassword7.token);
                shareToAppIfInstalled("qq", "com.tencent.mobileqq", "group_qq_command_copy_click", "fansgroup_guide_card", new QqCopyCallback(this));
                EventReporter.onEvent("group_qq_invite_click", EventMapBuilder.newBuilder().appendParam("conversation_id", this.conversationId).appendParam("enter_method", "fansgroup_guide_card").params);
            }
        }
    }

    /**
     * Writes the text as plain text with an empty label. Clipboard access is done on the main
     * thread, and only while a live top activity exists.
     */
    private final void copyToClipboard(String str) {
        if (!PatchProxy.proxy(new Object[]{str}, this, quickRedirect, false, 16245).isSupported) {
            if (!Intrinsics.areEqual(Looper.getMainLooper(), Looper.myLooper())) {
                AppLogger.log(4, this.logTag, "innerClipToBoard not in main thread");
                ((ConstraintLayout) _$_findCachedViewById(2131298241)).post(new ClipboardRetryRunnable(this, str));
                return;
            }
            Activity activity = AppContextHolder.instance.getTopActivity();
            if (activity != null && !activity.isFinishing()) {
                AppLogger.log(4, this.logTag, "innerClipToBoard:" + str);
                ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService("clipboard");
                ClipData newPlainText = ClipData.newPlainText("", str);
                // getSystemService may return null; in that case the write is skipped silently.
                if (clipboardManager != null) {
                    setPrimaryClipSafely(clipboardManager, newPlainText);
                }
            }
        }
    }

    /**
     * Static bridge that lets the nested classes reach the private method; after the PatchProxy
     * check it passes its arguments straight through. The bridges below follow the same pattern.
     */
    public static final void copyTextFromView(CreatorFansGroupInvitePswView creatorFansGroupInvitePswView, String str) {
        if (!PatchProxy.proxy(new Object[]{creatorFansGroupInvitePswView, str}, null, quickRedirect, true, 16257).isSupported) {
            creatorFansGroupInvitePswView.copyToClipboard(str);
        }
    }

    public static final void handleInviteItemSelected(CreatorFansGroupInvitePswView creatorFansGroupInvitePswView, GroupMenuItem groupMenuItem) {
        if (!PatchProxy.proxy(new Object[]{creatorFansGroupInvitePswView, groupMenuItem}, null, quickRedirect, true, 16250).isSupported) {
            creatorFansGroupInvitePswView.onInviteItemSelected(groupMenuItem);
        }
    }

    public static final void refreshPassword(CreatorFansGroupInvitePswView creatorFansGroupInvitePswView) {
        if (!PatchProxy.proxy(new Object[]{creatorFansGroupInvitePswView}, null, quickRedirect, true, 16246).isSupported) {
            creatorFansGroupInvitePswView.requestGroupPassword();
        }
    }

    /**
     * Switches to loading before the request starts, so each retry resets the UI first. The
     * request uses the conversationId stored by loadConversation.
     */
    private final void requestGroupPassword() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 16259).isSupported) {
            updateGroupPasswordView(0, null);
            ImApiUtil.requestGroupShareInfo(12, 2, this.conversationId, new GroupPasswordContinuation(this));
        }
    }

    public static final void shareToAppFromView(CreatorFansGroupInvitePswView creatorFansGroupInvitePswView, String str, String str2) {
        if (!PatchProxy.proxy(new Object[]{creatorFansGroupInvitePswView, str, str2}, null, quickRedirect, true, 16254).isSupported) {
            creatorFansGroupInvitePswView.copyAndDismiss(str, str2);
        }
    }

    /**
     * Spins the icon around its own centre. Type 1 is Animation.RELATIVE_TO_SELF and 0.5f is the
     * midpoint; one turn takes 300 ms and a repeat count of -1 repeats forever.
     */
    private final void startLoading() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 16249).isSupported) {
            ((AppCompatImageView) _$_findCachedViewById(2131297903)).setVisibility(View.VISIBLE);
            AppCompatImageView ivCopyPswLoading = (AppCompatImageView) _$_findCachedViewById(2131297903);
            RotateAnimation animation = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
            animation.setDuration(300L);
            animation.setRepeatCount(-1);
            ivCopyPswLoading.startAnimation(animation);
        }
    }

    /**
     * Expects startLoading to have set an animation on the icon. Every path reaches this only
     * after requestGroupPassword has entered state 0.
     */
    private final void stopLoading() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 16243).isSupported) {
            ((AppCompatImageView) _$_findCachedViewById(2131297903)).getAnimation().cancel();
            ((AppCompatImageView) _$_findCachedViewById(2131297903)).setVisibility(View.GONE);
        }
    }

    public static final void updateStatusFromView(CreatorFansGroupInvitePswView creatorFansGroupInvitePswView, int i, GroupPasswordResponse groupPasswordResponse) {
        if (!PatchProxy.proxy(new Object[]{creatorFansGroupInvitePswView, Integer.valueOf(i), groupPasswordResponse}, null, quickRedirect, true, 16258).isSupported) {
            creatorFansGroupInvitePswView.updateGroupPasswordView(i, groupPasswordResponse);
        }
    }

    // State 0: loading, 1: show the password from the response, 2: failed, offer a retry.
    private final void updateGroupPasswordView(int i, GroupPasswordResponse groupPasswordResponse) {
        List<GroupShareInfo> groupPasswordDetailList;
        String str;
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i), groupPasswordResponse}, this, quickRedirect, false, 16251).isSupported) {
            // Checks run in a fixed order: 0 selects loading at the bottom of the method, 2
            // selects failure, and any other value, such as 1 or 5, is treated as success.
            if (i != 0) {
                if (i != 2) {
                    // The spinner stops before validation. A payload that fails validation
                    // recurses into state 2, which calls stopLoading again.
                    stopLoading();
                    GroupPasswordInfo groupPasswordInfo = null;
                    if (groupPasswordResponse != null) {
                        groupPasswordInfo = groupPasswordResponse.getGroupPasswordInfo();
                    }
                    if (groupPasswordInfo == null) {
                        groupPasswordDetailList = null;
                    } else {
                        groupPasswordDetailList = groupPasswordInfo.getGroupPasswordDetailList();
                    }
                    // A missing info object or an empty detail list downgrades to the failed
                    // state.
                    if (groupPasswordDetailList == null || groupPasswordDetailList.isEmpty()) {
                        updateGroupPasswordView(2, null);
                        return;
                    }
                    if (groupPasswordResponse == null) {
                        Intrinsics.throwNpe();
                    }
                    GroupPasswordInfo groupPasswordInfo2 = groupPasswordResponse.getGroupPasswordInfo();
                    if (groupPasswordInfo2 == null) {
                        Intrinsics.throwNpe();
                    }
                    List<GroupShareInfo> groupPasswordDetailList2 = groupPasswordInfo2.getGroupPasswordDetailList();
                    if (groupPasswordDetailList2 == null) {
                        Intrinsics.throwNpe();
                    }
                    // Only the first detail entry is used; any further entries are ignored.
                    GroupShareInfo groupShareInfo = groupPasswordDetailList2.get(0);
                    String token = groupShareInfo.getToken();
                    // Both the token and the description must be non-empty. For example, a token
                    // "" with a valid description still shows the retry.
                    if ((token == null || token.length() == 0) || groupShareInfo.getDescription() == null || groupShareInfo.getDescription().length() == 0) {
                        updateGroupPasswordView(2, null);
                        return;
                    }
                    ((ConstraintLayout) _$_findCachedViewById(2131298241)).setVisibility(View.VISIBLE);
                    ((DmtTextView) _$_findCachedViewById(2131297032)).setVisibility(View.GONE);
                    String token2 = groupShareInfo.getToken();
                    if (token2 == null) {
                        Intrinsics.throwNpe();
                    }
                    String description = groupShareInfo.getDescription();
                    if (description == null) {
                        Intrinsics.throwNpe();
                    }
                    GroupPasswordInfo groupPasswordInfo3 = groupPasswordResponse.getGroupPasswordInfo();
                    if (groupPasswordInfo3 == null) {
                        Intrinsics.throwNpe();
                    }
                    Long expireTime = groupPasswordInfo3.getExpireTime();
                    // A missing expire time is stored as 0.
                    long longValue = expireTime == null ? 0 : expireTime.longValue();
                    GroupPasswordInfo groupPasswordInfo4 = groupPasswordResponse.getGroupPasswordInfo();
                    if (groupPasswordInfo4 == null) {
                        Intrinsics.throwNpe();
                    }
                    Long lastItemid = groupPasswordInfo4.getLastItemid();
                    if (lastItemid == null) {
                        str = null;
                    } else {
                        // The item id is stored as text; for example, 42 becomes "42", which
                        // onInviteItemSelected parses back to check that it is positive.
                        str = String.valueOf(lastItemid.longValue());
                    }
                    this.inviteInfo = new GroupInvitePassword(token2, description, longValue, str);
                    DmtTextView tvInvitePasswordText = (DmtTextView) _$_findCachedViewById(2131298242);
                    GroupInvitePassword groupInvitePassword = this.inviteInfo;
                    if (groupInvitePassword == null) {
                        Intrinsics.throwNpe();
                    }
                    // The token is displayed, while the copy paths put the description on the
                    // clipboard.
                    tvInvitePasswordText.setText(groupInvitePassword.token);
                    ((DmtTextView) _$_findCachedViewById(2131298926)).setText(2131757003);
                    return;
                }
                ((DmtTextView) _$_findCachedViewById(2131298926)).setText(2131756713);
                stopLoading();
                ((ConstraintLayout) _$_findCachedViewById(2131298241)).setVisibility(View.INVISIBLE);
                ((DmtTextView) _$_findCachedViewById(2131297032)).setVisibility(View.VISIBLE);
                return;
            }
            // Loading state: the spinner starts and both the retry text and the password area are
            // hidden.
            startLoading();
            ((DmtTextView) _$_findCachedViewById(2131297032)).setVisibility(View.GONE);
            ((ConstraintLayout) _$_findCachedViewById(2131298241)).setVisibility(View.GONE);
            ((DmtTextView) _$_findCachedViewById(2131298926)).setText(2131756714);
        }
    }

    public CreatorFansGroupInvitePswView(Context context) {
        // Mask 6 sets bits 2 and 4, so the masked constructor defaults both the attribute set (to
        // null) and the style (to 0).
        this(context, null, 0, 6, null);
    }

    public CreatorFansGroupInvitePswView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public CreatorFansGroupInvitePswView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.logTag = "FansGroupInvitePswView";
        // The layout is inflated into this view itself, so the cached lookups below find its
        // children.
        View.inflate(context, 2131493636, this);
        ((ConstraintLayout) _$_findCachedViewById(2131298241)).setOnClickListener(new PasswordClickListener(this, context));
        ((DmtTextView) _$_findCachedViewById(2131297032)).setOnClickListener(new RetryClickListener(this));
        // The list order pairs with the child order in the container: child 0 gets the first item,
        // child 1 the second, and so on.
        List<GroupMenuItem> listOf = CollectionsKt.<GroupMenuItem>listOf(new GroupMenuItem[]{MemberRoleFilter.INSTANCE, GroupMenuItemFour.INSTANCE, OwnerRoleFilter.INSTANCE, AdminRoleFilter.INSTANCE});
        int childCount = ((LinearLayout) _$_findCachedViewById(2131296623)).getChildCount();
        // The loop indexes the four-item list by child index, so a container with more than four
        // children would throw IndexOutOfBoundsException.
        for (int i2 = 0; i2 < childCount; i2++) {
            View childAt = ((LinearLayout) _$_findCachedViewById(2131296623)).getChildAt(i2);
            childAt.setTag(listOf.get(i2));
            ((RemoteImageView) childAt.findViewById(2131298668)).setImageResource(listOf.get(i2).iconRes);
            ((DmtTextView) childAt.findViewById(2131298669)).setText(listOf.get(i2).label);
            childAt.setOnClickListener(new InviteItemClickListener(this));
        }
    }

    public CreatorFansGroupInvitePswView(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        // Each set mask bit replaces the matching argument with its default. For example, mask 4
        // keeps attributeSet and sets the style to 0.
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    /**
     * Returns a cached view when one exists. A lookup that found nothing stores null, and get then
     * returns null, so missing ids are searched again on every call.
     */
    public View _$_findCachedViewById(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, quickRedirect, false, 16255);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View findViewById = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), findViewById);
            return findViewById;
        }
        return view;
    }

    /**
     * Public entry point. Each call stores the id and fetches the password again from the loading
     * state.
     */
    public final void loadConversation(String str) {
        if (!PatchProxy.proxy(new Object[]{str}, this, quickRedirect, false, 16252).isSupported) {
            setConversationId(str);
            requestGroupPassword();
        }
    }

    public final void setAlreadyInit(boolean z) {
        this.alreadyInit = z;
    }

    // Clipboard write wrapped by the privacy API hooks, which may intercept it.
    public static void setPrimaryClipSafely(ClipboardManager clipboardManager, ClipData clipData) {
        if (PatchProxy.proxy(new Object[]{clipboardManager, clipData}, null, quickRedirect, true, 16256).isSupported) {
            return;
        }
        ApiNames.enter(101807);
        // When beforeCall's first value is true, both the real setPrimaryClip and afterCall are
        // skipped.
        if ((Boolean) ApiNames.beforeCall(clipboardManager, new Object[]{clipData}, 101807, "void", false, null).first) {
            return;
        }
        clipboardManager.setPrimaryClip(clipData);
        ApiNames.afterCall(null, clipboardManager, new Object[]{clipData}, 101807, "com_ss_android_ugc_aweme_im_sdk_chat_viewholder_view_CreatorFansGroupInvitePswView_android_content_ClipboardManager_setPrimaryClip(Landroid/content/ClipboardManager;Landroid/content/ClipData;)V");
    }
}

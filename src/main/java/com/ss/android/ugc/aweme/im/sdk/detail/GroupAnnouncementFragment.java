/*
 * Shows a group conversation's announcement: the notice text and, when the stored announcement
 * metadata parses and is valid, its update time plus the avatar and name of the user who last
 * edited it. initViews reads the conversation id, half-screen flag, parent height and container id
 * from the arguments, and also reads the current user id. initListeners does nothing until those
 * ids are set; it then sets up the title bar and shows its right-hand edit action only for roles
 * allowed to use it. onResume reloads the announcement each time. Views come through provider
 * objects backed by a view-id cache that onDestroyView clears. TitleBarClickListener,
 * FragmentCallback and DialogHeightCallback read the public fields to open the editor and size the
 * host dialog.
 */
package com.ss.android.ugc.aweme.im.sdk.detail;

import android.os.Bundle;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationCoreInfo;
import com.bytedance.im.core.proto.GroupRole;
import com.bytedance.ies.im.core.api.conversation.ConversationManager;
import com.bytedance.ies.im.core.api.conversation.ConversationMemberManager;
import com.ss.android.ugc.aweme.base.ui.AvatarImageView;
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import com.ss.android.ugc.aweme.im.sdk.core.ImCoreUtils;
import com.ss.android.ugc.aweme.im.sdk.core.IMUserCache;
import com.ss.android.ugc.aweme.im.sdk.detail.api.ActionCallback;
import com.ss.android.ugc.aweme.im.sdk.detail.api.Closer;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.group.GroupManager;
import com.ss.android.ugc.aweme.im.sdk.group.model.GroupAnnouncement;
import com.ss.android.ugc.aweme.im.sdk.utils.GsonHelper;
import com.ss.android.ugc.aweme.im.sdk.utils.ImUserUtils;
import com.ss.android.ugc.aweme.im.sdk.widget.ImTextTitleBar;
import com.ss.android.ugc.aweme.im.service.activestatus.UserQueryCallback;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.aweme.R;

import androidx.fragment.app.FragmentActivity;

import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.Calendar;
import java.util.HashMap;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class GroupAnnouncementFragment extends BaseInputFragment {
    public static ChangeQuickRedirect quickRedirect;

    public static final Companion Companion = new Companion(null);

    /**
     * True for a half-screen dialog. It sets the title bar style and decides whether editing opens
     * an in-dialog fragment or an activity.
     */
    public boolean isHalf;

    public String conversationId;

    public String userId;

    /**
     * Base height for the host dialog window, 0 when the argument is absent. The callbacks set the
     * window height to this, plus any extra the editor reports.
     */
    public int parentFragmentHeight;
    /**
     * Container view id that TitleBarClickListener adds the edit fragment into. It is 0 when the
     * arguments are missing.
     */
    public int parentId;
    /**
     * Created lazily and maps a view id to the View found for it. A null lookup is stored, but it
     * reads the same as a miss, so that id is searched again next time.
     */
    public HashMap viewCache10;
    /**
     * Each view provider looks its view up through findCachedViewById on every read, so after the
     * view is destroyed and created again (onDestroyView clears that cache) the new views are used.
     */
    public final Function0<ImTextTitleBar> titleBarProvider;
    public final Function0<AvatarImageView> avatarViewProvider;
    public final Function0<DmtTextView> nameViewProvider;
    public final Function0<View> dividerViewProvider;
    public final Function0<DmtTextView> timeViewProvider;
    public final Function0<DmtTextView> noticeViewProvider;

    /**
     * Each private getter first asks PatchProxy; when it reports isSupported, its result is
     * returned instead of the provider's view.
     */
    private final AvatarImageView getAvatarView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 17247);
        return (AvatarImageView) (result.isSupported ? result.result : this.avatarViewProvider.invoke());
    }

    private final ImTextTitleBar getTitleBar() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 17264);
        return (ImTextTitleBar) (result.isSupported ? result.result : this.titleBarProvider.invoke());
    }

    private final DmtTextView getNameView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 17253);
        return (DmtTextView) (result.isSupported ? result.result : this.nameViewProvider.invoke());
    }

    private final View getDividerView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 17248);
        return (View) (result.isSupported ? result.result : this.dividerViewProvider.invoke());
    }

    private final DmtTextView getTimeView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 17246);
        return (DmtTextView) (result.isSupported ? result.result : this.timeViewProvider.invoke());
    }

    private final DmtTextView getNoticeView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 17257);
        return (DmtTextView) (result.isSupported ? result.result : this.noticeViewProvider.invoke());
    }

    @Override // com.ss.android.ugc.aweme.im.sdk.detail.BaseInputFragment
    public int adjustPosition(int value) {
        return 0;
    }

    @Override // com.ss.android.ugc.aweme.im.sdk.detail.BaseInputFragment
    public View findCachedViewById(int viewId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(viewId)}, this, quickRedirect, false, 17255);
        if (result.isSupported) {
            return (View) result.result;
        }
        if (this.viewCache10 == null) {
            this.viewCache10 = new HashMap();
        }
        View view = (View) this.viewCache10.get(Integer.valueOf(viewId));
        if (view == null) {
            View mView = this.getView();
            // Before the view exists or after it is gone, nothing is cached, so a later call tries
            // again.
            if (mView == null) {
                return null;
            }
            view = mView.findViewById(viewId);
            this.viewCache10.put(Integer.valueOf(viewId), view);
        }
        return view;
    }

    @Override // com.ss.android.ugc.aweme.im.sdk.detail.BaseInputFragment
    public int getLayoutResId() {
        return 2131493234;
    }

    @Override
    public void initListeners() {
        // Also returns early when initViews has not set the conversation id or the current user
        // id.
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 17242).isSupported || this.conversationId == null || this.userId == null) {
            return;
        }
        GroupManager.Companion companion = GroupManager.companion;
        String conversationId = this.conversationId;
        if (conversationId == null) {
            Intrinsics.throwNpe();
        }
        String memberManagerId = this.userId;
        if (memberManagerId == null) {
            Intrinsics.throwNpe();
        }
        // The current user's role in the conversation, as GroupManager reports it, decides whether
        // the edit action is shown.
        updateTitleBar(Integer.valueOf(companion.getSharedInstance().getMemberRole(conversationId, memberManagerId)), true);
        ConversationManager.Companion companion2 = ConversationManager.Companion;
        companion2.getInstance().getConversationByConvId(this.conversationId);
        getTitleBar().setTitle(2131755405);
        // A new listener holding this fragment handles back and edit taps on the title bar.
        getTitleBar().setOnTitlebarClickListener(new TitleBarClickListener(this));
        if (this.isHalf) {
            getTitleBar().applyHalfScreenStyle();
        }
    }

    @Override
    public void initViews() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 17245).isSupported) {
            return;
        }
        Bundle bundle = this.getArguments();
        // Each value falls back when there are no arguments: conversationId to null, isHalf to
        // false, and parentFragmentHeight and parentId to 0.
        this.conversationId = bundle != null ? bundle.getString("conversationId") : null;
        Bundle bundle2 = this.getArguments();
        this.isHalf = bundle2 != null ? bundle2.getBoolean("isHalf", false) : false;
        Bundle bundle3 = this.getArguments();
        this.parentFragmentHeight = bundle3 != null ? bundle3.getInt("parentFragmentHeight", 0) : 0;
        Bundle bundle4 = this.getArguments();
        this.parentId = bundle4 != null ? bundle4.getInt("parentId") : 0;
        CharSequence announcement = ImUserUtils.getCurrentUserId();
        // A null current user id leaves userId null, and initListeners then sets up nothing.
        this.userId = announcement != null ? announcement.toString() : null;
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 17262).isSupported) {
            return;
        }
        super.onDestroyView();
        // After super.onDestroyView the cached views belong to a destroyed hierarchy. Clearing
        // them makes the providers find the new views once the view is created again.
        clearViewCache();
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 17254).isSupported) {
            return;
        }
        super.onResume();
        // The announcement is reloaded on every resume, including the return from
        // GroupInfoEditActivity, which the edit action starts.
        updateAnnouncement();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{view, bundle}, this, quickRedirect, false, 17250).isSupported) {
            return;
        }
        super.onViewCreated(view, bundle);
        AppLogger.log("GroupAnnouncementFragment onCreate: " + this.conversationId + ", " + this.userId);
    }

    private final void updateAnnouncement() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 17249).isSupported) {
            return;
        }
        ConversationManager.Companion companion = ConversationManager.Companion;
        Conversation conversationByConvId = companion.getInstance().getConversationByConvId(this.conversationId);
        StringBuilder sb = new StringBuilder("GroupAnnouncementFragment updateAnnouncement: ");
        ConversationCoreInfo coreInfo = conversationByConvId != null ? conversationByConvId.getCoreInfo() : null;
        // Logs the raw "a:s_notice" ext entry and the notice text, or "null" when there is no core
        // info. When no conversation or core info comes back, nothing further happens.
        AppLogger.log(sb.append(coreInfo != null ? coreInfo.getExt().get("a:s_notice") + ", " + coreInfo.getNotice() : null).toString());
        if (conversationByConvId == null) {
            return;
        }
        ConversationCoreInfo coreInfo2 = conversationByConvId.getCoreInfo();
        if (coreInfo2 == null) {
            return;
        }
        // The notice text is set before the metadata is parsed, so it shows even when the metadata
        // is missing or invalid.
        getNoticeView().setText(coreInfo2.getNotice());
        String str = coreInfo2.getExt().get("a:s_notice");
        if (str != null) {
            GroupAnnouncement groupAnnouncement;
            try {
                // The "a:s_notice" ext value is read as JSON for GroupAnnouncement. A parse
                // failure is logged and treated as no metadata.
                groupAnnouncement = GsonHelper.fromJson(str, GroupAnnouncement.class);
            } catch (Throwable th) {
                AppLogger.logException(th);
                groupAnnouncement = null;
            }
            // A missing, unparsable or invalid announcement falls through to bindUser(null), which
            // hides the avatar, name, time and divider.
            if (groupAnnouncement != null && groupAnnouncement.isValid()) {
                showUpdateTime(String.valueOf(groupAnnouncement.getUpdateTime()));
                // The editing user is looked up by id with a callback. On error, onQueryError only
                // logs, so the visibility of those views stays unchanged.
                IMUserCache.queryUser(String.valueOf(groupAnnouncement.getUpdateUserId()), null, "updateAnnouncement", new UserQueryCallback() {

                    public static ChangeQuickRedirect quickRedirect;

                    @Override // com.ss.android.ugc.aweme.im.service.activestatus.UserQueryCallback
                    public void onQueryError(Throwable th) {
                        if (PatchProxy.proxy(new Object[]{th}, this, quickRedirect, false, 17241).isSupported) {
                            return;
                        }
                        ImLog.logError("GroupAnnouncementFragment", "onQueryError: " + th.getMessage());
                    }

                    @Override // com.ss.android.ugc.aweme.im.service.activestatus.UserQueryCallback
                    public void onQueryResult(IMUser iMUser) {
                        // A result that arrives after the view is destroyed is dropped, because
                        // the providers would find no views to bind.
                        if (PatchProxy.proxy(new Object[]{iMUser}, this, quickRedirect, false, 17240).isSupported || GroupAnnouncementFragment.this.getView() == null) {
                            return;
                        }
                        GroupAnnouncementFragment.bindUserFromCallback(GroupAnnouncementFragment.this, iMUser);
                    }
                });
                // Returning here skips bindUser(null), so the user views are left for the query
                // result to set.
                return;
            }
        }
        bindUser((IMUser) null);
    }

    private final void showUpdateTime(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, quickRedirect, false, 17251).isSupported) {
            return;
        }
        try {
            if (str != null) {
                Calendar calendar = Calendar.getInstance();
                // The stored update time is in seconds and is scaled to milliseconds, so 60
                // becomes 60000.
                calendar.setTimeInMillis(Long.parseLong(str) * 1000);
                if (calendar != null) {
                    // The time is formatted in the default time zone as year, month, day, hour and
                    // minute, with unit characters after year, month and day. Calendar months
                    // start at 0, hence the +1. Minutes below 10 get a leading zero, so minute 5
                    // shows as 05.
                    getTimeView().setText(calendar.get(1) + "年" + (calendar.get(2) + 1) + "月" + calendar.get(5) + "日 " + calendar.get(11) + ":" + (calendar.get(12) < 10 ? "0" : "") + calendar.get(12));
                }
            }
        } catch (Exception e) {
            // A non-numeric string makes parseLong throw. The exception is logged and the time
            // view keeps its old text.
            AppLogger.logException((Throwable) e);
        }
    }

    /**
     * Sets the visibility of the title bar's right text action from a role value. fromInit is only
     * logged.
     */
    private final void updateTitleBar(Integer num, boolean fromInit) {
        Object[] objArr = {num, Byte.valueOf(fromInit ? (byte) 1 : (byte) 0)};
        if (PatchProxy.proxy(objArr, this, quickRedirect, false, 17256).isSupported || this.conversationId == null) {
            return;
        }
        ConversationMemberManager.Companion companion = ConversationMemberManager.Companion;
        String str = this.conversationId;
        if (str == null) {
            Intrinsics.throwNpe();
        }
        // When ImCoreUtils reports the member limit exceeded, owners and managers see the action;
        // otherwise only owners do. A null role hides it in both branches.
        if (ImCoreUtils.isMemberLimitExceeded(companion.getConversation(str).getConversationInfo())) {
            DmtTextView rightTexView = getTitleBar().getRightTexView();
            int value = GroupRole.OWNER.getValue();
            boolean visible = true;
            if (num == null || value != num.intValue()) {
                int value2 = GroupRole.MANAGER.getValue();
                if (num == null || value2 != num.intValue()) {
                    visible = false;
                }
            }
            rightTexView.setVisibility(visible ? View.VISIBLE : View.GONE);
        } else {
            DmtTextView rightTexView2 = getTitleBar().getRightTexView();
            int value3 = GroupRole.OWNER.getValue();
            rightTexView2.setVisibility((num == null || value3 != num.intValue()) ? View.GONE : View.VISIBLE);
        }
        AppLogger.log("GroupAnnouncementFragment updateTitleBar: " + num + ", " + fromInit);
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 17258);
        return (String) (result.isSupported ? result.result : describeFragment(this));
    }

    /**
     * Exposes super.toString so describeFragment can reach the inherited form without recursing
     * into the override above.
     */
    public String toStringDefault() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 17263);
        return (String) (result.isSupported ? result.result : super.toString());
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Binds avatar and display name only for a non-null user. In both cases avatar, name, time and
     * divider get the same visibility: VISIBLE (0) with a user and GONE (8) without.
     */
    private final void bindUser(IMUser iMUser) {
        Object[] objArr = {iMUser};
        if (PatchProxy.proxy(objArr, this, quickRedirect, false, 17261).isSupported) {
            return;
        }
        int visibility = iMUser != null ? 0 : 8;
        if (iMUser != null) {
            AvatarImageView avatarView = getAvatarView();
            // A missing avatar view throws here rather than being skipped.
            if (avatarView == null) {
                Intrinsics.throwNpe();
            }
            ImFrescoHelper.bindAvatar(avatarView, iMUser.getAvatarThumb());
            getNameView().setText(iMUser.getDisplayName());
        }
        getAvatarView().setVisibility(visibility);
        getNameView().setVisibility(visibility);
        getTimeView().setVisibility(visibility);
        getDividerView().setVisibility(visibility);
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap;
        // There is nothing to clear when the cache was never created.
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 17244).isSupported || (hashMap = this.viewCache10) == null) {
            return;
        }
        hashMap.clear();
    }

    /**
     * Static bridge that lets the anonymous UserQueryCallback call the private bindUser.
     */
    public static final void bindUserFromCallback(GroupAnnouncementFragment groupAnnouncementFragment, IMUser iMUser) {
        Object[] objArr = {groupAnnouncementFragment, iMUser};
        if (PatchProxy.proxy(objArr, null, quickRedirect, true, 17260).isSupported) {
            return;
        }
        groupAnnouncementFragment.bindUser(iMUser);
    }

    /**
     * Gives TitleBarClickListener the private notice view so it can pass the current text to the
     * editor.
     */
    public static final DmtTextView noticeViewOf(GroupAnnouncementFragment groupAnnouncementFragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{groupAnnouncementFragment}, null, quickRedirect, true, 17259);
        if (result.isSupported) {
            return (DmtTextView) result.result;
        }
        return groupAnnouncementFragment.getNoticeView();
    }

    /**
     * Gives FragmentCallback the private title bar, which it uses when hiding the soft keyboard.
     */
    public static final ImTextTitleBar titleBarOf(GroupAnnouncementFragment groupAnnouncementFragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{groupAnnouncementFragment}, null, quickRedirect, true, 17243);
        if (result.isSupported) {
            return (ImTextTitleBar) result.result;
        }
        return groupAnnouncementFragment.getTitleBar();
    }

    /**
     * Builds a string like fragment(<class>), activity(<class>), toString(<inherited string>). The
     * activity part is "null" when the fragment is detached.
     */
    public static String describeFragment(GroupAnnouncementFragment groupAnnouncementFragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{groupAnnouncementFragment}, null, quickRedirect, true, 17252);
        if (result.isSupported) {
            return (String) result.result;
        }
        String stringDefault = groupAnnouncementFragment.toStringDefault();
        FragmentActivity activity = groupAnnouncementFragment.getActivity();
        String str = activity != null ? activity.getClass().getName() : "null";
        String name = groupAnnouncementFragment.getClass().getName();
        return "fragment(" + name + "), activity(" + str + "), toString(" + stringDefault + ")";
    }

    public GroupAnnouncementFragment(Closer closer, ActionCallback actionCallback) {
        // The closer and action callback are handed to BaseInputFragment. Each provider class
        // below resolves one view id through findCachedViewById when invoked, and one instance of
        // each is stored in the final fields.
        super(closer, actionCallback);
        @Metadata
        final class TitleBarProvider extends Lambda<ImTextTitleBar> implements Function0<ImTextTitleBar> {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final ImTextTitleBar invoke() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17236);
                if (result.isSupported) {
                    return (ImTextTitleBar) result.result;
                }
                return (ImTextTitleBar) GroupAnnouncementFragment.this.findCachedViewById(R.id.im_title_bar);
            }

            public TitleBarProvider() {
                super(0);
            }
        }
        @Metadata
        final class AvatarViewProvider extends Lambda<AvatarImageView> implements Function0<AvatarImageView> {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final AvatarImageView invoke() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17235);
                if (result.isSupported) {
                    return (AvatarImageView) result.result;
                }
                return (AvatarImageView) GroupAnnouncementFragment.this.findCachedViewById(R.id.red_packet_avatar);
            }

            public AvatarViewProvider() {
                super(0);
            }
        }
        @Metadata
        final class NameViewProvider extends Lambda<DmtTextView> implements Function0<DmtTextView> {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final DmtTextView invoke() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17239);
                if (result.isSupported) {
                    return (DmtTextView) result.result;
                }
                return (DmtTextView) GroupAnnouncementFragment.this.findCachedViewById(2131299225);
            }

            public NameViewProvider() {
                super(0);
            }
        }
        @Metadata
        final class DividerViewProvider extends Lambda<View> implements Function0<View> {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final View invoke() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17229);
                if (result.isSupported) {
                    return (View) result.result;
                }
                return GroupAnnouncementFragment.this.findCachedViewById(R.id.progress_track);
            }

            public DividerViewProvider() {
                super(0);
            }
        }
        @Metadata
        final class TimeViewProvider extends Lambda<DmtTextView> implements Function0<DmtTextView> {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final DmtTextView invoke() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17238);
                if (result.isSupported) {
                    return (DmtTextView) result.result;
                }
                return (DmtTextView) GroupAnnouncementFragment.this.findCachedViewById(R.id.general_notice_time);
            }

            public TimeViewProvider() {
                super(0);
            }
        }
        @Metadata
        final class NoticeViewProvider extends Lambda<DmtTextView> implements Function0<DmtTextView> {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final DmtTextView invoke() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17237);
                if (result.isSupported) {
                    return (DmtTextView) result.result;
                }
                return (DmtTextView) GroupAnnouncementFragment.this.findCachedViewById(2131299025);
            }

            public NoticeViewProvider() {
                super(0);
            }
        }
        this.titleBarProvider = new TitleBarProvider();
        this.avatarViewProvider = new AvatarViewProvider();
        this.nameViewProvider = new NameViewProvider();
        this.dividerViewProvider = new DividerViewProvider();
        this.timeViewProvider = new TimeViewProvider();
        this.noticeViewProvider = new NoticeViewProvider();
    }
}

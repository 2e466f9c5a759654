/*
 * Drives a guide card for a fans group chat, built from an inflated layout with four tappable
 * items (invite, add members, announcement, welcome setting), a clickable mute-notice span and a
 * row of up to three cached fan avatars. The card's state hangs off one conversation ID. `bind`
 * stores it, loads the `Conversation`, attaches the span and shows the cached avatars. `refresh`
 * then updates the announcement text and the welcome-mode item. The click listeners read
 * `conversationId` and `conversation` when tapped, so `bind` must run before the user can tap.
 * Every method first asks `PatchProxy` and skips its body when the call is reported as supported.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.toast.DmtToast;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.bytedance.ies.im.core.api.conversation.CommandManager;
import com.bytedance.ies.im.core.api.conversation.ConversationManager;
import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationCoreInfo;
import com.bytedance.im.core.model.ImError;
import com.bytedance.im.core.model.GroupWelcome;
import com.bytedance.im.core.model.ShowWelcomeWordsType;
import com.bytedance.im.core.proto.GroupRole;
import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import com.ss.android.ugc.aweme.im.sdk.abtest.GroupInviteAbTest;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImLevelOneGateB;
import com.ss.android.ugc.aweme.im.sdk.abtest.ModeSetting;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatMessageBinder;
import com.ss.android.ugc.aweme.im.sdk.core.ImCoreUtils;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImageLoadConfig;
import com.ss.android.ugc.aweme.im.sdk.detail.GroupAnnouncementActivity;
import com.ss.android.ugc.aweme.im.sdk.detail.GroupInfoEditActivity;
import com.ss.android.ugc.aweme.im.sdk.detail.GroupManagerWelcomeSettingActivity;
import com.ss.android.ugc.aweme.im.sdk.detail.view.DotTextItemLayout;
import com.ss.android.ugc.aweme.im.sdk.group.GroupManager;
import com.ss.android.ugc.aweme.im.sdk.group.view.ChatGroupDialog;
import com.ss.android.ugc.aweme.im.sdk.group.view.GroupInvitePasswordBottomSheet;
import com.ss.android.ugc.aweme.im.sdk.relations.RelationSelectActivity;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;
import com.ss.android.ugc.aweme.im.sdk.utils.ImUserUtils;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.aweme.R;
import imsaas.com.ss.android.ugc.aweme.im.service.model.ContactChooseParams;
import com.ss.android.ugc.exview.SmartAvatarBorderView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

/**
 * A `ConstraintLayout` whose child views are looked up by resource ID through `findCachedView`, so
 * the inflated layout must contain every ID used here.
 */
public final class CreatorFansGroupInviteGuideView extends ConstraintLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public HashMap __$_findViewCache;
    /**
     * Becomes true once `setConversationId` runs, which happens in `bind`; nothing in this class
     * sets it back to false.
     */
    public boolean alreadyInit;
    /**
     * Loaded in `bind` and loaded again in `refreshNoticeText`; it stays null until then, and
     * stays null if the manager has no conversation for the ID.
     */
    public Conversation conversation;
    public String conversationId;
    /**
     * Name of the Keva repository that holds the cached avatar URL arrays read by
     * `getCachedAvatarList`.
     */
    public final String DB_NAME = "TOP_FANS_AVATAR";
    public final int mode = 1;
    /**
     * Prefix for the `AppLogger` lines written by the announcement paths.
     */
    public final String tag = "FansGroupInviteGuideView";

    /**
     * Sets the announcement item's text to one of two strings: the first when the conversation has
     * a non-empty notice, the second otherwise, including when the conversation or its core info
     * is null.
     */
    private final void refreshNoticeText() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16234).isSupported) {
            return;
        }
        // Re-reads the conversation so the notice check sees the latest core info, not the copy
        // loaded in `bind`.
        this.conversation = ConversationManager.Companion.getInstance().getConversationByConvId(this.conversationId);
        Conversation conversation = this.conversation;
        if (conversation != null) {
            ConversationCoreInfo coreInfo = conversation.getCoreInfo();
            if (coreInfo != null) {
                CharSequence charSequence = coreInfo.getNotice();
                if (charSequence != null && charSequence.length() > 0) {
                    ((DotTextItemLayout) findCachedView(2131297183)).setContent(getContext().getResources().getString(2131755956));
                    return;
                }
            }
        }
        ((DotTextItemLayout) findCachedView(2131297183)).setContent(getContext().getResources().getString(2131756682));
    }

    /**
     * Static bridge that lets the announcement click listener call the private
     * `toastOrEnterAnnouncementEdit` on a given view.
     */
    public static final void dispatchToastOrEnterAnnouncementEdit(CreatorFansGroupInviteGuideView creatorFansGroupInviteGuideView, String str, Integer num, boolean z) {
        if (PatchProxy.proxy(new Object[]{creatorFansGroupInviteGuideView, str, num, Byte.valueOf(z ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 16232).isSupported) {
            return;
        }
        creatorFansGroupInviteGuideView.toastOrEnterAnnouncementEdit(str, num, z);
    }

    public final boolean getAlreadyInit() {
        return this.alreadyInit;
    }

    public final void setAlreadyInit(boolean z) {
        this.alreadyInit = z;
    }

    public final String getDB_NAME() {
        return this.DB_NAME;
    }

    /**
     * Storing the ID also marks the view as initialised.
     */
    private final void setConversationId(String str) {
        this.conversationId = str;
        this.alreadyInit = true;
    }

    /**
     * Must run before `refresh` and before any click, since those read the ID and conversation
     * stored here.
     */
    public final void bind(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 16228).isSupported) {
            return;
        }
        // The ID is stored first because `getCachedAvatarList`, reached through
        // `refreshAvatarList`, builds its cache key from it.
        setConversationId(str);
        this.conversation = ConversationManager.Companion.getInstance().getConversationByConvId(str);
        setClickSpan(str);
        refreshAvatarList();
    }

    /**
     * Updates only the announcement and welcome-mode items; the span and avatars are left as
     * `bind` set them.
     */
    public final void refresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16229).isSupported) {
            return;
        }
        refreshNoticeText();
        refreshJoinMode();
    }

    /**
     * Makes a span clickable inside the mute-notice text view, using the link colour, and routes
     * its taps to a `MuteNoticeClickListener` for this conversation.
     */
    private final void setClickSpan(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 16226).isSupported) {
            return;
        }
        ChatMessageBinder.MentionSpanStyle mentionSpanStyle = new ChatMessageBinder.MentionSpanStyle(ContextCompat.getColor(getContext(), R.color.profile_link_text));
        String string = getContext().getString(2131756619);
        // The view's current text is passed in along with the string that becomes the span, so
        // that text should already be set when this runs.
        ChatMessageBinder.setClickableSpan((TextView) findCachedView(2131298808), ((DmtTextView) findCachedView(2131298808)).getText().toString(), string, mentionSpanStyle, new MuteNoticeClickListener(str));
    }

    /**
     * Hides the avatar row when the level-one gate is off; otherwise shows the cached list.
     */
    private final void refreshAvatarList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16225).isSupported) {
            return;
        }
        if (!ImLevelOneGateB.isLevelOne()) {
            ((ConstraintLayout) findCachedView(2131298960)).setVisibility(View.GONE);
            return;
        }
        List<String> cachedAvatarList = getCachedAvatarList();
        // A cache miss only logs; no request is made here and the row keeps its current
        // visibility.
        if (cachedAvatarList == null) {
            ImLog.logDebug("Ghost", "cachedList failed:requsting network");
        } else {
            ImLog.logDebug("Ghost", "cachedList success");
            showAvatars(cachedAvatarList);
        }
    }

    /**
     * Hides the avatar row for a null or empty list. Otherwise it shows the row and fills its
     * first children in order, one URL each.
     */
    private final void showAvatars(List<String> list) {
        boolean z;
        if (!PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 16230).isSupported) {
            if (list != null && !list.isEmpty()) {
                z = false;
            } else {
                z = true;
            }
            if (z) {
                ((ConstraintLayout) findCachedView(2131298960)).setVisibility(View.GONE);
                return;
            }
            ((ConstraintLayout) findCachedView(2131298960)).setVisibility(View.VISIBLE);
            // Resets all three slots first, so a shorter list leaves no stale avatar; with two
            // URLs, slots 0 and 1 become visible again and slot 2 stays hidden. The first three
            // children must be `SmartAvatarBorderView`s.
            for (int i = 0; i < 3; i++) {
                View childAt = ((ConstraintLayout) findCachedView(2131298960)).getChildAt(i);
                ((SmartAvatarBorderView) childAt).setVisibility(View.GONE);
            }
            // At most three avatars are shown, one per child view.
            Iterator iterator = CollectionsKt.toList(list.subList(0, list.size() > 3 ? 3 : list.size())).iterator();
            int index = 0;
            while (iterator.hasNext()) {
                String url = (String) iterator.next();
                // `index` follows the iteration, so URL n goes to child n; with five URLs only
                // children 0 to 2 are used.
                View childAt2 = ((ConstraintLayout) findCachedView(2131298960)).getChildAt(index);
                SmartAvatarBorderView smartAvatarBorderView = (SmartAvatarBorderView) childAt2;
                smartAvatarBorderView.setVisibility(View.VISIBLE);
                smartAvatarBorderView.setBorderWidth(2);
                smartAvatarBorderView.setBorderColor(2131100173);
                ImageLoadConfig imageLoadConfig = new ImageLoadConfig(smartAvatarBorderView);
                imageLoadConfig.url = url;
                ImFrescoHelper.displayWithFresco(imageLoadConfig);
                index++;
            }
        }
    }

    /**
     * Returns the URL array stored in the Keva repository, or null when no entry exists for the
     * key.
     */
    private final List<String> getCachedAvatarList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16223);
        if (result.isSupported) {
            return (List) result.result;
        }
        // Avatars are cached per current user and conversation.
        String[] stringArray = Keva.getRepo(this.DB_NAME).getStringArray(ImUserUtils.getCurrentUser().getUid() + "_" + this.conversationId, null);
        // The stored array becomes a list, so an empty array gives an empty list, which
        // `showAvatars` treats like a missing list and hides the row.
        return stringArray != null ? ArraysKt.toList(stringArray) : null;
    }

    /**
     * Shows the welcome-mode item only when `ModeSetting` is enabled, then fills its text
     * asynchronously from the group's reminder config; when disabled the item is hidden.
     */
    private final void refreshJoinMode() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16227).isSupported) {
            return;
        }
        if (ModeSetting.INSTANCE.isEnabled()) {
            ((DotTextItemLayout) findCachedView(2131299415)).setVisibility(View.VISIBLE);
            CommandManager companion = CommandManager.Companion.getInstance();
            String str2 = this.conversationId;
            Long id;
            long longValue;
            // The conversation ID is parsed as a number for `loadReminder`. "7012" gives 7012,
            // while a null or non-numeric ID gives 0.
            if (str2 != null && (id = StringsKt.toLongOrNull(str2)) != null) {
                longValue = id;
            } else {
                longValue = 0L;
            }
            companion.loadReminder(longValue, new ResultCallback2<GroupWelcome>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess(GroupWelcome config) {
                    if (PatchProxy.proxy(new Object[]{config}, this, changeQuickRedirect, false, 16221).isSupported) {
                        return;
                    }
                    // A mode with no matching ShowWelcomeWordsType, and any mode other than NONE or
                    // CUSTOMIZED, both get the same default text.
                    ShowWelcomeWordsType welcomeMode = ShowWelcomeWordsType.ofValue(config.showStatus);
                    DotTextItemLayout layout = (DotTextItemLayout) CreatorFansGroupInviteGuideView.this.findCachedView(2131299415);
                    String string;
                    if (welcomeMode != null) {
                        switch (welcomeMode) {
                            case NONE:
                                string = CreatorFansGroupInviteGuideView.this.getContext().getResources().getString(2131756459);
                                break;
                            case CUSTOMIZED:
                                string = CreatorFansGroupInviteGuideView.this.getContext().getResources().getString(2131756457);
                                break;
                            default:
                                string = CreatorFansGroupInviteGuideView.this.getContext().getResources().getString(2131756461);
                                break;
                        }
                    } else {
                        string = CreatorFansGroupInviteGuideView.this.getContext().getResources().getString(2131756461);
                    }
                    layout.setContent(string);
                }

                // A failed load leaves the item's text as it was.
                @Override
                public void onFailure(ImError error) {
                    if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 16220).isSupported) {
                        return;
                    }
                }
            });
            return;
        }
        ((DotTextItemLayout) findCachedView(2131299415)).setVisibility(View.GONE);
    }

    /**
     * Memoises `findViewById` per ID in a lazily created map. A null lookup is also stored, but
     * `get` returning null sends it through `findViewById` again on the next call.
     */
    public View findCachedView(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 16231);
        if (result.isSupported) {
            return (View) result.result;
        }
        if (this.__$_findViewCache == null) {
            this.__$_findViewCache = new HashMap();
        }
        View view = (View) this.__$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View findViewById = findViewById(i);
            this.__$_findViewCache.put(Integer.valueOf(i), findViewById);
            return findViewById;
        }
        return view;
    }

    /**
     * Mask 6 sets bits 2 and 4, so both the attribute set and the style attribute take their
     * defaults (null and 0).
     */
    public CreatorFansGroupInviteGuideView(Context context) {
        this(context, null, 0, 6, null);
    }

    /**
     * Mask 4 defaults only the style attribute to 0 and keeps the given attribute set.
     */
    public CreatorFansGroupInviteGuideView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    /**
     * Decides whether the user may edit the group info or only sees a toast. The decision uses the
     * member role in `num` and whether the group is over its member limit; `z` is only logged.
     */
    private final void toastOrEnterAnnouncementEdit(String str, Integer num, boolean z) {
        if (!PatchProxy.proxy(new Object[]{str, num, Byte.valueOf(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 16224).isSupported) {
            AppLogger.log(this.tag + " toastOrEnterAnnouncementEdit: " + num + ", " + z);
            // Over the limit, owners and managers are sent to the edit screen and everyone else
            // gets one toast. Under the limit, only the owner gets the edit screen and everyone
            // else gets a different toast. A null role always gives a toast.
            if (ImCoreUtils.isMemberLimitExceeded(this.conversation)) {
                if (num != null && (GroupRole.OWNER.getValue() == num.intValue() || GroupRole.MANAGER.getValue() == num.intValue())) {
                    GroupInfoEditActivity.Companion.startWithDefaults(GroupInfoEditActivity.Companion, getContext(), str, "", "creator_fans_group", 0, "fansgroup_guide_card", 16, null);
                    return;
                }
                DmtToast.makeText(getContext(), 2131756049).show();
            } else if (num != null && GroupRole.OWNER.getValue() == num.intValue()) {
                GroupInfoEditActivity.Companion.startWithDefaults(GroupInfoEditActivity.Companion, getContext(), str, "", "creator_fans_group", 0, "fansgroup_guide_card", 16, null);
            } else {
                DmtToast.makeText(getContext(), 2131755424).show();
            }
        }
    }

    // Bit 2 of the mask defaults the attribute set, bit 4 the style attribute.
    public CreatorFansGroupInviteGuideView(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker jVar) {
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    /**
     * Inflates the card layout into this view, then attaches click listeners to the four items.
     */
    public CreatorFansGroupInviteGuideView(final Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        View.inflate(context, 2131493635, this);
        ((DotTextItemLayout) findCachedView(2131298670)).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16215).isSupported) {
                    // When `GroupInviteAbTest` is enabled, the invite item opens the invite bottom
                    // sheet; otherwise it opens a `ChatGroupDialog`. In both branches a null
                    // `conversationId` throws, so the tap must come after `bind`.
                    if (GroupInviteAbTest.INSTANCE.isEnabled()) {
                        GroupInvitePasswordBottomSheet.Companion companion = GroupInvitePasswordBottomSheet.COMPANION;
                        String str = CreatorFansGroupInviteGuideView.this.conversationId;
                        if (str == null) {
                            kotlin.jvm.internal.Intrinsics.throwNpe();
                        }
                        companion.showChannels(context, str, 2, "fansgroup_guide_card", "fansgroup_guide_card", null);
                        return;
                    }
                    String str2 = CreatorFansGroupInviteGuideView.this.conversationId;
                    if (str2 == null) {
                        kotlin.jvm.internal.Intrinsics.throwNpe();
                    }
                    new ChatGroupDialog(context, str2, 19, "fansgroup_guide_card").show();
                }
            }
        });
        ((DotTextItemLayout) findCachedView(2131297472)).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16216).isSupported) {
                    GroupRole groupRole = GroupRole.OWNER;
                    // Opens contact selection for this conversation with the owner role and scene
                    // 3, then logs the add-member click.
                    RelationSelectActivity.start(context, ContactChooseParams.builder(4).setConversationId(CreatorFansGroupInviteGuideView.this.conversationId).setGroupRole(groupRole.getValue()).setScene(3).params);
                    ImEventTracker.logGroupAddEvent(CreatorFansGroupInviteGuideView.this.conversationId, "group_add_click", "fansgroup_guide_card");
                }
            }
        });
        ((DotTextItemLayout) findCachedView(2131297183)).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16217).isSupported) {
                    // The current user's ID, as a string, is needed below to look up their role in
                    // the group.
                    CharSequence currentUid = ImUserUtils.getCurrentUid();
                    String str = null;
                    if (currentUid != null) {
                        str = currentUid.toString();
                    }
                    AppLogger.log(CreatorFansGroupInviteGuideView.this.tag + " enterAnnouncementEdit: " + CreatorFansGroupInviteGuideView.this.conversationId + ", " + str);
                    if (CreatorFansGroupInviteGuideView.this.conversationId != null) {
                        Conversation conversation = CreatorFansGroupInviteGuideView.this.conversation;
                        ConversationCoreInfo coreInfo;
                        CharSequence notice;
                        // An existing non-empty notice opens the announcement screen directly.
                        // With no notice, the user's role decides whether they may edit or see a
                        // toast.
                        if (conversation != null && (coreInfo = conversation.getCoreInfo()) != null && (notice = coreInfo.getNotice()) != null
                                && notice.length() > 0) {
                            GroupAnnouncementActivity.COMPANION.start(context, CreatorFansGroupInviteGuideView.this.conversationId, "creator_fans_group");
                        } else {
                            // Returns before the click is logged when the current user ID is
                            // unknown.
                            if (str == null || CreatorFansGroupInviteGuideView.this.conversationId == null) {
                                return;
                            }
                            GroupManager a2 = GroupManager.Companion.getInstance();
                            String str3 = CreatorFansGroupInviteGuideView.this.conversationId;
                            if (str3 == null) {
                                kotlin.jvm.internal.Intrinsics.throwNpe();
                            }
                            // The role comes from `GroupManager` for this user and group and is
                            // compared with `GroupRole` values in `toastOrEnterAnnouncementEdit`.
                            int memberRole = a2.getMemberRole(str3, str);
                            CreatorFansGroupInviteGuideView creatorFansGroupInviteGuideView = CreatorFansGroupInviteGuideView.this;
                            String str4 = creatorFansGroupInviteGuideView.conversationId;
                            if (str4 == null) {
                                kotlin.jvm.internal.Intrinsics.throwNpe();
                            }
                            CreatorFansGroupInviteGuideView.dispatchToastOrEnterAnnouncementEdit(creatorFansGroupInviteGuideView, str4, Integer.valueOf(memberRole), true);
                        }
                        // Logged for both branches, but only when a conversation ID is set.
                        ImEventTracker.logAnnouncementClick(CreatorFansGroupInviteGuideView.this.conversationId, "fansgroup_guide_card");
                    }
                }
            }
        });
        ((DotTextItemLayout) findCachedView(2131299415)).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16218).isSupported) {
                    // The welcome settings screen opens only with a conversation ID, while the
                    // click event below is logged in either case.
                    String str = CreatorFansGroupInviteGuideView.this.conversationId;
                    if (str != null) {
                        GroupManagerWelcomeSettingActivity.LAUNCHER.start(context, "fansgroup_guide_card", str);
                    }
                    ImEventTracker.logWelcomeSettingClick("fansgroup_guide_card", ImCoreUtils.getGroupTypeLabel(CreatorFansGroupInviteGuideView.this.conversation), CreatorFansGroupInviteGuideView.this.conversationId);
                }
            }
        });
    }
}

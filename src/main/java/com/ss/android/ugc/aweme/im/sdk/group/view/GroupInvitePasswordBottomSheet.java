/*
 * Bottom-sheet dialog that obtains a group share token for one conversation, shows it with its
 * expiry date, copies its description to the clipboard and offers channels to pass it on.
 * Companion.showChannels turns an integer code into a list of GroupMenuItem channels and shows the
 * sheet. onContentReady then lays out either a horizontal channel list or a single styled button,
 * and either renders the caller's initialPassword directly or requests a token through ImApiUtil.
 * The request result flows through refreshState into updatePasswordState, which switches the
 * loading, error or content views and stores the parsed token in password, the field the contact
 * and item share branches read. Clipboard writes go to the main thread through clipToBoard and
 * then setPrimaryClipSafely, and most methods start with a PatchProxy check that returns early,
 * with the proxied result where one is expected, when it reports isSupported.
 */
package com.ss.android.ugc.aweme.im.sdk.group.view;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bolts.Continuation;
import bolts.Task;

import com.bytedance.helios.sdk.ApiNames;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.toast.DmtToast;
import com.bytedance.ies.dmt.ui.widget.DmtLoadingLayout;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.bytedance.ies.im.core.api.conversation.ConversationManager;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationParticipant;
import com.bytedance.im.core.proto.GroupRole;
import com.ss.android.ugc.sicily.common.utils.DisplayUtils;
import com.ss.android.common.util.ProcessUtils;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.app.event.EventParamsBuilder;
import com.ss.android.ugc.aweme.common.EventReporter;
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import com.ss.android.ugc.aweme.im.sdk.chat.model.TextContent;
import com.ss.android.ugc.aweme.im.sdk.core.ImSdkCore;
import com.ss.android.ugc.aweme.im.sdk.detail.model.GroupPasswordInfo;
import com.ss.android.ugc.aweme.im.sdk.detail.model.GroupPasswordResponse;
import com.ss.android.ugc.aweme.im.sdk.detail.model.GroupShareInfo;
import com.ss.android.ugc.aweme.im.sdk.group.GroupManager;
import com.ss.android.ugc.aweme.im.sdk.relations.RelationSelectActivity;
import com.ss.android.ugc.aweme.im.sdk.utils.ImApiUtil;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;
import com.ss.android.ugc.aweme.sharer.ui.SharePackage;
import imsaas.com.ss.android.ugc.aweme.im.service.model.ContactChooseParams;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class GroupInvitePasswordBottomSheet extends BaseBottomShareDialog {
    /**
     * Redirect handle passed into the PatchProxy.proxy calls made by the outer class's methods.
     */
    public static ChangeQuickRedirect quickRedirect;
    public static final Companion COMPANION = new Companion(null);
    public final String conversationId;
    /**
     * SimpleDateFormat pattern loaded from a string resource in onContentReady; showPasswordInfo
     * and updatePasswordState format the expiry date with it, so neither may run before that
     * assignment.
     */
    public String dateFormat;
    public final String enterMethod;
    public final String showEvent;
    /**
     * Channels offered by this sheet, fixed at construction. Its size picks the layout in
     * onContentReady: more than one gives the scrolling list, otherwise element 0 is read, so the
     * list must not be empty.
     */
    public final List<GroupMenuItem> channels;
    /**
     * Token supplied by the caller; when non-null, onContentReady renders it and skips the network
     * request entirely.
     */
    public final GroupInvitePassword initialPassword;
    /**
     * Token currently on screen. It stays null until showPasswordInfo or a successful
     * updatePasswordState sets it, which is why the contact-picker and item-invite click branches
     * check it before use.
     */
    public GroupInvitePassword password;

    public static final class Companion {
        public static ChangeQuickRedirect quickRedirect;

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Maps the integer code to a fixed channel list and shows a new sheet. Codes 2 and 19
         * yield the same four channels, codes 1, 3 and 20 yield one channel each, and any other
         * code returns without creating a dialog. Example: code 20 builds a one-item list, so
         * onContentReady later takes the single-button path.
         */
        public final void showChannels(Context context, String conversationId, int channels, String enterMethod, String showEvent, GroupInvitePassword initialPassword) {
            List channelList;
            if (PatchProxy.proxy(new Object[]{context, conversationId, Integer.valueOf(channels), enterMethod, showEvent, initialPassword}, this, quickRedirect, false, 20325).isSupported) {
                return;
            }
            switch (channels) {
                case 1:
                    channelList = CollectionsKt.listOf(OwnerRoleFilter.INSTANCE);
                    break;
                case 2:
                    channelList = CollectionsKt.listOf(MemberRoleFilter.INSTANCE, GroupMenuItemNineteen.INSTANCE, OwnerRoleFilter.INSTANCE, AdminRoleFilter.INSTANCE);
                    break;
                case 3:
                    channelList = CollectionsKt.listOf(AdminRoleFilter.INSTANCE);
                    break;
                case 19:
                    channelList = CollectionsKt.listOf(MemberRoleFilter.INSTANCE, GroupMenuItemNineteen.INSTANCE, OwnerRoleFilter.INSTANCE, AdminRoleFilter.INSTANCE);
                    break;
                case 20:
                    channelList = CollectionsKt.listOf(MemberRoleFilter.INSTANCE);
                    break;
                default:
                    return;
            }
            if (channelList != null) {
                new GroupInvitePasswordBottomSheet(context, conversationId, channelList, enterMethod, showEvent, initialPassword).show();
            }
        }

        /**
         * Static entry for calls that leave parameters at their defaults. Counting context as bit
         * 1, then 2, 4, 8 and 16, bit 32 of defaultMask belongs to the sixth parameter, so when it
         * is set initialPassword becomes null and the sheet fetches a token itself. Example: mask
         * 32 drops a passed token; mask 0 keeps it.
         */
        public static void showChannelsDefault(Companion companion, Context context, String conversationId, int channels, String enterMethod, String showEvent, GroupInvitePassword initialPassword, int defaultMask, Object marker) {
            if (PatchProxy.proxy(new Object[]{companion, context, conversationId, Integer.valueOf(channels), enterMethod, showEvent, initialPassword, Integer.valueOf(defaultMask), marker}, null, quickRedirect, true, 20326).isSupported) {
                return;
            }
            if ((defaultMask & 32) != 0) {
                initialPassword = null;
            }
            companion.showChannels(context, conversationId, channels, enterMethod, showEvent, initialPassword);
        }
    }

    /**
     * Only stores arguments; no view work happens here because the views are looked up later, in
     * onContentReady. The channel list is kept by reference through an unchecked cast.
     */
    public GroupInvitePasswordBottomSheet(Context context, String conversationId, List<? extends GroupMenuItem> channels, String enterMethod, String showEvent, GroupInvitePassword initialPassword) {
        super(context);
        this.conversationId = conversationId;
        this.channels = (List<GroupMenuItem>) channels;
        this.enterMethod = enterMethod;
        this.showEvent = showEvent;
        this.initialPassword = initialPassword;
    }

    /**
     * Default-argument overload: bit 32 of defaultMask nulls initialPassword before delegating,
     * the same rule as Companion.showChannelsDefault.
     */
    public GroupInvitePasswordBottomSheet(Context context, String conversationId, List channels, String enterMethod, String showEvent, GroupInvitePassword initialPassword, int defaultMask, DefaultConstructorMarker marker) {
        this(context, conversationId, channels, enterMethod, showEvent, (defaultMask & 32) != 0 ? null : initialPassword);
    }

    /**
     * Called only on the single-channel path. Sends one of two show events, chosen by whether the
     * channel is an AdminRoleFilter or an OwnerRoleFilter instance; a channel of any other type
     * reports nothing.
     */
    private final void reportChannelShown(GroupMenuItem currentChannel) {
        if (PatchProxy.proxy(new Object[]{currentChannel}, this, quickRedirect, false, 20356).isSupported) {
            return;
        }
        String event = null;
        if (currentChannel instanceof AdminRoleFilter) {
            event = "group_qq_command_copy_show";
        } else if (currentChannel instanceof OwnerRoleFilter) {
            event = "group_wx_command_copy_show";
        }
        if (event != null) {
            // Both events carry the conversation id and the enter method given at construction.
            EventReporter.report(event, EventParamsBuilder.newBuilder().appendParam("conversation_id", this.conversationId).appendParam("enter_method", this.enterMethod).params);
        }
    }

    /**
     * Hides the channel-list container and shows the single command button, then styles the button
     * and attaches its click action according to channels[0].id. It reads element 0, so it needs a
     * non-empty channel list.
     */
    private final void bindSingleChannel() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 20354).isSupported) {
            return;
        }
        ((ConstraintLayout) findViewById(2131298094)).setVisibility(View.GONE);
        ((LinearLayout) findViewById(2131298720)).setVisibility(View.VISIBLE);
        // The button depends on the single channel's id. 1 and 3 launch an external app, and
        // 19 only closes the sheet. Any other value leaves the button unstyled and without a click
        // listener.
        switch (this.channels.get(0).id) {
            case 1:
                // Sets the button background, icon and label for this channel before wiring the
                // click.
                LinearLayout copyCommandButton = (LinearLayout) findViewById(2131298720);
                copyCommandButton.setBackgroundResource(R.drawable.group_invite_copy_bg);
                ((ImageView) findViewById(2131296621)).setImageResource(R.drawable.group_invite_dialog_bg);
                ((DmtTextView) findViewById(2131296622)).setText(2131756100);
                LinearLayout copyCommandButton2 = (LinearLayout) findViewById(2131298720);
                // The click hands the package name to shareTo. Its callback dismisses the sheet
                // when the launch succeeds and shows an error toast otherwise, leaving the sheet
                // open so the user can try again.
                copyCommandButton2.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect quickRedirect;

                    @Override
                    public final void onClick(View view) {
                        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 20337).isSupported) {
                            return;
                        }
                        GroupInvitePasswordBottomSheet sheet = GroupInvitePasswordBottomSheet.this;
                        // Adapts shareToPackage's Boolean result into the dismiss-or-toast
                        // decision; the generic invoke unboxes the value and forwards it to the
                        // boolean overload.
                        final class WxCopyResultCallbackFromChannel extends Lambda implements Function1 {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public Object invoke(Object value) {
                                invoke(((Boolean) value).booleanValue());
                                return Unit.INSTANCE;
                            }

                            public final void invoke(boolean success) {
                                if (PatchProxy.proxy(new Object[]{new Byte(success ? (byte) 1 : (byte) 0)}, this,
                                        changeQuickRedirect, false, 20336).isSupported) {
                                    return;
                                }
                                if (success) {
                                    GroupInvitePasswordBottomSheet.this.dismiss();
                                } else {
                                    DmtToast.makeNegativeToast(GroupInvitePasswordBottomSheet.this.getContext(), 2131757065).show();
                                }
                            }

                            WxCopyResultCallbackFromChannel() {
                                super(1);
                            }
                        }
                        // The enter method from construction is logged as the page type of the
                        // copy click; unlike the list path, no second invite-click event is
                        // reported here.
                        GroupInvitePasswordBottomSheet.shareTo(sheet, "weixin", "com.tencent.mm", "group_wx_command_copy_click", sheet.enterMethod, new WxCopyResultCallbackFromChannel());
                    }
                });
                return;
            case 3:
                LinearLayout copyCommandButton3 = (LinearLayout) findViewById(2131298720);
                // Same styling steps as the other external-app case, with its own background, icon
                // and label resources.
                copyCommandButton3.setBackgroundResource(2131231601);
                ((ImageView) findViewById(2131296621)).setImageResource(2131231997);
                ((DmtTextView) findViewById(2131296622)).setText(2131756099);
                LinearLayout copyCommandButton4 = (LinearLayout) findViewById(2131298720);
                copyCommandButton4.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect quickRedirect;

                    @Override
                    public final void onClick(View view) {
                        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 20335).isSupported) {
                            return;
                        }
                        GroupInvitePasswordBottomSheet sheet = GroupInvitePasswordBottomSheet.this;
                        final class QqCopyResultCallbackFromChannel extends Lambda implements Function1 {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public Object invoke(Object value) {
                                invoke(((Boolean) value).booleanValue());
                                return Unit.INSTANCE;
                            }

                            public final void invoke(boolean success) {
                                if (PatchProxy.proxy(new Object[]{new Byte(success ? (byte) 1 : (byte) 0)}, this,
                                        changeQuickRedirect, false, 20334).isSupported) {
                                    return;
                                }
                                if (success) {
                                    GroupInvitePasswordBottomSheet.this.dismiss();
                                } else {
                                    // The failure toast here uses a different message resource
                                    // from the other external-app case.
                                    DmtToast.makeNegativeToast(GroupInvitePasswordBottomSheet.this.getContext(), 2131756763).show();
                                }
                            }

                            QqCopyResultCallbackFromChannel() {
                                super(1);
                            }
                        }
                        // Same flow as case 1, with this channel's package, event tag and
                        // callback.
                        GroupInvitePasswordBottomSheet.shareTo(sheet, "qq", "com.tencent.mobileqq", "group_qq_command_copy_click", sheet.enterMethod, new QqCopyResultCallbackFromChannel());
                    }
                });
                return;
            case 19:
                LinearLayout copyCommandButton5 = (LinearLayout) findViewById(2131298720);
                copyCommandButton5.setBackgroundResource(2131231597);
                ImageView channelIcon = (ImageView) findViewById(2131296621);
                // This channel has no icon, so the icon view is removed from layout instead of
                // given an image.
                channelIcon.setVisibility(View.GONE);
                DmtTextView channelText = (DmtTextView) findViewById(2131296622);
                channelText.setText(2131756442);
                LinearLayout copyCommandButton6 = (LinearLayout) findViewById(2131298720);
                // No click event is logged on this button, unlike the external-app cases.
                copyCommandButton6.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect quickRedirect;

                    @Override
                    public final void onClick(View view) {
                        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 20333).isSupported) {
                            return;
                        }
                        GroupInvitePasswordBottomSheet.this.dismiss();
                    }
                });
                return;
            default:
                return;
        }
    }

    /**
     * Multi-channel layout: shows the channel container, hides the single button and fills a
     * horizontal RecyclerView with one cell per entry of channels. The adapter reads channels live
     * in getItemCount and onBindViewHolder, so its count and order match that list.
     */
    private final void showChannelList() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 20357).isSupported) {
            return;
        }
        ((ConstraintLayout) findViewById(2131298094)).setVisibility(View.VISIBLE);
        LinearLayout copyCommandButton = (LinearLayout) findViewById(2131298720);
        copyCommandButton.setVisibility(View.GONE);
        RecyclerView channelList = (RecyclerView) findViewById(2131296624);
        channelList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        ((RecyclerView) findViewById(2131296624)).setAdapter(new RecyclerView.Adapter<InviteChannelViewHolder>() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public int getItemCount() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 20331);
                if (result.isSupported) {
                    return (Integer) result.result;
                }
                return GroupInvitePasswordBottomSheet.this.channels.size();
            }

            @Override
            public void onBindViewHolder(InviteChannelViewHolder holder, int position) {
                if (PatchProxy.proxy(new Object[]{holder, Integer.valueOf(position)}, this, quickRedirect, false, 20332).isSupported) {
                    return;
                }
                holder.bind(GroupInvitePasswordBottomSheet.this.channels.get(position));
            }

            @Override
            public InviteChannelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, Integer.valueOf(viewType)}, this, quickRedirect, false, 20330);
                if (result.isSupported) {
                    return (InviteChannelViewHolder) result.result;
                }
                // Inflated without a parent, so explicit layout params must be set on the next
                // line.
                View itemView = View.inflate(parent.getContext(), R.layout.im_group_invite_channel_item, null);
                // Each cell is 74 dp converted to pixels wide, with height -2, which is
                // ViewGroup.LayoutParams.WRAP_CONTENT.
                itemView.setLayoutParams(new ViewGroup.LayoutParams(DisplayUtils.dpToPx(74), -2));
                InviteChannelViewHolder holder = new InviteChannelViewHolder(itemView);
                // The listener is attached once per created holder rather than per bind, so it
                // cannot capture a channel; it reads the channel from the view's tag at click time
                // instead.
                itemView.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect quickRedirect;

                    @Override
                    public final void onClick(View view) {
                        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 20329).isSupported) {
                            return;
                        }
                        Object tag = itemView.getTag();
                        // A missing tag or one that is not a GroupMenuItem yields a null channel,
                        // and with a null id every branch below is skipped, so the click does
                        // nothing.
                        GroupMenuItem channel = (GroupMenuItem) (tag instanceof GroupMenuItem ? tag : null);
                        CharSequence passwordText = null;
                        Integer shareChannel = channel != null ? Integer.valueOf(channel.id) : null;
                        // Branches by id: 20 invites by item, 19 opens the contact picker,
                        // and 1 and 3 launch an external app. Anything else is ignored.
                        if (shareChannel == null || shareChannel.intValue() != 20) {
                            if (shareChannel == null || shareChannel.intValue() != 19) {
                                if (shareChannel == null || shareChannel.intValue() != 1) {
                                    if (shareChannel != null && shareChannel.intValue() == 3) {
                                        final class QqCopyResultCallback extends Lambda implements Function1 {
                                            public static ChangeQuickRedirect changeQuickRedirect;

                                            @Override
                                            public Object invoke(Object value) {
                                                invoke(((Boolean) value).booleanValue());
                                                return Unit.INSTANCE;
                                            }

                                            public final void invoke(boolean success) {
                                                if (PatchProxy.proxy(new Object[]{new Byte(success ? (byte) 1 : (byte) 0)},
                                                        this, changeQuickRedirect, false, 20328).isSupported) {
                                                    return;
                                                }
                                                if (success) {
                                                    GroupInvitePasswordBottomSheet.this.dismiss();
                                                } else {
                                                    DmtToast.makeNegativeToast(GroupInvitePasswordBottomSheet.this.getContext(), 2131756763).show();
                                                }
                                            }

                                            QqCopyResultCallback() {
                                                super(1);
                                            }
                                        }
                                        // Launches the app, then reports a separate invite-click
                                        // event with the fixed enter method group_code_panel.
                                        // shareToPackage calls the callback synchronously, so
                                        // after a successful launch the sheet is already dismissed
                                        // when this report runs.
                                        GroupInvitePasswordBottomSheet.shareTo(GroupInvitePasswordBottomSheet.this, "qq", "com.tencent.mobileqq", "group_qq_command_copy_click", GroupInvitePasswordBottomSheet.this.enterMethod, new QqCopyResultCallback());
                                        EventReporter.report("group_qq_invite_click", EventParamsBuilder.newBuilder().appendParam("conversation_id", GroupInvitePasswordBottomSheet.this.conversationId).appendParam("enter_method", "group_code_panel").params);
                                    }
                                } else {
                                    final class WxCopyResultCallback extends Lambda implements Function1 {
                                        public static ChangeQuickRedirect changeQuickRedirect;

                                        @Override
                                        public Object invoke(Object value) {
                                            invoke(((Boolean) value).booleanValue());
                                            return Unit.INSTANCE;
                                        }

                                        public final void invoke(boolean success) {
                                            if (PatchProxy.proxy(new Object[]{new Byte(success ? (byte) 1 : (byte) 0)}, this,
                                                    changeQuickRedirect, false, 20327).isSupported) {
                                                return;
                                            }
                                            if (success) {
                                                GroupInvitePasswordBottomSheet.this.dismiss();
                                            } else {
                                                DmtToast.makeNegativeToast(GroupInvitePasswordBottomSheet.this.getContext(), 2131757065).show();
                                            }
                                        }

                                        WxCopyResultCallback() {
                                            super(1);
                                        }
                                    }
                                    // Same flow as the other external-app branch, with its own
                                    // package, event tags and failure message.
                                    GroupInvitePasswordBottomSheet.shareTo(GroupInvitePasswordBottomSheet.this, "weixin", "com.tencent.mm", "group_wx_command_copy_click", GroupInvitePasswordBottomSheet.this.enterMethod, new WxCopyResultCallback());
                                    EventReporter.report("group_wx_invite_click", EventParamsBuilder.newBuilder().appendParam("conversation_id", GroupInvitePasswordBottomSheet.this.conversationId).appendParam("enter_method", "group_code_panel").params);
                                }
                            } else {
                                // Contact-picker branch. The conversation is looked up locally,
                                // and the owner check below evaluates to false when that lookup
                                // returns null.
                                Conversation conversation = ConversationManager.Companion.getInstance().getConversationByConvId(GroupInvitePasswordBottomSheet.this.conversationId);
                                String shareCoverUrl = GroupManager.getInstance().getConversationAvatarUrl(conversation);
                                ConversationParticipant member;
                                // True only when the conversation's member record has the OWNER
                                // role and GroupManager reports the creator info as stale; it
                                // travels to the picker as a boolean extra.
                                boolean infoAvatarMayOutOfDate = conversation != null && (member = conversation.getMember()) != null
                                        && member.getRole() == GroupRole.OWNER.getValue()
                                        && GroupManager.getInstance().isCreatorInfoStale(conversation);
                                GroupInvitePassword temp = GroupInvitePasswordBottomSheet.this.password;
                                if (temp != null) {
                                    passwordText = temp.description;
                                }
                                // Without a loaded description there is nothing to share, so a
                                // toast is shown and the sheet stays open. This covers password
                                // still being null while the request is pending or after it
                                // failed.
                                if (passwordText == null || passwordText.length() == 0) {
                                    DmtToast.makeNegativeToast(GroupInvitePasswordBottomSheet.this.getContext(), (CharSequence) "未请求到口令").show();
                                    return;
                                }
                                ImEventTracker.logContactInviteClick("group_code_panel", GroupInvitePasswordBottomSheet.this.conversationId);
                                // Opens the contact picker with the description as text content
                                // and a share package targeting group that carries the
                                // conversation id, the avatar URL or an empty string when it is
                                // null, the owner flag and the app name string.
                                RelationSelectActivity.launch(GroupInvitePasswordBottomSheet.this.getContext(), ContactChooseParams.newBuilder(1).setSessionId(GroupInvitePasswordBottomSheet.this.conversationId).setShareContent(TextContent.obtain(GroupInvitePasswordBottomSheet.this.password.description)).setSharePackage(new SharePackage(new SharePackage.Builder().setTargetId("group").putStringExtra("conversation_id", GroupInvitePasswordBottomSheet.this.conversationId).putStringExtra("conversation_icon", shareCoverUrl == null ? "" : shareCoverUrl).putBooleanExtra("key_is_from_fans_group_owner", infoAvatarMayOutOfDate).putStringExtra("app_name", GroupInvitePasswordBottomSheet.this.getContext().getString(R.string.im_share_app_name)))).params);
                                GroupInvitePasswordBottomSheet.this.dismiss();
                            }
                        } else {
                            // Item-invite branch. lastItemId is parsed as a long; a null password,
                            // a null id or text that is not a number all give 0.
                            GroupInvitePassword temp2 = GroupInvitePasswordBottomSheet.this.password;
                            String lastItemId;
                            Long parsedId;
                            long commandId;
                            if (temp2 != null && (lastItemId = temp2.lastItemId) != null && (parsedId = StringsKt.toLongOrNull(lastItemId)) != null) {
                                commandId = parsedId;
                            } else {
                                commandId = 0L;
                            }
                            // Zero or negative ids are rejected with a toast. Example: lastItemId
                            // "42" parses to 42 and continues; "abc" becomes 0 and stops here;
                            // "-5" parses but fails this check.
                            if (commandId <= 0L) {
                                DmtToast.makeNegativeToast(GroupInvitePasswordBottomSheet.this.getContext(), 2131756679).show();
                                return;
                            }
                            ImEventTracker.logItemInviteClick("group_code_panel", GroupInvitePasswordBottomSheet.this.conversationId);
                            GroupInvitePasswordBottomSheet groupInvitePasswordBottomSheet3 = GroupInvitePasswordBottomSheet.this;
                            GroupInvitePassword groupInvitePassword2 = GroupInvitePasswordBottomSheet.this.password;
                            String itemId = groupInvitePassword2.lastItemId;
                            // The raw string id, not the parsed number, is passed on before the
                            // sheet closes.
                            GroupInvitePasswordBottomSheet.onPasswordCopied(groupInvitePasswordBottomSheet3, itemId);
                            GroupInvitePasswordBottomSheet.this.dismiss();
                        }
                    }
                });
                return holder;
            }
        });
    }

    /**
     * Renders a caller-supplied token without any request: hides the loading view and error title,
     * shows the copy area and stores the token in password so the click handlers can use it.
     */
    private final void showPasswordInfo(GroupInvitePassword password) {
        if (PatchProxy.proxy(new Object[]{password}, this, quickRedirect, false, 20351).isSupported) {
            return;
        }
        ConstraintLayout confirmStateTitlePart = (ConstraintLayout) findViewById(2131297032);
        confirmStateTitlePart.setVisibility(View.GONE);
        DmtLoadingLayout loadingStateView = (DmtLoadingLayout) findViewById(2131297903);
        loadingStateView.setVisibility(View.GONE);
        ConstraintLayout copyCategoryPart = (ConstraintLayout) findViewById(2131298241);
        copyCategoryPart.setVisibility(View.VISIBLE);
        this.password = password;
        // The expire time is a duration in seconds from now.
        long expireAt = System.currentTimeMillis() + (password.expireTime * 1000);
        // Example: an expireTime of 3600 gives a moment one hour after the current clock,
        // formatted with dateFormat in the default locale.
        String str = this.dateFormat;
        Locale locale = Locale.getDefault();
        String format = new SimpleDateFormat(str, locale).format(Long.valueOf(expireAt));
        DmtTextView validDateTextView = (DmtTextView) findViewById(2131297048);
        // The formatted date is inserted into a string resource as its format argument.
        validDateTextView.setText(getContext().getString(2131756709, format));
        DmtTextView groupCodeText = (DmtTextView) findViewById(2131298242);
        groupCodeText.setVisibility(View.VISIBLE);
        DmtTextView groupCodeText2 = (DmtTextView) findViewById(2131298242);
        groupCodeText2.setText(password.token);
        // copyAndDismiss writes only its first argument, the description, to the clipboard, and
        // only while the current activity is live; the token is what the user sees on screen.
        copyAndDismiss(password.description, password.token);
        DmtTextView bottomDesc = (DmtTextView) findViewById(2131298926);
        bottomDesc.setText(2131756710);
        // Re-enables the command button at full opacity now that a token exists.
        LinearLayout copyCommandButton = (LinearLayout) findViewById(2131298720);
        copyCommandButton.setEnabled(true);
        LinearLayout copyCommandButton2 = (LinearLayout) findViewById(2131298720);
        copyCommandButton2.setAlpha(1.0f);
    }

    /**
     * Copies text only while the app has a current activity that is not finishing, then marks the
     * clipboard as handled in ImSdkCore; with no such activity neither step runs.
     */
    private final void copyAndDismiss(String password, String clickEnterMethod) {
        if (PatchProxy.proxy(new Object[]{password, clickEnterMethod}, this, quickRedirect, false, 20352).isSupported) {
            return;
        }
        Activity activity = AppContextManager.INSTANCE.getCurrentActivity();
        if (activity != null && !activity.isFinishing()) {
            clipToBoard(password);
            // Marked right after clipToBoard returns, even when clipToBoard has only posted the
            // write to a runnable, so the mark can come before the actual clipboard write.
            ImSdkCore.getInstance().markClipboardHandled();
        }
    }

    /**
     * Prepares the idle state with the loading view and error title hidden. The listener on the
     * retry text reruns loadPassword through refreshPassword, so the first load and every retry
     * share one request path.
     */
    private final void initLoadingState() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 20353).isSupported) {
            return;
        }
        DmtLoadingLayout loadingStateView = (DmtLoadingLayout) findViewById(2131297903);
        loadingStateView.setVisibility(View.GONE);
        ConstraintLayout confirmStateTitlePart = (ConstraintLayout) findViewById(2131297032);
        confirmStateTitlePart.setVisibility(View.GONE);
        ((DmtTextView) findViewById(2131298421)).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 20338).isSupported) {
                    return;
                }
                GroupInvitePasswordBottomSheet.refreshPassword(GroupInvitePasswordBottomSheet.this);
            }
        });
    }

    /**
     * Shows the loading state first, then requests share info for this conversation. The
     * continuation ignores the result once the sheet is no longer showing, so views of a dismissed
     * dialog are never updated.
     */
    private final void loadPassword() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 20358).isSupported) {
            return;
        }
        updatePasswordState(0, null);
        ImApiUtil.requestGroupShareInfo(12, 2, this.conversationId, new Continuation<GroupPasswordResponse, Void>() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public Void then(Task<GroupPasswordResponse> task) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{task}, this, quickRedirect, false, 20341);
                if (result.isSupported) {
                    return (Void) result.result;
                }
                if (GroupInvitePasswordBottomSheet.this.isShowing()) {
                    // A completed task can still hold a null result or a non-zero status_code;
                    // both fall through to state 2 below, as does a task that is null or not
                    // completed.
                    if (task != null && task.isCompleted()) {
                        GroupPasswordResponse response = task.getResult();
                        if (response != null && response.status_code == 0) {
                            // State 1 sends the response to updatePasswordState's parsing branch,
                            // which handles any value other than 0 and 2.
                            GroupInvitePasswordBottomSheet.refreshState(GroupInvitePasswordBottomSheet.this, 1, task.getResult());
                            return null;
                        }
                    }
                    GroupInvitePasswordBottomSheet.refreshState(GroupInvitePasswordBottomSheet.this, 2, null);
                }
                return null;
            }
        });
    }

    /**
     * Switches the sheet between three layouts by i: 0 shows the loading view; 2 shows the error
     * title with its own bottom text; any other value parses resp and shows its token if usable,
     * else calls itself with 2. In both non-content states the copy area is INVISIBLE rather than
     * GONE, so it keeps its space in the layout.
     */
    private final void updatePasswordState(int i, GroupPasswordResponse resp) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i), resp}, this, quickRedirect, false, 20350).isSupported) {
            return;
        }
        if (i != 0) {
            if (i != 2) {
                GroupPasswordInfo groupPasswordInfo = resp != null ? resp.getGroupPasswordInfo() : null;
                Collection groupPasswordDetailList = groupPasswordInfo != null ? groupPasswordInfo.getGroupPasswordDetailList() : null;
                // A null response, missing info or an empty detail list all end in the failure
                // layout.
                if (groupPasswordDetailList == null || groupPasswordDetailList.isEmpty()) {
                    updatePasswordState(2, null);
                    return;
                }
                GroupShareInfo groupShareInfo2;
                if (this.channels.size() == 1) {
                    GroupPasswordInfo groupPasswordInfo2 = resp.getGroupPasswordInfo();
                    List<GroupShareInfo> detailList = groupPasswordInfo2.getGroupPasswordDetailList();
                    List<GroupShareInfo> copyChannelList = new ArrayList<>();
                    // Example: a single channel with id 3 and details whose share channels are 1,
                    // 3, 3 give a match list of the last two, and the first of those is used.
                    for (GroupShareInfo item : detailList) {
                        // With a single channel, the first detail whose share channel equals that
                        // channel's id wins. If none matches, the first detail in the list is
                        // used, so a non-empty list always yields an entry.
                        if (item.getShareChannel() == this.channels.get(0).id) {
                            copyChannelList.add(item);
                        }
                    }
                    if (!copyChannelList.isEmpty()) {
                        groupShareInfo2 = copyChannelList.get(0);
                    } else {
                        GroupPasswordInfo groupPasswordInfo3 = resp.getGroupPasswordInfo();
                        groupShareInfo2 = groupPasswordInfo3.getGroupPasswordDetailList().get(0);
                    }
                } else {
                    // With several channels the first detail is used regardless of its share
                    // channel.
                    GroupPasswordInfo groupPasswordInfo4 = resp.getGroupPasswordInfo();
                    groupShareInfo2 = groupPasswordInfo4.getGroupPasswordDetailList().get(0);
                }
                String token = groupShareInfo2.getToken();
                // Both token and description must be non-empty; if either is null or empty the
                // whole response is treated as failed.
                if (token != null && token.length() != 0) {
                    String description = groupShareInfo2.getDescription();
                    if (description != null && description.length() != 0) {
                        ConstraintLayout copyCategoryPart = (ConstraintLayout) findViewById(2131298241);
                        copyCategoryPart.setVisibility(View.VISIBLE);
                        DmtLoadingLayout loadingStateView = (DmtLoadingLayout) findViewById(2131297903);
                        loadingStateView.setVisibility(View.GONE);
                        ConstraintLayout confirmStateTitlePart = (ConstraintLayout) findViewById(2131297032);
                        confirmStateTitlePart.setVisibility(View.GONE);
                        String token2 = groupShareInfo2.getToken();
                        String description2 = groupShareInfo2.getDescription();
                        // A missing expire time counts as 0 seconds, so the displayed expiry date
                        // is then the current time.
                        Long expireTime = resp.getGroupPasswordInfo().getExpireTime();
                        long expireSeconds = expireTime != null ? expireTime.longValue() : 0L;
                        Long lastItemid = resp.getGroupPasswordInfo().getLastItemid();
                        // lastItemid is turned from a Long into its decimal string, or null when
                        // absent; the item-invite click later parses it back.
                        this.password = new GroupInvitePassword(token2, description2, expireSeconds, lastItemid != null ? String.valueOf(lastItemid.longValue()) : null);
                        Long expireTime2 = resp.getGroupPasswordInfo().getExpireTime();
                        // expireTime is read again here with the same null-to-0 rule used for the
                        // stored copy.
                        long expireAt = System.currentTimeMillis() + (expireTime2 != null ? expireTime2.longValue() : 0L) * 1000;
                        String str = this.dateFormat;
                        Locale locale = Locale.getDefault();
                        String format = new SimpleDateFormat(str, locale).format(Long.valueOf(expireAt));
                        DmtTextView validDateTextView = (DmtTextView) findViewById(2131297048);
                        validDateTextView.setText(getContext().getString(2131756709, format));
                        DmtTextView groupCodeText = (DmtTextView) findViewById(2131298242);
                        groupCodeText.setVisibility(View.VISIBLE);
                        DmtTextView groupCodeText2 = (DmtTextView) findViewById(2131298242);
                        GroupInvitePassword groupInvitePassword = this.password;
                        groupCodeText2.setText(groupInvitePassword.token);
                        GroupInvitePassword groupInvitePassword2 = this.password;
                        String str2 = groupInvitePassword2.description;
                        GroupInvitePassword groupInvitePassword3 = this.password;
                        // Same clipboard step as showPasswordInfo: the description is copied when
                        // the current activity is live.
                        copyAndDismiss(str2, groupInvitePassword3.token);
                        DmtTextView bottomDesc = (DmtTextView) findViewById(2131298926);
                        bottomDesc.setText(2131756710);
                        LinearLayout copyCommandButton = (LinearLayout) findViewById(2131298720);
                        copyCommandButton.setEnabled(true);
                        LinearLayout copyCommandButton2 = (LinearLayout) findViewById(2131298720);
                        copyCommandButton2.setAlpha(1.0f);
                        return;
                    }
                }
                updatePasswordState(2, null);
                return;
            }
            // Failure layout: the copy area hides while keeping its space, the loading view stops
            // and the error title appears.
            DmtTextView bottomDesc2 = (DmtTextView) findViewById(2131298926);
            bottomDesc2.setText(2131756713);
            ConstraintLayout copyCategoryPart2 = (ConstraintLayout) findViewById(2131298241);
            copyCategoryPart2.setVisibility(View.INVISIBLE);
            DmtLoadingLayout loadingStateView2 = (DmtLoadingLayout) findViewById(2131297903);
            loadingStateView2.setVisibility(View.GONE);
            ConstraintLayout confirmStateTitlePart2 = (ConstraintLayout) findViewById(2131297032);
            confirmStateTitlePart2.setVisibility(View.VISIBLE);
            return;
        }
        // State 0, the loading layout, shown at the start of every loadPassword call.
        ConstraintLayout copyCategoryPart3 = (ConstraintLayout) findViewById(2131298241);
        copyCategoryPart3.setVisibility(View.INVISIBLE);
        DmtLoadingLayout loadingStateView3 = (DmtLoadingLayout) findViewById(2131297903);
        loadingStateView3.setVisibility(View.VISIBLE);
        ConstraintLayout confirmStateTitlePart3 = (ConstraintLayout) findViewById(2131297032);
        confirmStateTitlePart3.setVisibility(View.GONE);
        DmtTextView bottomDesc3 = (DmtTextView) findViewById(2131298926);
        bottomDesc3.setText(2131756714);
    }

    /**
     * Runs once the layout exists. Order matters: dateFormat is loaded before any token is
     * rendered, the channel layout is chosen before the state views are set, and initLoadingState
     * runs before the initial token or the request decides what is visible.
     */
    @Override
    public void onContentReady() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 20342).isSupported) {
            return;
        }
        super.onContentReady();
        // The panel-show event uses the event name passed at construction.
        ImEventTracker.logPanelShow(this.showEvent, this.conversationId);
        this.dateFormat = getContext().getString(2131756299);
        // More than one channel gives the list; exactly one gives the styled button, and an empty
        // list would throw on get(0).
        if (this.channels.size() > 1) {
            showChannelList();
        } else {
            reportChannelShown(this.channels.get(0));
            bindSingleChannel();
        }
        ((ImageView) findViewById(2131296671)).setOnClickListener(new View.OnClickListener() {
            // The close icon only dismisses the sheet and reports nothing.
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 20339).isSupported) {
                    return;
                }
                GroupInvitePasswordBottomSheet.this.dismiss();
            }
        });
        initLoadingState();
        // A token from the caller is shown at once; otherwise a request starts and the loading
        // state stays until it answers.
        GroupInvitePassword groupInvitePassword = this.initialPassword;
        if (groupInvitePassword != null) {
            showPasswordInfo(groupInvitePassword);
        } else {
            loadPassword();
        }
    }

    /**
     * Layout resource of this sheet, returned to BaseBottomShareDialog; every view id looked up
     * with findViewById in this class belongs to it.
     */
    @Override
    public int getLayoutId() {
        return 2131493279;
    }

    private final void onPasswordCopied(String password) {}

    /**
     * Tries to open the app with package pkg. On success it logs the copy click as success, calls
     * cb(true) and then marks the clipboard handled; on failure it logs failure and calls
     * cb(false). The callback runs on the caller's thread before this method returns.
     */
    private final void shareToPackage(String channel, String pkg, String tag, String pageType, Function1<? super Boolean, Unit> cb) {
        if (PatchProxy.proxy(new Object[]{channel, pkg, tag, pageType, cb}, this, quickRedirect, false, 20346).isSupported) {
            return;
        }
        if (ProcessUtils.launchApp(getContext(), pkg)) {
            ImEventTracker.logCommandCopyClick(tag, this.conversationId, pageType, "success");
            cb.invoke(true);
            ImSdkCore.getInstance().markClipboardHandled();
        } else {
            ImEventTracker.logCommandCopyClick(tag, this.conversationId, pageType, "failure");
            cb.invoke(false);
        }
    }

    /**
     * Lets the anonymous listeners reach the private shareToPackage.
     */
    public static final void shareTo(GroupInvitePasswordBottomSheet sheet, String channel, String pkg, String tag, String pageType, Function1 cb) {
        if (PatchProxy.proxy(new Object[]{sheet, channel, pkg, tag, pageType, cb}, null, quickRedirect, true, 20349).isSupported) {
            return;
        }
        sheet.shareToPackage(channel, pkg, tag, pageType, cb);
    }

    /**
     * Used by the runnable posted in clipToBoard to repeat the clipboard write on the main thread.
     */
    public static final void clipPassword(GroupInvitePasswordBottomSheet sheet, String text) {
        if (PatchProxy.proxy(new Object[]{sheet, text}, null, quickRedirect, true, 20345).isSupported) {
            return;
        }
        sheet.clipToBoard(text);
    }

    public static final void onPasswordCopied(GroupInvitePasswordBottomSheet sheet, String text) {
        if (PatchProxy.proxy(new Object[]{sheet, text}, null, quickRedirect, true, 20348).isSupported) {
            return;
        }
    }

    /**
     * Retry entry from the text listener in initLoadingState; it starts a fresh request, which
     * begins by showing the loading layout.
     */
    public static final void refreshPassword(GroupInvitePasswordBottomSheet sheet) {
        if (PatchProxy.proxy(new Object[]{sheet}, null, quickRedirect, true, 20347).isSupported) {
            return;
        }
        sheet.loadPassword();
    }

    /**
     * Used by the request continuation in loadPassword, which passes 1 with the response or 2 with
     * null.
     */
    public static final void refreshState(GroupInvitePasswordBottomSheet sheet, int i, GroupPasswordResponse groupPasswordResponse) {
        if (PatchProxy.proxy(new Object[]{sheet, Integer.valueOf(i), groupPasswordResponse}, null, quickRedirect, true, 20355).isSupported) {
            return;
        }
        sheet.updatePasswordState(i, groupPasswordResponse);
    }

    /**
     * Writes text as plain clip data. Off the main thread it logs, posts itself to the copy-area
     * view and returns, so the write happens on a later main-loop turn. On the main thread it
     * needs a live current activity and a non-null clipboard service; otherwise nothing is
     * written.
     */
    private final void clipToBoard(String text) {
        if (PatchProxy.proxy(new Object[]{text}, this, quickRedirect, false, 20344).isSupported) {
            return;
        }
        if (!Intrinsics.areEqual(Looper.getMainLooper(), Looper.myLooper())) {
            AppLogger.log(4, "GroupInvitePasswordPanel", "innerClipToBoard not in main thread");
            // The clipboard is written on the main thread only.
            ((ConstraintLayout) findViewById(2131298241)).post(new Runnable() {
                // Runs on the main thread through View.post and re-enters through clipPassword,
                // which then takes the direct path below.
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public final void run() {
                    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 20340).isSupported) {
                        return;
                    }
                    GroupInvitePasswordBottomSheet.clipPassword(GroupInvitePasswordBottomSheet.this, text);
                }
            });
            return;
        }
        Activity topActivity = AppContextManager.INSTANCE.getCurrentActivity();
        if (topActivity != null && !topActivity.isFinishing()) {
            AppLogger.log(4, "GroupInvitePasswordPanel", "innerClipToBoard:" + text);
            // The clipboard service comes from the current top activity, not from the dialog's own
            // context.
            ClipboardManager clipboardManager2 = (ClipboardManager) topActivity.getSystemService("clipboard");
            ClipData clipData = ClipData.newPlainText("", text);
            if (clipboardManager2 != null) {
                setPrimaryClipSafely(clipboardManager2, clipData);
            }
        }
    }

    // Writes the clipboard through the Helios privacy hook, which may veto the call.
    public static void setPrimaryClipSafely(ClipboardManager clipboardManager, ClipData clipData) {
        if (PatchProxy.proxy(new Object[]{clipboardManager, clipData}, null, quickRedirect, true, 20343).isSupported) {
            return;
        }
        ApiNames.enter(101807);
        // enter always runs before this check. When beforeCall's first value is true, neither
        // the write nor afterCall runs, so afterCall follows only an actual write.
        if (ApiNames.beforeCall(clipboardManager, new Object[]{clipData}, 101807, "void", false, null).first) {
            return;
        }
        clipboardManager.setPrimaryClip(clipData);
        // afterCall receives null as the result because setPrimaryClip returns void, plus a fixed
        // signature string naming this call site.
        ApiNames.afterCall(null, clipboardManager, new Object[]{clipData}, 101807, "com_ss_android_ugc_aweme_im_sdk_group_view_GroupInvitePasswordBottomSheet_android_content_ClipboardManager_setPrimaryClip(Landroid/content/ClipboardManager;Landroid/content/ClipData;)V");
    }
}

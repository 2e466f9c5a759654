/*
 * Shows a bottom sheet of actions on one fans-group member: its avatar, a manager button, a remove
 * button and a close button. onCreateView inflates the layout, keeps the views in fields and gives
 * all of them one shared click listener. onViewCreated then reads the uid, secUid, conversationId,
 * displayName, level and isManager arguments, sets the title and prepares the manager button. The
 * remove and manager buttons first open a confirm dialog, whose positive button calls removeMember
 * or setManagerRole. Both check the network, look the member up through GroupManager, send a
 * request whose callback shows a toast, and dismiss the sheet without waiting for the result.
 */
package com.ss.android.ugc.aweme.im.sdk.group.fansgroup.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.ss.android.ugc.aweme.R;
import com.bytedance.common.utility.UIUtils2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.dialog.DmtDialog.AlertDialogBuilder;
import com.bytedance.ies.dmt.ui.toast.DmtToast;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.bytedance.ies.im.core.api.conversation.ConversationManager;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationParticipant;
import com.bytedance.im.core.model.ImError;
import com.bytedance.im.core.proto.GroupRole;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ss.android.ugc.aweme.im.saas.ImSaasHelper;
import com.ss.android.ugc.aweme.im.sdk.chat.groupchat.member.FansGroupMember;
import com.ss.android.ugc.aweme.im.sdk.group.GroupManager;
import com.ss.android.ugc.aweme.im.sdk.group.model.GroupCreateResponse;
import com.ss.android.ugc.aweme.im.sdk.module.session.SessionHelper;
import com.ss.android.ugc.aweme.im.sdk.utils.GsonHelper;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;
import com.ss.android.ugc.aweme.utils.ActivityUtils;

import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;
import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class FansGroupRoleDialogFragment extends BottomSheetDialogFragment {
    public static final Companion companion = new Companion(null);
    /**
     * Every method first asks PatchProxy whether a redirect handles the call; when isSupported is
     * true the method returns at once, with proxy.result where it has a return value.
     */
    public static ChangeQuickRedirect changeRedirect;
    public HashMap _$_findViewCache;
    public DmtTextView avatarView;
    public String conversationId;
    /**
     * One listener serves all four views; onClick tells them apart by comparing the clicked view
     * with these fields.
     */
    public View.OnClickListener clickListener;
    /**
     * Captured in onCreateView and used for toasts, including the ones shown from request
     * callbacks that may run after dismiss().
     */
    public Context context;
    public DmtTextView closeButton;
    public DmtTextView managerButton;
    public DmtTextView removeButton;
    /**
     * uid and secUid come from the arguments as strings; uid is parsed with Long.parseLong
     * wherever a request needs it, and a null uid becomes 0.
     */
    public String secUid;
    public DmtTextView titleView;
    public String uid;

    /**
     * Must run after onCreateView has assigned the view fields; a view missing from the layout
     * stays null and gets no listener.
     */
    private final void bindClickListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 19967).isSupported) {
            return;
        }
        this.clickListener = new View.OnClickListener() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 19953).isSupported) {
                    return;
                }
                String string = null;
                if (view.equals(FansGroupRoleDialogFragment.this.closeButton)) {
                    FansGroupRoleDialogFragment.this.dismiss();
                } else if (view.equals(FansGroupRoleDialogFragment.this.removeButton)) {
                    // The confirm message is read from the activity's resources; with no activity,
                    // string stays null and null is passed on as the message.
                    FragmentActivity activity = FansGroupRoleDialogFragment.this.getActivity();
                    if (activity != null) {
                        Resources resources = activity.getResources();
                        if (resources != null) {
                            string = resources.getString(2131756242);
                        }
                    }
                    FansGroupRoleDialogFragment.access$showConfirmDialog(FansGroupRoleDialogFragment.this, string, view);
                } else if (view.equals(FansGroupRoleDialogFragment.this.managerButton)) {
                    // Tag 1, set in onViewCreated, means the member is to be made a manager; tag
                    // 2, or no tag when level was not 2, means the role is to be taken away. Each
                    // case picks its own confirm message.
                    if (Intrinsics.areEqual(view.getTag(), 1)) {
                        FragmentActivity activity = FansGroupRoleDialogFragment.this.getActivity();
                        if (activity != null) {
                            Resources resources = activity.getResources();
                            if (resources != null) {
                                string = resources.getString(2131756249);
                            }
                        }
                    } else {
                        FragmentActivity activity = FansGroupRoleDialogFragment.this.getActivity();
                        if (activity != null) {
                            Resources resources = activity.getResources();
                            if (resources != null) {
                                string = resources.getString(2131756245);
                            }
                        }
                    }
                    FansGroupRoleDialogFragment.access$showConfirmDialog(FansGroupRoleDialogFragment.this, string, view);
                } else if (view.equals(FansGroupRoleDialogFragment.this.avatarView)) {
                    ImSaasHelper.markLogicModify("暂不支持打开个人主页");
                    DmtToast.makeText(FansGroupRoleDialogFragment.this.getContext(), "该版本暂不支持", Toast.LENGTH_SHORT).show();
                    SessionHelper.Companion.openUserProfile(FansGroupRoleDialogFragment.this.uid);
                    ImEventTracker.getInstance().reportClickHead(FansGroupRoleDialogFragment.this.uid, "chat", "click_head");
                    FansGroupRoleDialogFragment.this.dismiss();
                }
            }
        };
        // The null checks cover ids that were not found in the inflated layout.
        DmtTextView dmtTextView = this.closeButton;
        if (dmtTextView != null) {
            dmtTextView.setOnClickListener(this.clickListener);
        }
        DmtTextView dmtTextView2 = this.removeButton;
        if (dmtTextView2 != null) {
            dmtTextView2.setOnClickListener(this.clickListener);
        }
        DmtTextView dmtTextView3 = this.managerButton;
        if (dmtTextView3 != null) {
            dmtTextView3.setOnClickListener(this.clickListener);
        }
        DmtTextView dmtTextView4 = this.avatarView;
        if (dmtTextView4 != null) {
            dmtTextView4.setOnClickListener(this.clickListener);
        }
    }

    /**
     * Called only from the confirm dialog. The removal event is reported before the network check,
     * so it is logged even when the device is offline and nothing is sent.
     */
    private final void removeMember() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 19963).isSupported) {
            return;
        }
        ImEventTracker.getInstance().reportRemoveMember(this.conversationId, this.uid, "chat");
        if (!ActivityUtils.isNetworkAvailable(AppContextManager.INSTANCE.getApplicationContext())) {
            UIUtils2.displayToast(this.context, R.string.network_error);
            dismiss();
            return;
        }
        GroupManager groupManager = GroupManager.Companion.getInstance();
        String conversationId = this.conversationId;
        // The member must be known to GroupManager for this conversation. A null conversationId is
        // looked up as an empty string and a null uid as 0, while a uid that is not a number makes
        // Long.parseLong throw.
        FansGroupMember groupMember = groupManager.getGroupMember(conversationId != null ? conversationId : "", this.uid != null ? Long.parseLong(this.uid) : 0, this.secUid, "FansGroupRoleBottomDialogFragment.removeMember");
        // An unknown member only gets a toast and no request is sent.
        if (groupMember == null || groupMember.getMember() == null) {
            UIUtils2.displayToast(this.context, 2131756243);
        } else {
            // Sends a one-element list holding the parsed uid; the returned participant list is
            // not read, and success only shows a toast.
            GroupManager.Companion.getInstance().removeGroupMembers(this.conversationId, CollectionsKt.mutableListOf(Long.valueOf(this.uid != null ? Long.parseLong(this.uid) : 0)), new ResultCallback2<List<? extends ConversationParticipant>>() {
                public static ChangeQuickRedirect changeRedirect;

                @Override
                public void onFailure(ImError imError) {
                    if (PatchProxy.proxy(new Object[]{imError}, this, changeRedirect, false, 19955).isSupported) {
                        return;
                    }
                    String.valueOf(imError);
                    // The server's reason is expected as JSON in imError.extra. It is parsed as a
                    // GroupCreateResponse and its status message is shown. A null error or extra
                    // shows nothing, and any exception while parsing or showing is printed, not
                    // rethrown.
                    if (imError != null && imError.extra != null) {
                        try {
                            GroupCreateResponse groupCreateResponse = GsonHelper.fromJson(imError.extra, GroupCreateResponse.class);
                            UIUtils2.displayToast(FansGroupRoleDialogFragment.this.context, groupCreateResponse.getStatusMsg());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onSuccess(List<? extends ConversationParticipant> list) {
                    if (PatchProxy.proxy(new Object[]{list}, this, changeRedirect, false, 19954).isSupported) {
                        return;
                    }
                    UIUtils2.displayToast(FansGroupRoleDialogFragment.this.context, 2131756247);
                }
            });
        }
        // Runs on every path past the network check, right after the request is issued, so the
        // sheet closes without waiting for the callback.
        dismiss();
    }

    // Static entry point used by the confirm dialog to remove the member.
    public static final void access$removeMember(FansGroupRoleDialogFragment fragment) {
        if (PatchProxy.proxy(new Object[]{fragment}, null, changeRedirect, true, 19973).isSupported) {
            return;
        }
        fragment.removeMember();
    }

    /**
     * view is the manager button. Its tag chooses the role here and is read again in onSuccess to
     * pick the toast, so the tag has to stay the same while the request is pending.
     */
    private final void setManagerRole(final View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 19965).isSupported) {
            return;
        }
        if (!ActivityUtils.isNetworkAvailable(AppContextManager.INSTANCE.getApplicationContext())) {
            UIUtils2.displayToast(this.context, R.string.network_error);
            dismiss();
            return;
        }
        // Fetched only to be passed to the set or cancel event reports below.
        final Conversation conversation = ConversationManager.Companion.getInstance().getConversationByConvId(this.conversationId);
        ResultCallback2<ConversationParticipant> callback = new ResultCallback2<ConversationParticipant>() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public void onFailure(ImError imError) {
                if (PatchProxy.proxy(new Object[]{imError}, this, changeRedirect, false, 19957).isSupported) {
                    return;
                }
                // Failure handling matches removeMember: the status message from the JSON in extra
                // is shown, and nothing is shown when the error or extra is null.
                if (imError != null) {
                    String errorExtension = imError.extra;
                    if (errorExtension != null) {
                        try {
                            GroupCreateResponse groupCreateResponse = GsonHelper.fromJson(errorExtension, GroupCreateResponse.class);
                            UIUtils2.displayToast(FansGroupRoleDialogFragment.this.context, groupCreateResponse.getStatusMsg());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onSuccess(ConversationParticipant conversationParticipant) {
                if (PatchProxy.proxy(new Object[]{conversationParticipant}, this, changeRedirect, false, 19956).isSupported) {
                    return;
                }
                // Tags 1 and 2 each have their own success toast; a missing tag shows no toast.
                if (Intrinsics.areEqual(view.getTag(), 1)) {
                    UIUtils2.displayToast(FansGroupRoleDialogFragment.this.context, 2131756251);
                } else if (Intrinsics.areEqual(view.getTag(), 2)) {
                    UIUtils2.displayToast(FansGroupRoleDialogFragment.this.context, 2131756246);
                }
            }
        };
        GroupManager groupManager = GroupManager.Companion.getInstance();
        String str = this.conversationId;
        if (str == null) {
            str = "";
        }
        FansGroupMember groupMember = groupManager.getGroupMember(str, this.uid != null ? Long.parseLong(this.uid) : 0, this.secUid, "FansGroupRoleBottomDialogFragment.setManagerRole");
        if (groupMember == null || groupMember.getMember() == null) {
            UIUtils2.displayToast(this.context, 2131756243);
        } else if (Intrinsics.areEqual(view.getTag(), 1)) {
            GroupManager.Companion.getInstance().addMemberWithRole(this.conversationId, this.uid != null ? Long.parseLong(this.uid) : 0, GroupRole.MANAGER.getValue(), null, callback);
            ImEventTracker.getInstance().reportSetManager("chat", this.uid, conversation);
        } else {
            GroupManager.Companion.getInstance().addMemberWithRole(this.conversationId, this.uid != null ? Long.parseLong(this.uid) : 0, GroupRole.ORDINARY.getValue(), null, callback);
            ImEventTracker.getInstance().reportCancelManager("chat", this.uid, conversation);
        }
        // As in removeMember, the sheet is dismissed right after the request is sent.
        dismiss();
    }

    // Static entry point used by the confirm dialog to change the member's role.
    public static final void access$setManagerRole(FansGroupRoleDialogFragment fragment, View view) {
        if (PatchProxy.proxy(new Object[]{fragment, view}, null, changeRedirect, true, 19969).isSupported) {
            return;
        }
        fragment.setManagerRole(view);
    }

    /**
     * The negative button has no listener and only closes the alert. The positive button checks
     * which view opened the dialog: the manager button leads to setManagerRole, the remove button
     * to removeMember, and any other view does nothing.
     */
    private final void showConfirmDialog(String str, final View view) {
        if (PatchProxy.proxy(new Object[]{str, view}, this, changeRedirect, false, 19961).isSupported) {
            return;
        }
        Context context2 = getContext();
        new AlertDialogBuilder(context2).setMessage(str).setThemeRes(R.style.DmtDialogTheme).setNegativeButton(R.string.im_dialog_cancel, null).setPositiveButton(R.string.im_remove_members_confirm, new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                if (PatchProxy.proxy(new Object[]{dialogInterface, Integer.valueOf(i)}, this, changeRedirect, false, 19958).isSupported) {
                    return;
                }
                if (view.equals(FansGroupRoleDialogFragment.this.managerButton)) {
                    FansGroupRoleDialogFragment.access$setManagerRole(FansGroupRoleDialogFragment.this, view);
                } else if (view.equals(FansGroupRoleDialogFragment.this.removeButton)) {
                    FansGroupRoleDialogFragment.access$removeMember(FansGroupRoleDialogFragment.this);
                }
            }
        }).create().show();
    }

    // Static entry point used by the click listener to ask for confirmation.
    public static final void access$showConfirmDialog(FansGroupRoleDialogFragment fragment, String str, View view) {
        if (PatchProxy.proxy(new Object[]{fragment, str, view}, null, changeRedirect, true, 19966).isSupported) {
            return;
        }
        fragment.showConfirmDialog(str, view);
    }

    /**
     * Drops cached views so none outlive the view they came from; onDestroyView calls this after
     * its super call.
     */
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap;
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 19960).isSupported || (hashMap = this._$_findViewCache) == null) {
            return;
        }
        hashMap.clear();
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        return createDialog(bundle);
    }

    /**
     * A null context throws through Intrinsics.throwNpe instead of building the dialog; the second
     * constructor argument is the theme resource id.
     */
    public BottomSheetDialog createDialog(Bundle bundle) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bundle}, this, changeRedirect, false, 19959);
        if (proxy.isSupported) {
            return (BottomSheetDialog) proxy.result;
        }
        Context context2 = getContext();
        if (context2 == null) {
            Intrinsics.throwNpe();
        }
        return new BottomSheetDialog(context2, 2131821456);
    }

    // Describes the fragment together with its host activity.
    public static String toDebugString(FansGroupRoleDialogFragment fragment) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fragment}, null, changeRedirect, true, 19970);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // originalToString returns super.toString(); calling toString() here would loop back into
        // toDebugString without end. For a detached fragment the result reads fragment(<class>),
        // activity(null), toString(<super value>).
        String original = fragment.originalToString();
        FragmentActivity activity = fragment.getActivity();
        String activityName = activity != null ? activity.getClass().getName() : "null";
        return "fragment(" + fragment.getClass().getName() + "), activity(" + activityName + "), toString(" + original + ")";
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, bundle}, this, changeRedirect, false, 19964);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // The layout is inflated without attaching it to viewGroup. A null result leaves every
        // view field null, which the listener code and onViewCreated check for.
        View inflate = layoutInflater.inflate(R.layout.im_fans_group_role_dialog, viewGroup, false);
        this.avatarView = inflate != null ? (DmtTextView) inflate.findViewById(R.id.avatar) : null;
        this.managerButton = inflate != null ? (DmtTextView) inflate.findViewById(R.id.manager) : null;
        this.removeButton = inflate != null ? (DmtTextView) inflate.findViewById(R.id.remove) : null;
        this.closeButton = inflate != null ? (DmtTextView) inflate.findViewById(R.id.btn_close) : null;
        this.titleView = inflate != null ? (DmtTextView) inflate.findViewById(R.id.title) : null;
        // Listeners are bound only after every view field is assigned, because bindClickListeners
        // reads those fields.
        bindClickListeners();
        this.context = getContext();
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{view, bundle}, this, changeRedirect, false, 19962).isSupported) {
            return;
        }
        super.onViewCreated(view, bundle);
        String string = null;
        Bundle arguments = this.getArguments();
        // With no arguments bundle these values are null. A missing key gives 0 from getInt and
        // false from getBoolean, so an absent level falls into neither branch below.
        Integer level = arguments != null ? Integer.valueOf(arguments.getInt("level")) : null;
        arguments = this.getArguments();
        Boolean isManager = arguments != null ? Boolean.valueOf(arguments.getBoolean("isManager")) : null;
        arguments = this.getArguments();
        this.uid = arguments != null ? arguments.getString("uid") : null;
        arguments = this.getArguments();
        this.conversationId = arguments != null ? arguments.getString("conversationId") : null;
        arguments = this.getArguments();
        this.secUid = arguments != null ? arguments.getString("secUid") : null;
        DmtTextView dmtTextView = this.titleView;
        if (dmtTextView != null) {
            // A missing displayName is appended by StringBuilder as the text null, giving the
            // title @null.
            StringBuilder sb = new StringBuilder("@");
            arguments = this.getArguments();
            sb.append(arguments != null ? arguments.getString("displayName") : null);
            dmtTextView.setText(sb.toString());
        }
        // Level 1 hides the manager button. Level 2 shows it with tag 1, and when isManager is
        // TRUE it gets a different label and tag 2. For any other level the button keeps its
        // layout visibility and gets no tag.
        if (level != null && level.intValue() == 1) {
            DmtTextView dmtTextView2 = this.managerButton;
            if (dmtTextView2 != null) {
                dmtTextView2.setVisibility(View.GONE);
            }
        } else if (level != null && level.intValue() == 2) {
            DmtTextView dmtTextView3 = this.managerButton;
            if (dmtTextView3 != null) {
                dmtTextView3.setVisibility(View.VISIBLE);
            }
            DmtTextView dmtTextView4 = this.managerButton;
            if (dmtTextView4 != null) {
                dmtTextView4.setTag(1);
            }
            if (Intrinsics.areEqual(isManager, Boolean.TRUE)) {
                DmtTextView dmtTextView5 = this.managerButton;
                if (dmtTextView5 != null) {
                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        Resources resources = activity.getResources();
                        if (resources != null) {
                            string = resources.getString(2131756244);
                        }
                    }
                    dmtTextView5.setText(string);
                }
                DmtTextView dmtTextView6 = this.managerButton;
                if (dmtTextView6 != null) {
                    dmtTextView6.setTag(2);
                }
            }
        }
    }

    /**
     * Exposes the inherited toString so that toDebugString can include it without calling the
     * overridden toString.
     */
    public String originalToString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 19972);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return super.toString();
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 19974).isSupported) {
            return;
        }
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 19971);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return toDebugString(this);
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}

/*
 * Shows a group's member list in a multi-select mode so the user can pick members and make them
 * group managers. The base fragment drives the page through the overridden hooks: arguments are
 * read first, then the view model is built from them, and confirming sends the selection to
 * setAdmins. setAdmins calls GroupManager with one request, logs events, and every request outcome
 * ends in closePage. Nearly every method first hands its call to PatchProxy with a numeric id, and
 * when the returned result is marked supported, that result replaces the method body.
 */
package com.ss.android.ugc.aweme.im.sdk.group;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.bytedance.ies.im.core.api.conversation.ConversationManager;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationParticipant;
import com.bytedance.im.core.model.ImError;
import com.bytedance.im.core.proto.BatchUpdateConversationParticipantResponseBody;
import com.bytedance.im.core.proto.GroupRole;
import com.bytedance.im.core.client.callback.ResultCallback2;
import com.ss.android.ugc.aweme.base.utils.KeyboardUtils;
import com.ss.android.ugc.aweme.im.sdk.chat.groupchat.member.FansGroupMember;
import com.ss.android.ugc.aweme.im.sdk.detail.GroupManagerContainerFragment;
import com.ss.android.ugc.aweme.im.sdk.detail.GroupManagerDialogFragment;
import com.ss.android.ugc.aweme.im.sdk.group.management.GroupActionHelper;
import com.ss.android.ugc.aweme.im.sdk.group.invite.GroupMemberListVM;
import com.ss.android.ugc.aweme.im.sdk.relations.c.BaseMemberListFragment;
import com.ss.android.ugc.aweme.im.sdk.relations.c.MemberListPresenter;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;
import com.ss.android.ugc.aweme.im.sdk.widget.ImTextTitleBar;
import com.ss.android.ugc.aweme.R;

import com.ss.android.ugc.aweme.im.service.model.IMContact;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TypeCastException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@kotlin.Metadata
public final class GroupAdminSelectFragment extends BaseMemberListFragment<GroupMemberListVM> {
    /**
     * Passed to every PatchProxy.proxy call in this class. Each anonymous and inner class keeps
     * its own copy.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Conversation id read from the arguments. It is sent as the target of each role change and
     * copied into the view model as its groupId.
     */
    public String sessionId;
    /**
     * Chooses the closing path in closePage: when true, the parent fragment's stack is used; when
     * false, this fragment's own manager is used.
     */
    public boolean liveHalfScreen;
    /**
     * Maps view ids to views already found. findCachedView creates it on first use, and
     * clearViewCache empties it when the view is destroyed.
     */
    public HashMap viewCache;
    public static final Companion Companion = new Companion(null);
    /**
     * Reads the "source" argument once, on first access, through SourceProvider. Later calls
     * return the same string even if the arguments change.
     */
    public final Lazy sourceDelegate$delegate = LazyKt.lazy((Function0) new SourceProvider());

    @kotlin.Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Lets the inner ViewModelInitializer read the inherited memberListType field.
     */
    public static final int access$getMemberListType(GroupAdminSelectFragment groupAdminSelectFragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{groupAdminSelectFragment}, null, patchRedirect, true, 19012);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return groupAdminSelectFragment.memberListType;
    }

    /**
     * Lets the anonymous request callbacks reach the private closePage.
     */
    public static final void access$closePage(GroupAdminSelectFragment groupAdminSelectFragment) {
        if (PatchProxy.proxy(new Object[]{groupAdminSelectFragment}, null, patchRedirect, true, 19027).isSupported) {
            return;
        }
        groupAdminSelectFragment.closePage();
    }

    /**
     * Builds the text that toString returns. The activity part reads "null" while the fragment is
     * detached.
     */
    public static String describe(GroupAdminSelectFragment groupAdminSelectFragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{groupAdminSelectFragment}, null, patchRedirect, true, 19017);
        if (result.isSupported) {
            return (String) result.result;
        }
        String superString = groupAdminSelectFragment.superToString();
        FragmentActivity activity = groupAdminSelectFragment.getActivity();
        String activityName = activity != null ? activity.getClass().getName() : "null";
        return "fragment(" + groupAdminSelectFragment.getClass().getName() + "), activity(" + activityName + "), toString(" + superString + ")";
    }

    /**
     * Copies the list type, session id and half-screen flag from the arguments, defaulting the
     * flag to false. If there is no arguments bundle at all, the page closes itself instead.
     */
    @Override // com.ss.android.ugc.aweme.im.sdk.relations.c.BaseMemberListFragment
    public void readArguments() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19010).isSupported) {
            return;
        }
        super.readArguments();
        Bundle mArguments = this.getArguments();
        if (mArguments != null) {
            this.memberListType = mArguments.getInt("key_member_list_type");
            this.sessionId = mArguments.getString("session_id");
            this.liveHalfScreen = mArguments.getBoolean("live_half_screen", false);
            if (mArguments != null) {
                return;
            }
        }
        closePage();
    }

    /**
     * Turns off the base list's search.
     */
    @Override // com.ss.android.ugc.aweme.im.sdk.relations.c.BaseMemberListFragment
    public boolean isSearchEnabled() {
        return false;
    }

    @Override // com.ss.android.ugc.aweme.im.sdk.relations.c.BaseMemberListFragment
    public int getLeftIconRes(boolean z) {
        return R.drawable.im_member_list_back_icon;
    }

    @Override // com.ss.android.ugc.aweme.im.sdk.relations.c.BaseMemberListFragment
    public String getTitle() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19021);
        if (result.isSupported) {
            return (String) result.result;
        }
        return getString(R.string.im_group_admin_select_title);
    }

    @Override // com.ss.android.ugc.aweme.im.sdk.relations.c.BaseMemberListFragment
    public void onBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19016).isSupported) {
            return;
        }
        closePage();
    }

    /**
     * Sets the presenter's select mode after the base setup runs, so this value is the last one
     * set here.
     */
    @Override // com.ss.android.ugc.aweme.im.sdk.relations.c.BaseMemberListFragment
    public void initSelectMode() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19015).isSupported) {
            return;
        }
        super.initSelectMode();
        getPresenter().setCurrentSelectMode(3);
    }

    /**
     * Reads the presenter's current selection. A null value does nothing, while an empty list
     * still reaches setAdmins.
     */
    @Override // com.ss.android.ugc.aweme.im.sdk.relations.c.BaseMemberListFragment
    public void onConfirm() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19018).isSupported) {
            return;
        }
        List<IMContact> list = getPresenter().mSelectedMember.getValue();
        if (list != null) {
            setAdmins(list);
        }
    }

    /**
     * The presenter is the view model built by createViewModel.
     */
    @Override // com.ss.android.ugc.aweme.im.sdk.relations.c.BaseMemberListFragment
    public MemberListPresenter createPresenter(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        return createViewModel(lifecycleOwner);
    }

    /**
     * Fetches the GroupMemberListVM keyed by its class name, then runs ViewModelInitializer on it.
     * The provider returns the same instance each time within one scope, so repeated calls re-copy
     * the fields into that one object. Any throwable, including the checked
     * IllegalAccessException, leaves through rethrow without being wrapped.
     */
    public GroupMemberListVM createViewModel(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        try {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{lifecycleOwner}, this, patchRedirect, false, 19020);
            if (result.isSupported) {
                return (GroupMemberListVM) result.result;
            }
            Function1 initializer = new ViewModelInitializer();
            ViewModel viewModel;
            // The view model is scoped to this fragment itself, not to the given owner.
            if (this instanceof Fragment) {
                viewModel = ViewModelProviders.of((Fragment) this, getViewModelFactory())
                        .get(GroupMemberListVM.class.getName(), GroupMemberListVM.class);
                initializer.invoke(viewModel);
            } else {
                if (!((Object) this instanceof FragmentActivity)) {
                    throw new IllegalAccessException("owner must be either FragmentActivity or Fragment");
                }
                viewModel = ViewModelProviders.of((FragmentActivity) (Object) this, getViewModelFactory())
                        .get(GroupMemberListVM.class.getName(), GroupMemberListVM.class);
                initializer.invoke(viewModel);
            }
            return (GroupMemberListVM) viewModel;
        } catch (Throwable throwable) {
            // rethrow never returns normally. The outer throw only satisfies the compiler, and the
            // original throwable propagates as it is.
            throw rethrow(throwable);
        }
    }

    /**
     * Public access to the lazily read source argument.
     */
    public final String getEnterSource() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19025);
        if (result.isSupported) {
            return (String) result.result;
        }
        return getSource();
    }

    /**
     * Returns the lazy value, which is the "source" argument or an empty string.
     */
    private final String getSource() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19023);
        return (String) (result.isSupported ? result.result : this.sourceDelegate$delegate.getValue());
    }

    @Override // com.ss.android.ugc.aweme.im.sdk.relations.c.BaseMemberListFragment
    public void initViews() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19013).isSupported) {
            return;
        }
        // Sets the presenter's status fields before the base view setup runs.
        getPresenter().setStatusFields(CollectionsKt.mutableListOf("live_admin"));
        super.initViews();
        // Every source except "source_chat_room" gets the sheet background on the container. The
        // chat room source keeps the layout's default.
        if (!Intrinsics.areEqual((Object) getSource(), (Object) "source_chat_room")) {
            ((FrameLayout) findCachedView(R.id.im_member_select_container)).setBackgroundResource(R.drawable.im_member_select_sheet_bg);
        }
    }

    @Override // com.ss.android.ugc.aweme.im.sdk.relations.c.BaseMemberListFragment
    public void updateTitleBar() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19009).isSupported) {
            return;
        }
        super.updateTitleBar();
        if (getPresenter().isMultiSelect()) {
            if (getPresenter().getSelectedMemberCount() == 0) {
                ((ImTextTitleBar) findCachedView(R.id.im_title_bar)).setRightText(R.string.im_group_admin_select_done);
                ImTextTitleBar titleBar1 = getTitleBar();
                View rightView = titleBar1 != null ? titleBar1.getRightView() : null;
                if (rightView != null) {
                    rightView.setEnabled(false);
                }
                ImTextTitleBar titleBar2 = getTitleBar();
                DmtTextView rightTexView = titleBar2 != null ? titleBar2.getRightTexView() : null;
                TextPaint paint = rightTexView != null ? rightTexView.getPaint() : null;
                if (paint != null) {
                    paint.setFakeBoldText(false);
                }
                ImTextTitleBar titleBar3 = getTitleBar();
                if (titleBar3 != null) {
                    ImTextTitleBar titleBar4 = getTitleBar();
                    DmtTextView rightTexView2 = titleBar4 != null ? titleBar4.getRightTexView() : null;
                    Context context = rightTexView2 != null ? rightTexView2.getContext() : null;
                    // Falls back to the application context when the title bar or its text view is
                    // missing, so a colour can still be resolved.
                    if (context == null) {
                        context = AppContextManager.INSTANCE.getApplicationContext();
                    }
                    titleBar3.setRightTextColor(ContextCompat.getColor(context, R.color.im_title_right_text_disabled));
                }
            } else if (getPresenter().getSelectedMemberCount() > 0) {
                ((ImTextTitleBar) findCachedView(R.id.im_title_bar)).setRightText(R.string.im_group_admin_select_done);
                ((ImTextTitleBar) findCachedView(R.id.im_title_bar)).getRightView().setEnabled(true);
                ((ImTextTitleBar) findCachedView(R.id.im_title_bar)).getRightTexView().getPaint().setFakeBoldText(true);
                ImTextTitleBar imTextTitleBar = (ImTextTitleBar) findCachedView(R.id.im_title_bar);
                ImTextTitleBar titleBar5 = getTitleBar();
                DmtTextView rightTexView3 = titleBar5 != null ? titleBar5.getRightTexView() : null;
                Context context2 = rightTexView3 != null ? rightTexView3.getContext() : null;
                if (context2 == null) {
                    context2 = AppContextManager.INSTANCE.getApplicationContext();
                }
                imTextTitleBar.setRightTextColor(ContextCompat.getColor(context2, R.color.im_title_right_text_enabled));
            }
        }
    }

    /**
     * Copies the selection into a new list, presized to the input size. A null element throws
     * TypeCastException. The copy is then treated as FansGroupMember, so every element must really
     * be one, or reading it throws ClassCastException. Exactly one member goes through
     * addMemberWithRole by uid, and any other count goes through one batch setMembersRole call.
     * For example, 1 selected makes one single call, while 3 selected make one batch call with all
     * three.
     */
    private final void setAdmins(List<? extends IMContact> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, patchRedirect, false, 19011).isSupported) {
            return;
        }
        List<? extends IMContact> list2 = list;
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list2, 10));
        for (IMContact iMContact : list2) {
            if (iMContact == null) {
                throw new TypeCastException("null cannot be cast to non-null type");
            }
            arrayList.add(iMContact);
        }
        List<FansGroupMember> list3 = (List) arrayList;
        if (list3.size() == 1) {
            GroupManager groupManager = GroupManager.Companion.getInstance();
            String str = this.sessionId;
            // Both outcomes close the page. A failure first shows a status toast, but only while
            // the fragment still has a context.
            groupManager.addMemberWithRole(str, list3.get(0).getUid(), GroupRole.MANAGER.getValue(), null, new ResultCallback2<ConversationParticipant>() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onSuccess(ConversationParticipant conversationParticipant) {
                    if (PatchProxy.proxy(new Object[]{conversationParticipant}, this, patchRedirect, false, 19002).isSupported) {
                        return;
                    }
                    GroupAdminSelectFragment.access$closePage(GroupAdminSelectFragment.this);
                }

                @Override
                public void onFailure(ImError imError) {
                    if (PatchProxy.proxy(new Object[]{imError}, this, patchRedirect, false, 19003).isSupported) {
                        return;
                    }
                    Context context = GroupAdminSelectFragment.this.getContext();
                    if (context != null) {
                        GroupActionHelper.showStatusToast(context, imError);
                    }
                    GroupAdminSelectFragment.access$closePage(GroupAdminSelectFragment.this);
                }
            });
        } else {
            GroupManager groupManager2 = GroupManager.Companion.getInstance();
            String str2 = this.sessionId;
            // Same handling as the single-member case: the page closes on success and on failure,
            // with a toast on failure when a context exists.
            groupManager2.setMembersRole(str2, list3, GroupRole.MANAGER.getValue(), null, new ResultCallback2<BatchUpdateConversationParticipantResponseBody>() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onSuccess(BatchUpdateConversationParticipantResponseBody batchUpdateConversationParticipantResponseBody) {
                    if (PatchProxy.proxy(new Object[]{batchUpdateConversationParticipantResponseBody}, this, patchRedirect, false, 19005).isSupported) {
                        return;
                    }
                    GroupAdminSelectFragment.access$closePage(GroupAdminSelectFragment.this);
                }

                @Override
                public void onFailure(ImError imError) {
                    if (PatchProxy.proxy(new Object[]{imError}, this, patchRedirect, false, 19004).isSupported) {
                        return;
                    }
                    Context context = GroupAdminSelectFragment.this.getContext();
                    if (context != null) {
                        GroupActionHelper.showStatusToast(context, imError);
                    }
                    GroupAdminSelectFragment.access$closePage(GroupAdminSelectFragment.this);
                }
            });
        }
        // Logging runs right after the request is issued, without waiting for its result. Each
        // member logs one set-admin event against the conversation looked up by sessionId.
        Conversation conversationByConvId = ConversationManager.Companion.getInstance().getConversationByConvId(this.sessionId);
        int i = 0;
        for (FansGroupMember member : list3) {
            IMContact iMContactUser = member.getUser();
            // Counts members whose user has type 18, and all other members form the second count.
            // For example, 3 selected with one of type 18 gives logAdminCount(1, 2).
            if (iMContactUser != null && iMContactUser.getType() == 18) {
                i++;
            }
            ImEventTracker.getInstance().logSetAdmin("admin_page", String.valueOf(member.getUid()), conversationByConvId);
        }
        // The count event is sent only when the page was opened from "source_chat_room".
        if (Intrinsics.areEqual((Object) getSource(), (Object) "source_chat_room")) {
            ImEventTracker.logAdminCount(i, list.size() - i);
        }
    }

    /**
     * In half-screen mode, it returns early when the parent exists but is not added, or when this
     * fragment is not added. Otherwise it pops the parent's child back stack. A
     * GroupManagerDialogFragment parent is then dismissed. A GroupManagerContainerFragment parent
     * is treated as a DialogFragment, and the soft keyboard is hidden using its dialog window's
     * decor view, which is null when there is no dialog or window. Outside half-screen mode, it
     * only pops this fragment's own back stack.
     */
    private final void closePage() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19026).isSupported) {
            return;
        }
        if (this.liveHalfScreen) {
            Fragment parentFragment = this.getParentFragment();
            if (parentFragment != null && !parentFragment.isAdded()) {
                return;
            }
            if (!isAdded()) {
                return;
            }
            if (this.getParentFragment() != null) {
                Fragment parentFragment2 = this.getParentFragment();
                FragmentManager childFragmentManager = parentFragment2 != null ? parentFragment2.getChildFragmentManager() : null;
                if (childFragmentManager != null) {
                    childFragmentManager.popBackStack();
                }
            }
            if (this.getParentFragment() instanceof GroupManagerDialogFragment) {
                Fragment parentFragment3 = this.getParentFragment();
                if (parentFragment3 == null) {
                    throw new TypeCastException("null cannot be cast to non-null type");
                }
                ((DialogFragment) parentFragment3).dismiss();
            } else if (this.getParentFragment() instanceof GroupManagerContainerFragment) {
                Fragment parentFragment4 = this.getParentFragment();
                if (parentFragment4 == null) {
                    throw new TypeCastException("null cannot be cast to non-null type");
                }
                Dialog dialog = ((DialogFragment) parentFragment4).getDialog();
                Window window;
                View decorView;
                if (dialog != null && (window = dialog.getWindow()) != null) {
                    decorView = window.getDecorView();
                } else {
                    decorView = null;
                }
                KeyboardUtils.hideSoftInput(decorView);
            }
        } else {
            FragmentManager fragmentManager = getFragmentManager();
            if (fragmentManager != null) {
                fragmentManager.popBackStack();
            }
        }
    }

    /**
     * Exposes the inherited toString so describe can include it.
     */
    public String superToString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19014);
        if (result.isSupported) {
            return (String) result.result;
        }
        return super.toString();
    }

    /**
     * Clears the cache after the base teardown, so views from the destroyed hierarchy are not
     * handed out again.
     */
    @Override // com.ss.android.ugc.aweme.im.sdk.relations.c.BaseMemberListFragment, androidx.fragment.app.Fragment
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19028).isSupported) {
            return;
        }
        super.onDestroyView();
        clearViewCache();
    }

    @Override // com.ss.android.ugc.aweme.im.sdk.relations.c.BaseMemberListFragment
    public void clearViewCache() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19008).isSupported) {
            return;
        }
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * Looks the id up in the cache. On a miss, it searches the current root view and stores the
     * result, which may be null and is then searched again next time. It returns null without
     * caching when the fragment has no view.
     */
    @Override // com.ss.android.ugc.aweme.im.sdk.relations.c.BaseMemberListFragment
    public View findCachedView(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i)}, this, patchRedirect, false, 19022);
        if (result.isSupported) {
            return (View) result.result;
        }
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            View mView = this.getView();
            if (mView == null) {
                return null;
            }
            view = mView.findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }

    /**
     * Returns describe(this), which lists the class names of the fragment and its activity next to
     * the inherited text.
     */
    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19024);
        if (result.isSupported) {
            return (String) result.result;
        }
        return describe(this);
    }

    /** Rethrows a checked throwable without declaring it. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic casts are erased at runtime, so the same throwable object is thrown. Checked
        // exceptions escape without a throws clause.
        throw (T) thrown;
    }

    /**
     * Copies the fragment's memberListType and sessionId into the view model and returns that same
     * instance. readArguments must have run first, or it copies the defaults, such as a null id.
     */
    @kotlin.Metadata
    final class ViewModelInitializer extends Lambda<GroupMemberListVM> implements Function1<GroupMemberListVM, GroupMemberListVM> {
        public static ChangeQuickRedirect patchRedirect;

        @Override // kotlin.jvm.functions.Function1
        public final GroupMemberListVM invoke(GroupMemberListVM groupMemberListVM) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{groupMemberListVM}, this, patchRedirect, false, 19006);
            if (result.isSupported) {
                return (GroupMemberListVM) result.result;
            }
            groupMemberListVM.memberListType = GroupAdminSelectFragment.access$getMemberListType(GroupAdminSelectFragment.this);
            groupMemberListVM.groupId = GroupAdminSelectFragment.this.sessionId;
            return groupMemberListVM;
        }

        public ViewModelInitializer() {
            super(1);
        }
    }

    /**
     * Supplies the lazy source value. It returns the "source" argument, or an empty string when
     * the arguments or that key are missing.
     */
    @kotlin.Metadata
    final class SourceProvider extends Lambda<String> implements Function0<String> {
        public static ChangeQuickRedirect patchRedirect;

        @Override // kotlin.jvm.functions.Function0
        public final String invoke() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19007);
            if (result.isSupported) {
                return (String) result.result;
            }
            Bundle mArguments = GroupAdminSelectFragment.this.getArguments();
            if (mArguments != null) {
                String string = mArguments.getString("source");
                if (string != null) {
                    return string;
                }
            }
            return "";
        }

        public SourceProvider() {
            super(0);
        }
    }
}

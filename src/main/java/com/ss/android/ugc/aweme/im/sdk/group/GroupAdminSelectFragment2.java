/*
 * Shows a group's member list in select mode and, on confirm, sends the chosen members to
 * GroupManager with the ORDINARY group role, then pops itself off a back stack. readArguments
 * supplies the list type, session id and half-screen flag, and getViewModel copies the first two
 * into a GroupMemberListVM through AdminViewModelConfigurer; that view model is also the
 * presenter. updateTitleBar enables or disables the right-hand done button according to how many
 * members are selected. However the role request ends, its callback dismisses the fragment, and on
 * failure it shows a status toast first.
 */
package com.ss.android.ugc.aweme.im.sdk.group;

import android.content.Context;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationParticipant;
import com.bytedance.im.core.model.ImError;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.bytedance.ies.im.core.api.conversation.ConversationManager;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.bytedance.im.core.proto.BatchUpdateConversationParticipantResponseBody;
import com.bytedance.im.core.proto.GroupRole;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.chat.groupchat.member.FansGroupMember;
import com.ss.android.ugc.aweme.im.sdk.group.invite.GroupMemberListVM;
import com.ss.android.ugc.aweme.im.sdk.group.management.GroupActionHelper;
import com.ss.android.ugc.aweme.im.sdk.relations.SearchHeadListView;
import com.ss.android.ugc.aweme.im.sdk.relations.c.BaseMemberListFragment;
import com.ss.android.ugc.aweme.im.sdk.relations.c.MemberListPresenter;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;
import com.ss.android.ugc.aweme.im.sdk.widget.ImTextTitleBar;

import com.ss.android.ugc.aweme.im.service.model.IMContact;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import kotlin.TypeCastException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@kotlin.Metadata
public final class GroupAdminSelectFragment2 extends BaseMemberListFragment<GroupMemberListVM> {
    /**
     * Passed to every PatchProxy.proxy call below; whenever the returned result reports
     * isSupported, the method returns that result, or simply returns, and skips its own body.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Maps view id to the View found for it; created lazily by findCachedView and emptied in
     * onDestroyView.
     */
    public HashMap _$_findViewCache;
    /**
     * Read from the "live_half_screen" argument; decides which back stack dismissFragment pops.
     */
    public boolean isLiveHalfScreen;
    /**
     * Read from the "session_id" argument and used both as the view model's group id and as the
     * conversation id for the role requests and tracking.
     */
    public String sessionId;

    /**
     * Pull-to-refresh and search are both off here. onDataLoaded and initViews also hide
     * the search head.
     */
    @Override
    public boolean isRefreshEnabled() {
        return false;
    }

    @Override
    public boolean isSearchEnabled() {
        return false;
    }

    @Override
    public void clearViewCache() {
        // The map is only created on the first findCachedView call, so a fragment that never
        // looked up a view has nothing to clear.
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 19034).isSupported && this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    @Override
    public void onBack() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 19043).isSupported) {
            // Back leaves this screen by popping a back stack through dismissFragment rather than
            // finishing the activity.
            dismissFragment();
        }
    }

    private final void dismissFragment() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 19051).isSupported) {
            // In half-screen mode the fragment sits in its parent fragment's child manager, so
            // that stack is popped; with no parent fragment nothing is popped at all.
            if (this.isLiveHalfScreen) {
                Fragment fragment = this.getParentFragment();
                if (fragment != null) {
                    FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                    if (childFragmentManager != null) {
                        childFragmentManager.popBackStack();
                        return;
                    }
                    return;
                }
                return;
            }
            // Otherwise the manager holding this fragment is popped; when the fragment is detached
            // it is null and nothing happens.
            FragmentManager fragmentManager = getFragmentManager();
            if (fragmentManager != null) {
                fragmentManager.popBackStack();
            }
        }
    }

    @Override
    public void onDestroyView() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 19052).isSupported) {
            super.onDestroyView();
            // Runs after the base teardown so that, if the view is created again, lookups hit the
            // new hierarchy instead of returning views from the destroyed one.
            clearViewCache();
        }
    }

    @Override
    public View findCachedView(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, quickRedirect, false, 19048);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Created on demand, so onDestroyView may find the map still null.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        // On a miss the id is looked up under the root view; before the view exists or after it is
        // destroyed getView is null, so null is returned and nothing is cached. A null lookup
        // result is stored, but the next call sees null again and repeats the lookup.
        if (view == null) {
            View view2 = this.getView();
            if (view2 == null) {
                return null;
            }
            View findViewById = view2.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), findViewById);
            return findViewById;
        }
        return view;
    }

    @Override
    public int getLeftIconRes(boolean z) {
        return R.drawable.im_member_list_back_icon;
    }

    @Override
    public String getTitle() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 19047);
        if (result.isSupported) {
            return (String) result.result;
        }
        return getString(R.string.im_group_admin_select_title_alt);
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public void initSelectMode() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 19042).isSupported) {
            super.initSelectMode();
            // The base setup runs first, then the presenter's select mode is forced to 3 for this
            // screen.
            getPresenter().setCurrentSelectMode(3);
        }
    }

    @Override
    public void onDataLoaded(List list) {
        if (!PatchProxy.proxy(new Object[]{list}, this, quickRedirect, false, 19038).isSupported) {
            // The search head is hidden after the base call, so it ends up gone whatever that call
            // did with it.
            super.onDataLoaded(list);
            ((SearchHeadListView) findCachedView(R.id.member_search_head)).setVisibility(View.GONE);
        }
    }

    public String toStringDefault() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 19039);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Gives describeFragment the plain Object-style string; calling toString there instead
        // would recurse back into describeFragment without end.
        return super.toString();
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 19050);
        if (result.isSupported) {
            return (String) result.result;
        }
        // For example yields "fragment(<this class name>), activity(<host class name or null>),
        // toString(<toStringDefault value>)".
        return describeFragment(this);
    }

    // Passes the list type and session id of this fragment on to the view model.
    @kotlin.Metadata
    public static final class AdminViewModelConfigurer extends Lambda<GroupMemberListVM> implements Function1<GroupMemberListVM, GroupMemberListVM> {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Read each time invoke runs, so the view model gets the fragment's current list type and
         * session id.
         */
        final GroupAdminSelectFragment2 fragment;

        AdminViewModelConfigurer(GroupAdminSelectFragment2 fragment) {
            super(1);
            this.fragment = fragment;
        }

        @Override
        public final GroupMemberListVM invoke(GroupMemberListVM viewModel) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{viewModel}, this, changeQuickRedirect, false, 19029);
            if (result.isSupported) {
                return (GroupMemberListVM) result.result;
            }
            // The list type is read through the static accessor, the session id directly;
            // readArguments must have run for either to be set.
            viewModel.memberListType = GroupAdminSelectFragment2.getMemberListType(this.fragment);
            viewModel.groupId = this.fragment.sessionId;
            return viewModel;
        }
    }

    /**
     * The view model is fetched from ViewModelProviders keyed by the GroupMemberListVM class name,
     * so repeated calls for the same owner return the same instance, and the configurer writes the
     * two fields again on each call. Every Throwable, including the IllegalAccessException below,
     * is rethrown unchecked through sneakyThrow.
     */
    public GroupMemberListVM getViewModel(androidx.lifecycle.LifecycleOwner owner) {
        try {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{owner}, this, quickRedirect, false, 19046);
            if (result.isSupported) {
                return (GroupMemberListVM) result.result;
            }
            AdminViewModelConfigurer configurer = new AdminViewModelConfigurer(this);
            GroupMemberListVM viewModel;
            // The check is made on this fragment, not on the owner argument, so the first branch
            // is taken and the Fragment-scoped provider is used.
            if (this instanceof Fragment) {
                viewModel = ViewModelProviders.of((Fragment) this, getViewModelFactory()).get(GroupMemberListVM.class.getName(), GroupMemberListVM.class);
                configurer.invoke(viewModel);
            } else if ((Object) this instanceof FragmentActivity) {
                viewModel = ViewModelProviders.of((FragmentActivity) (Object) this, getViewModelFactory()).get(GroupMemberListVM.class.getName(), GroupMemberListVM.class);
                configurer.invoke(viewModel);
            } else {
                throw new IllegalAccessException("owner must be either FragmentActivity or Fragment");
            }
            return viewModel;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public MemberListPresenter createPresenter(androidx.lifecycle.LifecycleOwner owner) {
        // GroupMemberListVM serves as the list presenter, so presenter and view model are one
        // object.
        return getViewModel(owner);
    }

    public static final int getMemberListType(GroupAdminSelectFragment2 fragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment}, null, quickRedirect, true, 19053);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Static access to the inherited memberListType field, used by AdminViewModelConfigurer.
        return fragment.memberListType;
    }

    public static final void dismissFrom(GroupAdminSelectFragment2 fragment) {
        if (!PatchProxy.proxy(new Object[]{fragment}, null, quickRedirect, true, 19041).isSupported) {
            // Static entry point the role callbacks use to pop this fragment.
            fragment.dismissFragment();
        }
    }

    @Override
    public void readArguments() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 19037).isSupported) {
            super.readArguments();
            // With arguments present, the three values are read; a missing int key gives 0, a
            // missing string null and a missing boolean false.
            Bundle bundle = this.getArguments();
            if (bundle != null) {
                this.memberListType = bundle.getInt("key_member_list_type");
                this.sessionId = bundle.getString("session_id");
                this.isLiveHalfScreen = bundle.getBoolean("live_half_screen");
                if (bundle != null) {
                    return;
                }
            }
            // Reached only when the fragment has no arguments at all: it pops itself before any
            // list is shown.
            dismissFragment();
        }
    }

    @Override
    public void initViews() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 19040).isSupported) {
            // After the base views exist, the search head is hidden and the member container gets
            // its sheet background.
            super.initViews();
            ((SearchHeadListView) findCachedView(R.id.member_search_head)).setVisibility(View.GONE);
            ((FrameLayout) findCachedView(R.id.im_member_select_container)).setBackgroundResource(R.drawable.im_member_select_sheet_bg);
        }
    }

    @Override
    public void onConfirm() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 19045).isSupported) {
            // A null selection sends nothing; an empty list is still passed on and, not being of
            // size 1, goes down the batch branch of addMembersToGroup.
            List<IMContact> list = getPresenter().mSelectedMember.getValue();
            if (list != null) {
                addMembersToGroup(list);
            }
        }
    }

    @Override
    public void updateTitleBar() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 19036).isSupported) {
            super.updateTitleBar();
            // Single-select mode leaves the button as the base call set it.
            if (getPresenter().isMultiSelect()) {
                int selectedMemberCount = getPresenter().getSelectedMemberCount();
                // No selection: the done text is shown but the button is disabled, not bold and in
                // the disabled colour; a negative count matches neither branch and changes
                // nothing.
                if (selectedMemberCount == 0) {
                    ((ImTextTitleBar) findCachedView(R.id.im_title_bar)).setRightText(R.string.im_group_admin_select_done);
                    ImTextTitleBar titleBar = getTitleBar();
                    if (titleBar != null) {
                        View rightView = titleBar.getRightView();
                        if (rightView != null) {
                            rightView.setEnabled(false);
                        }
                    }
                    ImTextTitleBar titleBar2 = getTitleBar();
                    if (titleBar2 != null) {
                        DmtTextView rightTexView = titleBar2.getRightTexView();
                        if (rightTexView != null) {
                            TextPaint paint = rightTexView.getPaint();
                            if (paint != null) {
                                paint.setFakeBoldText(false);
                            }
                        }
                    }
                    ImTextTitleBar titleBar3 = getTitleBar();
                    if (titleBar3 != null) {
                        ImTextTitleBar titleBar4 = getTitleBar();
                        DmtTextView rightTexView;
                        Context context;
                        // The colour needs a context; the title bar's right text view is used when
                        // present, otherwise the application context.
                        if (titleBar4 == null || (rightTexView = titleBar4.getRightTexView()) == null
                                || (context = rightTexView.getContext()) == null) {
                            context = AppContextManager.INSTANCE.getApplicationContext();
                        }
                        titleBar3.setRightTextColor(ContextCompat.getColor(context, R.color.im_title_right_text_disabled));
                    }
                } else if (selectedMemberCount > 0) {
                    ((ImTextTitleBar) findCachedView(R.id.im_title_bar)).setRightText(R.string.im_group_admin_select_done);
                    ((ImTextTitleBar) findCachedView(R.id.im_title_bar)).getRightView().setEnabled(true);
                    ((ImTextTitleBar) findCachedView(R.id.im_title_bar)).getRightTexView().getPaint().setFakeBoldText(true);
                    ImTextTitleBar imTextTitleBar = (ImTextTitleBar) findCachedView(R.id.im_title_bar);
                    ImTextTitleBar titleBar5 = getTitleBar();
                    DmtTextView rightTexView;
                    Context context;
                    if (titleBar5 == null || (rightTexView = titleBar5.getRightTexView()) == null
                            || (context = rightTexView.getContext()) == null) {
                        context = AppContextManager.INSTANCE.getApplicationContext();
                    }
                    imTextTitleBar.setRightTextColor(ContextCompat.getColor(context, R.color.im_title_right_text_enabled));
                }
            }
        }
    }

    @kotlin.Metadata
    public static final class RoleUpdateCallback implements ResultCallback2<BatchUpdateConversationParticipantResponseBody> {
        public static ChangeQuickRedirect quickRedirect;
        final GroupAdminSelectFragment2 fragment;

        RoleUpdateCallback(GroupAdminSelectFragment2 fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void onSuccess(BatchUpdateConversationParticipantResponseBody batchUpdateConversationParticipantResponseBody) {
            if (!PatchProxy.proxy(new Object[]{batchUpdateConversationParticipantResponseBody}, this, quickRedirect, false, 19033).isSupported) {
                GroupAdminSelectFragment2.dismissFrom(this.fragment);
            }
        }

        @Override
        public final void onFailure(ImError imError) {
            if (!PatchProxy.proxy(new Object[]{imError}, this, quickRedirect, false, 19032).isSupported) {
                Context context = this.fragment.getContext();
                if (context == null) {
                    // A callback after the fragment has detached throws a NullPointerException
                    // here instead of showing the toast.
                    Intrinsics.throwNpe();
                }
                // The error is shown as a status toast before the fragment is popped, so the user
                // sees why the screen closed.
                GroupActionHelper.showStatusToast(context, imError);
                GroupAdminSelectFragment2.dismissFrom(this.fragment);
            }
        }
    }

    public static String describeFragment(GroupAdminSelectFragment2 fragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment}, null, quickRedirect, true, 19035);
        if (result.isSupported) {
            return (String) result.result;
        }
        String stringDefault = fragment.toStringDefault();
        FragmentActivity activity = fragment.getActivity();
        return "fragment(" + fragment.getClass().getName() + "), activity(" + (activity != null ? activity.getClass().getName() : "null") + "), toString(" + stringDefault + ")";
    }

    private final void addMembersToGroup(List<? extends IMContact> list) {
        if (!PatchProxy.proxy(new Object[]{list}, this, quickRedirect, false, 19044).isSupported) {
            // Capacity is the list's size, since collectionSizeOrDefault returns the size of any
            // Collection and 10 only for other iterables.
            Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (IMContact iMContact : list) {
                if (iMContact != null) {
                    arrayList.add(iMContact);
                } else {
                    // Any null contact stops the whole confirm with this exception before a
                    // request is sent or an event tracked.
                    throw new TypeCastException("null cannot be cast to non-null type");
                }
            }
            // The copied contacts are used as FansGroupMember objects from here on, for their uid
            // and for the batch request.
            List<FansGroupMember> list2 = (List) arrayList;
            // Exactly one member, say uid 42, goes through addMemberWithRole with that uid; zero,
            // two or more go through setMembersRole with the whole list. Both pass the ORDINARY
            // role value and a null argument.
            if (list2.size() == 1) {
                GroupManager.Companion.getSharedInstance().addMemberWithRole(this.sessionId, list2.get(0).getUid(), GroupRole.ORDINARY.getValue(), null, new ResultCallback2<ConversationParticipant>() {
                    public static ChangeQuickRedirect quickRedirect;

                    @Override
                    public final void onSuccess(ConversationParticipant conversationParticipant) {
                        if (!PatchProxy.proxy(new Object[]{conversationParticipant}, this, quickRedirect, false, 19030).isSupported) {
                            GroupAdminSelectFragment2.dismissFrom(GroupAdminSelectFragment2.this);
                        }
                    }

                    @Override
                    public void onFailure(ImError imError) {
                        if (!PatchProxy.proxy(new Object[]{imError}, this, quickRedirect, false, 19031).isSupported) {
                            // Same failure handling as RoleUpdateCallback: throws if detached,
                            // otherwise toasts the error and then dismisses.
                            Context context = GroupAdminSelectFragment2.this.getContext();
                            if (context == null) {
                                Intrinsics.throwNpe();
                            }
                            GroupActionHelper.showStatusToast(context, imError);
                            GroupAdminSelectFragment2.dismissFrom(GroupAdminSelectFragment2.this);
                        }
                    }
                });
            } else {
                GroupManager.Companion.getSharedInstance().setMembersRole(this.sessionId, list2, GroupRole.ORDINARY.getValue(), null, new RoleUpdateCallback(this));
            }
            // Tracking runs right after the request is started, without waiting for its result:
            // one "admin_page" event per selected member, each with that member's uid as a string
            // and the group's conversation.
            Conversation conversation = ConversationManager.Companion.getInstance().getConversationByConvId(this.sessionId);
            for (FansGroupMember fansGroupMember : list2) {
                ImEventTracker.getInstance().sendEvent("admin_page", String.valueOf(fansGroupMember.getUid()), conversation);
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

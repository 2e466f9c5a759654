/*
 * Shows a group's members as a plain list, with the search head and status view hidden and a title
 * bar whose right-hand text is the manage string. onConfirm starts GroupMemberSelectActivity for
 * the same list type and session with request code 233, and when that request returns,
 * onActivityResult clears the search and refreshes the presenter. getViewModel fills a
 * GroupMemberListVM through MemberViewModelConfigurer, which also looks up the conversation, and
 * that view model acts as the presenter. Missing arguments or a back press finish the host
 * activity.
 */
package com.ss.android.ugc.aweme.im.sdk.group;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtStatusView;
import com.bytedance.ies.im.core.api.conversation.ConversationManager;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.group.invite.GroupMemberListVM;
import com.ss.android.ugc.aweme.im.sdk.relations.SearchHeadListView;
import com.ss.android.ugc.aweme.im.sdk.relations.c.BaseMemberListFragment;
import com.ss.android.ugc.aweme.im.sdk.relations.c.MemberListPresenter;
import com.ss.android.ugc.aweme.im.sdk.widget.ImTextTitleBar;

import java.util.HashMap;
import java.util.List;

import kotlin.TypeCastException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@kotlin.Metadata
public final class GroupMemberSelectFragment2 extends BaseMemberListFragment<GroupMemberListVM> {
    /**
     * Passed to every PatchProxy.proxy call; a supported result is returned in place of the
     * method's own body.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * View id to View cache, created lazily by findCachedView and emptied in onDestroyView.
     */
    public HashMap _$_findViewCache;
    /**
     * From the "session_id" argument; becomes the view model's group id and is passed to the
     * activity started in onConfirm.
     */
    public String sessionId;

    @Override
    public int getLeftIconRes(boolean z) {
        return R.drawable.im_group_member_list_left_icon;
    }

    @Override
    public String getTitle() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 19201);
        if (result.isSupported) {
            return (String) result.result;
        }
        // onDataLoaded writes this title into the title bar each time data arrives.
        return getString(R.string.im_group_select_members_title);
    }

    @Override
    public void clearViewCache() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 19191).isSupported && this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 19206).isSupported) {
            super.onDestroyView();
            // Emptied after the base teardown so a recreated view is never served views from the
            // old hierarchy.
            clearViewCache();
        }
    }

    @Override
    public void onDataLoaded(List list) {
        if (!PatchProxy.proxy(new Object[]{list}, this, quickRedirect, false, 19195).isSupported) {
            // The base onDataLoaded is not called; each load instead sets the title, hides the
            // search head and status view, hands the list to the adapter and then refreshes the
            // title bar.
            ImTextTitleBar titleBar = getTitleBar();
            if (titleBar != null) {
                titleBar.setTitle(getTitle());
            }
            SearchHeadListView searchHeadView = getSearchHeadView();
            if (searchHeadView != null) {
                searchHeadView.setVisibility(View.GONE);
            }
            DmtStatusView statusView = getStatusView();
            if (statusView != null) {
                statusView.setVisibility(View.GONE);
            }
            getAdapter().submitList(list);
            // Runs after submitList so the title bar is set up again after every load.
            updateTitleBar();
        }
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i), Integer.valueOf(i2), intent}, this, quickRedirect, false, 19204).isSupported) {
            super.onActivityResult(i, i2, intent);
            // 233 is the request code onConfirm passes when starting GroupMemberSelectActivity, so
            // this reacts to that request returning with any result code.
            if (i == 233) {
                SearchHeadListView searchHeadView = getSearchHeadView();
                if (searchHeadView != null) {
                    searchHeadView.hideSoftKeyboard();
                }
                SearchHeadListView searchHeadView2 = getSearchHeadView();
                if (searchHeadView2 != null) {
                    searchHeadView2.clearSearchText();
                }
                // With the keyboard down and the search text gone, the presenter reloads the
                // member list, which comes back through onDataLoaded.
                getPresenter().refresh();
            }
        }
    }

    public String toStringDefault() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 19197);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The plain Object-style string for describeFragment; using toString there would recurse
        // without end.
        return super.toString();
    }

    @Override
    public View findCachedView(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, quickRedirect, false, 19202);
        if (result.isSupported) {
            return (View) result.result;
        }
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        // On a miss the root view is searched; with no view yet, or after destruction, null is
        // returned uncached, and a stored null is looked up again on the next call.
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
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 19203);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Builds a string such as "fragment(<class name>), activity(<host class or null>),
        // toString(<toStringDefault value>)".
        return describeFragment(this);
    }

    // Passes the list type, session id and matching conversation on to the view model.
    @kotlin.Metadata
    public static final class MemberViewModelConfigurer extends Lambda<GroupMemberListVM> implements Function1<GroupMemberListVM, GroupMemberListVM> {
        public static ChangeQuickRedirect changeQuickRedirect;
        final GroupMemberSelectFragment2 fragment;

        MemberViewModelConfigurer(GroupMemberSelectFragment2 fragment) {
            super(1);
            this.fragment = fragment;
        }

        @Override
        public final GroupMemberListVM invoke(GroupMemberListVM viewModel) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{viewModel}, this, changeQuickRedirect, false, 19190);
            if (result.isSupported) {
                return (GroupMemberListVM) result.result;
            }
            // Values are read from the fragment when invoke runs, so readArguments must already
            // have set them.
            viewModel.memberListType = GroupMemberSelectFragment2.getMemberListType(this.fragment);
            viewModel.groupId = this.fragment.sessionId;
            // Reads viewModel.groupId, so it must come after that field is set just above. A
            // null session id is passed on as is.
            viewModel.conversation = ConversationManager.Companion.getInstance().getConversationByConvId(viewModel.groupId);
            return viewModel;
        }
    }

    public GroupMemberListVM getViewModel(androidx.lifecycle.LifecycleOwner owner) {
        try {
            // The view model is fetched from the owner's provider keyed by the GroupMemberListVM
            // class name, so the same owner always gets the same instance, and the configurer
            // reapplies its three fields on each call. Any Throwable is rethrown unchecked via
            // sneakyThrow.
            PatchProxyResult result = PatchProxy.proxy(new Object[]{owner}, this, quickRedirect, false, 19200);
            if (result.isSupported) {
                return (GroupMemberListVM) result.result;
            }
            MemberViewModelConfigurer configurer = new MemberViewModelConfigurer(this);
            GroupMemberListVM viewModel;
            // Unlike the admin screen, this checks the owner argument itself: a Fragment owner
            // gets a Fragment-scoped view model, a FragmentActivity owner an activity-scoped one.
            if (owner instanceof Fragment) {
                viewModel = ViewModelProviders.of((Fragment) owner, getViewModelFactory()).get(GroupMemberListVM.class.getName(), GroupMemberListVM.class);
                configurer.invoke(viewModel);
            } else if (owner instanceof FragmentActivity) {
                viewModel = ViewModelProviders.of((FragmentActivity) owner, getViewModelFactory()).get(GroupMemberListVM.class.getName(), GroupMemberListVM.class);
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
        // The view model doubles as the list presenter.
        return getViewModel(owner);
    }

    public static final int getMemberListType(GroupMemberSelectFragment2 fragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment}, null, quickRedirect, true, 19196);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Static access to the inherited memberListType field, used by MemberViewModelConfigurer.
        return fragment.memberListType;
    }

    @Override
    public void readArguments() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 19192).isSupported) {
            super.readArguments();
            Bundle bundle = this.getArguments();
            // A missing int key reads as 0 and a missing session id as null.
            if (bundle != null) {
                this.memberListType = bundle.getInt("key_member_list_type");
                this.sessionId = bundle.getString("session_id");
                if (bundle != null) {
                    return;
                }
            }
            // Reached only when there are no arguments: the host activity is given result code 227
            // and finished.
            FragmentActivity activity = getActivity();
            if (activity != null) {
                activity.setResult(227);
            }
            FragmentActivity activity2 = getActivity();
            if (activity2 != null) {
                activity2.finish();
            }
        }
    }

    @Override
    public void updateTitleBar() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 19193).isSupported) {
            // The base updateTitleBar is not called, so the right text never depends on a
            // selection count here.
            ImTextTitleBar titleBar = getTitleBar();
            if (titleBar != null) {
                titleBar.setRightText(getString(R.string.im_group_member_manage));
            }
            ImTextTitleBar titleBar2 = getTitleBar();
            if (titleBar2 != null) {
                // Passing true gives the same icon, since getLeftIconRes ignores its argument.
                titleBar2.setLeftIcon(getLeftIconRes(true));
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 19205);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Back closes the whole host activity rather than popping a fragment, and returning true
        // marks the press as handled.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
        return true;
    }

    public static String describeFragment(GroupMemberSelectFragment2 fragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment}, null, quickRedirect, true, 19198);
        if (result.isSupported) {
            return (String) result.result;
        }
        String stringDefault = fragment.toStringDefault();
        FragmentActivity activity = fragment.getActivity();
        return "fragment(" + fragment.getClass().getName() + "), activity(" + (activity != null ? activity.getClass().getName() : "null") + "), toString(" + stringDefault + ")";
    }

    @Override
    public void onConfirm() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 19199).isSupported) {
            GroupMemberSelectActivity.Companion companion = GroupMemberSelectActivity.Companion;
            // The activity is started with the fixed value 15, this fragment's list type and
            // session id, and request code 233, which onActivityResult listens for.
            FragmentActivity activity = getActivity();
            if (activity != null) {
                companion.start(activity, 15, this.memberListType, this.sessionId, 233);
                return;
            }
            // Reached when the fragment has no host activity; nothing is started in that case.
            throw new TypeCastException("null cannot be cast to non-null type");
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

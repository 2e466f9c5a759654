/*
 * A half-screen group member list that lives inside a parent DialogFragment and can push a second
 * instance of itself as a removal page. readArguments fills the list type, session and sizing
 * fields, and createViewModel copies them into a GroupMemberListVM. onViewCreated attaches a
 * keyboard watcher whose events go to keyboardListener. On the removal page pushed by
 * showRemoveFragment, those events resize the dialog window to parentHeight plus a computed
 * offset. onConfirm either opens that removal page (types 14 or 18) or removes the selected
 * members through GroupManager. A successful removal closes through callback with code 221 and
 * posts a refresh event.
 */
package com.ss.android.ugc.aweme.im.sdk.group;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.bytedance.common.utility.UIUtils2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.im.core.api.conversation.ConversationManager;
import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.model.ConversationParticipant;
import com.bytedance.im.core.model.ImError;
import com.bytedance.im.sugar.input.KeyboardHeightPopup;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.utils.KeyboardUtils;
import com.ss.android.ugc.aweme.im.sdk.chat.groupchat.member.FansGroupMember;
import com.ss.android.ugc.aweme.im.sdk.detail.InputViewBuilder;
import com.ss.android.ugc.aweme.im.sdk.detail.api.ActionCallback;
import com.ss.android.ugc.aweme.im.sdk.detail.api.Closer;
import com.ss.android.ugc.aweme.im.sdk.group.fansgroup.SelfFansGroupActivity;
import com.ss.android.ugc.aweme.im.sdk.group.invite.GroupMemberListVM;
import com.ss.android.ugc.aweme.im.sdk.group.management.GroupActionHelper;
import com.ss.android.ugc.aweme.im.sdk.relations.RelationActionFactory;
import com.ss.android.ugc.aweme.im.sdk.relations.SearchHeadListView;
import com.ss.android.ugc.aweme.im.sdk.relations.adapter.LoadMoreAdapter;
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.ActiveStatusManager;
import com.ss.android.ugc.aweme.im.sdk.relations.c.MemberListPresenter;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;
import com.ss.android.ugc.aweme.im.sdk.widget.ImTextTitleBar;
import com.ss.android.ugc.aweme.utils.EventBusUtils;
import com.ss.android.ugc.image.ImageModuleProvider;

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

/**
 * 半屏显示群成员列表
 */
public final class HalfGroupMemberSelectFragment extends GroupMemberListFragment {

    /**
     * Holds no members of its own; it only gives the class a static holder instance.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Passed to every PatchProxy.proxy call below; when the proxy reports the call as supported,
     * the method returns the proxy's result and skips its own body.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Maps a view id to the view found for it; created on first use by findCachedView and emptied
     * by clearViewCache.
     */
    public HashMap viewCache18;
    /**
     * Window height read from the "parent_height" argument (0 when absent); the removal page's
     * callbacks restore the dialog to this height or add a keyboard offset to it.
     */
    public int parentHeight;
    /**
     * The keyboard watcher built on the root view; replaced by each setupInputPanel call and
     * released in onDestroy.
     */
    public InputViewBuilder inputPanel;
    /**
     * Container id from the "fragment_container" argument, used as the slot in the parent's child
     * FragmentManager where the removal page is added.
     */
    public int fragmentContainerId;
    /**
     * Closer supplied by whoever created this page, possibly null; finishPage fires it with -1 and
     * a successful removal fires it with 221.
     */
    public final Closer callback;
    /**
     * Gets onDone when the keyboard hides and onSelect with a height offset when it shows; when
     * null, setupInputPanel builds no panel at all.
     */
    public final ActionCallback keyboardListener;
    /**
     * Built on the first getAdapter call, so the memberListType in effect at that moment decides
     * which relation adapter is created.
     */
    public final Lazy<LoadMoreAdapter<IMContact>> relationsViewLazy;
    /**
     * Registered at most once per instance on the parent's child FragmentManager, and unregistered
     * and cleared in onDestroy.
     */
    private FragmentManager.OnBackStackChangedListener backStackListener;

    /**
     * Requires a non-null context and root view, which holds when it is called from onViewCreated;
     * the panel is built directly on the fragment's root ViewGroup.
     */
    private final void setupInputPanel() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19349).isSupported || keyboardListener == null) {
            return;
        }
        // Releases any earlier panel before replacing it, so only the newest builder stays
        // attached.
        if (inputPanel != null) {
            inputPanel.release();
        }
        inputPanel = new InputViewBuilder();
        InputViewBuilder inputViewBuilder = inputPanel;
        if (inputViewBuilder != null) {
            Context context = getContext();
            if (context == null) {
                Intrinsics.throwNpe();
            }
            InputViewBuilder context2 = inputViewBuilder.setContext(context);
            if (context2 != null) {
                View mView = this.getView();
                if (mView == null) {
                    throw new TypeCastException("null cannot be cast to non-null type");
                }
                // Keyboard hidden is forwarded as onDone and keyboard shown as onSelect, with the
                // raw keyboard height first converted by calculateHeightOffset.
                context2.build((ViewGroup) mView, new KeyboardHeightPopup.KeyboardListener() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override
                    public void onKeyboardHidden() {
                        ActionCallback actionCallback;
                        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19343).isSupported || (actionCallback = keyboardListener) == null) {
                            return;
                        }
                        actionCallback.onDone();
                    }

                    @Override
                    public void onKeyboardShown(int i) {
                        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, patchRedirect, false, 19344).isSupported) {
                            return;
                        }
                        int calculateHeightOffset = calculateHeightOffset(i);
                        ActionCallback actionCallback = keyboardListener;
                        if (actionCallback != null) {
                            actionCallback.onSelect(calculateHeightOffset);
                        }
                    }
                });
            }
        }
    }

    private final void setupTouchListener() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19354).isSupported) {
            return;
        }
        View mView = this.getView();
        if (mView != null) {
            mView.setOnTouchListener(new View.OnTouchListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public final boolean onTouch(View view, MotionEvent motionEvent) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{view, motionEvent}, this, patchRedirect, false, 19345);
                    if (result.isSupported) {
                        return (Boolean) result.result;
                    }
                    // The search head view is the reference area: a finger lifted outside it hides
                    // the soft keyboard and consumes the event.
                    View searchHeadView = getSearchHeadView();
                    if (HalfGroupMemberSelectFragment.isOutsideTouch(HalfGroupMemberSelectFragment.this, searchHeadView, motionEvent)) {
                        KeyboardUtils.hideSoftInput(view);
                        return true;
                    }
                    // Claiming ACTION_DOWN keeps the rest of the gesture coming to this listener,
                    // so the later ACTION_UP can be checked; other events are left unconsumed.
                    return motionEvent.getAction() == MotionEvent.ACTION_DOWN;
                }
            });
        }
    }

    /**
     * Only an ACTION_UP counts, tested in raw screen coordinates against the view's bounds; a null
     * view always gives false.
     */
    private final boolean isTouchOutside(View view, MotionEvent motionEvent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, motionEvent}, this, patchRedirect, false, 19353);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        float rawX = motionEvent.getRawX();
        float rawY = motionEvent.getRawY();
        if (view != null) {
            return motionEvent.getAction() == MotionEvent.ACTION_UP && !ImageModuleProvider.getViewHelper().isPointInView(view, (int) rawX, (int) rawY);
        }
        return false;
    }

    @Override
    public void onConfirm() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19359).isSupported) {
            return;
        }
        // List types 14 and 18 open the removal page instead of removing anything directly; any
        // other type removes the currently selected members, and a null selection does nothing.
        if (getPresenter().memberListType == 14 || getPresenter().memberListType == 18) {
            ImEventTracker.getInstance().logRemoveMemberEnter(sessionId, "member_page");
            showRemoveFragment();
            return;
        }
        List<IMContact> selectedMembers = getPresenter().mSelectedMember.getValue();
        if (selectedMembers != null) {
            confirmRemoveMembers(selectedMembers);
        }
    }

    /**
     * Copies this fragment's type, session, conversation and previous-page type into the view
     * model and reloads it; it runs on every back stack change, so the list is fetched again when
     * the removal page is popped.
     */
    public final void setupTitleBarHint() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19366).isSupported) {
            return;
        }
        GroupMemberListVM listViewModel = getPresenter();
        listViewModel.memberListType = memberListType;
        listViewModel.groupId = sessionId;
        listViewModel.conversation = ConversationManager.Companion.getInstance().getConversationByConvId(sessionId);
        listViewModel.prePageType = prePageType;
        getPresenter().refresh();
    }

    /**
     * Builds a removal page of type 15 whose callbacks act on this instance's dialog and
     * parentHeight, then adds it over this page on the parent's child back stack.
     */
    private final void showRemoveFragment() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19368).isSupported) {
            return;
        }
        final Closer removeCloser = new Closer() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public Object triggerClose(int i, Object obj) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(i), obj}, this, patchRedirect, false, 19338);
                if (result.isSupported) {
                    return result.result;
                }
                // Popping the parent's child back stack reverses the pushing transaction, removing
                // the removal page and showing this page again.
                Fragment parentFragment = getParentFragment();
                if (parentFragment != null) {
                    FragmentManager childFragmentManager = parentFragment.getChildFragmentManager();
                    if (childFragmentManager != null) {
                        childFragmentManager.popBackStack();
                    }
                }
                Fragment fragment = getParentFragment();
                if (fragment != null) {
                    // The parent is cast to DialogFragment; the window goes back to parentHeight,
                    // undoing any growth made for the keyboard, and a missing parent ends in a
                    // TypeCastException.
                    Dialog dialog = ((DialogFragment) fragment).getDialog();
                    if (dialog != null) {
                        Window window = dialog.getWindow();
                        if (window != null) {
                            WindowManager.LayoutParams attributes = window.getAttributes();
                            attributes.height = parentHeight;
                            window.setAttributes(attributes);
                        }
                    }
                    // getView here is this outer page's view, so the keyboard is dismissed from
                    // the page that is shown again.
                    KeyboardUtils.hideSoftInput(getView());
                    return null;
                }
                throw new TypeCastException("null cannot be cast to non-null type");
            }
        };
        final ActionCallback removeKeyboardCallback = new ActionCallback() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onDone() {
                if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19340).isSupported) {
                    return;
                }
                // Keyboard hidden: the dialog window returns to parentHeight, the same reset the
                // closer performs.
                Fragment fragment = getParentFragment();
                if (fragment != null) {
                    Dialog dialog = ((DialogFragment) fragment).getDialog();
                    if (dialog != null) {
                        Window window = dialog.getWindow();
                        if (window != null) {
                            WindowManager.LayoutParams attributes = window.getAttributes();
                            attributes.height = parentHeight;
                            window.setAttributes(attributes);
                        }
                    }
                    return;
                }
                throw new TypeCastException("null cannot be cast to non-null type");
            }

            @Override
            public void onSelect(final int offset) {
                if (PatchProxy.proxy(new Object[]{Integer.valueOf(offset)}, this, patchRedirect, false, 19341).isSupported) {
                    return;
                }
                View mView = HalfGroupMemberSelectFragment.this.getView();
                if (mView != null) {
                    // The resize is posted to the view's queue and not applied inline; for
                    // example, parentHeight 1200 and offset 148 give a window height of 1348,
                    // while a negative offset makes the window shorter.
                    mView.post(new Runnable() {
                        public static ChangeQuickRedirect patchRedirect;

                        @Override
                        public final void run() {
                            if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19339).isSupported) {
                                return;
                            }
                            Fragment fragment = getParentFragment();
                            if (fragment != null) {
                                Dialog dialog = ((DialogFragment) fragment).getDialog();
                                if (dialog != null) {
                                    Window window = dialog.getWindow();
                                    if (window != null) {
                                        WindowManager.LayoutParams attributes = window.getAttributes();
                                        attributes.height = parentHeight + offset;
                                        window.setAttributes(attributes);
                                    }
                                }
                                return;
                            }
                            throw new TypeCastException("null cannot be cast to non-null type");
                        }
                    });
                }
            }
        };
        // The new page receives these two callbacks; it gets no "parent_height" argument, so its
        // own parentHeight reads 0 and only this instance's value is used for resizing.
        Fragment removeFragment = new HalfGroupMemberSelectFragment(removeCloser, removeKeyboardCallback);
        Bundle bundle = new Bundle();
        bundle.putInt("key_member_list_type", 15);
        bundle.putString("session_id", sessionId);
        // Records the current type (14 or 18) as the previous page type of the removal page.
        bundle.putInt("key_type_pre_page", memberListType);
        removeFragment.setArguments(bundle);
        Fragment parentFragment = this.getParentFragment();
        if (parentFragment != null) {
            FragmentManager childFragmentManager = parentFragment.getChildFragmentManager();
            if (childFragmentManager != null && backStackListener == null) {
                // The listener is registered once on the parent's child manager.
                backStackListener = new FragmentManager.OnBackStackChangedListener() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override
                    public final void onBackStackChanged() {
                        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19337).isSupported) {
                            return;
                        }
                        // Any back stack change, push or pop, re-syncs the view model and
                        // refreshes it.
                        setupTitleBarHint();
                    }
                };
                childFragmentManager.addOnBackStackChangedListener(backStackListener);
            }
            if (childFragmentManager != null) {
                FragmentTransaction transaction = childFragmentManager.beginTransaction();
                if (transaction != null) {
                    // The removal page slides in from the right and slides out to the right when
                    // popped; exit and pop-enter have no animation (0).
                    FragmentTransaction animatedTransaction = transaction.setCustomAnimations(R.anim.slide_in_right, 0, 0, R.anim.slide_out_right);
                    if (animatedTransaction != null) {
                        // This page is hidden, not replaced, so its state survives and it
                        // reappears when the entry is popped.
                        FragmentTransaction currentHandled = animatedTransaction.hide(this);
                        if (currentHandled != null) {
                            // The same tag names both the added fragment and the back stack entry;
                            // nothing is added when there is no parent fragment.
                            FragmentTransaction removeAdded = currentHandled.add(fragmentContainerId, removeFragment, "HalfGroupMemberRemoveFragment");
                            if (removeAdded != null) {
                                FragmentTransaction backStackTransaction = removeAdded.addToBackStack("HalfGroupMemberRemoveFragment");
                                if (backStackTransaction != null) {
                                    backStackTransaction.commit();
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void finishPage() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19352).isSupported) {
            return;
        }
        Closer closer = callback;
        if (closer != null) {
            // Closes with code -1 and the Closer's default object; the mask 2 selects the default
            // for the second parameter.
            Closer.CloserDefaults.triggerClose$default(closer, -1, null, 2, null);
        }
        // Active status tracking is released even when no closer was supplied.
        ActiveStatusManager.release();
    }

    public SearchHeadListView getSearchHeadView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19374);
        if (result.isSupported) {
            return (SearchHeadListView) result.result;
        }
        // Delegates to the parent class; the touch listener and calculateHeightOffset use this
        // view as their reference area.
        return super.getSearchHeadView();
    }

    @Override
    public void removeMembers(List<? extends IMContact> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, patchRedirect, false, 19356).isSupported) {
            return;
        }
        showLoading();
        // Loading is shown and the uids are reported before the request is sent.
        reportMemberUids(list);
        GroupManager sharedInstance = GroupManager.companion.getSharedInstance();
        String str = sessionId;
        List<? extends IMContact> list2 = list;
        // collectionSizeOrDefault sizes the list to the input's size, or 10 when the input is not
        // a Collection.
        Collection<Long> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list2, 10));
        for (IMContact iMContact : list2) {
            if (iMContact != null) {
                // Each contact must be a FansGroupMember; a null entry throws a TypeCastException
                // before any request is made.
                arrayList.add(((FansGroupMember) iMContact).getUid());
            } else {
                throw new TypeCastException("null cannot be cast to non-null type");
            }
        }
        sharedInstance.removeGroupMembers(str, (List<Long>) (List) arrayList, (ResultCallback2) new ResultCallback2<List<? extends ConversationParticipant>>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onFailure(ImError imError) {
                if (PatchProxy.proxy(new Object[]{imError}, this, patchRedirect, false, 19348).isSupported) {
                    return;
                }
                // Failure hides loading and shows a status toast only while a context is still
                // attached.
                hideLoading();
                if (getContext() != null) {
                    Context context = getContext();
                    if (context == null) {
                        Intrinsics.throwNpe();
                    }
                    GroupActionHelper.showStatusToast(context, imError);
                }
            }

            @Override
            public void onSuccess(List<? extends ConversationParticipant> list) {
                if (PatchProxy.proxy(new Object[]{list}, this, patchRedirect, false, 19347).isSupported) {
                    return;
                }
                // Success hides loading, closes with code 221, then posts a "removeMember"
                // RefreshEvent for this session; the event is posted even when callback is null.
                hideLoading();
                Closer closer = callback;
                if (closer != null) {
                    Closer.CloserDefaults.triggerClose$default(closer, 221, null, 2, null);
                }
                EventBusUtils.postEvent(new SelfFansGroupActivity.RefreshEvent("removeMember", sessionId));
            }
        });
    }

    @Override
    public int getLeftIconRes(boolean z) {
        // The same icon is returned whatever the flag says.
        return R.drawable.im_half_member_select_left_icon;
    }

    @Override
    public void updateTitleBar() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19351).isSupported) {
            return;
        }
        // The base update runs first, and its result is then reset to the default title bar style.
        super.updateTitleBar();
        ImTextTitleBar titleBar = getTitleBar();
        if (titleBar != null) {
            titleBar.resetStyle();
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19361).isSupported) {
            return;
        }
        super.onDestroy();
        InputViewBuilder inputViewBuilder = inputPanel;
        if (inputViewBuilder != null) {
            inputViewBuilder.release();
        }
        Fragment parentFragment = getParentFragment();
        // The listener is removed only while a parent fragment is still reachable; otherwise the
        // field keeps its reference.
        if (backStackListener != null && parentFragment != null) {
            parentFragment.getChildFragmentManager().removeOnBackStackChangedListener(backStackListener);
            backStackListener = null;
        }
    }

    public String describeBase() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19350);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Gives the parent class's toString, needed separately because this class overrides
        // toString to call describeFragment.
        return super.toString();
    }

    public static String describeFragment(HalfGroupMemberSelectFragment halfGroupMemberSelectFragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{halfGroupMemberSelectFragment}, null, patchRedirect, true, 19357);
        if (result.isSupported) {
            return (String) result.result;
        }
        StringBuilder sb = new StringBuilder();
        String describeBase = halfGroupMemberSelectFragment.describeBase();
        FragmentActivity activity = halfGroupMemberSelectFragment.getActivity();
        // Produces, for example, "fragment(<class name>), activity(<activity class or null>),
        // toString(<base string>)".
        sb.append("fragment(" + halfGroupMemberSelectFragment.getClass().getName() + "), activity(" + (activity != null ? activity.getClass().getName() : "null") + "), toString(" + describeBase + ")");
        return sb.toString();
    }

    @Override
    public View findCachedView(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, patchRedirect, false, 19360);
        if (result.isSupported) {
            return (View) result.result;
        }
        if (viewCache18 == null) {
            viewCache18 = new HashMap();
        }
        // A cached null counts as a miss, so an id whose lookup gave null is looked up again on
        // the next call.
        View view = (View) viewCache18.get(Integer.valueOf(i));
        if (view == null) {
            View mView = this.getView();
            if (mView == null) {
                // Returns null without caching anything while no view exists.
                return null;
            }
            view = mView.findViewById(i);
            viewCache18.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public final void setMemberListType(int i) {
    }

    public final void noOp() {
    }

    @Override
    public MemberListPresenter createPresenter(androidx.lifecycle.LifecycleOwner owner) {
        // Returns the same view model that createViewModel gives for this owner.
        return createViewModel(owner);
    }

    @Override
    public void readArguments() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19365).isSupported) {
            return;
        }
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            // Missing integer keys read as 0, so an absent list type becomes type 0.
            memberListType = arguments.getInt("key_member_list_type");
            sessionId = arguments.getString("session_id");
            groupRole = arguments.getInt("key_group_role", 0);
            prePageType = arguments.getInt("key_type_pre_page", 0);
            parentHeight = arguments.getInt("parent_height", 0);
            fragmentContainerId = arguments.getInt("fragment_container", 0);
        }
        String str = sessionId;
        // Active status is fetched only when a session id was supplied.
        if (str != null) {
            fetchActiveStatus(str);
        }
    }

    @Override
    public GroupMemberListVM createViewModel(androidx.lifecycle.LifecycleOwner owner) {
        try {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{owner}, this, patchRedirect, false, 19369);
            if (result.isSupported) {
                return (GroupMemberListVM) result.result;
            }
            // Applied to the returned view model on every call, so it always carries this
            // fragment's current type, group id, conversation and previous-page type.
            Function1 initializer = new Function1<GroupMemberListVM, GroupMemberListVM>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final GroupMemberListVM invoke(GroupMemberListVM groupMemberListVM) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{groupMemberListVM}, this, changeQuickRedirect, false, 19342);
                    if (result.isSupported) {
                        return (GroupMemberListVM) result.result;
                    }
                    groupMemberListVM.memberListType = HalfGroupMemberSelectFragment.getMemberListType(HalfGroupMemberSelectFragment.this);
                    groupMemberListVM.groupId = sessionId;
                    groupMemberListVM.conversation = ConversationManager.Companion.getInstance().getConversationByConvId(groupMemberListVM.groupId);
                    groupMemberListVM.prePageType = prePageType;
                    return groupMemberListVM;
                }
            };
            ViewModel viewModel;
            if (this instanceof Fragment) {
                // Keyed by the view model's class name within the owner's scope, so repeated calls
                // return the same instance.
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
            // Any throwable, checked ones included, leaves the method unchanged and undeclared.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19370);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Builds the text through describeFragment, which calls describeBase to get the parent's
        // string without recursing back here.
        return describeFragment(this);
    }

    @Override
    public void clearViewCache() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19364).isSupported) {
            return;
        }
        HashMap hashMap = viewCache18;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public LoadMoreAdapter<IMContact> getAdapter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19373);
        // The adapter is created once, on first access through relationsViewLazy, and reused
        // afterwards.
        return (LoadMoreAdapter) (result.isSupported ? result.result : this.relationsViewLazy.getValue());
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19372).isSupported) {
            return;
        }
        super.onDestroyView();
        // Clearing the cache after the view is destroyed keeps findCachedView from returning views
        // of the old hierarchy when a new view is created.
        clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{view, bundle}, this, patchRedirect, false, 19367).isSupported) {
            return;
        }
        // The base setup runs first so the root view exists before the input panel and touch
        // listener attach to it.
        super.onViewCreated(view, bundle);
        setupInputPanel();
        setupTouchListener();
        view.setBackground(ContextCompat.getDrawable(view.getContext(), R.drawable.im_member_select_sheet_bg));
    }

    /**
     * The offset is the keyboard height minus the space between the search head's bottom and the
     * view's bottom, plus 16dp; a missing view or search head counts as 0.
     */
    public final int calculateHeightOffset(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, patchRedirect, false, 19363);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        View mView = this.getView();
        int height = mView != null ? mView.getHeight() : 0;
        SearchHeadListView searchHeadListView = getSearchHeadView();
        // For example, keyboard 800, view height 1000, search head bottom 300: 800 - 700 = 100,
        // plus 16dp (48px at density 3) gives 148; a 500 keyboard gives -200 + 48 = -152.
        return (int) ((((float) i) - ((float) (height - (searchHeadListView != null ? searchHeadListView.getBottom() : 0)))) + UIUtils2.dip2Px(getContext(), 16.0f));
    }

    /**
     * Either argument may be null; the class null-checks both before every use.
     */
    public HalfGroupMemberSelectFragment(Closer closer, ActionCallback actionCallback) {
        this.callback = closer;
        this.keyboardListener = actionCallback;
        this.relationsViewLazy = LazyKt.lazy(new Function0<LoadMoreAdapter<IMContact>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final LoadMoreAdapter<IMContact> invoke() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19346);
                if (result.isSupported) {
                    return (LoadMoreAdapter) result.result;
                }
                RelationActionFactory factory = relationActionFactory;
                HalfGroupMemberSelectFragment fragment = HalfGroupMemberSelectFragment.this;
                int listType = HalfGroupMemberSelectFragment.getMemberListType(fragment);
                Bundle bundle = new Bundle();
                // Flags the created relation action as half-screen; this fragment is passed in
                // both fragment positions.
                bundle.putBoolean("group_member_select_half_screen", true);
                return factory.createRelationAction(fragment, fragment, listType, bundle);
            }
        });
    }

    public static final int getMemberListType(HalfGroupMemberSelectFragment halfGroupMemberSelectFragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{halfGroupMemberSelectFragment}, null, patchRedirect, true, 19355);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Static accessor to the list type, used by the view model initializer and the adapter
        // factory.
        return halfGroupMemberSelectFragment.memberListType;
    }

    public static final boolean isOutsideTouch(HalfGroupMemberSelectFragment halfGroupMemberSelectFragment, View view, MotionEvent motionEvent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{halfGroupMemberSelectFragment, view, motionEvent}, null, patchRedirect, true, 19371);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Static wrapper used by the touch listener to reach the private isTouchOutside.
        return halfGroupMemberSelectFragment.isTouchOutside(view, motionEvent);
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Carries only constructors; the marker constructor simply forwards to the no-argument one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}

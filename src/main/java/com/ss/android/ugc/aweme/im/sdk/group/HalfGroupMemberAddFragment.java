/*
 * Shows a half-screen picker for adding group members on top of GroupNoticeFragment. It reads the
 * list type, role, session id and excluded contacts from arguments, then loads them into a shared
 * RelationMemberListViewModel that also acts as the list presenter. Once the view exists, it
 * attaches an input panel whose keyboard events are turned into an offset for the ActionCallback,
 * plus a root touch listener that hides the keyboard on taps outside the search head. Invite
 * outcomes come through onInviteResult, which shows toasts and closes through the Closer on full
 * success. Most methods first offer the call to PatchProxy.proxy and return its result when it is
 * marked supported.
 */
package com.ss.android.ugc.aweme.im.sdk.group;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.bytedance.common.utility.UIUtils2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.ImError;
import com.bytedance.im.sugar.input.KeyboardHeightPopup;
import com.bytedance.ies.dmt.ui.toast.DmtToast;
import com.ss.android.ugc.aweme.base.utils.KeyboardUtils;
import com.ss.android.ugc.aweme.im.sdk.detail.InputViewBuilder;
import com.ss.android.ugc.aweme.im.sdk.detail.api.ActionCallback;
import com.ss.android.ugc.aweme.im.sdk.detail.api.Closer;
import com.ss.android.ugc.aweme.im.sdk.group.management.GroupActionHelper;
import com.ss.android.ugc.aweme.im.sdk.relations.RelationActionFactory;
import com.ss.android.ugc.aweme.im.sdk.relations.SearchHeadListView;
import com.ss.android.ugc.aweme.im.sdk.relations.adapter.LoadMoreAdapter;
import com.ss.android.ugc.aweme.im.sdk.relations.viewmodel.RelationMemberListViewModel;
import com.ss.android.ugc.aweme.im.sdk.relations.c.MemberListPresenter;
import com.ss.android.ugc.aweme.im.sdk.widget.ImTextTitleBar;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.image.ImageModuleProvider;

import com.ss.android.ugc.aweme.im.service.model.IMContact;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 半屏添加群成员页面
 */
public final class HalfGroupMemberAddFragment extends GroupNoticeFragment {

    /**
     * Static redirect handle given to this class's PatchProxy.proxy calls; the anonymous listeners
     * and initializers carry their own changeQuickRedirect.
     */
    public static ChangeQuickRedirect quickRedirect;

    /**
     * Closes the half-screen container; when null, onInviteSuccess and notifyBack do nothing.
     */
    public final Closer detailPresenter;

    /**
     * Despite its name, this lazily builds the member adapter. It reads memberListType on first
     * access, so readArguments must have run before getAdapter is first called.
     */
    public final Lazy memberListViewModel = LazyKt.lazy(new Function0<LoadMoreAdapter<IMContact>>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final LoadMoreAdapter<IMContact> invoke() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 19313);
            if (proxyResult.isSupported) {
                return (LoadMoreAdapter<IMContact>) proxyResult.result;
            }
            RelationActionFactory factory = HalfGroupMemberAddFragment.this.relationActionFactory;
            HalfGroupMemberAddFragment fragment = HalfGroupMemberAddFragment.this;
            // Calls the Kotlin $default bridge: mask 8 sets bit 3, so the fourth value parameter,
            // passed here as null, takes its default.
            return RelationActionFactory.createRelationAction$default(factory, fragment, fragment, getMemberListType(fragment), null, 8, null);
        }
    });
    public static final Companion Companion = new Companion(null);
    /**
     * Keyboard-aware panel owned by this fragment; it is released before each rebuild in
     * setupInputPanel and again in onDestroy.
     */
    public InputViewBuilder inputPanel;
    /**
     * Receives keyboard offsets through onSelect and hide events through onDone; when null, no
     * input panel is built at all.
     */
    public final ActionCallback callback;
    /**
     * Map from view id to the view found under the root, created on first lookup and emptied in
     * onDestroyView.
     */
    public HashMap viewCache;

    /**
     * Builds a diagnostic string from the fragment class, the host activity class (or "null" when
     * detached) and describeSelf, which uses the inherited toString so it never loops back into
     * this class's toString.
     */
    public static String describeFragment(HalfGroupMemberAddFragment fragment) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{fragment}, null, quickRedirect, true, 19324);
      if (proxyResult.isSupported) {
         return (String)proxyResult.result;
      }
        String selfDescription = fragment.describeSelf();
        FragmentActivity activity = fragment.getActivity();
        String activityName;
        if (activity != null) {
            activityName = activity.getClass().getName();
        } else {
            activityName = "null";
        }

        return "fragment(" + fragment.getClass().getName() + "), activity(" + activityName + "), toString(" + selfDescription + ")";
    }

    /**
     * Turns a raw keyboard height into how far the content must move so the search head stays 16dp
     * above the keyboard.
     */
    public final int toBottomOffset(int keyboardHeight) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{keyboardHeight}, this, quickRedirect, false, 19336);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        // Used when the search head is absent, so the whole root height counts as space below it.
        int defaultBottom = 0;
        View rootView = this.getView();
        int rootHeight;
        if (rootView != null) {
            rootHeight = rootView.getHeight();
        } else {
            rootHeight = 0;
        }

        // A missing root view gives 0 here; with no head as well, the result is simply the
        // keyboard height plus 16dp.
        int containerHeight = rootHeight;
        SearchHeadListView headView = getSearchHeadView();
        int headBottom = headView != null ? headView.getBottom() : defaultBottom;
        // Space between the bottom of the search head and the bottom of the root view, which the
        // keyboard can cover before anything must move.
        int panelBottom = containerHeight - headBottom;
        // Example: root 1000px, head bottom 600px, so panelBottom is 400; a 700px keyboard at
        // density 3 gives 700 - 400 + 48 = 348. A keyboard shorter than panelBottom minus 16dp
        // yields a negative offset.
        return (int) ((float) keyboardHeight - (float) panelBottom + UIUtils2.dpToPx(this.getContext(), 16.0F));
    }

    /**
     * Gives the touch listener the region in which taps keep the keyboard open.
     */
    public final View getHeadView() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, quickRedirect, false, 19335);
      if (proxyResult.isSupported) {
         return (View)proxyResult.result;
      }
        return this.getSearchHeadView();
    }

    @Override
    public void onInviteResult(int taskCount, boolean successInviteFans, boolean successInviteRecent, ImError error, String inviteErrorMsg, boolean contactError) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{taskCount, successInviteFans ? (byte) 1 : (byte) 0, successInviteRecent ? (byte) 1 : (byte) 0, error, inviteErrorMsg, contactError ? (byte) 1 : (byte) 0}, this, quickRedirect, false, 19314);
      if (proxyResult.isSupported) {
         return;
      }
        ImLog.logInfo("HalfGroupMemberAddFragment", "taskCount " + taskCount + "  successInviteFans " + successInviteFans + " successInviteRecent " + successInviteRecent);

        // A positive count means other invite tasks are still running, so only the final report,
        // with zero or fewer left, ends loading and shows results.
        if (taskCount > 0) {
            return;
        }

        this.hideLoading();
        if (this.getContext() != null) {
            // Prefers the server-provided message and falls back to a fixed string resource when
            // none is given.
            if (inviteErrorMsg != null) {
                DmtToast.makeToast(this.getContext(), inviteErrorMsg).show();
            } else {
                DmtToast.makeToast(this.getContext(), 2131756499).show();
            }
        }

        // Closing needs both fans and recent invites to succeed. A failed recent invite with an
        // error adds a status toast after the first toast, while a failed fans invite alone leaves
        // the page open.
        if (successInviteFans && successInviteRecent) {
            this.onInviteSuccess();
        } else if (!successInviteRecent && error != null) {
            Context context = this.getContext();
            if (context != null) {
                GroupActionHelper.showStatusToast(context, error);
            }
        }
    }

    @Override
    public void onInviteSuccess() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, quickRedirect, false, 19329);
      if (proxyResult.isSupported) {
         return;
      }
        Closer presenter = this.detailPresenter;
        if (presenter != null) {
            // Closes with 220, where notifyBack passes -1; the trailing 2 and null let the
            // $default bridge supply the second argument.
            Closer.CloserDefaults.triggerClose$default(presenter, 220, null, 2, null);
        }
    }

    @Override
    public void notifyBack() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, quickRedirect, false, 19325);
      if (proxyResult.isSupported) {
         return;
      }
        Closer presenter = this.detailPresenter;
        if (presenter != null) {
            Closer.CloserDefaults.triggerClose$default(presenter, -1, null, 2, null);
        }
    }

    @Override
    public void resetTitleBar() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, quickRedirect, false, 19320);
      if (proxyResult.isSupported) {
         return;
      }
        // The parent sets up the title bar first, then the half-screen style is applied so the
        // parent's setup does not override it.
        super.resetTitleBar();
        ImTextTitleBar titleBar = this.getTitleBar();
        if (titleBar != null) {
            titleBar.applyHalfScreenStyle();
        }
    }

    public String describeSelf() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, quickRedirect, false, 19330);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Uses the inherited toString instead of this.toString, which goes through
        // describeFragment and would recurse back here.
        return super.toString();
    }

    @Override
    public void onDestroy() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, quickRedirect, false, 19328);
        if (proxyResult.isSupported) {
            return;
        }
        // Frees the keyboard panel after the parent's teardown; the field still points to the
        // released panel afterwards.
        super.onDestroy();
        InputViewBuilder panel = this.inputPanel;
        if (panel != null) {
            panel.release();
        }

    }

    @Override
    public View findCachedView(int pos) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{pos}, this, quickRedirect, false, 19326);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        // Created on first use, so the map costs nothing if no view is ever looked up.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        HashMap cache = this.viewCache;
        View cachedView = (View) cache.get(pos);
        if (cachedView == null) {
            View rootView = this.getView();
            // With no view nothing is cached, so a later call made after the view exists still
            // performs the lookup.
            if (rootView == null) {
                return null;
            }

            cachedView = rootView.findViewById(pos);
            // A null result is stored as well, but cache.get returns null for it, so that id is
            // searched again on the next call.
            cache.put(pos, cachedView);
        }

        return cachedView;
    }

    @Override
    public void clearViewCache() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, quickRedirect, false, 19317);
        if (proxyResult.isSupported) {
            return;
        }
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, quickRedirect, false, 19332);
      if (proxyResult.isSupported) {
         return;
      }
        super.onDestroyView();
        // Clearing here stops the cache from handing out views of the destroyed hierarchy once a
        // new view is created.
        this.clearViewCache();
    }

    @Override
    public void readArguments() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, quickRedirect, false, 19319);
        if (proxyResult.isSupported) {
            return;
        }
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // Missing keys give 0 for both ints and null for the session id; with no bundle at
            // all, every field keeps its earlier value.
            this.memberListType = bundle.getInt("key_member_list_type");
            this.groupRole = bundle.getInt("key_group_role", 0);
            this.sessionId = bundle.getString("session_id");
            Serializable contacts = bundle.getSerializable("key_unselected_contact");
            // Anything that is not a List, including a missing entry, becomes null, and the view
            // model initializer then skips setDisplayList.
            this.unselectedContacts = (List) (contacts instanceof List ? contacts : null);
        }

    }

    private void setupInputPanel() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, quickRedirect, false, 19316);
      if (proxyResult.isSupported) {
         return;
      }
        // Without a callback, keyboard events would have nowhere to go, so no panel is created.
        if (this.callback == null) {
         return;
      }
        // Releases any earlier panel so two panels never listen for the keyboard at once.
        if (this.inputPanel != null) {
            this.inputPanel.release();
        }
        this.inputPanel = new InputViewBuilder();
        InputViewBuilder panel = this.inputPanel;
        if (panel != null) {
            InputViewBuilder builder = panel.setContext(this.getContext());
            if (builder != null) {
                // Builds on the root view cast to ViewGroup, so this must run after the view
                // exists, as it does in onViewCreated.
                builder.build((ViewGroup) this.getView(), new KeyboardHeightPopup.KeyboardListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onKeyboardShown(int keyBoardHeight) {
                      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(keyBoardHeight)}, this, changeQuickRedirect, false, 19311);
                      if (proxyResult.isSupported) {
                         return;
                      }
                        // Sends the adjusted offset from toBottomOffset rather than the raw
                        // height, so the callback receives how far to shift the sheet.
                        int fixedKeyBoardHeight = HalfGroupMemberAddFragment.this.toBottomOffset(keyBoardHeight);
                        ActionCallback actionCallback = HalfGroupMemberAddFragment.this.callback;
                        if (actionCallback != null) {
                            actionCallback.onSelect(fixedKeyBoardHeight);
                        }

                    }

                    @Override
                    public void onKeyboardHidden() {
                      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 19310);
                      if (proxyResult.isSupported) {
                         return;
                      }
                        // Tells the callback the keyboard is gone so it can undo the shift made in
                        // onKeyboardShown.
                        ActionCallback actionCallback = HalfGroupMemberAddFragment.this.callback;
                        if (actionCallback != null) {
                            actionCallback.onDone();
                        }

                    }
                });
            }
        }

    }

    private void setupTouchListener() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, quickRedirect, false, 19321);
        if (proxyResult.isSupported) {
            return;
        }
        View view = this.getView();
        if (view != null) {
            view.setOnTouchListener(new View.OnTouchListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final boolean onTouch(View v, MotionEvent event) {
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{v, event}, this, changeQuickRedirect, false, 19312);
                    if (proxyResult.isSupported) {
                       return (boolean)proxyResult.result;
                    }
                    View headView = HalfGroupMemberAddFragment.this.getHeadView();
                    // An ACTION_UP outside the search head hides the keyboard and consumes the
                    // event.
                    if (HalfGroupMemberAddFragment.checkOutsideTouch(HalfGroupMemberAddFragment.this, headView, event)) {
                        KeyboardUtils.hideSoftInput(v);
                        return true;
                    }
                    // Claiming ACTION_DOWN keeps the rest of the gesture, including the ACTION_UP
                    // tested above, coming to this listener; other actions go on to the view.
                    return event.getAction() == MotionEvent.ACTION_DOWN;
                }
            });
        }
    }

    private boolean isOutsideTouch(View view, MotionEvent event) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, event}, this, quickRedirect, false, 19322);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Raw coordinates are screen-based, so the result does not depend on where the root view
        // sits.
        float x = event.getRawX();
        float y = event.getRawY();
        // A null head view, or any action other than ACTION_UP, gives false, so only a finished
        // tap can count as outside.
        return view != null
                && event.getAction() == MotionEvent.ACTION_UP &&
                !ImageModuleProvider.getViewHelper().isPointInView(view,(int) x, (int) y);
    }

    /**
     * Static entry point the touch listener uses to reach the private isOutsideTouch.
     */
    public static boolean checkOutsideTouch(HalfGroupMemberAddFragment fragment, View view, MotionEvent event) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{fragment, view, event}, null, quickRedirect, true, 19315);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        return fragment.isOutsideTouch(view, event);
    }

    @Override
    public int getBackgroundRes(boolean isDarkTheme) {
        // The isDarkTheme flag is ignored; both themes get the same drawable.
        return R.drawable.im_half_member_select_left_icon;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, quickRedirect, false, 19323);
        if (proxyResult.isSupported) {
            return;
        }
        // The parent runs first so the view hierarchy is ready before the input panel and touch
        // listener attach to it.
        super.onViewCreated(view, savedInstanceState);
        this.setupInputPanel();
        this.setupTouchListener();
        // The sheet background is set last and replaces whatever background the view had before.
        view.setBackground(ContextCompat.getDrawable(view.getContext(), R.drawable.im_member_select_sheet_bg));
    }

    @Override
    public RelationMemberListViewModel obtainInviteViewModel(LifecycleOwner owner) {
        try {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{owner}, this, quickRedirect, false, 19318);
            if (proxyResult.isSupported) {
                return (RelationMemberListViewModel) proxyResult.result;
            }
            // Runs on every call and overwrites the view model's type, conversation id, invite
            // mode and display list with this fragment's current values.
            Function1 initializer = new Function1<RelationMemberListViewModel, RelationMemberListViewModel>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final RelationMemberListViewModel invoke(RelationMemberListViewModel it) {
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{it}, this, changeQuickRedirect, false, 19309);
                    if (proxyResult.isSupported) {
                        return (RelationMemberListViewModel) proxyResult.result;
                    }
                    int memberListType = getMemberListType(HalfGroupMemberAddFragment.this);
                    it.memberListType = memberListType;
                    it.conversationId = HalfGroupMemberAddFragment.this.sessionId;
                    // Invite mode follows canShowRecommendFans and is logged, since it decides
                    // what the shared view model loads.
                    it.isInviteMode = HalfGroupMemberAddFragment.this.canShowRecommendFans();
                    ImLog.logInfo("HalfGroupMemberAddFragment", "canShowReCommendFans  " + it.isInviteMode);
                    List<? extends IMContact> unselectedContacts = HalfGroupMemberAddFragment.this.unselectedContacts;
                    if (unselectedContacts != null) {
                        // The contacts read from arguments become the initial display list; with
                        // no list, the view model keeps its current one.
                        it.setDisplayList(unselectedContacts);
                    }

                    return it;
                }
            };
            ViewModel viewModel;
            ViewModelProvider provider;
            if (this instanceof Fragment) {
                provider = ViewModelProviders.of((Fragment) this, getViewModelFactory());
                // Keyed by the class name, so repeated calls within this fragment's scope return
                // the same instance and reconfigure it.
                viewModel = provider.get(RelationMemberListViewModel.class.getName(), RelationMemberListViewModel.class);
                initializer.invoke(viewModel);
            } else {
                if (!((Object) this instanceof FragmentActivity))
                    throw new IllegalAccessException("owner must be either FragmentActivity or Fragment");
                provider = ViewModelProviders.of((FragmentActivity) (Object) this, getViewModelFactory());
                viewModel = provider.get(RelationMemberListViewModel.class.getName(), RelationMemberListViewModel.class);
                initializer.invoke(viewModel);
            }
            return (RelationMemberListViewModel) viewModel;
        } catch (Throwable throwable) {
            // Any throwable, including the checked IllegalAccessException, is rethrown unchanged
            // through sneakyThrow.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public MemberListPresenter<?> createPresenter(LifecycleOwner lifecycleOwner) {
        // The view model doubles as the presenter, so the list and the invite flow share one
        // instance.
        return this.obtainInviteViewModel(lifecycleOwner);
    }

    /**
     * Static accessor used by the lazy adapter and the view model initializer; the value is
     * whatever readArguments stored, 0 if it found no entry.
     */
    public static int getMemberListType(HalfGroupMemberAddFragment fragment) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{fragment}, null, quickRedirect, true, 19331);
      if (proxyResult.isSupported) {
         return (int)proxyResult.result;
      }
        return fragment.memberListType;
    }

    public final void noOp() {
    }

    @Override
    public String toString() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, quickRedirect, false, 19327);
      if (proxyResult.isSupported) {
         return (String)proxyResult.result;
      }
        return describeFragment(this);
    }

    public final void onSearchChanged(int searchMode) {
    }

    @Override
    public LoadMoreAdapter<IMContact> getAdapter() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, quickRedirect, false, 19334);
        if (proxyResult.isSupported) {
            return (LoadMoreAdapter<IMContact>) proxyResult.result;
        }
        // The first call builds the adapter through the lazy; later calls return that same
        // instance.
        return (LoadMoreAdapter<IMContact>)this.memberListViewModel.getValue();
    }

    /**
     * Either argument may be null; the close and keyboard paths check for it before use.
     */
    public HalfGroupMemberAddFragment(Closer closer, ActionCallback callback) {
        this.detailPresenter = closer;
        this.callback = callback;
    }

    /**
     * Rethrows a checked exception without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so no check happens and the original throwable propagates; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }

    /**
     * Holds no state; the marker constructor just delegates to the no-argument one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}

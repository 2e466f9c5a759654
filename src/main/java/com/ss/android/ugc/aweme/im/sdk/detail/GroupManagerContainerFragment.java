/*
 * Hosts the group-management screens in a dialog anchored to the bottom of the screen, and nests
 * one detail or settings fragment inside its own container. onViewCreated reads the conversation,
 * its id and the half-screen flag from the arguments. It then finds the conversation from the
 * argument, the local cache or two asynchronous lookups, and only after that adds the child
 * fragment. onStart later sizes the window from the same half-screen flag. Back keys and
 * down-touches judged outside the window both lead to handleBackPress, which pops the child back
 * stack, passes the key to a child that claims it, or closes the dialog or activity when only the
 * root child remains.
 */
package com.ss.android.ugc.aweme.im.sdk.detail;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bytedance.common.utility.UIUtils2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.im.core.api.conversation.ConversationManager;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ImError;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.ResultCallback2;
import com.ss.android.ugc.aweme.base.utils.ScreenUtils;
import com.ss.android.ugc.aweme.common.click.ClickGuard;
import com.ss.android.ugc.aweme.im.sdk.detail.api.Closer;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.aweme.im.sdk.utils.NavigationBarUtils;

import java.util.HashMap;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Every method first calls PatchProxy.proxy with its own integer id. When the returned result is
 * supported, that result (or an early return) replaces the method body, so the logic after each
 * check runs only when the proxy declines.
 */
@Metadata
public final class GroupManagerContainerFragment extends DialogFragment {
    /**
     * Shared redirect handle passed to every PatchProxy.proxy call in this class; the inner
     * listeners carry their own changeQuickRedirect field instead.
     */
    public static ChangeQuickRedirect quickRedirect;
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * View cache map that clearViewCache empties when the view is destroyed; clearViewCache does
     * nothing while it is null.
     */
    public HashMap _$_findViewCache;
    /**
     * Run with null when back is pressed at the root child in half-screen mode, just before the
     * dialog is dismissed; when it is null, that path only writes a log line.
     */
    public ResultCallback2<Object> callback = null;
    /**
     * Window height in pixels, recorded by onStart after it applies the dialog attributes.
     */
    public int containerHeight;
    /**
     * Resolved conversation; addDetailFragment reads its id for the child's arguments, so every
     * path sets it before calling addDetailFragment.
     */
    public Conversation conversation;
    /**
     * Id taken from the arguments, used for the cache lookup and the asynchronous lookups when no
     * serialized conversation was passed.
     */
    public String conversationId;
    /**
     * Read from the "live_half_screen" argument in onViewCreated. It chooses the window height and
     * animation in onStart and the root-level back behavior in handleBackPress.
     */
    public boolean liveHalfScreen;

    /**
     * Builds the single child screen and adds it to the im_group_manager_container view. Entry
     * point "live_room_new" selects GroupChatDetailFragment. Any other value, including a missing
     * argument, selects GroupManagerSettingFragment with a Closer that dismisses this dialog.
     */
    private final void addDetailFragment() {
        Fragment groupChatDetailFragment;
        String str = null;
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 17805).isSupported) {
            return;
        }
        Bundle arguments = getArguments();
        String string = arguments != null ? arguments.getString("enter_from") : null;
        if (Intrinsics.areEqual((Object) string, (Object) "live_room_new")) {
            groupChatDetailFragment = new GroupChatDetailFragment();
        } else {
            // Closer handed to the settings fragment; whatever type or data it is triggered with,
            // it dismisses this dialog and returns null.
            Closer closer = new Closer() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public Object triggerClose(int type, Object data) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(type), data}, this, changeQuickRedirect, false, 17797);
                    if (result.isSupported) {
                        return result.result;
                    }
                    GroupManagerContainerFragment.this.dismiss();
                    return null;
                }
            };
            groupChatDetailFragment = new GroupManagerSettingFragment(closer);
        }
        Bundle bundle = new Bundle();
        Conversation conversation2 = this.conversation;
        if (conversation2 != null) {
            str = conversation2.getConversationId();
        }
        // The child receives a null id if conversation is still null here. enter_from is forwarded
        // unchanged, so the child sees the same entry point as this container.
        bundle.putString("conversation_id", str);
        bundle.putString("enter_from", string);
        bundle.putInt("fragment_container", R.id.im_group_manager_container);
        bundle.putBoolean("live_half_screen", this.liveHalfScreen);
        // Height is a fixed 472:375 ratio of the screen width, truncated to int. A 1080-pixel-wide
        // screen gives 1080 * 472 / 375 = 1359.36, stored as 1359. onStart uses the same formula
        // for the half-screen window height.
        int parentHeight = (int) ((((float) UIUtils2.getScreenWidth(getContext())) * 472.0f) / 375.0f);
        bundle.putInt("parent_height", parentHeight);
        groupChatDetailFragment.setArguments(bundle);
        // The back-stack entry name equals the fragment tag, which lets handleBackPress look up
        // the top fragment by the entry's name. commitAllowingStateLoss allows this commit even
        // after the fragment state has been saved, which can happen when the asynchronous lookups
        // finish late.
        getChildFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_right).add(R.id.im_group_manager_container, groupChatDetailFragment, "detailFragment").addToBackStack("detailFragment").commitAllowingStateLoss();
    }

    private final int getLayoutId() {
        return R.layout.im_fragment_group_manager_container;
    }

    /**
     * Decides what a back action does from how many entries the child back stack holds. It is
     * called from the dialog key listener, from outside-touch handling, and from onViewCreated
     * when no conversation argument exists.
     */
    private final void handleBackPress(KeyEvent keyEvent) {
        if (PatchProxy.proxy(new Object[]{keyEvent}, this, quickRedirect, false, 17813).isSupported) {
            return;
        }
        // The fragment added by addDetailFragment is one entry, so a count above one means another
        // child screen sits on top of it.
        if ((getChildFragmentManager() != null ? Integer.valueOf(getChildFragmentManager().getBackStackEntryCount()) : null).intValue() > 1) {
            int backStackEntryCount = getChildFragmentManager().getBackStackEntryCount() - 1;
            // Name of the top entry, used as a tag, which works because entry name and tag are the
            // same string.
            String name = getChildFragmentManager().getBackStackEntryAt(backStackEntryCount).getName();
            Fragment findFragmentByTag = getChildFragmentManager().findFragmentByTag(name);
            View view = null;
            View view2 = findFragmentByTag != null ? findFragmentByTag.getView() : null;
            Context context = getContext();
            Resources resources;
            // A child whose root view is tagged with the im_fragment_handles_back string takes the
            // key itself: its view gets focus and receives the key event, and nothing is popped.
            // With no context the string is null, so a child with no view or no tag also matches,
            // and the method returns without popping.
            String string = (context == null || (resources = context.getResources()) == null) ? null : resources.getString(R.string.im_fragment_handles_back);
            if (Intrinsics.areEqual(view2 != null ? view2.getTag() : null, (Object) string)) {
                if (!(findFragmentByTag == null || (view = findFragmentByTag.getView()) == null)) {
                    view.requestFocus();
                }
                if (findFragmentByTag != null && (view = findFragmentByTag.getView()) != null) {
                    view.dispatchKeyEvent(keyEvent);
                    return;
                }
                return;
            }
            // Otherwise the top child is popped, showing the screen beneath it again.
            FragmentManager childFragmentManager = getChildFragmentManager();
            if (childFragmentManager != null) {
                childFragmentManager.popBackStack();
            }
        } else if (this.liveHalfScreen) {
            // At the root child in half-screen mode, the callback runs first and the dialog is
            // dismissed afterwards.
            ResultCallback2<Object> resultCallback2 = this.callback;
            if (resultCallback2 != null) {
                resultCallback2.run(null);
            } else {
                ImLog.logInfo("GroupManagerContainerFragment", "handleBackPressedEvent mCallback is null, liveHalfScreen: " + this.liveHalfScreen);
            }
            dismiss();
        } else {
            // In full-screen mode, if the root child is a GroupManagerSettingFragment it is told
            // to openChatDetail, and then the hosting activity is finished.
            FragmentManager childFragmentManager2 = getChildFragmentManager();
            Fragment findFragmentById = childFragmentManager2 != null ? childFragmentManager2.findFragmentById(R.id.im_group_manager_container) : null;
            if (findFragmentById instanceof GroupManagerSettingFragment) {
                ((GroupManagerSettingFragment) findFragmentById).openChatDetail();
            }
            FragmentActivity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    /**
     * Reports whether a touch falls outside the dialog's decor view bounds, with every edge
     * counted as inside. A null event counts as outside. Without a window or decor view the bounds
     * become 0 to Integer.MAX_VALUE, so only negative coordinates count as outside.
     */
    private final boolean isOutsideDialog(MotionEvent motionEvent) {
        boolean outside = true;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{motionEvent}, this, quickRedirect, false, 17816);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (motionEvent == null) {
            return true;
        } else {
            int x = (int) motionEvent.getX();
            int y = (int) motionEvent.getY();
            Dialog dialog = this.getDialog();
            View view = null;
            Window window = dialog != null ? dialog.getWindow() : null;
            if (window != null) {
                view = window.getDecorView();
            }
            int left = view != null ? view.getLeft() : 0;
            int right = view != null ? view.getRight() : Integer.MAX_VALUE;
            int top = view != null ? view.getTop() : 0;
            int bottom = view != null ? view.getBottom() : Integer.MAX_VALUE;
            // For example, with bounds left 0, right 1080, top 561 and bottom 1920, a touch at
            // (500, 300) fails y >= top and is reported outside, while (500, 800) is inside.
            if (x >= left && x <= right && y >= top && y <= bottom) {
                outside = false;
            }
            return outside;
        }
    }

    /**
     * Installs the back-key and outside-touch handlers on the dialog. It is called at the end of
     * onViewCreated, and each handler is skipped if getDialog() or its window is null.
     */
    private final void setupDismissListeners() {
        Window window;
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 17812).isSupported) {
            Dialog dialog = this.getDialog();
            if (dialog != null) {
                dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{dialogInterface, Integer.valueOf(keyCode), keyEvent}, this, changeQuickRedirect, false, 17798);
                        if (result.isSupported) {
                            return (Boolean) result.result;
                        }
                        // Only this key code is consumed, by returning true. Other keys, and
                        // repeats that ClickGuard rejects, return false and fall through to the
                        // dialog's default key handling.
                        if (keyCode == 4) {
                            FragmentActivity activity = GroupManagerContainerFragment.this.getActivity();
                            Window activityWindow;
                            View decorView;
                            if (activity != null && (activityWindow = activity.getWindow()) != null) {
                                decorView = activityWindow.getDecorView();
                            } else {
                                // ClickGuard is keyed on the activity's decor view, or on null
                                // when the activity or its window is missing.
                                decorView = null;
                            }
                            // Ignore repeated back presses within 100 ms
                            if (!ClickGuard.isDoubleClick(decorView, 100L)) {
                                access$handleBackPress(GroupManagerContainerFragment.this, keyEvent);
                                return true;
                            }
                        }
                        return false;
                    }
                });
            }
            Dialog dialog2 = this.getDialog();
            if (!(dialog2 == null || (window = dialog2.getWindow()) == null)) {
                View decorView = window.getDecorView();
                if (decorView != null) {
                    // The listener on the dialog's decor view returns true for every event, so it
                    // consumes all touches whether or not they count as outside.
                    decorView.setOnTouchListener(new View.OnTouchListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public boolean onTouch(View view, MotionEvent motionEvent) {
                            PatchProxyResult result = PatchProxy.proxy(new Object[]{view, motionEvent}, this, changeQuickRedirect, false, 17799);
                            if (result.isSupported) {
                                return (Boolean) result.result;
                            }
                            // A touch down outside the dialog acts like a back press
                            if (motionEvent != null && motionEvent.getAction() == MotionEvent.ACTION_DOWN && access$isOutsideDialog(GroupManagerContainerFragment.this, motionEvent)) {
                                // Passes a null key event with mask 1, so handleKeyEvent$default
                                // builds a new KeyEvent before calling handleBackPress.
                                handleKeyEvent$default(GroupManagerContainerFragment.this, null, 1, null);
                            }
                            return true;
                        }
                    });
                }
            }
        }
    }

    public void clearViewCache() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 17806).isSupported) {
            HashMap hashMap = this._$_findViewCache;
            if (hashMap != null) {
                hashMap.clear();
            }
        }
    }

    /**
     * Creates the default dialog and sets a soft input mode on its window before returning it; if
     * the window is null, the mode is skipped.
     */
    @Override // androidx.fragment.app.DialogFragment
    public Dialog onCreateDialog(Bundle bundle) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bundle}, this, quickRedirect, false, 17819);
        if (result.isSupported) {
            return (Dialog) result.result;
        }
        Dialog onCreateDialog = super.onCreateDialog(bundle);
        Window window = onCreateDialog.getWindow();
        if (window != null) {
            window.setSoftInputMode(48);
        }
        return onCreateDialog;
    }

    /**
     * Applies the live-room dialog style only for entry point "live_room_new". setStyle is called
     * here, before the dialog is created, so that the style takes effect.
     */
    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        if (!PatchProxy.proxy(new Object[]{bundle}, this, quickRedirect, false, 17807).isSupported) {
            super.onCreate(bundle);
            if (Intrinsics.areEqual((Object) (getArguments() != null ? getArguments().getString("enter_from") : null), (Object) "live_room_new")) {
                setStyle(0, R.style.im_group_manager_live_room_dialog);
            }
        }
    }

    /**
     * Inflates the container layout without attaching it to the parent; the child fragment is
     * later added into im_group_manager_container inside this layout.
     */
    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, bundle}, this, quickRedirect, false, 17811);
        if (result.isSupported) {
            return (View) result.result;
        }
        return layoutInflater.inflate(getLayoutId(), viewGroup, false);
    }

    /**
     * Clears the view cache after the base class has torn down the view.
     */
    @Override // androidx.fragment.app.DialogFragment, androidx.fragment.app.Fragment
    public void onDestroyView() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 17820).isSupported) {
            super.onDestroyView();
            clearViewCache();
        }
    }

    /**
     * Styles and sizes the dialog window each time the fragment starts, after onViewCreated has
     * read liveHalfScreen. It removes the decor padding, anchors the window to the bottom at full
     * width, and picks the height.
     */
    @Override // androidx.fragment.app.Fragment
    public void onStart() {
        Window window;
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 17809).isSupported) {
            super.onStart();
            Dialog dialog = this.getDialog();
            if (!(dialog == null || (window = dialog.getWindow()) == null)) {
                window.setBackgroundDrawableResource(17170445);
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.gravity = Gravity.BOTTOM;
                attributes.width = -1;
                if (this.liveHalfScreen) {
                    window.setWindowAnimations(R.style.im_group_manager_window_animation);
                }
                StringBuilder sb = new StringBuilder("mLiveHalfScreen value is ");
                sb.append(this.liveHalfScreen);
                sb.append(" ");
                ImLog.logInfo("GroupManagerContainerFragment", sb.toString());
                if (this.liveHalfScreen) {
                    // The half-screen height uses the same 472:375 ratio as the child's
                    // parent_height. For example, 720 * 472 / 375 = 906.24, truncated to 906.
                    attributes.height = (int) ((((float) UIUtils2.getScreenWidth(window.getContext())) * 472.0f) / 375.0f);
                } else {
                    int navigationBarHeight = NavigationBarUtils.getNavigationBarHeight(getActivity());
                    // Otherwise the height is the screen height minus the navigation bar, for
                    // example 2340 - 126 = 2214 pixels.
                    attributes.height = (int) (((float) ScreenUtils.getScreenHeight(getActivity())) - navigationBarHeight);
                }
                window.setAttributes(attributes);
                // Recorded after setAttributes, so containerHeight matches the height that was
                // applied.
                this.containerHeight = attributes.height;
            }
        }
    }

    /**
     * Resolves the conversation and adds the child screen. It tries, in order, the serialized
     * conversation argument, the local cache by id, an asynchronous fetch, and then a load that
     * parses the id as a long.
     */
    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        if (!PatchProxy.proxy(new Object[]{view, bundle}, this, quickRedirect, false, 17810).isSupported) {
            super.onViewCreated(view, bundle);
            if (getArguments() != null) {
                this.conversation = (Conversation) (getArguments() != null ? getArguments().getSerializable("conversation") : null);
                this.conversationId = getArguments() != null ? getArguments().getString("conversation_id") : null;
                this.liveHalfScreen = getArguments() != null ? getArguments().getBoolean("live_half_screen") : false;
            }
            // With neither value, the child back stack is empty, so the back path immediately
            // dismisses the dialog or finishes the activity. The method then returns before
            // setupDismissListeners is reached.
            if (this.conversation == null && this.conversationId == null) {
                handleKeyEvent$default(this, null, 1, null);
                StringBuilder sb = new StringBuilder("onCreate, argument params:conversation: ");
                sb.append(this.conversation);
                sb.append(", conversationId: ");
                sb.append(this.conversationId);
                sb.append(", liveHalfScreen: ");
                sb.append(this.liveHalfScreen);
                ImLog.logInfo("GroupManagerContainerFragment", sb.toString());
                return;
            }
            if (this.conversation != null) {
                addDetailFragment();
            } else {
                // Cache lookup; on a hit, conversation is set before addDetailFragment runs,
                // because that method reads its id.
                Conversation conversationByConvId = ConversationManager.Companion.getInstance().getConversationByConvId(this.conversationId);
                if (conversationByConvId != null) {
                    this.conversation = conversationByConvId;
                    addDetailFragment();
                }
                if (conversationByConvId == null) {
                    StringBuilder sb2 = new StringBuilder("onCreate getConversation result is: ");
                    sb2.append(this.conversation);
                    ImLog.logInfo("GroupManagerContainerFragment", sb2.toString());
                    // On a cache miss the fetch runs asynchronously, and setupDismissListeners
                    // below runs before any result arrives.
                    ConversationManager.Companion.getInstance().fetchConversation(this.conversationId, new com.bytedance.im.core.client.callback.ResultCallback2<Conversation>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onSuccess(Conversation result) {
                            if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 17803).isSupported) {
                                return;
                            }
                            // The isAdded check drops results that arrive after the fragment has
                            // left its activity, so no child transaction runs on a detached
                            // fragment.
                            if (!GroupManagerContainerFragment.this.isAdded()) {
                                return;
                            }
                            if (result != null) {
                                GroupManagerContainerFragment fragment = GroupManagerContainerFragment.this;
                                fragment.conversation = result;
                                access$addDetailFragment(fragment);
                                return;
                            }
                            // Not found locally, query the conversation info by its numeric id
                            ConversationManager conversationManager = ConversationManager.Companion.getInstance();
                            String id = GroupManagerContainerFragment.this.conversationId;
                            // The second attempt passes the id both as the id and, parsed with
                            // Long.parseLong, as the second argument, so the id has to be numeric
                            // text. On success with a conversation, the child is added as above.
                            conversationManager.loadConversationAtTime(id, Long.parseLong(id), new com.bytedance.im.core.client.callback.ResultCallback2<Conversation>() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void onSuccess(Conversation info) {
                                    if (PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 17801).isSupported) {
                                        return;
                                    }
                                    if (!GroupManagerContainerFragment.this.isAdded()) {
                                        return;
                                    }
                                    if (info != null) {
                                        GroupManagerContainerFragment.this.conversation = info;
                                        access$addDetailFragment(GroupManagerContainerFragment.this);
                                        return;
                                    }
                                    // A null result is only logged, and no child screen is added.
                                    ImLog.logInfo("GroupManagerContainerFragment", "getConversationInfo onSuccess but result: " + this);
                                }

                                @Override
                                public void onFailure(ImError error) {
                                    if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 17800).isSupported) {
                                        return;
                                    }
                                    ImLog.logError("GroupManagerContainerFragment", "getConversationInfo onFailure: " + error);
                                }
                            });
                        }

                        @Override
                        public void onFailure(ImError error) {
                            if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 17802).isSupported) {
                                return;
                            }
                            // A fetch failure only logs the error; no child screen is added.
                            ImLog.logError("GroupManagerContainerFragment", "getConversationAsync onFailure: " + error);
                        }
                    });
                }
            }
            // The listeners are installed whichever lookup path ran, including while an
            // asynchronous lookup is still pending.
            setupDismissListeners();
        }
    }

    /**
     * Base description from the superclass toString, exposed so describeFragment can embed it
     * without recursing into the overridden toString.
     */
    public String toStringDefault() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 17814);
        if (result.isSupported) {
            return (String) result.result;
        }
        return super.toString();
    }

    @Override // java.lang.Object, androidx.fragment.app.Fragment
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 17817);
        if (result.isSupported) {
            return (String) result.result;
        }
        return describeFragment(this);
    }

    /**
     * Builds "fragment(<class>), activity(<class or null>), toString(<base>)". For example, with
     * no activity the middle part reads activity(null).
     */
    public static String describeFragment(GroupManagerContainerFragment fragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment}, null, quickRedirect, true, 17822);
        if (result.isSupported) {
            return (String) result.result;
        }
        String toStringDefault = fragment.toStringDefault();
        FragmentActivity activity = fragment.getActivity();
        String name = activity != null ? activity.getClass().getName() : "null";
        StringBuilder sb = new StringBuilder("fragment(");
        sb.append(fragment.getClass().getName());
        sb.append("), activity(");
        sb.append(name);
        sb.append("), toString(");
        sb.append(toStringDefault);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Static bridge that lets the inner callbacks reach the private addDetailFragment, behind its
     * own proxy check.
     */
    public static final /* synthetic */ void access$addDetailFragment(GroupManagerContainerFragment groupManagerContainerFragment) {
        if (!PatchProxy.proxy(new Object[]{groupManagerContainerFragment}, null, quickRedirect, true, 17804).isSupported) {
            groupManagerContainerFragment.addDetailFragment();
        }
    }

    /**
     * Same kind of bridge for the private handleBackPress, used by the dialog key listener.
     */
    public static final /* synthetic */ void access$handleBackPress(GroupManagerContainerFragment groupManagerContainerFragment, KeyEvent keyEvent) {
        if (!PatchProxy.proxy(new Object[]{groupManagerContainerFragment, keyEvent}, null, quickRedirect, true, 17808).isSupported) {
            groupManagerContainerFragment.handleBackPress(keyEvent);
        }
    }

    /**
     * Bridge for the private isOutsideDialog, returning the proxy's result when that result is
     * supported.
     */
    public static final /* synthetic */ boolean access$isOutsideDialog(GroupManagerContainerFragment groupManagerContainerFragment, MotionEvent motionEvent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{groupManagerContainerFragment, motionEvent}, null, quickRedirect, true, 17818);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return groupManagerContainerFragment.isOutsideDialog(motionEvent);
    }

    /**
     * Empty holder with a no-argument constructor, plus a constructor taking a
     * DefaultConstructorMarker that delegates to it; the class exposes one instance through the
     * static Companion field.
     */
    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Default-argument wrapper for handleBackPress. When bit 0 of the mask i is set, the key event
     * passed in is ignored and replaced with new KeyEvent(1, 4). The obj parameter is not read.
     */
    public static /* synthetic */ void handleKeyEvent$default(GroupManagerContainerFragment groupManagerContainerFragment, KeyEvent keyEvent, int i, Object obj) {
        if (!PatchProxy.proxy(new Object[]{groupManagerContainerFragment, keyEvent, Integer.valueOf(i), obj}, null, quickRedirect, true, 17821).isSupported) {
            if ((i & 1) != 0) {
                keyEvent = new KeyEvent(1, 4);
            }
            groupManagerContainerFragment.handleBackPress(keyEvent);
        }
    }
}

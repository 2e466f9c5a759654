/*
 * Hosts the comment input panel as a fragment and lets callers open, find and hide it through the
 * static Companion. showInput checks login, pending comments and a submit check, then openFragment
 * attaches the fragment under the tag "comment_input_tag" inside an R.id.input_container frame on
 * the activity's content view. Panel visibility lives in a CommentInputManager obtained lazily for
 * the hosting activity: showPanel and hidePanel only flip its flag, and onViewCreated shows the
 * panel once the view exists. The page list and three presenters bound to R.id.input_root are
 * handed to the base fragment, and looked-up views are cached by id until onDestroyView. Most
 * methods first call PatchProxy.proxy and, when its result is marked supported, return that result
 * instead of running their own body.
 */
package com.ss.android.ugc.sicily.comment.input.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.component.ViewItem;
import com.ss.android.ugc.aweme.view.BasePresenter;
import com.ss.android.ugc.sicily.account.api.AccountProxy2;
import com.ss.android.ugc.sicily.comment.R;
import com.ss.android.ugc.sicily.comment.api.PanelType;
import com.ss.android.ugc.sicily.comment.api.listener.CommentEventMarker;
import com.ss.android.ugc.sicily.comment.api.model.CommentInputRequest;
import com.ss.android.ugc.sicily.comment.base.CommentInputViewModel;
import com.ss.android.ugc.sicily.comment.base.CommentParamFragment;
import com.ss.android.ugc.sicily.comment.input.at.CommentAtController;
import com.ss.android.ugc.sicily.comment.input.editor.CommentInputEditor;
import com.ss.android.ugc.sicily.comment.input.keyboard.CommentKeyboardPresenter;
import com.ss.android.ugc.sicily.comment.input.keyboard.utils.KeyboardUtils;
import com.ss.android.ugc.sicily.comment.input.panel.InputPanelConfig;
import com.ss.android.ugc.sicily.comment.tracking.CommentPermissionHelper;
import com.ss.android.ugc.sicily.comment.viewmodel.CommentInputManager;
import com.ss.android.ugc.sicily.comment.viewmodel.CommentInputViewModel2;
import com.ss.android.ugc.sicily.comment.viewmodel.CommentPostViewModel;
import com.ss.android.ugc.sicily.common.utils.ToastUtils;
import com.ss.android.ugc.sicily.common.utils.ViewUtilsKt;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

public final class CommentInputFragment
        extends CommentParamFragment<CommentInputRequest>
        implements CommentEventMarker {

    public static ChangeQuickRedirect quickRedirect;

    public static final Companion Companion = new Companion(null);

    /**
     * Resolved on the first getInputManager call rather than at construction, because
     * getActivity() is null until the fragment is attached; reading it before attachment would
     * pass null to CommentInputManager.Companion.get.
     */
    public final Lazy<CommentInputManager> viewModelLazy;

    /**
     * Exposes the shared input manager to the base class as its view model; this method has no
     * PatchProxy check of its own, but getInputManager runs one.
     */
    @Override
    public CommentInputViewModel getViewModel() {
        return getInputManager();
    }

    public CommentInputFragment() {
        // Supplies the lazy value; the instance is fixed at the first read, so later changes of
        // activity do not change which manager the fragment uses.
        final class CommentViewModelInitializer extends Lambda<CommentInputManager> implements Function0<CommentInputManager> {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final CommentInputManager invoke() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47333);
                return result.isSupported
                        ? (CommentInputManager) result.result
                        : CommentInputManager.Companion.get(CommentInputFragment.this.getActivity());
            }

            public CommentViewModelInitializer() {
                super(0);
            }
        }

        this.viewModelLazy = LazyKt.lazy(new CommentViewModelInitializer());
    }

    /**
     * Only writes the flag on the shared manager; the fragment stays attached, so a later
     * showInput can reuse it through openFragment.
     */
    public void hidePanel() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 47343).isSupported) {
            return;
        }
        getInputManager().setPanelVisible(false);
    }

    public void showPanel() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 47338).isSupported) {
            return;
        }
        getInputManager().setPanelVisible(true);
    }

    /**
     * A single page, the comment input panel, placed into R.id.comment_input_panel of the
     * fragment's layout.
     */
    @Override
    public List<ViewItem> getPages() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 47339);
        if (result.isSupported) {
            return (List) result.result;
        }
        return CollectionsKt.listOf(new InputPanelConfig(PanelType.COMMENT_INPUT_PANEL, R.id.comment_input_panel));
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 47345).isSupported) {
            return;
        }
        super.onPause();
        // On API 31 and above, a pause while the manager still marks the keyboard visible reports
        // it as closed, passing the height from KeyboardUtils; below 31, or with no keyboard
        // shown, nothing is sent.
        if (Build.VERSION.SDK_INT < 31 || !getInputManager().isKeyboardVisible()) {
            return;
        }
        getInputManager().onKeyboardChanged(false, KeyboardUtils.getKeyboardHeight());
    }

    public boolean isPanelShowing() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 47341);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // A fragment that is not visible counts as hidden whatever the flag says, and an unset
        // (null) flag value also counts as hidden.
        if (!isVisible()) {
            return false;
        }
        Boolean shown = getInputManager().panelVisible.getValue();
        return shown != null && shown;
    }

    @Override
    public List<Pair<Integer, BasePresenter>> getExtraItems() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 47340);
        if (result.isSupported) {
            return (List) result.result;
        }
        // All three presenters bind to the same R.id.input_root view, and fresh instances are
        // built on every call.
        return CollectionsKt.listOf(
                TuplesKt.to(Integer.valueOf(R.id.input_root), (BasePresenter) new CommentKeyboardPresenter()),
                TuplesKt.to(Integer.valueOf(R.id.input_root), (BasePresenter) new CommentInputEditor()),
                TuplesKt.to(Integer.valueOf(R.id.input_root), (BasePresenter) new CommentAtController())
        );
    }

    /**
     * Builds the toString text, for example fragment(...CommentInputFragment), activity(null),
     * toString(...) when detached; defaultToString is used because calling toString here would
     * call describeFragment again without end.
     */
    public static String describeFragment(CommentInputFragment fragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment}, null, quickRedirect, true, 47336);
        if (result.isSupported) {
            return (String) result.result;
        }
        String desc = fragment.defaultToString();
        FragmentActivity activity = fragment.getActivity();
        String activityClz = activity != null ? activity.getClass().getName() : "null";
        return "fragment(" + fragment.getClass().getName() + "), activity(" + activityClz + "), toString(" + desc + ")";
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{view, bundle}, this, quickRedirect, false, 47337).isSupported) {
            return;
        }
        super.onViewCreated(view, bundle);
        // Every newly created view shows the panel, so a fragment just added by openFragment
        // becomes visible without a separate call.
        showPanel();
    }

    /**
     * Keyed by view id; created on the first findCachedView call and emptied by clearViewCache.
     */
    public HashMap viewCache;

    @Override
    public View findCachedView(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, quickRedirect, false, 47342);
        if (result.isSupported) {
            return (View) result.result;
        }
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        HashMap map = viewCache;
        // A null entry, whether never stored or stored as null for an id missing from the layout,
        // is looked up again on the next call.
        View view = (View) map.get(i);
        if (view == null) {
            View mView = getView();
            // Before the view is created or after it is destroyed there is no root view, and
            // nothing is cached.
            if (mView == null) {
                return null;
            }
            view = mView.findViewById(i);
            map.put(i, view);
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.comment_input_panel;
    }

    @Override
    public void clearViewCache() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 47335).isSupported) {
            return;
        }
        HashMap map = viewCache;
        if (map != null) {
            map.clear();
        }
    }

    public CommentInputManager getInputManager() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 47334);
        return result.isSupported ? (CommentInputManager) result.result : this.viewModelLazy.getValue();
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 47347).isSupported) {
            return;
        }
        super.onDestroyView();
        // Emptied after the base teardown so the cache holds no views of the destroyed hierarchy;
        // a recreated view fills it again.
        clearViewCache();
    }

    public String defaultToString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 47346);
        return result.isSupported ? (String) result.result : super.toString();
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 47344);
        return result.isSupported ? (String) result.result : describeFragment(this);
    }

    public static final class Companion {
        public static ChangeQuickRedirect quickRedirect;

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Does nothing when no input fragment is attached to the context's activity.
         */
        public final void hideInput(Context context) {
            if (PatchProxy.proxy(new Object[]{context}, this, quickRedirect, false, 47328).isSupported) {
                return;
            }
            CommentInputFragment f = findFragment(context);
            if (f != null) {
                f.hidePanel();
            }
        }

        private final CommentInputFragment findFragment(Context context) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, quickRedirect, false, 47330);
            if (result.isSupported) {
                return (CommentInputFragment) result.result;
            }
            // Any exception while resolving the activity or its fragment manager yields null, so
            // callers treat it as no fragment.
            try {
                Fragment fragment = ViewUtilsKt.findFragmentActivity(context).getSupportFragmentManager().findFragmentByTag("comment_input_tag");
                return fragment instanceof CommentInputFragment ? (CommentInputFragment) fragment : null;
            } catch (Exception ignored) {
                return null;
            }
        }

        public final boolean isPanelShowing(Context context) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, quickRedirect, false, 47331);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            CommentInputFragment f = findFragment(context);
            return f != null ? f.isPanelShowing() : false;
        }

        /**
         * Reuses the tagged fragment when its container is still usable; otherwise ensures a
         * container exists and adds a new fragment to it.
         */
        private final CommentInputFragment openFragment(FragmentActivity fragmentActivity) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{fragmentActivity}, this, quickRedirect, false, 47329);
            if (result.isSupported) {
                return (CommentInputFragment) result.result;
            }
            FragmentManager fm = fragmentActivity.getSupportFragmentManager();
            Fragment fragment = fm.findFragmentByTag("comment_input_tag");
            CommentInputFragment existingFragment = fragment instanceof CommentInputFragment ? (CommentInputFragment) fragment : null;
            View inputContainer = null;
            ViewGroup container = (ViewGroup) fragmentActivity.findViewById(android.R.id.content);
            if (container != null) {
                int childCount = container.getChildCount();
                View rootView = null;
                boolean panelFound = false;
                boolean belowPanel = false;
                int index = -1;
                // Scans every content child: the last R.id.input_container found wins, and
                // belowPanel is set when a container comes before any R.id.input_panel. Children
                // [input_container, input_panel] give index 0 and belowPanel true; [input_panel,
                // input_container] keep the container as it is.
                for (int i = 0; i < childCount; i++) {
                    View childAt = container.getChildAt(i);
                    if (childAt != null) {
                        if (childAt.getId() == R.id.input_container) {
                            index = i;
                            rootView = childAt;
                            if (!panelFound) {
                                belowPanel = true;
                            }
                        } else if (childAt.getId() == R.id.input_panel) {
                            panelFound = true;
                        }
                    }
                }
                // A container lying under the input panel is removed and added again on top.
                if (rootView != null && panelFound && belowPanel) {
                    // inputContainer stays null here, so the block below adds a new container,
                    // which lands after the panel in child order.
                    container.removeViewAt(index);
                } else {
                    inputContainer = rootView;
                }
                // Also reached when no container existed at all; the new FrameLayout becomes the
                // target of the add transaction below.
                if (inputContainer == null) {
                    FrameLayout contentView = new FrameLayout(fragmentActivity);
                    contentView.setId(R.id.input_container);
                    container.addView(contentView, new ViewGroup.LayoutParams(-1, -1));
                }
            }
            Window window = fragmentActivity.getWindow();
            if (window != null) {
                // The soft input mode is set on every open, before the fragment is reused or
                // replaced.
                window.setSoftInputMode(48);
            }
            // An existing fragment is reused only when its container stayed in place; if the
            // container was removed or missing, the fragment's view went with it, so the old
            // fragment is removed and a new one is added.
            if (existingFragment != null && inputContainer != null) {
                existingFragment.showPanel();
                return existingFragment;
            }
            if (existingFragment != null) {
                // commitAllowingStateLoss lets these transactions run even after the activity has
                // saved its state; both commits are asynchronous, so the fragment returned below
                // has no view yet.
                fm.beginTransaction().remove(existingFragment).commitAllowingStateLoss();
            }
            CommentInputFragment newFragment = new CommentInputFragment();
            fm.beginTransaction().add(R.id.input_container, newFragment, "comment_input_tag").commitAllowingStateLoss();
            return newFragment;
        }

        /**
         * Returns null whenever the input is not opened: when not logged in (a login flow starts
         * instead), when a comment is pending for the request's sid (a toast is shown, using the
         * app context if context is null), when trySubmit fails, or on any exception.
         */
        public final CommentEventMarker showInput(Context context, CommentInputRequest request) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{context, request}, this, quickRedirect, false, 47332);
            if (result.isSupported) {
                return (CommentEventMarker) result.result;
            }
            try {
                if (!AccountProxy2.shared.isLogin()) {
                    AccountProxy2.shared.login(ViewUtilsKt.findFragmentActivity(context), null, null);
                    return null;
                }
                if (CommentPostViewModel.Companion.obtain(context).isPendingComment(request.getSid())) {
                    ToastUtils.show(context == null ? CommentPermissionHelper.getAppContext() : context, R.string.comment_error_pending_prompt_content);
                    return null;
                }
                // The reply target is applied before trySubmit, so it is set even when trySubmit
                // then refuses to open the input.
                CommentInputViewModel2.Companion.obtain(context).applyReplyTarget(request);
                if (!CommentInputManager.Companion.get(context).trySubmit(context, request)) {
                    return null;
                }
                return openFragment(ViewUtilsKt.findFragmentActivity(context));
            } catch (Exception exception) {
                return null;
            }
        }
    }
}

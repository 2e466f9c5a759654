/*
 * Opens and closes the comment panel layout on the panel view model's open and close events, and
 * publishes each change of the panel's visibility to two places: the host's LiveEventViewModel
 * under "show_comment_panel" and the panel view model's panelShown. onInitialized finds the layout
 * and wires the close button and the visibility callback. onStructReady then subscribes to the
 * events, so the layout is in place before any event can call it. The LiveEventViewModel is
 * fetched from the fragment's helper on first use only. Every method first hands its call to
 * PatchProxy and skips its own body when that call reports isSupported.
 */
package com.ss.android.ugc.sicily.comment.panel.host;

import android.view.View;

import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.view.ViewModelHolder;
import com.ss.android.ugc.sicily.base.LiveEventViewModel;
import com.ss.android.ugc.sicily.comment.R;
import com.ss.android.ugc.sicily.comment.widget.CommentPanelLayout;
import com.ss.android.ugc.sicily.common.utils.ViewClickKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class CommentPanelFragmentPresenter extends CommentPanelBaseFragment {
    /**
     * The redirect that every method of the outer class passes to PatchProxy; each call site adds
     * its own number.
     */
    public static ChangeQuickRedirect quickRedirect54;
    /**
     * Built on the first getValue without any locking, so it must only be read from one thread;
     * the first visibility change is what builds it.
     */
    public final Lazy sheetViewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SheetViewModelInitializer());
    /**
     * Null until onInitialized runs; getPanelLayout and both event observers read it, so they rely
     * on that order.
     */
    public CommentPanelLayout panelLayout;

    @Override
    public void onInitialized() {
        // When the proxy reports the call as handled, none of the wiring below happens.
        if (PatchProxy.proxy(new Object[0], this, quickRedirect54, false, 47781).isSupported) {
            return;
        }
        // Assigned first because the listener below and the observers registered in onStructReady
        // both act on this layout.
        this.panelLayout = (CommentPanelLayout) findView(R.id.comment_panel_layout);
        // The layout reports only real changes, because its open and close return early when the
        // state already matches.
        this.panelLayout.setVisibleChangedListener(new VisibleChangedCallback());
        // A debounced tap on the close button closes the panel; a close while the panel is already
        // hidden does nothing.
        ViewClickKt.setDebouncedClickListener$default(findView(R.id.comment_panel_close), null, new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 47777).isSupported) {
                    getPanelLayout(CommentPanelFragmentPresenter.this).close();
                }
            }
        }, 1, null);
    }

    @Override
    public void onStructReady() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect54, false, 47787).isSupported) {
            return;
        }
        // Bound to the fragment's lifecycle owner, so each open event calls open on the layout
        // already found in onInitialized.
        getPanelViewModel().openEvent.observe(getLifecycleOwner(), new Observer<Object>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onChanged(Object obj) {
                if (!PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 47779).isSupported) {
                    getPanelLayout(CommentPanelFragmentPresenter.this).open();
                }
            }
        });
        // Close events mirror open events; a close while the panel is hidden is ignored by the
        // layout.
        getPanelViewModel().closeEvent.observe(getLifecycleOwner(), new Observer<Object>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onChanged(Object obj) {
                if (!PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 47780).isSupported) {
                    getPanelLayout(CommentPanelFragmentPresenter.this).close();
                }
            }
        });
    }

    // Publishes the panel visibility to the shared sheet state and the panel view model.
    private final class VisibleChangedCallback extends Lambda implements Function1 {
        public static ChangeQuickRedirect changeQuickRedirect;

        VisibleChangedCallback() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            // Adapts the generic Function1 call to the boolean overload and returns Unit, as a
            // Kotlin function type requires.
            invoke(((Boolean) obj).booleanValue());
            return Unit.INSTANCE;
        }

        public final void invoke(boolean visible) {
            if (PatchProxy.proxy(new Object[]{Byte.valueOf(visible ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 47776).isSupported) {
                return;
            }
            // Makes the panel's visibility readable by whatever else reads this
            // LiveEventViewModel; on the first call this also builds the lazy value.
            CommentPanelFragmentPresenter.resolveSheetViewModel(CommentPanelFragmentPresenter.this).putValue("show_comment_panel", Boolean.valueOf(visible));
            // Keeps panelShown equal to the layout's own visible state after each open or close.
            CommentPanelFragmentPresenter.this.getPanelViewModel().panelShown = visible;
        }
    }

    private final class SheetViewModelInitializer extends Lambda<LiveEventViewModel> implements Function0<LiveEventViewModel> {
        public static ChangeQuickRedirect changeQuickRedirect;

        SheetViewModelInitializer() {
            super(0);
        }

        @Override
        public final LiveEventViewModel invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47778);
            // Without a proxy result, the view model comes from the fragment's helper through
            // resolveHost.
            return proxy.isSupported ? (LiveEventViewModel) proxy.result : resolveHost(CommentPanelFragmentPresenter.this).getViewModel(LiveEventViewModel.class);
        }
    }

    /**
     * Returns the lazily built sheet view model, unless the proxy supplies one.
     */
    private final LiveEventViewModel getSheetViewModel() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect54, false, 47784);
        return (LiveEventViewModel) (proxy.isSupported ? proxy.result : sheetViewModelLazy.getValue());
    }

    /**
     * Static accessors let the inner callbacks reach the outer instance's members through a plain
     * reference.
     */
    public static final LiveEventViewModel resolveSheetViewModel(CommentPanelFragmentPresenter commentPanelFragment) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{commentPanelFragment}, null, quickRedirect54, true, 47783);
        return proxy.isSupported ? (LiveEventViewModel) proxy.result : commentPanelFragment.getSheetViewModel();
    }

    public static final CommentPanelLayout getPanelLayout(CommentPanelFragmentPresenter commentPanelFragment) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{commentPanelFragment}, null, quickRedirect54, true, 47782);
        return proxy.isSupported ? (CommentPanelLayout) proxy.result : commentPanelFragment.panelLayout;
    }

    public static final ViewModelHolder resolveHost(CommentPanelFragmentPresenter commentPanelFragment) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{commentPanelFragment}, null, quickRedirect54, true, 47786);
        return proxy.isSupported ? (ViewModelHolder) proxy.result : commentPanelFragment.getHelper();
    }
}

/*
 * Binds a list footer row that shows one of three views from a LoadFooterNotice: a tappable text,
 * a loading layout or an empty view whose title and description depend on the notice type. The
 * three child views are found by id through lazy lookups on first use. The text view is the
 * exception: the constructor resolves it at once so it can style it and attach this holder as its
 * click listener. Each bind first rebuilds the empty status for the notice type, then sets the
 * visibility of all three views from the footer state. A tap on the text view runs the action
 * callback given to the constructor, if there is one.
 */
package com.ss.android.ugc.aweme.notification.interactive.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.util.ViewStyleHelper;
import com.bytedance.ies.dmt.ui.widget.DmtDefaultView;
import com.bytedance.ies.dmt.ui.widget.DmtLoadingLayout;
import com.bytedance.ies.dmt.ui.widget.EmptyStatus;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.notice.NoticeCodes;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BaseNotice;
import com.ss.android.ugc.aweme.notice.repo.list.bean.LoadFooterNotice;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoadingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;

    /**
     * Run when the text view is tapped; it may be null, in which case a tap does nothing.
     */
    public final Function0<Unit> onActionClick;

    /**
     * Each lazy runs its lookup class the first time getValue is read, searching rootView with
     * findViewById, and returns that same view on every later read.
     */
    public final Lazy<TextView> textViewLazy;

    public final Lazy<DmtLoadingLayout> loadingLayoutLazy;

    public final Lazy<DmtDefaultView> defaultViewLazy;

    public final Context context;
    /**
     * The item view given to the constructor; every lookup searches it, so it is assigned before
     * any lazy can be read.
     */
    public final View rootView;

    public LoadingViewHolder(View view, Function0<Unit> function0) {
        super(view);
        this.rootView = view;
        this.onActionClick = function0;
        final class TextViewLookup extends Lambda<TextView> implements Function0<TextView> {
            public static ChangeQuickRedirect changeQuickRedirect;

            public TextViewLookup() {
                super(0);
            }

            @Override
            public final TextView invoke() {
                // When PatchProxy.proxy reports the call as supported, its result replaces the
                // normal body; the same check opens every method in this file.
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34540);
                if (result.isSupported) {
                    return (TextView) result.result;
                }
                return (TextView) LoadingViewHolder.this.rootView.findViewById(R.id.toast_message);
            }
        }
        this.textViewLazy = LazyKt.lazy(new TextViewLookup());
        final class LoadingLayoutLookup extends Lambda<DmtLoadingLayout> implements Function0<DmtLoadingLayout> {
            public static ChangeQuickRedirect changeQuickRedirect;

            public LoadingLayoutLookup() {
                super(0);
            }

            @Override
            public final DmtLoadingLayout invoke() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34539);
                if (result.isSupported) {
                    return (DmtLoadingLayout) result.result;
                }
                return (DmtLoadingLayout) LoadingViewHolder.this.rootView.findViewById(2131297901);
            }
        }
        this.loadingLayoutLazy = LazyKt.lazy(new LoadingLayoutLookup());
        final class DefaultViewLookup extends Lambda<DmtDefaultView> implements Function0<DmtDefaultView> {
            public static ChangeQuickRedirect changeQuickRedirect;

            public DefaultViewLookup() {
                super(0);
            }

            @Override
            public final DmtDefaultView invoke() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34538);
                if (result.isSupported) {
                    return (DmtDefaultView) result.result;
                }
                return (DmtDefaultView) LoadingViewHolder.this.rootView.findViewById(2131297002);
            }
        }
        this.defaultViewLazy = LazyKt.lazy(new DefaultViewLookup());
        // Reading getTextView here makes the text lookup run during construction, while the
        // loading layout and default view stay unresolved until bind first needs them.
        ViewStyleHelper.apply(getTextView());
        // Only the text view gets this listener, and onClick also checks its id, so only taps on
        // it reach onActionClick.
        getTextView().setOnClickListener(this);
        // Kept so updateEmptyStatus can build a new EmptyStatus on every bind.
        this.context = view.getContext();
    }

    private final TextView getTextView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 34548);
        return (TextView) (result.isSupported ? result.result : this.textViewLazy.getValue());
    }

    private final DmtLoadingLayout getLoadingLayout() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 34543);
        return (DmtLoadingLayout) (result.isSupported ? result.result : this.loadingLayoutLazy.getValue());
    }

    private final DmtDefaultView getDefaultView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 34546);
        return (DmtDefaultView) (result.isSupported ? result.result : this.defaultViewLazy.getValue());
    }

    /**
     * Fills in defaulted arguments: bit 2 of defaultsMask replaces noticeType with the secondary
     * code, so mask 2 with noticeType 44 binds with the secondary code instead; other bits change
     * nothing and baseNotice is always passed through unchanged.
     */
    public static void bind$default(LoadingViewHolder loadingViewHolder, BaseNotice baseNotice, int noticeType, int defaultsMask, Object obj) {
        if (PatchProxy.proxy(new Object[]{loadingViewHolder, baseNotice, Integer.valueOf(noticeType), Integer.valueOf(defaultsMask), obj}, null, quickRedirect, true, 34544).isSupported) {
            return;
        }
        if ((defaultsMask & 2) != 0) {
            noticeType = NoticeCodes.getSecondaryCode();
        }
        loadingViewHolder.bind(baseNotice, noticeType);
    }

    private final void updateEmptyStatus(int noticeType) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(noticeType)}, this, quickRedirect, false, 34542).isSupported) {
            return;
        }
        Integer[] statusResIds = getStatusResIds(noticeType);
        Context context = this.context;
        // Index 0 becomes the title and index 1 the description; the built status replaces
        // whatever the default view showed for an earlier notice type.
        EmptyStatus emptyStatus = new EmptyStatus.Builder(context).setTitle(statusResIds[0].intValue()).setDescription(statusResIds[1].intValue()).status;
        DmtDefaultView defaultView = getDefaultView();
        defaultView.setStatus(emptyStatus);
    }

    /**
     * Title and description string ids of the empty view for the given notice type.
     */
    private final Integer[] getStatusResIds(int noticeType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(noticeType)}, this, quickRedirect, false, 34547);
        if (result.isSupported) {
            return (Integer[]) result.result;
        }
        // Checks run in order and the first match wins, so if a code from NoticeCodes equals 6, 44
        // or 421, the earlier branch decides; the primary-code branch returns the same pair as the
        // final fallback, so unmatched types look like the primary type.
        if (noticeType == NoticeCodes.getSecondaryCode()) {
            return new Integer[]{Integer.valueOf(2131756261), Integer.valueOf(2131756260)};
        }
        if (noticeType == NoticeCodes.getFallbackCode()) {
            return new Integer[]{Integer.valueOf(2131756539), Integer.valueOf(2131756538)};
        }
        if (noticeType == 6) {
            return new Integer[]{Integer.valueOf(2131755962), Integer.valueOf(2131755961)};
        }
        if (noticeType == 44) {
            return new Integer[]{Integer.valueOf(2131756068), Integer.valueOf(2131756067)};
        }
        if (noticeType == 421) {
            // Type 421 shares its description id with the primary and fallback pair and differs
            // only in the title.
            return new Integer[]{Integer.valueOf(2131756706), Integer.valueOf(2131756510)};
        }
        if (noticeType == NoticeCodes.getPrimaryCode()) {
            return new Integer[]{Integer.valueOf(2131756511), Integer.valueOf(2131756510)};
        }
        return new Integer[]{Integer.valueOf(2131756511), Integer.valueOf(2131756510)};
    }

    /**
     * State 0 shows the text, 1 the loading layout and 2 the empty view; any other state hides all three.
     */
    public final void bind(BaseNotice baseNotice, int noticeType) {
        if (PatchProxy.proxy(new Object[]{baseNotice, Integer.valueOf(noticeType)}, this, quickRedirect, false, 34541).isSupported) {
            return;
        }
        // A notice of any other class, or null, leaves all three views as they were, so the row
        // keeps whatever an earlier bind showed.
        if (baseNotice instanceof LoadFooterNotice) {
            // The status is rebuilt for every footer state, not only state 2, so the default view
            // already holds the right text whenever it is made visible.
            updateEmptyStatus(noticeType);
            int state = ((LoadFooterNotice) baseNotice).state;
            // Every branch sets all three views because a recycled holder still shows the views
            // from its last bind; for example, state 2 after state 1 must hide the loading layout
            // it had shown.
            if (state != 0) {
                if (state != 1) {
                    if (state != 2) {
                        getTextView().setVisibility(View.GONE);
                        getLoadingLayout().setVisibility(View.GONE);
                        getDefaultView().setVisibility(View.GONE);
                        return;
                    }
                    getTextView().setVisibility(View.GONE);
                    getLoadingLayout().setVisibility(View.GONE);
                    getDefaultView().setVisibility(View.VISIBLE);
                    return;
                }
                getTextView().setVisibility(View.GONE);
                getLoadingLayout().setVisibility(View.VISIBLE);
                getDefaultView().setVisibility(View.GONE);
                return;
            }
            getTextView().setVisibility(View.VISIBLE);
            getLoadingLayout().setVisibility(View.GONE);
            getDefaultView().setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 34545).isSupported) {
            return;
        }
        // A null view ends the click without calling back.
        if (view == null) {
            return;
        }
        if (view.getId() == R.id.toast_message) {
            Function0<Unit> function0 = this.onActionClick;
            if (function0 != null) {
                function0.invoke();
            }
        }
    }
}

/*
 * Shows a member-list screen inside a bottom sheet dialog instead of in the fragment's own view.
 * onCreateView keeps the layout inflated by the base class in contentView and gives the fragment
 * an empty FrameLayout. onViewCreated then calls showDialog, which moves that layout into a new
 * BottomSheetDialog, sizes it, fills in the title and action button, and shows it. Every view
 * getter searches contentView or the dialog, so they work only after onCreateView has run.
 * Subclasses supply the button text and click handling, and dismissing the dialog finishes the
 * host activity.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.c;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.common.utility.StringUtils;
import com.bytedance.common.utility.UIUtils2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtStatusView;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.common.keyboard.MeasureLinearLayout;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImAbEnabledGate;
import com.ss.android.ugc.aweme.im.sdk.relations.IndexView;
import com.ss.android.ugc.aweme.im.sdk.relations.IndexViewNew;
import com.ss.android.ugc.aweme.im.sdk.relations.SearchHeadListView;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.TypeCastException;

@Metadata
public abstract class BottomSheetRelationFragment<VM extends MemberListPresenter<?>> extends BaseMemberListFragment<VM> {
    public static final Companion Companion = new Companion(null);
    /**
     * Patch hook checked at the top of most methods: when the proxy reports isSupported, its
     * result replaces the method body entirely.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Created in showDialog and null before then, so getDecorView and disableNestedScroll must not
     * run earlier.
     */
    public BottomSheetDialog bottomSheetDialog;
    /**
     * Id-to-view map for findCachedView, created on first use and emptied by clearViewCache.
     */
    public HashMap cachedViews;
    /**
     * Root of the inflated layout, set in onCreateView and handed to the dialog by showDialog; the
     * getters below search inside it.
     */
    public ViewGroup contentView;
    /**
     * Read once in showDialog to show or hide the search header, so it must be set before
     * onViewCreated to take effect.
     */
    public boolean searchHeadVisible = true;
    public boolean isCancelable = true;
    /**
     * Resolved on the first getTitleView call; since it searches contentView, that first call must
     * come after onCreateView.
     */
    public final Lazy titleView$delegate = LazyKt.lazy(new TitleViewLoader());

    @Metadata
    final class TitleViewLoader extends Lambda<DmtTextView> implements Function0<DmtTextView> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public TitleViewLoader() {
            super(0);
        }

        @Override
        public final DmtTextView invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27405);
            if (proxy.isSupported) {
                return (DmtTextView) proxy.result;
            }
            return (DmtTextView) BottomSheetRelationFragment.this.getContentView().findViewById(R.id.im_sheet_title);
        }
    }

    @Override
    public DmtStatusView getStatusView() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 27415);
        if (proxy.isSupported) {
            return (DmtStatusView) proxy.result;
        }
        return (DmtStatusView) this.contentView.findViewById(R.id.dmt_status_view);
    }

    public final ViewGroup getContentView() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 27411);
        if (proxy.isSupported) {
            return (ViewGroup) proxy.result;
        }
        return this.contentView;
    }

    @Override
    public IndexView getIndexView() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 27408);
        if (proxy.isSupported) {
            return (IndexView) proxy.result;
        }
        // Each lookup returns null when the layout picked by getLayoutId has no view with that id,
        // so the old and new index views can differ in availability.
        return (IndexView) this.contentView.findViewById(R.id.im_member_index_view_old);
    }

    @Override
    public IndexViewNew getIndexViewNew() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 27422);
        if (proxy.isSupported) {
            return (IndexViewNew) proxy.result;
        }
        return (IndexViewNew) this.contentView.findViewById(R.id.member_index_view);
    }

    @Override
    public TextView getHintText() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 27416);
        if (proxy.isSupported) {
            return (TextView) proxy.result;
        }
        return (TextView) this.contentView.findViewById(R.id.member_list_hint);
    }

    @Override
    public RecyclerView getRecyclerView() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 27414);
        if (proxy.isSupported) {
            return (RecyclerView) proxy.result;
        }
        return (RecyclerView) this.contentView.findViewById(R.id.member_list_recycler);
    }

    /**
     * No-op hook called by onStatusRetry; subclasses override it to reload their data.
     */
    public void onRetry() {
    }

    @Override
    public void onStatusRetry() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 27410).isSupported) {
            onRetry();
        }
    }

    @Override
    public SearchHeadListView getSearchHeadView() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 27425);
        if (proxy.isSupported) {
            return (SearchHeadListView) proxy.result;
        }
        return (SearchHeadListView) this.contentView.findViewById(R.id.member_search_head);
    }

    public void disableNestedScroll() {
        RecyclerView recyclerView;
        // Looks in the dialog, not contentView, and turns off nested scrolling on the
        // im_sheet_recycler list if it exists, so its scrolls are not passed to the sheet's
        // behavior.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 27428).isSupported && (recyclerView = (RecyclerView) this.bottomSheetDialog.findViewById(R.id.im_sheet_recycler)) != null) {
            ViewCompat.setNestedScrollingEnabled(recyclerView, false);
        }
    }

    public int getPeekHeight() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 27426);
        // Three quarters of the screen height, multiplied before dividing: a 2001 px screen gives
        // 6003 / 4 = 1500 px. showDialog uses it for both the measure layout's height and the
        // sheet's peek height.
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : UIUtils2.getScreenHeight(getContext()) * 3 / 4;
    }

    @Override
    public ViewGroup getDecorView() {
        View decorView;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 27413);
        if (proxy.isSupported) {
            return (ViewGroup) proxy.result;
        }
        // Returns null when the dialog has no window or its decor view is not a ViewGroup.
        Window window = this.bottomSheetDialog.getWindow();
        decorView = window != null ? window.getDecorView() : null;
        return (ViewGroup) (decorView instanceof ViewGroup ? decorView : null);
    }

    @Override
    public int getLayoutId() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 27417);
        // The same gate is checked in showDialog and onViewCreated to set the presenter's status
        // fields, so the chosen layout and those fields follow one switch.
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : ImAbEnabledGate.isAbEnabled() ? R.layout.im_fragment_bottom_sheet_member_list_new : R.layout.im_fragment_bottom_sheet_member_list;
    }

    /**
     * Uses the host activity's window token rather than the dialog's. A missing activity or
     * service makes the call do nothing, and any exception is swallowed.
     */
    public final void hideKeyboard() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 27412).isSupported) {
            try {
                Window window;
                View decorView;
                FragmentActivity activity = getActivity();
                Object systemService = activity != null ? activity.getSystemService("input_method") : null;
                if (!(systemService instanceof InputMethodManager)) {
                    systemService = null;
                }
                InputMethodManager inputMethodManager = (InputMethodManager) systemService;
                if (inputMethodManager != null) {
                    FragmentActivity activity2 = getActivity();
                    inputMethodManager.hideSoftInputFromWindow((activity2 == null || (window = activity2.getWindow()) == null || (decorView = window.getDecorView()) == null) ? null : decorView.getWindowToken(), 0);
                }
            } catch (Throwable unused) {
            }
        }
    }

    public void showDialog() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 27421).isSupported) {
            Context context = getContext();
            if (context != null) {
                // Each call builds a fresh dialog with the relation sheet style.
                this.bottomSheetDialog = new BottomSheetDialog(context, R.style.im_bottom_sheet_relation_dialog);
            }
            BottomSheetDialog dialog = this.bottomSheetDialog;
            ViewGroup viewGroup = this.contentView;
            // contentView must already be set by onCreateView; otherwise this throws
            // TypeCastException.
            if (viewGroup != null) {
                dialog.setContentView(viewGroup);
                MeasureLinearLayout measureLinearLayout = (MeasureLinearLayout) this.bottomSheetDialog.findViewById(R.id.im_sheet_measure_layout);
                if (measureLinearLayout != null) {
                    // Fixes the measure layout at the peek height, so the content is laid out at
                    // the same height the sheet first opens to.
                    measureLinearLayout.getLayoutParams().height = getPeekHeight();
                }
                DmtTextView dmtTextView = (DmtTextView) this.bottomSheetDialog.findViewById(R.id.im_sheet_title_text);
                if (dmtTextView != null) {
                    // An empty title hides the title text rather than leaving a blank line.
                    if (StringUtils.isEmpty(getTitle())) {
                        dmtTextView.setVisibility(View.GONE);
                    } else {
                        dmtTextView.setText(getTitle());
                    }
                }
                // The view found by getTitleView acts as the action button: text, background and
                // color come from the overridable getters, and clicks go to onButtonClick.
                DmtTextView button = getTitleView();
                button.setText(getButtonText());
                button.setBackground(ContextCompat.getDrawable(button.getContext(), getButtonBackgroundRes()));
                button.setTextColor(ContextCompat.getColor(button.getContext(), getButtonTextColor()));
                button.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(View view) {
                        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 27406).isSupported) {
                            BottomSheetRelationFragment.this.onButtonClick(view);
                        }
                    }
                });
                SearchHeadListView searchHeadListView = (SearchHeadListView) this.bottomSheetDialog.findViewById(R.id.member_search_head);
                if (searchHeadListView != null) {
                    searchHeadListView.setVisibility(this.searchHeadVisible ? View.VISIBLE : View.GONE);
                }
                // BottomSheetBehavior.from needs a view whose layout params carry the behavior.
                // After setContentView, contentView's parent is the dialog's sheet container, so
                // this step must follow setContentView.
                BottomSheetBehavior behavior = BottomSheetBehavior.from((View) this.contentView.getParent());
                behavior.setPeekHeight(getPeekHeight());
                this.bottomSheetDialog.show();
                // Any dismissal of the sheet finishes the host activity, so the screen lasts only
                // as long as the dialog.
                this.bottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onDismiss(DialogInterface dialogInterface) {
                        if (!PatchProxy.proxy(new Object[]{dialogInterface}, this, changeQuickRedirect, false, 27407).isSupported) {
                            FragmentActivity activity = BottomSheetRelationFragment.this.getActivity();
                            if (activity != null) {
                                activity.finish();
                            }
                        }
                    }
                });
                // Set on every show while the gate is on. onViewCreated sets the same list again.
                if (ImAbEnabledGate.isAbEnabled()) {
                    getPresenter().setStatusFields(CollectionsKt.mutableListOf("active", "inRoom"));
                }
                // Runs last because it searches the dialog, which holds the layout only after
                // setContentView.
                disableNestedScroll();
            } else {
                throw new TypeCastException("null cannot be cast to non-null type");
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (!PatchProxy.proxy(new Object[]{view, bundle}, this, patchRedirect, false, 27419).isSupported) {
            // showDialog runs before super.onViewCreated, so the layout is already inside the
            // dialog, and the status fields are set, when the base class runs.
            showDialog();
            if (ImAbEnabledGate.isAbEnabled()) {
                getPresenter().setStatusFields(CollectionsKt.mutableListOf("active", "inRoom"));
            }
            super.onViewCreated(view, bundle);
        }
    }

    @Override
    public boolean useSheetLayout() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, bundle}, this, patchRedirect, false, 27420);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // The base class must return the inflated layout; a null view throws TypeCastException
        // instead of leaving contentView null.
        View view = super.onCreateView(layoutInflater, viewGroup, bundle);
        if (view == null) {
            throw new TypeCastException("null cannot be cast to non-null type");
        }
        this.contentView = (ViewGroup) view;
        Context context = getContext();
        // The inflated layout goes into the bottom sheet dialog; the fragment itself only shows an empty container.
        return context != null ? new FrameLayout(context) : null;
    }

    public final DmtTextView getTitleView() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 27423);
        // Proxy result first, otherwise the lazily resolved title view, which is looked up once
        // and then reused.
        return (DmtTextView) (proxy.isSupported ? proxy.result : this.titleView$delegate.getValue());
    }

    /**
     * Color resource for the action button's text; subclasses may override it.
     */
    public int getButtonTextColor() {
        return R.color.im_sheet_button_text;
    }

    /**
     * Resource passed to ContextCompat.getDrawable for the button background; subclasses may
     * override it.
     */
    public int getButtonBackgroundRes() {
        return R.color.divider_light;
    }

    @Override
    public View findCachedView(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, patchRedirect, false, 27424);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }
        HashMap hashMap = this.cachedViews;
        View view = (View) hashMap.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View mView = this.getView();
        if (mView == null) {
            return null;
        }
        View findViewById = mView.findViewById(i);
        HashMap hashMap2 = this.cachedViews;
        hashMap2.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    @Override
    public boolean shouldHandleBack() {
        return true;
    }

    public abstract String getButtonText();

    public abstract void onButtonClick(View view);

    @Override
    public void clearViewCache() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 27409).isSupported) {
            HashMap hashMap = this.cachedViews;
            if (hashMap != null) {
                hashMap.clear();
            }
        }
    }

    @Override
    public void onDestroyView() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 27427).isSupported) {
            // The base teardown runs first, then the cache is emptied so views from the destroyed
            // layout are not returned later.
            super.onDestroyView();
            clearViewCache();
        }
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}

/*
 * Shows a full-height, non-cancellable bottom sheet that lists interests in a three-column paged
 * grid, and passes the user's skip or finish choice on. Companion.show stores the interest
 * response on a new instance before showing it, and onViewCreated later builds the list from that
 * response, so the response must be set first. A click on skip or finish logs an event. It then
 * either shows a network error toast or hands the choice to the view model's submit, together with
 * a dismiss callback and a toast callback. A live selected count from the same view model controls
 * the finish button's label and visibility, and views are found through a per-id cache that is
 * cleared when the view is destroyed.
 */
package com.ss.android.ugc.sicily.account.impl.interest;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.common.utility.NetworkUtils;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.fluent.FluentFactory;
import com.bytedance.ies.fluent.FluentList;
import com.bytedance.ies.fluent.item.AdapterConfig;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ss.android.ugc.aweme.livedata2.ViewModelFactoryOwner;
import com.ss.android.ugc.sicily.account.api.AccountProxy2;
import com.ss.android.ugc.sicily.account.dismiss.DismissEvent;
import com.ss.android.ugc.sicily.account.impl.R;
import com.ss.android.ugc.sicily.account.impl.gallery.adapter.PhotoAdapter;
import com.ss.android.ugc.sicily.account.impl.gallery.adapter.PlaceholderAdapter;
import com.ss.android.ugc.sicily.account.impl.interest2.InterestSelectViewModel;
import com.ss.android.ugc.sicily.account.impl.util.InterestDiffUtil;
import com.ss.android.ugc.sicily.account.impl.verify.InterestPagingSource;
import com.ss.android.ugc.sicily.account.impl.verify.InterestResponse;
import com.ss.android.ugc.sicily.account.impl.verify.InterestStruct;
import com.ss.android.ugc.sicily.applog.api.EventLogger;
import com.ss.android.ugc.sicily.common.ui.button.RoundStateButton;
import com.ss.android.ugc.sicily.common.ui.manager.WrapGridLayoutManager;
import com.ss.android.ugc.sicily.common.utils.ToastUtils;
import com.ss.android.ugc.sicily.common.utils.ViewUtilsKt;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

/**
 * Bottom sheet in which the user picks interests; it can only be left through skip or finish.
 */
public final class InterestSelectDialog extends BottomSheetDialogFragment implements ViewModelFactoryOwner {

    /**
     * Static holder through which callers show the dialog.
     */
    public static final Companion Companion = new Companion(null);

    public static ChangeQuickRedirect quickRedirect;
    /**
     * Response given by setInterestArgs before the dialog is shown; setupList reads it to build
     * the paging source.
     */
    public InterestResponse interestArgs;
    /**
     * Paging source built in setupList from interestArgs and handed to the list builder.
     */
    public InterestPagingSource adapter;
    /**
     * Views keyed by resource id, filled lazily by findViewCached and emptied in onDestroyView; it
     * stays null until the first lookup.
     */
    public HashMap viewCache;

    /**
     * Resolved on the first getValue, so the view model is obtained for this fragment once and
     * then reused by the count observer, the photo adapter and submit.
     */
    public final Lazy<InterestSelectViewModel> viewModel =
            LazyKt.lazy(new Function0<InterestSelectViewModel>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final InterestSelectViewModel invoke() {
                    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                            false, 46231);
                    if (result.isSupported) {
                        return (InterestSelectViewModel) result.result;
                    }
                    return ViewUtilsKt.obtainViewModel(
                            InterestSelectViewModel.class, InterestSelectDialog.this);
                }
            });
    /**
     * Paged list built by setupList over the RecyclerView, with this fragment as its lifecycle
     * owner.
     */
    public FluentList<InterestStruct, InterestResponse, Integer> listController;

    /**
     * Only the entries are cleared; the map itself is kept for a later view.
     */
    public void clearViewCache() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 46232).isSupported) {
            return;
        }
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    private final InterestSelectViewModel getViewModel() {
        // Like most methods here, it first asks PatchProxy whether the call is redirected and, if
        // so, returns that result instead of running the body below.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 46242);
        return (InterestSelectViewModel) (result.isSupported ? result.result : this.viewModel.getValue());
    }

    /**
     * The fragment is the observer's owner, so updates follow the fragment's lifecycle.
     */
    private final void observeSelectedCount() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 46254).isSupported) {
            return;
        }
        getViewModel().count.observe(this, new Observer() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChanged(Object obj) {
                onCountChanged((Integer) obj);
            }

            public final void onCountChanged(Integer num) {
                if (PatchProxy.proxy(new Object[] { num }, this, changeQuickRedirect, false,
                        46223).isSupported) {
                    return;
                }
                // Example: a count of 3 formats the finish label with 3 and shows the button; a
                // count of 0 or less hides it and restores the plain label, so the label is
                // correct when the button shows again.
                if (num.intValue() > 0) {
                    // finish label with the selected count
                    ((RoundStateButton) InterestSelectDialog.this.findViewCached(R.id.finish)).setText(InterestSelectDialog.this.getString(R.string.interest_finish_count, num));
                    ViewUtilsKt.show(
                            (RoundStateButton) InterestSelectDialog.this.findViewCached(R.id.finish));
                } else {
                    ViewUtilsKt.setGone(
                            (RoundStateButton) InterestSelectDialog.this.findViewCached(R.id.finish));
                    ((RoundStateButton) InterestSelectDialog.this.findViewCached(R.id.finish)).setText(R.string.interest_finish);
                }
            }
        });
    }

    /**
     * Height in pixels from the current display metrics, used by onStart for both the sheet height
     * and the peek height.
     */
    private final int getScreenHeight() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 46251);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        Resources res = getResources();
        return res.getDisplayMetrics().heightPixels;
    }

    /**
     * Must run after bindViews, which gives the RecyclerView its grid layout manager and
     * decoration, and after interestArgs has been set.
     */
    private final void setupList() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 46250).isSupported) {
            return;
        }
        final InterestResponse response = interestArgs;
        // Built again each time the view is created, so a recreated view gets a new source over
        // the same response.
        adapter = new InterestPagingSource(response, 0, 2, null);
        // The builder takes the diff callback from the paging source and prefetches when five
        // items remain before the end.
        listController = FluentFactory.Companion
                        .createPaged((RecyclerView) findViewCached(R.id.list),
                                adapter)
                        .lifecycleOwner(this)
                        .configure(new Function1<AdapterConfig.AdapterConfigBuilder<InterestStruct>, Unit>() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public Unit invoke(AdapterConfig.AdapterConfigBuilder<InterestStruct> adapterConfigBuilder) {
                                if (PatchProxy.proxy(new Object[]{adapterConfigBuilder}, this, changeQuickRedirect, false, 46222).isSupported) {
                                    return Unit.INSTANCE;
                                }
                                // Placeholder items are registered before photo items in the
                                // adapter config.
                                adapterConfigBuilder.add(new PlaceholderAdapter());
                                // The photo adapter shares this dialog's view model, so selections
                                // made in list items reach the count observed here.
                                InterestSelectViewModel interestSelectViewModel = viewModelOf(InterestSelectDialog.this);
                                adapterConfigBuilder.add(new PhotoAdapter(interestSelectViewModel));
                                return Unit.INSTANCE;
                            }
                        })
                        .adapterFactory(new InterestPagingSource.InterestDiffCallback())
                        .setPageSize(InterestDiffUtil.INSTANCE.getDefaultCategoryId())
                        .setPrefetchDistance(5)
                        .build();
    }

    /**
     * Shared end point of both buttons; when the network is unavailable, the dialog stays open and
     * only a toast is shown.
     */
    private final void dismissWithResult(Context context, boolean skip) {
        if (PatchProxy.proxy(new Object[]{context, Byte.valueOf(skip ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 46247).isSupported) {
            return;
        }
        // The click is logged before the network check, so an offline attempt is still counted.
        trackChoice(skip);
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show(context, R.string.interest_network_error);
        } else {
            // The view model receives the choice plus two callbacks: DismissAction closes the
            // dialog, and ShowToastAction shows the network error toast with this click's context.
            getViewModel().submit(skip, new DismissAction(this, skip), new ShowToastAction(context));
        }
    }

    /**
     * The redirect guard sits after eventName is set but before anything is sent.
     */
    private final void trackChoice(boolean skip) {
        String eventName = "interest_choose_click";
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(skip ? (byte) 1 : (byte) 0)}, this, quickRedirect, false,
                46252).isSupported) {
            return;
        }
        String eventType = skip ? "skip" : "finish";
        // tag_id carries the view model's selected ids as JSON, for skip as well as finish.
        EventLogger.newEvent().put("event_type", eventType).put("tag_id", getViewModel().getSelectedIdsJson()).send(eventName);

    }

    /**
     * The dialog uses the interest style and a key listener that swallows the back key's down
     * event.
     */
    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bundle}, this, quickRedirect, false, 46248);
        if (result.isSupported) {
            return (Dialog) result.result;
        }
        Context requireContext = requireContext();
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(
                requireContext, R.style.InterestSelectDialogStyle);
        bottomSheetDialog.setOnKeyListener(new BackKeyListener());
        return bottomSheetDialog;
    }

    /**
     * NewInstanceFactory creates view models through their no-argument constructors.
     */
    @Override
    public ViewModelProvider.Factory getViewModelFactory() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 46249);
        if (result.isSupported) {
            return (ViewModelProvider.Factory) result.result;
        } else {
            return new ViewModelProvider.NewInstanceFactory();
        }
    }

    /**
     * Cancelation is turned off on the fragment and also on the dialog when one already exists, so
     * the usual cancel paths such as back or touching outside do not close it.
     */
    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[] {bundle}, this, quickRedirect, false, 46233).isSupported) {
            return;
        }
        super.onCreate(bundle);
        setCancelable(false);
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(false);
        }

    }

    /**
     * Order matters: views are configured first, then the list is attached, then the count
     * observer starts updating the finish button.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.proxy(new Object[] {view, bundle}, this, quickRedirect, false,
                46238).isSupported) {
            return;
        }
        super.onViewCreated(view, bundle);
        bindViews(view);
        setupList();
        observeSelectedCount();
    }

    /**
     * Each view comes through findViewCached, so repeated lookups of one id hit the map after the
     * first.
     */
    private final void bindViews(View view) {
        if (PatchProxy.proxy(new Object[] {view}, this, quickRedirect, false, 46240).isSupported) {
            return;
        }
        RecyclerView recyclerView = (RecyclerView) findViewCached(R.id.list);
        Context context = getContext();
        // Three columns per row.
        recyclerView.setLayoutManager(new WrapGridLayoutManager(context, 3));
        ((RecyclerView) findViewCached(R.id.list)).setItemAnimator(null);
        ((RecyclerView) findViewCached(R.id.list)).addItemDecoration(new GridSpacingDecoration());
        ((RoundStateButton) findViewCached(R.id.skip)).setNormalBackgroundColor(
                R.color.follow_button_followed_bg);
        ((RoundStateButton) findViewCached(R.id.skip)).setTextDpSize(15.0f);
        ((RoundStateButton) findViewCached(R.id.skip)).setTextBold(true);
        ((RoundStateButton) findViewCached(R.id.skip)).setTextColorRes(
                R.color.text_title_primary);
        ((RoundStateButton) findViewCached(R.id.skip)).setOnClickListener(
                new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(View view) {
                        if (PatchProxy.proxy(new Object[] { view }, this, changeQuickRedirect, false,
                                46225).isSupported) {
                            return;
                        }
                        // Skip passes true straight through dismissFrom.
                        dismissFrom(InterestSelectDialog.this, view.getContext(), true);
                    }
                });
        ((RoundStateButton) findViewCached(R.id.finish)).setOnClickListener(
                new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(View view) {
                        if (PatchProxy.proxy(new Object[] { view }, this, changeQuickRedirect, false,
                                46226).isSupported) {
                            return;
                        }
                        // The mask value 2 makes dismissFromDefault use false for skip, so finish
                        // always submits a non-skip choice.
                        dismissFromDefault(InterestSelectDialog.this, view.getContext(), false, 2, null);
                    }
                });
        // Handles the back key (code 4) on the root view: the up event dismisses the dialog
        // directly, without going through skip or finish.
        view.setOnKeyListener(new View.OnKeyListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                PatchProxyResult result = PatchProxy.proxy(new Object[] { view, Integer.valueOf(keyCode), keyEvent },
                        this, changeQuickRedirect, false, 46227);
                if (result.isSupported) {
                    return ((Boolean) result.result).booleanValue();
                }
                // Any other key is left to other handlers.
                if (keyCode != 4) {
                    return false;
                }
                // A null event, or a down event, is consumed but does nothing here.
                if (keyEvent != null && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    InterestSelectDialog.this.dismiss();
                }
                // The back key is reported as handled whether or not the dialog was dismissed.
                return true;
            }
        });
    }

    /**
     * Each start re-applies full height and expanded state to the sheet.
     */
    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 46235).isSupported) {
            return;
        }
        super.onStart();
        Dialog dialog = getDialog();
        // A dialog of another type is treated as absent, so the layout changes below are skipped.
        if (!(dialog instanceof BottomSheetDialog)) {
            dialog = null;
        }
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
        if (bottomSheetDialog != null) {
            AppCompatDelegate behavior = bottomSheetDialog.getDelegate();
            if (behavior != null) {
                // Each lookup is guarded. No delegate or no bottom sheet view leaves the layout
                // unchanged.
                FrameLayout frameLayout = (FrameLayout) behavior.findViewById(R.id.design_bottom_sheet);
                if (frameLayout != null) {
                    if (frameLayout.getLayoutParams() != null) {
                        // The sheet is stretched to the full display height.
                        frameLayout.getLayoutParams().height = getScreenHeight();
                    }
                    // Setting the params again makes the changed height take effect through a
                    // layout request.
                    frameLayout.setLayoutParams(frameLayout.getLayoutParams());
                    BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(frameLayout);
                    // State 3 is BottomSheetBehavior's expanded state; with hiding off and peek
                    // height equal to the screen height, dragging down can neither collapse nor
                    // hide the sheet.
                    bottomSheetBehavior.setState(3);
                    bottomSheetBehavior.setHideable(false);
                    bottomSheetBehavior.setPeekHeight(getScreenHeight());
                }
            }
        }
    }

    /**
     * Static setter that Companion.show calls before the dialog is shown.
     */
    public static final void setInterestArgs(InterestSelectDialog interestSelectDialog, InterestResponse interestResponse) {
        if (PatchProxy.proxy(new Object[]{interestSelectDialog, interestResponse}, null, quickRedirect, true, 46234).isSupported) {
            return;
        }
        interestSelectDialog.interestArgs = interestResponse;
    }

    /**
     * Static bridge used by the skip button's listener.
     */
    public static final void dismissFrom(InterestSelectDialog interestSelectDialog, Context context, boolean skip) {
        if (PatchProxy.proxy(new Object[]{interestSelectDialog, context, Byte.valueOf(skip ? (byte) 1 : (byte) 0)}, null, quickRedirect, true, 46243).isSupported) {
            return;
        }
        interestSelectDialog.dismissWithResult(context, skip);
    }

    /**
     * Variant with a default for {@code skip}: when bit 2 of {@code mask} is set, {@code skip} is false.
     */
    public static void dismissFromDefault(InterestSelectDialog interestSelectDialog, Context context, boolean skip, int mask, Object marker) {
        if (PatchProxy.proxy(new Object[]{interestSelectDialog, context, Byte.valueOf(skip ? (byte) 1 : (byte) 0), Integer.valueOf(mask), marker}, null, quickRedirect, true, 46241).isSupported) {
            return;
        }
        // Only bit 2 is tested. Example: mask 2 with skip true still gives false, while mask 0
        // keeps the caller's skip.
        interestSelectDialog.dismissWithResult(context, (mask & 2) != 0 ? false : skip);
    }

    /**
     * Static access to the lazy view model, used when building the photo adapter.
     */
    public static final InterestSelectViewModel viewModelOf(InterestSelectDialog interestSelectDialog) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{interestSelectDialog}, null, quickRedirect, true, 46244);
        if (result.isSupported) {
            return (InterestSelectViewModel) result.result;
        }
        return interestSelectDialog.getViewModel();
    }

    /**
     * Builds text like fragment(dialog class), activity(activity class or null), toString(default
     * text).
     */
    public static String describeFragment(InterestSelectDialog interestSelectDialog) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {interestSelectDialog}, null,
                quickRedirect, true, 46236);
        if (result.isSupported) {
            return (String) result.result;
        }
        // defaultToString reaches the inherited toString instead of this class's override, so
        // there is no recursion back into describeFragment.
        String defaultToString = interestSelectDialog.defaultToString();
        FragmentActivity activity = interestSelectDialog.getActivity();
        // The activity is null when the fragment is not attached, so the literal text "null" is
        // used.
        String activityName = activity != null ? activity.getClass().getName() : "null";
        StringBuilder sb = new StringBuilder();
        sb.append("fragment(");
        sb.append(interestSelectDialog.getClass().getName());
        sb.append("), activity(");
        sb.append(activityName);
        sb.append("), toString(");
        sb.append(defaultToString);
        sb.append(')');
        return sb.toString();
    }

    public InterestSelectDialog() {
    }

    /**
     * Returns null without touching the cache while the fragment has no root view.
     */
    public View findViewCached(int id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(id)}, this,
                quickRedirect, false, 46245);
        if (result.isSupported) {
            return (View) result.result;
        }
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        Integer key = Integer.valueOf(id);
        View view = (View) this.viewCache.get(key);
        // A missing entry, including a null stored by a failed lookup, triggers a fresh
        // findViewById.
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            // Stored even when null.
            this.viewCache.put(key, view);
        }
        return view;
    }

    /**
     * Exposes the inherited toString for describeFragment.
     */
    public String defaultToString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 46237);
        if (result.isSupported) {
            return (String) result.result;
        }
        return super.toString();
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 46253).isSupported) {
            return;
        }
        super.onDestroyView();
        // Cleared after the view is destroyed so that a later view cannot be given stale views
        // from the old hierarchy.
        clearViewCache();
    }

    /**
     * Delegates to describeFragment, so the text names the fragment class and its host activity.
     */
    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 46246);
        if (result.isSupported) {
            return (String) result.result;
        }
        return describeFragment(this);
    }

    /**
     * Inflated without attaching to the container; the dialog places the view itself.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { layoutInflater, viewGroup, bundle }, this,
                quickRedirect, false, 46239);
        if (result.isSupported) {
            return (View) result.result;
        } else {
            return layoutInflater.inflate(R.layout.dialog_interest_select, viewGroup, false);
        }
    }

    /**
     * The marker constructor only delegates to the no-argument one.
     */
    public static final class Companion {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * The tag "select_interest" identifies the dialog in the fragment manager, and the show
         * event is logged right after the show call.
         */
        public final void show(FragmentManager fragmentManager, InterestResponse interestResponse) {
            if (PatchProxy.proxy(new Object[]{fragmentManager, interestResponse}, this, changeQuickRedirect, false, 46221).isSupported) {
                return;
            }
            InterestSelectDialog interestSelectDialog = new InterestSelectDialog();
            // The response has to be set before show, since setupList reads it when the view is
            // created.
            InterestSelectDialog.setInterestArgs(interestSelectDialog, interestResponse);
            interestSelectDialog.show(fragmentManager, "select_interest");
            EventLogger.newEvent().send("interest_choose_show");
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Consumes the back key's down event so the dialog itself is not cancelled by it.
     */
    public static final class BackKeyListener implements DialogInterface.OnKeyListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{dialogInterface, Integer.valueOf(keyCode), keyEvent}, this, changeQuickRedirect, false, 46228);
            if (result.isSupported) {
                return ((Boolean) result.result).booleanValue();
            }
            // True only for back-key down events with a non-null event; returning true marks the
            // event as handled so the dialog does not act on it. Up events and all other keys
            // return false.
            return keyCode == 4 && keyEvent != null && keyEvent.getAction() == KeyEvent.ACTION_DOWN;
        }
    }

    /**
     * Callback given to submit. Its skip flag decides whether a DismissEvent is sent.
     */
    private static final class DismissAction extends Lambda<Unit> implements Function0<Unit> {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Dialog to dismiss and the choice that decides whether a DismissEvent is sent.
         */
        final InterestSelectDialog dialog;
        final boolean skip;

        DismissAction(InterestSelectDialog dialog, boolean skip) {
            super(0);
            this.dialog = dialog;
            this.skip = skip;
        }

        @Override
        public Unit invoke() {
            dismissDialog();
            return Unit.INSTANCE;
        }

        public final void dismissDialog() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46229).isSupported) {
                return;
            }
            // only a finished selection reports the dismissal
            if (!this.skip) {
                AccountProxy2.shared.notifyDismissEvent(new DismissEvent(null, null, 3, null));
            }
            // The dialog is dismissed in both cases, after any event has been sent.
            this.dialog.dismiss();
        }
    }

    /**
     * Callback given to submit. It keeps the click's context so it can show its toast
     * later.
     */
    public static final class ShowToastAction extends Lambda<Unit> implements Function0<Unit> {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Context captured at click time and used for the toast.
         */
        public final Context context;

        public ShowToastAction(Context context) {
            super(0);
            this.context = context;
        }

        @Override
        public Unit invoke() {
            showToast();
            return Unit.INSTANCE;
        }

        public final void showToast() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46230).isSupported) {
                return;
            }
            // Same network-error text that dismissWithResult shows for an offline click.
            ToastUtils.show(this.context, R.string.interest_network_error);
        }
    }

    /**
     * Adds the same spacing around every item.
     */
    public static final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
            if (PatchProxy.proxy(new Object[]{rect, view, recyclerView, state}, this, changeQuickRedirect, false, 46224).isSupported) {
                return;
            }
            // 6dp on each side, so neighbouring items end up 12dp apart while the outer edges get
            // 6dp.
            rect.set(ViewUtilsKt.dpToPx(6), ViewUtilsKt.dpToPx(6), ViewUtilsKt.dpToPx(6), ViewUtilsKt.dpToPx(6));
        }
    }
}

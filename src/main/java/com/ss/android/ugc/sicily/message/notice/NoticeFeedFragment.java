/*
 * Sets up a single-type notice list. shouldHide fetches a NoticeStateViewModel, prepares the
 * notice_list RecyclerView and builds a NoticeRepository from GeneralGroupConfig's group id. It
 * hands both to the view model together with ListConfigurator. ListConfigurator registers a
 * NoticeListProcessor on the list builder, then passes AdapterConfigurator to the adapter step.
 * AdapterConfigurator adds one view-holder factory backed by this fragment's ViewModelHolder,
 * followed by the append and action bindings.
 */
package com.ss.android.ugc.sicily.message.notice;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.fluent.FluentBuilder;
import com.bytedance.ies.fluent.item.AdapterConfig;
import com.ss.android.ugc.aweme.arguments.Countable;
import com.ss.android.ugc.aweme.view.ViewModelHolder;
import com.ss.android.ugc.sicily.base.SicilyBaseFragment;
import com.ss.android.ugc.sicily.common.ui.manager.WrapLinearLayoutManager;
import com.ss.android.ugc.sicily.common.utils.ViewUtilsKt;
import com.ss.android.ugc.sicily.gateway.BaseResponse;
import com.ss.android.ugc.sicily.gateway.sicily.BaseNoticeStructV2;
import com.ss.android.ugc.sicily.message.avatar.NoticeItemDecoration;
import com.ss.android.ugc.sicily.message.config2.GeneralGroupConfig;
import com.ss.android.ugc.sicily.message.notice3.NoticeActionsKt;
import com.ss.android.ugc.sicily.message.notice3.NoticeViewHolderFactory;
import com.ss.android.ugc.sicily.message.repository.NoticeListProcessor;
import com.ss.android.ugc.sicily.message.repository.NoticeRepository;
import com.ss.android.ugc.sicily.message.notice4.NoticeStateViewModel;
import com.ss.android.ugc.sicily.message.R;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class NoticeFeedFragment extends SicilyBaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Companion with no members; only its constructors exist.
     */
    public static final NoticeFeedFragment.NoticeFeedCompanion companion = new NoticeFeedFragment.NoticeFeedCompanion(null);
    public NoticeStateViewModel viewModel;

    @Metadata
    public static final class NoticeFeedCompanion {
        public NoticeFeedCompanion() {
        }

        /**
         * Extra constructor whose marker argument is unused; it just delegates to the no-argument
         * constructor.
         */
        public NoticeFeedCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Static accessor through which AdapterConfigurator reaches the fragment's ViewModelHolder;
     * PatchProxy's result wins when supported.
     */
    public static final ViewModelHolder access$getHolder(NoticeFeedFragment fragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 53896);
        if (result.isSupported) {
            return (ViewModelHolder) result.result;
        } else {
            return fragment.getViewModelHolder();
        }
    }

    @Override
    public void shouldHide(Countable arg) {
        // The whole setup, including the viewModel assignment, is skipped when PatchProxy handles
        // the call.
        if (!PatchProxy.proxy(new Object[]{arg}, this, changeQuickRedirect, false, 53894).isSupported) {
            super.shouldHide(arg);
            // Assigned first because bindRecyclerView at the end is called on it.
            this.viewModel = this.getViewModelHolder().getFragmentViewModel(NoticeStateViewModel.class);
            // The cast assumes notice_list is a RecyclerView; any other view type there throws
            // ClassCastException.
            RecyclerView view = (RecyclerView) this.findFluentView(R.id.notice_list);
            Context context = this.getHostContext();
            // Vertical layout with reverseLayout false, so the first item is drawn at the top.
            view.setLayoutManager(new WrapLinearLayoutManager(context, RecyclerView.VERTICAL, false));
            final int offsetDp = ViewUtilsKt.dpToPx(this.getHostContext(), 16);
            view.addItemDecoration(new NoticeItemDecoration(offsetDp));
            // Tells RecyclerView that content changes may change its size, so it re-measures when
            // items change.
            view.setHasFixedSize(false);
            // Only the group id is passed explicitly. Compare NoticeMultiFragment, which passes
            // the page size first and carries the group id in a map.
            NoticeRepository repository = new NoticeRepository(GeneralGroupConfig.INSTANCE.getGroupId(), null, false, 6, null);

            @Metadata
            final class ListConfigurator extends Lambda implements Function1 {
                public static ChangeQuickRedirect changeQuickRedirect;

                public ListConfigurator() {
                    super(1);
                }

                /**
                 * Untyped bridge for Function1: casts to FluentBuilder, delegates, and returns
                 * Unit.
                 */
                @Override
                public Object invoke(Object builder) {
                    invoke((FluentBuilder) builder);
                    return Unit.INSTANCE;
                }

                public final void invoke(FluentBuilder<BaseNoticeStructV2, BaseResponse, Object> builder) {
                    if (!PatchProxy.proxy(new Object[]{builder}, this, changeQuickRedirect, false, 53893).isSupported) {
                        // The processor is built with true, whereas NoticeMultiFragment relies on
                        // the constructor's default.
                        builder.addCallback(new NoticeListProcessor(true));

                        @Metadata
                        final class AdapterConfigurator extends Lambda implements Function1 {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            public AdapterConfigurator() {
                                super(1);
                            }

                            @Override
                            public Object invoke(Object adapter) {
                                invoke((AdapterConfig.AdapterConfigBuilder) adapter);
                                return Unit.INSTANCE;
                            }

                            public final void invoke(AdapterConfig.AdapterConfigBuilder<BaseNoticeStructV2> adapter) {
                                if (!PatchProxy.proxy(new Object[]{adapter}, this, changeQuickRedirect, false, 53892).isSupported) {
                                    // The holder is read when the adapter is configured, not when
                                    // the configurator is created.
                                    ViewModelHolder holder = NoticeFeedFragment.access$getHolder(NoticeFeedFragment.this);
                                    adapter.add(new NoticeViewHolderFactory(holder));
                                    // The append and action bindings are attached after the
                                    // factory, so they apply to an adapter that already has its
                                    // factory.
                                    NoticeActionsKt.bindAppend(adapter);
                                    NoticeActionsKt.bindActions$default(adapter, null, 1, null);
                                }
                            }
                        }
                        builder.configure(new AdapterConfigurator());
                    }
                }
            }
            this.viewModel.bindRecyclerView(view, repository, new ListConfigurator());
        }
    }
}

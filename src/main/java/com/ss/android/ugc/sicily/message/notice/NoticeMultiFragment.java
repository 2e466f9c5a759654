/*
 * Sets up a mixed-type notice list. shouldHide fetches a NoticeListViewModel, prepares the
 * notice_list RecyclerView, builds a NoticeRepository from the configured page size and a
 * one-entry map keyed by the group id, and binds them through ListConfigurator. ListConfigurator
 * ties updates to the fragment's lifecycle owner, installs a deferred LiveData updater and
 * registers two callbacks, then hands AdapterConfigurator to the adapter step. AdapterConfigurator
 * registers seven delegates and factories backed by the fragment's ViewModelHolder; four of them
 * share one RecycledViewPool.
 */
package com.ss.android.ugc.sicily.message.notice;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.fluent.FluentBuilder;
import com.bytedance.ies.fluent.item.AdapterConfig;
import com.bytedance.ies.fluent.update.LiveDataBinder;
import com.ss.android.ugc.aweme.arguments.Countable;
import com.ss.android.ugc.aweme.view.ViewModelHolder;
import com.ss.android.ugc.sicily.base.SicilyBaseFragment;
import com.ss.android.ugc.sicily.common.ui.manager.WrapLinearLayoutManager;
import com.ss.android.ugc.sicily.gateway.BaseResponse;
import com.ss.android.ugc.sicily.gateway.sicily.BaseNoticeStructV2;
import com.ss.android.ugc.sicily.message.config2.GeneralGroupConfig;
import com.ss.android.ugc.sicily.message.notice3.CommentNoticeDelegate;
import com.ss.android.ugc.sicily.message.notice3.DiggNoticeHolderFactory;
import com.ss.android.ugc.sicily.message.notice3.FollowNoticeHolderFactory;
import com.ss.android.ugc.sicily.message.notice3.InteractiveNoticeDelegate;
import com.ss.android.ugc.sicily.message.notice3.NoticeActionsKt;
import com.ss.android.ugc.sicily.message.notice3.NoticeDelegate;
import com.ss.android.ugc.sicily.message.notice3.NoticeHeaderDelegate;
import com.ss.android.ugc.sicily.message.notice3.UserAtNoticeDelegate;
import com.ss.android.ugc.sicily.message.repository.NoticeListProcessor;
import com.ss.android.ugc.sicily.message.repository.NoticeListRepository;
import com.ss.android.ugc.sicily.message.repository.NoticeRepository;
import com.ss.android.ugc.sicily.message.notice4.NoticeListViewModel;
import com.ss.android.ugc.sicily.message.R;

import java.util.Map;

import kotlin.Metadata;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class NoticeMultiFragment extends SicilyBaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    public NoticeListViewModel viewModel;

    /**
     * Static accessor that lets ListConfigurator read the fragment's lifecycle owner; PatchProxy's
     * result replaces it when supported.
     */
    public static final LifecycleOwner access$getLifecycleOwner(NoticeMultiFragment fragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 53907);
        if (result.isSupported) {
            return (LifecycleOwner) result.result;
        } else {
            return fragment.getLifecycleOwner();
        }
    }

    /**
     * Returns getViewModelHolder(), the same holder shouldHide uses to obtain viewModel;
     * PatchProxy may supply the result instead.
     */
    public static final ViewModelHolder access$getActivityScope(NoticeMultiFragment fragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 53908);
        if (result.isSupported) {
            return (ViewModelHolder) result.result;
        } else {
            return fragment.getViewModelHolder();
        }
    }

    @Override
    public void shouldHide(Countable arg) {
        // Skipped entirely when PatchProxy handles the call, which leaves viewModel unassigned.
        if (!PatchProxy.proxy(new Object[]{arg}, this, changeQuickRedirect, false, 53905).isSupported) {
            super.shouldHide(arg);
            this.viewModel = this.getViewModelHolder().getFragmentViewModel(NoticeListViewModel.class);
            RecyclerView view = (RecyclerView) this.findFluentView(R.id.notice_list);
            Context context = this.getHostContext();
            view.setLayoutManager(new WrapLinearLayoutManager(context, RecyclerView.VERTICAL, false));
            // Both values come from GeneralGroupConfig's static cache; with nothing stored they
            // are 650 and 84.
            int pageSize = GeneralGroupConfig.INSTANCE.getPageSize();
            // Single-entry map from group id to 1, e.g. {84=1} when the defaults apply.
            Map params = MapsKt.mapOf(TuplesKt.to(Integer.valueOf(GeneralGroupConfig.INSTANCE.getGroupId()), Integer.valueOf(1)));
            // Unlike NoticeFeedFragment, the first argument here is the page size and the group id
            // travels in params, with true as the third argument.
            NoticeRepository repository = new NoticeRepository(pageSize, params, true);

            @Metadata
            final class ListConfigurator extends Lambda implements Function1 {
                public static ChangeQuickRedirect changeQuickRedirect;

                public ListConfigurator() {
                    super(1);
                }

                @Override
                public Object invoke(Object builder) {
                    invoke((FluentBuilder) builder);
                    return Unit.INSTANCE;
                }

                public final void invoke(FluentBuilder<BaseNoticeStructV2, BaseResponse, Object> builder) {
                    if (!PatchProxy.proxy(new Object[]{builder}, this, changeQuickRedirect, false, 53904).isSupported) {
                        // The lifecycle owner is looked up when the builder is configured, so the
                        // fragment's current owner at that moment is used.
                        builder.lifecycleOwner(NoticeMultiFragment.access$getLifecycleOwner(NoticeMultiFragment.this));
                        // Installs DeferredLiveDataBinder as this list's updater;
                        // NoticeFeedFragment sets no updater.
                        builder.updater(new LiveDataBinder.DeferredLiveDataBinder());
                        // Built with its default argument, whereas NoticeFeedFragment passes true
                        // explicitly.
                        builder.addCallback(new NoticeListProcessor(false, 1, null));
                        // Registered after the processor, so callbacks are added in the order
                        // processor, then repository.
                        builder.addCallback(new NoticeListRepository());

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
                                if (!PatchProxy.proxy(new Object[]{adapter}, this, changeQuickRedirect, false, 53903).isSupported) {
                                    // Each delegate gets its holder from a separate accessor call,
                                    // but every call returns the same fragment holder.
                                    ViewModelHolder headerHolder = NoticeMultiFragment.access$getActivityScope(NoticeMultiFragment.this);
                                    // Registration order is header, notice and follow, then the
                                    // four pooled delegates.
                                    adapter.add(new NoticeHeaderDelegate(headerHolder));
                                    ViewModelHolder noticeHolder = NoticeMultiFragment.access$getActivityScope(NoticeMultiFragment.this);
                                    adapter.add(new NoticeDelegate(noticeHolder));
                                    ViewModelHolder followHolder = NoticeMultiFragment.access$getActivityScope(NoticeMultiFragment.this);
                                    adapter.add(new FollowNoticeHolderFactory(followHolder));
                                    // One pool shared by the delegates below.
                                    RecyclerView.RecycledViewPool sharedPool = new RecyclerView.RecycledViewPool();
                                    ViewModelHolder userAtHolder = NoticeMultiFragment.access$getActivityScope(NoticeMultiFragment.this);
                                    adapter.add(new UserAtNoticeDelegate(userAtHolder, sharedPool));
                                    ViewModelHolder commentHolder = NoticeMultiFragment.access$getActivityScope(NoticeMultiFragment.this);
                                    adapter.add(new CommentNoticeDelegate(commentHolder, sharedPool));
                                    ViewModelHolder diggHolder = NoticeMultiFragment.access$getActivityScope(NoticeMultiFragment.this);
                                    adapter.add(new DiggNoticeHolderFactory(diggHolder, sharedPool));
                                    ViewModelHolder interactiveHolder = NoticeMultiFragment.access$getActivityScope(NoticeMultiFragment.this);
                                    adapter.add(new InteractiveNoticeDelegate(interactiveHolder, sharedPool));
                                    // The append and action bindings are attached only after all
                                    // seven delegates are registered.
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

/*
 * Drives the share control of a slide. It shows the share count, opens the share panel on a tap,
 * and finishes the host activity when the item it shows is disliked or deleted. onPrepareViews
 * binds the title and the click handler. onBind subscribes to item operations from the cache
 * service and passes the subscription to addDisposable. onImageUpdated redraws the count from the
 * item's statistics. The mute controller used to fill the share parameters is fetched lazily
 * through the helper. Each method first lets a PatchProxy redirect through quickRedirect handle
 * the call.
 */
package com.ss.android.ugc.sicily.slides.ui.quick.presenter;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.view.ViewModelHolder;
import com.ss.android.ugc.sicily.cache_api.ISicilyCacheService;
import com.ss.android.ugc.sicily.common.interaction.InteractionEvent;
import com.ss.android.ugc.sicily.common.interaction.InteractionType;
import com.ss.android.ugc.sicily.common.ui.text.SimpleTextView;
import com.ss.android.ugc.sicily.common.utils.CountFormatter;
import com.ss.android.ugc.sicily.common.utils.ViewClickKt;
import com.ss.android.ugc.sicily.gateway.sicily.AwemeStatisticsStruct;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;
import com.ss.android.ugc.sicily.share.api.IShare;
import com.ss.android.ugc.sicily.share.api.ShareFacade;
import com.ss.android.ugc.sicily.share.api.model.SicilyShareItem;
import com.ss.android.ugc.sicily.slides.R;
import com.ss.android.ugc.sicily.slides.flags.ReverseFlag;
import com.ss.android.ugc.sicily.slides.mute.MuteController;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SharePresenter extends SlidesPresenterBase {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Uses LazyThreadSafetyMode.NONE, so the controller is fetched unsynchronized on the first
     * getMuteController call and reused after that.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new MuteControllerInit());
    /**
     * Assigned in onPrepareViews and dereferenced by onImageUpdated.
     */
    public SimpleTextView titleView;

    @Override
    public void onPrepareViews() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67450).isSupported) {
            return;
        }
        super.onPrepareViews();
        View findView = findView(R.id.share_title_text);
        this.titleView = (SimpleTextView) findView;
        ViewClickKt.setDebouncedClickListener$default(findView(R.id.share_button_layout), null, new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 67447).isSupported) {
                    return;
                }
                SicilyStruct struct = SharePresenter.this.getStruct();
                // With no bound struct there is nothing to share, so the tap is ignored.
                if (struct == null) {
                    return;
                }
                // Fills the share parameters when ShareFacade invokes it; the Object overload
                // unwraps the argument and returns Unit.
                final class ShareParamsSetup extends Lambda implements Function1 {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    ShareParamsSetup() {
                        super(1);
                    }

                    @Override
                    public Object invoke(Object obj) {
                        invoke((IShare.ShareParams) obj);
                        return Unit.INSTANCE;
                    }

                    public final void invoke(IShare.ShareParams shareParams) {
                        if (PatchProxy.proxy(new Object[]{shareParams}, this, changeQuickRedirect, false, 67446).isSupported) {
                            return;
                        }
                        shareParams.setTitle("分享给朋友");
                        // Extras come from the slides view model's bundle at tap time.
                        shareParams.extras = SharePresenter.this.getSlidesViewModel().toBundle();
                        // When ReverseFlag is on, the panel gets only the title and extras; mute
                        // state and action listeners stay unset.
                        if (ReverseFlag.instance.isEnabled()) {
                            return;
                        }
                        shareParams.setMuteState(SharePresenter.getMuteControllerOf(SharePresenter.this).getMuteAction());
                        shareParams.setActions(SharePresenter.getMuteControllerOf(SharePresenter.this).getActionListeners());
                    }
                }
                // The panel is shown through the host fragment's child fragment manager, with the
                // share scene and a share item that wraps the struct.
                ShareFacade.INSTANCE.show(SharePresenter.getFragment(SharePresenter.this).getChildFragmentManager(), SharePresenter.this.getSlidesViewModel().getShareScene(), new SicilyShareItem(struct), new ShareParamsSetup());
            }
        }, 1, null);
    }

    @Override
    public void onBind() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67456).isSupported) {
            return;
        }
        super.onBind();
        // The subscription is passed to addDisposable rather than kept in a field here.
        addDisposable(ISicilyCacheService.Companion.getInstance().observeItemOperate().subscribe(new io.reactivex.functions.Consumer() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void accept(Object obj) {
                onItemOperated((Pair) obj);
            }

            public final void onItemOperated(Pair<InteractionEvent, SicilyStruct> pair) {
                if (PatchProxy.proxy(new Object[]{pair}, this, changeQuickRedirect, false, 67449).isSupported) {
                    return;
                }
                InteractionType interactionType = pair.getFirst().type;
                // Only a DISLIKE or DELETE on this presenter's own item finishes the activity.
                SicilyStruct struct = SharePresenter.this.getStruct();
                // equals, not identity, decides the match, so an equal struct instance coming from
                // the cache counts as this item.
                if (struct == null || !struct.equals(pair.getSecond())) {
                    return;
                }
                switch (interactionType) {
                    case DISLIKE:
                    case DELETE:
                        SharePresenter.getActivityOf(SharePresenter.this).finish();
                        return;
                    default:
                        return;
                }
            }
        }));
    }

    /**
     * Static bridges give the anonymous click handler, the subscriber and the lazy initializer
     * access to the host's getters.
     */
    public static final Fragment getFragment(SharePresenter sharePresenter) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sharePresenter}, null, quickRedirect, true, 67457);
        if (proxy.isSupported) {
            return (Fragment) proxy.result;
        }
        return sharePresenter.getHostFragment();
    }

    public static final MuteController getMuteControllerOf(SharePresenter sharePresenter) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sharePresenter}, null, quickRedirect, true, 67458);
        if (proxy.isSupported) {
            return (MuteController) proxy.result;
        }
        return sharePresenter.getMuteController();
    }

    public static final FragmentActivity getActivityOf(SharePresenter sharePresenter) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sharePresenter}, null, quickRedirect, true, 67451);
        if (proxy.isSupported) {
            return (FragmentActivity) proxy.result;
        }
        return sharePresenter.getHostActivity();
    }

    public static final ViewModelHolder getServiceProviderOf(SharePresenter sharePresenter) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sharePresenter}, null, quickRedirect, true, 67453);
        if (proxy.isSupported) {
            return (ViewModelHolder) proxy.result;
        }
        return sharePresenter.getHelper();
    }

    @Override
    public void onImageUpdated(boolean z) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 67455).isSupported) {
            return;
        }
        AwemeStatisticsStruct statistics = getImage().getStatistics();
        // Missing statistics or a null share count become 0.
        Long shareCount = statistics == null ? null : statistics.getShareCount();
        long longValue = shareCount == null ? 0L : shareCount.longValue();
        // Counts above 0 are formatted by CountFormatter, and 0 shows the fixed label. For
        // example, 0 gives the label and 25000 gives the formatter's form of 25000.
        this.titleView.setText(longValue > 0 ? CountFormatter.formatCount(longValue) : "分享");
    }

    private final MuteController getMuteController() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67452);
        if (proxy.isSupported) {
            return (MuteController) proxy.result;
        }
        return (MuteController) this.viewModelLazy.getValue();
    }

    final class MuteControllerInit extends Lambda<MuteController> implements Function0<MuteController> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public MuteControllerInit() {
            super(0);
        }

        @Override
        public final MuteController invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67448);
            if (proxy.isSupported) {
                return (MuteController) proxy.result;
            }
            // Fetched by class through getShared on the helper's ViewModelHolder.
            return SharePresenter.getServiceProviderOf(SharePresenter.this).getShared(MuteController.class);
        }
    }
}

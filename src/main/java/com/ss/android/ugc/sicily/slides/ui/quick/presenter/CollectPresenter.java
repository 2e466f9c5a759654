/*
 * Drives the collect button on a slide card. It looks up the collect layout, image and text,
 * anchors a collect popup to the host view, and passes the card's extras bundle to the slide
 * tracker when the card activates. The popup's click callback is ProfileNavigator, which either
 * sets the shared view model's source to "collect_popup" for the image's own author or opens the
 * current user's profile on the collection tab. After binding it listens for the
 * "show_input_panel" live event and dismisses the popup when that event carries true. The popup
 * service and the live event view model are each loaded lazily and then cached.
 */
package com.ss.android.ugc.sicily.slides.ui.quick.presenter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.view.ViewModelHolder;
import com.ss.android.ugc.core.collect.CollectPopupService;
import com.ss.android.ugc.core.collect.ICollectPopupServiceManager;
import com.ss.android.ugc.core.profile_api.GotoProfileParams;
import com.ss.android.ugc.core.profile_api.ProfileServiceProxy;
import com.ss.android.ugc.core.profile_api.ProfileTabId;
import com.ss.android.ugc.sicily.account.api.AccountProxy2;
import com.ss.android.ugc.sicily.base.LiveEventViewModel;
import com.ss.android.ugc.sicily.common.interaction.InteractionType;
import com.ss.android.ugc.sicily.slides.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CollectPresenter extends OperatorCardPresenter {
    public static ChangeQuickRedirect quickRedirect104;
    /**
     * Created on first access by CollectPopupServiceLoader and then cached; NONE mode skips
     * locking, so that first access must not race across threads.
     */
    public final Lazy collectPopupService = LazyKt.lazy(LazyThreadSafetyMode.NONE, new CollectPopupServiceLoader(this));
    /**
     * Holds the LiveEventViewModel that CollectServiceLoader takes from the helper; read through
     * getLiveEventViewModel.
     */
    public final Lazy collectService = LazyKt.lazy(LazyThreadSafetyMode.NONE, new CollectServiceLoader(this));

    /**
     * Click callback handed to the popup service in onPrepareViews; invoke runs openProfile and
     * returns Unit as Function0 requires.
     */
    public static final class ProfileNavigator extends Lambda implements Function0 {
        public static ChangeQuickRedirect changeQuickRedirect;
        final CollectPresenter this$0;

        public ProfileNavigator(CollectPresenter collectPresenter) {
            super(0);
            this.this$0 = collectPresenter;
        }

        @Override
        public Object invoke() {
            openProfile();
            return Unit.INSTANCE;
        }

        /** The image's author gets the collect popup; anyone else is sent to the collection tab of the profile. */
        public final void openProfile() {
            // When PatchProxy reports the call as supported, the body is skipped; the same check
            // opens most methods in this file.
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67407).isSupported) {
                return;
            }
            String uid = AccountProxy2.shared.currentUid();
            // The length check sends an empty current uid to the profile branch even when the
            // author uid is empty too; a current uid "42" matching an author uid "42" takes the
            // popup branch.
            if (uid.length() > 0 && Intrinsics.areEqual((Object) uid, (Object) this.this$0.getImage().getAuthor().getUid())) {
                // Only sets the SlideViewModel's sourceLiveData to "collect_popup"; nothing is
                // shown directly here.
                this.this$0.getCollectViewModel().sourceLiveData.setValue("collect_popup");
            } else {
                GotoProfileParams params = new GotoProfileParams();
                // Picks the collection tab by its ProfileTabId value; the params then go through
                // the slide tracker's fillProfileParams, whose result is what gotoProfile
                // receives.
                params.tabIndex = ProfileTabId.COLLECTION.getValue();
                // The profile opened is the current user's (uid), not the image author's, and it
                // is launched from the host context.
                ProfileServiceProxy.instance.gotoProfile(CollectPresenter.accessHostContext(this.this$0), uid,
                        AccountProxy2.shared.currentSceUid(), this.this$0.getSlidesViewModel().fillProfileParams(params));
            }
        }
    }

    /**
     * OperatorCardPresenter passes this type to the operator manager's bindView, marking this card
     * as the COLLECT action.
     */
    @Override
    public InteractionType getActionType() {
        return InteractionType.COLLECT;
    }

    @Override
    public void onActivate() {
        // Runs only on the first image after binding, via onImageUpdated(true); passes the extras
        // bundle, the same one getBundle gives the operator manager, to the slide tracker's
        // putClickEnterMethod.
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect104, false, 67412).isSupported) {
            getSlidesViewModel().putClickEnterMethod(extras);
        }
    }

    /**
     * Observer for the "show_input_panel" live event, registered in onBind; the cast in onChanged
     * throws if the event carries anything other than a Boolean or null.
     */
    public static final class ShowInput implements Observer {
        public static ChangeQuickRedirect changeQuickRedirect;
        final CollectPresenter this$0;

        public ShowInput(CollectPresenter collectPresenter) {
            this.this$0 = collectPresenter;
        }

        @Override
        public void onChanged(Object obj) {
            handleInputPanel((Boolean) obj);
        }

        public final void handleInputPanel(Boolean bool) {
            // Only an explicit true (the input panel opening) dismisses the popup; false and null are ignored.
            if (!PatchProxy.proxy(new Object[]{bool}, this, changeQuickRedirect, false, 67410).isSupported && Intrinsics.areEqual(bool, (Object) true)) {
                CollectPresenter.accessPopupService(this.this$0).dismiss();
            }
        }
    }

    @Override
    public void onBind() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect104, false, 67419).isSupported) {
            // super.onBind runs first; because the base class calls onBind only on the first
            // image, this observer is registered once per presenter.
            super.onBind();
            getLiveEventViewModel().observe(getLifecycleOwner(), "show_input_panel", new ShowInput(this));
        }
    }

    @Override
    public void onPrepareViews() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect104, false, 67411).isSupported) {
            // Runs before onBind on the first image; imageView and textView are the fields
            // OperatorCardPresenter hands to the operator manager and animates on start.
            super.onPrepareViews();
            setView(findFluentView(R.id.collect_layout));
            this.imageView = (ImageView) findFluentView(R.id.collect_image);
            this.textView = (TextView) findFluentView(R.id.collect_text);
            // This first getCollectPopupService call creates the service, so it captures the slide
            // struct current at this moment.
            getCollectPopupService().setAnchorView(getHostView());
            getCollectPopupService().setOnClickCallback(new ProfileNavigator(this));
        }
    }

    private final CollectPopupService getCollectPopupService() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect104, false, 67418);
        return (CollectPopupService) (proxy.isSupported ? proxy.result : this.collectPopupService.getValue());
    }

    private final LiveEventViewModel getLiveEventViewModel() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect104, false, 67417);
        return (LiveEventViewModel) (proxy.isSupported ? proxy.result : this.collectService.getValue());
    }

    public static final class CollectPopupServiceLoader extends Lambda<CollectPopupService> implements Function0<CollectPopupService> {
        public static ChangeQuickRedirect changeQuickRedirect;
        final CollectPresenter this$0;

        public CollectPopupServiceLoader(CollectPresenter collectPresenter) {
            super(0);
            this.this$0 = collectPresenter;
        }

        @Override
        public final CollectPopupService invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67409);
            // Asks the popup service manager singleton for a service tied to this presenter's
            // lifecycle owner and current struct; the Lazy calls this at most once.
            return proxy.isSupported ? (CollectPopupService) proxy.result : ICollectPopupServiceManager.Companion.getInstance().getCollectPopupService(CollectPresenter.accessLifecycleOwner(this.this$0), this.this$0.getStruct());
        }
    }

    public static final class CollectServiceLoader extends Lambda<LiveEventViewModel> implements Function0<LiveEventViewModel> {
        public static ChangeQuickRedirect changeQuickRedirect;
        final CollectPresenter this$0;

        public CollectServiceLoader(CollectPresenter collectPresenter) {
            super(0);
            this.this$0 = collectPresenter;
        }

        @Override
        public final LiveEventViewModel invoke() {
            ViewModelHolder component;
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67408);
            if (proxy.isSupported) {
                return (LiveEventViewModel) proxy.result;
            }
            component = CollectPresenter.getComponent(this.this$0);
            // Fetched with getViewModel on the helper, the same call SlidesPresenterBase uses for
            // SlideViewModel and SlideTracker.
            return component.getViewModel(LiveEventViewModel.class);
        }
    }

    /**
     * These static accessors let the nested classes reach the host context, popup service, helper
     * and lifecycle owner; each passes PatchProxy a null target and the static flag.
     */
    public static final Context accessHostContext(CollectPresenter collectPresenter) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{collectPresenter}, null, quickRedirect104, true, 67415);
        return proxy.isSupported ? (Context) proxy.result : collectPresenter.getHostContext();
    }

    public static final CollectPopupService accessPopupService(CollectPresenter collectPresenter) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{collectPresenter}, null, quickRedirect104, true, 67416);
        return proxy.isSupported ? (CollectPopupService) proxy.result : collectPresenter.getCollectPopupService();
    }

    public static final ViewModelHolder getComponent(CollectPresenter collectPresenter) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{collectPresenter}, null, quickRedirect104, true, 67420);
        return proxy.isSupported ? (ViewModelHolder) proxy.result : collectPresenter.getHelper();
    }

    public static final LifecycleOwner accessLifecycleOwner(CollectPresenter collectPresenter) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{collectPresenter}, null, quickRedirect104, true, 67413);
        return proxy.isSupported ? (LifecycleOwner) proxy.result : collectPresenter.getLifecycleOwner();
    }
}

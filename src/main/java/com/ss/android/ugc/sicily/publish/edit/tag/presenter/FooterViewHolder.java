/*
 * Builds a TagStickerController on demand and wires it to TagViewModel, a PreviewController and
 * the host's CreationModel, each resolved lazily. The constructor only records lazy holders.
 * onCreateView is where the controller is first built: setupTagController configures it,
 * bindObservers subscribes it to the view model, and then onCreateView returns an empty
 * placeholder View. The view model then feeds the controller three streams: the selected gesture
 * service, rect updates and sticker lists. attachView and showPanel reach the same lazily created
 * controller through getTagController.
 */
package com.ss.android.ugc.sicily.publish.edit.tag.presenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.LazyServices;
import com.bytedance.host.Host;
import com.bytedance.host.HostOwner;
import com.bytedance.container.delegate.HostDelegates;
import com.bytedance.gesture.layout.CardStackHost;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.jedi.arch.Async;
import com.bytedance.jedi.arch.ListResult;
import com.bytedance.jedi.arch.Receiver;
import com.bytedance.jedi.arch.ReceiverHolder;
import com.bytedance.jedi.arch.State;
import com.bytedance.jedi.arch.StateSubscriber;
import com.bytedance.jedi.arch.StateViewModel;
import com.bytedance.jedi.arch.SubscriberView;
import com.bytedance.jedi.arch.SubscriptionConfig;
import com.bytedance.jedi.arch.Tuple;
import com.bytedance.jedi.arch.ViewModelScope;
import com.bytedance.jedi.arch.ViewReceiver;
import com.bytedance.scene.Scene;
import com.ss.android.ugc.aweme.shortvideo.preview.PreviewController;
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;
import com.ss.android.ugc.sicily.publish.data.CreationModel;
import com.ss.android.ugc.sicily.publish.edit.tag.sticker.TagStickerController;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KProperty;
import kotlin.reflect.KProperty1;

/**
 * Scene that hosts the tag sticker controller and binds it to the tag view model.
 */
@Metadata
public final class FooterViewHolder extends Scene implements HostOwner, SubscriberView {

    /**
     * Empty companion type; the Companion field holds an instance built through the marker
     * constructor, which just delegates to the no-argument one.
     */
    @Metadata
    public static final class Builder {
        public Builder() {
        }

        public Builder(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Static hook read by PatchProxy.proxy at the top of most methods here; when the returned
     * result has isSupported set, the method returns that result (or simply returns) and skips its
     * own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Resolved through FooterViewHolder$ViewModelLoader the first time getTagViewModel runs.
     */
    public final Lazy tagViewModelLazy;
    /**
     * Host-injected delegate; nothing is read from it until getEditModel.
     */
    public final kotlin.properties.ReadOnlyProperty editModelDelegate;
    /**
     * Comes from LazyServices for this scene and is first read in setupTagController.
     */
    public final Lazy previewControllerLazy;
    /**
     * Built by TagControllerFactory on the first getTagController call, so whichever of
     * onCreateView, attachView, showPanel or an observer callback runs first creates the
     * controller.
     */
    public final Lazy tagControllerLazy;

    private final TagViewModel getTagViewModel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60741);
        return (TagViewModel) (result.isSupported ? result.result : tagViewModelLazy.getValue());
    }

    private final CreationModel getEditModel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60729);
        return (CreationModel) (result.isSupported ? result.result : editModelDelegate.getValue(this, PROPERTIES[0]));
    }

    private final PreviewController getPreviewController() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60719);
        return (PreviewController) (result.isSupported ? result.result : previewControllerLazy.getValue());
    }

    private final TagStickerController getTagController() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60736);
        return (TagStickerController) (result.isSupported ? result.result : tagControllerLazy.getValue());
    }

    /**
     * host is assigned first because the editModelDelegate line reads it back through getHost;
     * placed later, that line would pass null to HostDelegates.inject.
     */
    public FooterViewHolder(Host host) {
        this.host = host;
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(TagViewModel.class);
        tagViewModelLazy = LazyKt.lazy(new FooterViewHolder$ViewModelLoader(this, viewModelClass, viewModelClass));
        editModelDelegate = HostDelegates.inject(getHost(), CreationModel.class, null);
        previewControllerLazy = LazyServices.of(this, PreviewController.class);

        // Reads the controller's four constructor arguments when invoke runs, not when the
        // constructor runs, so they reflect the scene at the moment the controller is first
        // requested.
        @Metadata
        final class TagControllerFactory extends Lambda<TagStickerController> implements Function0<TagStickerController> {
            public static ChangeQuickRedirect changeQuickRedirect;

            TagControllerFactory() {
                super(0);
            }

            @Override
            public final TagStickerController invoke() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60718);
                if (result.isSupported) {
                    return (TagStickerController) result.result;
                }
                Activity activity = FooterViewHolder.this.z();
                LifecycleOwner lifecycle = FooterViewHolder.this.getLifecycleOwner();
                // editModelOf goes through getEditModel, so the CreationModel is pulled from the
                // host delegate at this point.
                CreationModel editModel = editModelOf(FooterViewHolder.this);
                Host host = FooterViewHolder.this.getHost();

                return new TagStickerController(activity, lifecycle, editModel, host);
            }
        }

        tagControllerLazy = LazyKt.lazy(new TagControllerFactory());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 60727);
        if (result.isSupported) {
            return (View) result.result;
        }
        // setupTagController runs first, so the controller already has its preview controller and
        // view model before any callback registered by bindObservers can reach it.
        setupTagController();
        bindObservers();

        // container is dereferenced without a check, so a null container throws here. The returned
        // View is only a placeholder, and attachView places the controller's view separately.
        final Context context = container.getContext();
        return new View(context);
    }

    /**
     * No guard against repeat calls: each call repeats bind and both setters on the same lazily
     * created controller.
     */
    public final void setupTagController() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60742).isSupported) {
            return;
        }
        final TagStickerController controller = getTagController();
        controller.bind(a_5, null, null);
        controller.setPreviewController(getPreviewController());
        controller.setTagViewModel(getTagViewModel());
    }

    /**
     * Registers three subscriptions: a state selection on gestureService, and two LiveData
     * observers for rects and stickers that are bound to this scene as LifecycleOwner. Every
     * callback goes through tagControllerOf, so each one acts on the single lazily created
     * controller.
     */
    private final void bindObservers() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60755).isSupported) {
            return;
        }

        @Metadata
        final class GestureServiceBinder extends Lambda implements Function2 {
            public static ChangeQuickRedirect changeQuickRedirect;

            GestureServiceBinder() {
                super(2);
            }

            @Override
            public Object invoke(Object p1, Object p2) {
                // Bridges the erased Function2 signature: it casts both arguments to their real
                // types and returns Unit.
                invoke((ViewReceiver) p1, (CardStackHost) p2);
                return Unit.INSTANCE;
            }

            public final void invoke(ViewReceiver receiver, CardStackHost gestureService) {
                if (PatchProxy.proxy(new Object[]{receiver, gestureService}, this, changeQuickRedirect, false, 60715).isSupported) {
                    return;
                }
                tagControllerOf(FooterViewHolder.this).setGestureService(gestureService);
            }
        }

        // Subscribes on the state's gestureService field, chosen by
        // GroupSessionViewHolder.INSTANCE, with no explicit config.
        StateSubscriber.DefaultImpls.selectSubscribe$default(this, getTagViewModel(), GroupSessionViewHolder.INSTANCE, null,
            new GestureServiceBinder(), 2, null);

        // A null rect is forwarded as is, unlike the sticker observer below, which drops null
        // lists.
        getTagViewModel().getRectLiveData().observe(this, new Observer<RectF>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChanged(RectF rect) {
                if (PatchProxy.proxy(new Object[]{rect}, this, changeQuickRedirect, false, 60716).isSupported) {
                    return;
                }
                // Mask 2 lets the second argument take its default value.
                TagStickerController.updateRect$default(tagControllerOf(FooterViewHolder.this), rect, false, 2, null);
            }
        });

        getTagViewModel().getStickersLiveData().observe(this, new Observer<List<? extends InteractStickerStruct>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChanged(List<? extends InteractStickerStruct> stickers) {
                if (PatchProxy.proxy(new Object[]{stickers}, this, changeQuickRedirect, false, 60717).isSupported) {
                    return;
                }
                // LiveData can deliver null. A null list skips setStickers entirely, whereas an
                // empty list is still passed through.
                if (stickers == null) {
                    return;
                }

                tagControllerOf(FooterViewHolder.this).setStickers(stickers);
            }
        });
    }

    /**
     * The controller's view is added only when it has no parent, so repeated calls never add it
     * twice (addView throws for a child that already has a parent). onViewAttached still runs on
     * every call, including when no ViewGroup was found.
     */
    public final void attachView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60724).isSupported) {
            return;
        }
        final TagStickerController controller = getTagController();
        if (controller.getView().getParent() == null) {
            // If c_4 is null or its b_4 is not a ViewGroup, nothing is added and the controller's
            // view stays detached.
            i scene = this.c_4;
            View sceneView = scene != null ? scene.b_4 : null;
            ViewGroup group = (ViewGroup) (sceneView instanceof ViewGroup ? sceneView : null);
            if (group != null) {
                group.addView(controller.getView());
            }
        }
        controller.onViewAttached();
    }

    /**
     * Forwards to the controller, creating it first if no earlier call has done so.
     */
    public final void showPanel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60738).isSupported) {
            return;
        }
        getTagController().showPanel();
    }

    /**
     * Property metadata for editModel, passed to editModelDelegate.getValue as the property being
     * read.
     */
    public static final KProperty[] PROPERTIES = {Reflection.property1(new PropertyReference1Impl(FooterViewHolder.class, "editModel", "getEditModel()Lcom/ss/android/ugc/sicily/publish/data/CreationModel;", 0))};
    public static final FooterViewHolder.Builder Companion = new FooterViewHolder.Builder(null);

    /**
     * These static accessors let the local classes and anonymous observers reach the private
     * getters, and they return the same lazy instances as direct calls.
     */
    public static final TagStickerController tagControllerOf(FooterViewHolder holder) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{holder}, null, changeQuickRedirect, true, 60753);
        if (result.isSupported) {
            return (TagStickerController) result.result;
        }
        return holder.getTagController();
    }

    public static final CreationModel editModelOf(FooterViewHolder holder) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{holder}, null, changeQuickRedirect, true, 60733);
        if (result.isSupported) {
            return (CreationModel) result.result;
        }
        return holder.getEditModel();
    }

    /**
     * Each SubscriberView member below delegates to the interface's DefaultImpls with this scene
     * as the view, after the proxy check.
     */
    @Override
    public <S extends State, A> void selectSubscribe(StateViewModel<S> viewModel, KProperty1<S, ? extends A> prop,
            SubscriptionConfig<Tuple<A>> config, Function2<? super SubscriberView, ? super A, Unit> block) {
        if (PatchProxy.proxy(new Object[]{viewModel, prop, config, block}, this, changeQuickRedirect, false, 60731).isSupported) {
            return;
        }
        SubscriberView.DefaultImpls.selectSubscribe(this, viewModel, prop, config, block);
    }

    @Override
    public <S extends State, A> void asyncSubscribe(StateViewModel<S> viewModel,
            KProperty1<S, ? extends Async<? extends A>> prop, SubscriptionConfig<Tuple<Async<A>>> config,
            Function2<? super SubscriberView, ? super A, Unit> block) {
        if (PatchProxy.proxy(new Object[]{viewModel, prop, config, block}, this, changeQuickRedirect, false, 60734).isSupported) {
            return;
        }
        SubscriberView.DefaultImpls.asyncSubscribe(this, viewModel, prop, config, block);
    }

    @Override
    public <S extends State, A> void listSubscribe(StateViewModel<S> viewModel,
            KProperty1<S, ? extends ListResult<? extends A>> prop, SubscriptionConfig<Tuple<ListResult<A>>> config,
            Function2<? super SubscriberView, ? super A, Unit> block) {
        if (PatchProxy.proxy(new Object[]{viewModel, prop, config, block}, this, changeQuickRedirect, false, 60728).isSupported) {
            return;
        }
        SubscriberView.DefaultImpls.listSubscribe(this, viewModel, prop, config, block);
    }

    @Override
    public <S extends State, A> io.reactivex.disposables.Disposable subscribeWithReceiver(StateViewModel<S> viewModel, KProperty1<S, ? extends A> prop,
            SubscriptionConfig<Tuple<A>> config, Function2<? super ViewReceiver, ? super A, Unit> block) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewModel, prop, config, block}, this, changeQuickRedirect, false, 60737);
        if (result.isSupported) {
            return (io.reactivex.disposables.Disposable) result.result;
        }
        return SubscriberView.DefaultImpls.subscribeWithReceiver(this, viewModel, prop, config, block);
    }

    @Override
    public ViewModelScope getViewModelScope() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60725);
        if (result.isSupported) {
            return (ViewModelScope) result.result;
        }
        return SubscriberView.DefaultImpls.getViewModelScope(this);
    }

    /**
     * Has no proxy check of its own; it goes through getViewReceiver and that method's check.
     */
    @Override
    public Receiver getReceiver() {
        return getViewReceiver();
    }

    public ViewReceiver getViewReceiver() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60722);
        if (result.isSupported) {
            return (ViewReceiver) result.result;
        }
        return SubscriberView.DefaultImpls.getViewReceiver(this);
    }

    @Override
    public ReceiverHolder<ViewReceiver> getReceiverHolder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60750);
        if (result.isSupported) {
            return (ReceiverHolder) result.result;
        }
        return SubscriberView.DefaultImpls.getReceiverHolder(this);
    }

    @Override
    public boolean isActive() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60751);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return SubscriberView.DefaultImpls.isActive(this);
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60732);
        if (result.isSupported) {
            return (LifecycleOwner) result.result;
        }
        return SubscriberView.DefaultImpls.getLifecycleOwner(this);
    }

    /**
     * Set first in the constructor. getHost returns it without a proxy check, so the constructor's
     * later steps can already use it.
     */
    public final Host host;

    @Override
    public Host getHost() {
        return this.host;
    }
}

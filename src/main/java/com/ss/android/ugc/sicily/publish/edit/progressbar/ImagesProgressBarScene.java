/*
 * Places a lazily created ProgressBarScene into a container of the given GroupScene under the tag
 * "ImagesProgressBarScene", and shows or hides it there. onCreate adds the presenter, show adds it
 * only if it is not yet added and then shows it, and hide acts only when it was added. The view
 * model factory builds an ImagesProgressBarViewModel bound to this scene, which reaches the same
 * presenter through getPresenter. Each method first calls PatchProxy.proxy and, when the result
 * isSupported, returns early or returns that result instead.
 */
package com.ss.android.ugc.sicily.publish.edit.progressbar;

import com.bytedance.lifecycle.ObserverRegistry;
import com.bytedance.component.PresenterScene;
import com.bytedance.host.Host;
import com.bytedance.host.HostOwner;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.scene.group.GroupScene;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ImagesProgressBarScene extends PresenterScene<ImagesProgressBarViewModel> implements HostOwner {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Passed unchanged, with fullscreen and visibleLive, to the ProgressBarScene when it is first
     * created.
     */
    public final boolean animated;
    /**
     * View id in the scene group where the presenter is added by onCreate and show.
     */
    public final int containerId;
    public final boolean fullscreen;
    public final Host host;
    /**
     * Built once, on the first getPresenter call, so onCreate, show, hide and the view model all
     * act on one presenter instance.
     */
    public final Lazy<ProgressBarScene> presenterLazy;
    public final GroupScene sceneGroup;
    /**
     * Each invoke of this factory builds a new ImagesProgressBarViewModel tied to this scene.
     */
    public final Function0<ImagesProgressBarViewModel> viewModelLazy;
    public final ObserverRegistry<Boolean> visibleLive;

    @Override
    public Host getHost() {
        return this.host;
    }

    @Override
    public GroupScene getSceneGroup() {
        return this.sceneGroup;
    }

    @Override
    public Function0<ImagesProgressBarViewModel> getViewModelFactory() {
        return this.viewModelLazy;
    }

    @Override
    public void onCreate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60461).isSupported) {
            return;
        }

        super.onCreate();
        // Adds the presenter after the base creation step; show checks isAdded, so a later show
        // does not add it a second time.
        getSceneGroup().add(containerId, getPresenter(), "ImagesProgressBarScene");
    }

    @Override
    public void show() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60459).isSupported) {
            return;
        }

        // Lets show work whether or not onCreate has already added the presenter.
        if (!getSceneGroup().isAdded(getPresenter())) {
            getSceneGroup().add(containerId, getPresenter(), "ImagesProgressBarScene");
        }
        getSceneGroup().show(getPresenter());
    }

    @Override
    public void hide() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60460).isSupported) {
            return;
        }

        // Hiding before the presenter was ever added does nothing, though getPresenter still
        // creates it.
        if (getSceneGroup().isAdded(getPresenter())) {
            getSceneGroup().hide(getPresenter());
        }
    }

    public ImagesProgressBarScene(Host host, GroupScene sceneGroup, int containerId, ObserverRegistry<Boolean> visibleLive, boolean animated, boolean fullscreen) {
        this.host = host;
        this.sceneGroup = sceneGroup;
        this.containerId = containerId;
        this.visibleLive = visibleLive;
        this.animated = animated;
        this.fullscreen = fullscreen;

        // Defers creating the ProgressBarScene until getPresenter is first called.
        this.presenterLazy = LazyKt.lazy(new ScenePresenterFactory());
        this.viewModelLazy = new SceneViewModelFactory();
    }

    public ImagesProgressBarScene(Host host, GroupScene sceneGroup, int containerId, ObserverRegistry visibleLive, boolean animated, boolean fullscreen, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits 16 and 32 of mask force animated and fullscreen to false; for example, mask 48
        // makes both false, and mask 0 keeps the given values.
        this(host, sceneGroup, containerId, visibleLive, (mask & 16) != 0 ? false : animated, (mask & 32) != 0 ? false : fullscreen);
    }

    public final ProgressBarScene getPresenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60462);
        // Returns the proxy result if supported, otherwise the lazy value, creating it on the
        // first call.
        return (ProgressBarScene) (result.isSupported ? result.result : this.presenterLazy.getValue());
    }

    @Metadata
    final class ScenePresenterFactory extends Lambda<ProgressBarScene> implements Function0<ProgressBarScene> {

        public static ChangeQuickRedirect changeQuickRedirect;

        ScenePresenterFactory() {
            super(0);
        }

        @Override
        public final ProgressBarScene invoke() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60457);
            if (result.isSupported) {
                return (ProgressBarScene) result.result;
            }

            // The presenter receives the host, the visibility registry and both flags as they were
            // set in the constructor.
            return new ProgressBarScene(ImagesProgressBarScene.this.getHost(), ImagesProgressBarScene.this.visibleLive, ImagesProgressBarScene.this.animated, ImagesProgressBarScene.this.fullscreen);
        }
    }

    @Metadata
    final class SceneViewModelFactory extends Lambda<ImagesProgressBarViewModel> implements Function0<ImagesProgressBarViewModel> {

        public static ChangeQuickRedirect changeQuickRedirect;

        SceneViewModelFactory() {
            super(0);
        }

        @Override
        public final ImagesProgressBarViewModel invoke() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60458);
            if (result.isSupported) {
                return (ImagesProgressBarViewModel) result.result;
            }

            // The view model keeps this scene so it can reach the shared presenter later.
            return new ImagesProgressBarViewModel(ImagesProgressBarScene.this);
        }
    }
}

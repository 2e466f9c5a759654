/*
 * Implements ImagesProgressBarView by forwarding each command to the ProgressBarScene that the
 * given ImagesProgressBarScene owns. That presenter is fetched lazily through scene.getPresenter,
 * so the view model and the scene share one instance. The three observer registries are created in
 * the constructor and exposed through the getters, but nothing in this class posts values to them.
 * defaultState supplies an ImagesProgressBarState holding UiState.Default.
 */
package com.ss.android.ugc.sicily.publish.edit.progressbar;

import com.bytedance.lifecycle.MainThreadObserverRegistry;
import com.bytedance.component.BaseViewModel;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.jedi.arch.State;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ImagesProgressBarViewModel extends BaseViewModel implements ImagesProgressBarView {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These final fields are assigned the same registries as the matching Data fields in the
     * constructor; later reassigning a Data field does not change what the getters return.
     */
    public final MainThreadObserverRegistry<Integer> currentIndex;
    public MainThreadObserverRegistry<Integer> currentIndexData;
    public final Lazy<ProgressBarScene> presenterLazy;
    public final MainThreadObserverRegistry<Integer> progressCount;
    public MainThreadObserverRegistry<Integer> progressCountData;
    /**
     * The owning scene, used only to reach its presenter.
     */
    public final ImagesProgressBarScene scene;
    public final MainThreadObserverRegistry<Boolean> visible;
    public MainThreadObserverRegistry<Boolean> visibleData;

    @Override
    public MainThreadObserverRegistry<Integer> getProgressCount() {
        return this.progressCount;
    }

    @Override
    public MainThreadObserverRegistry<Integer> getCurrentIndex() {
        return this.currentIndex;
    }

    @Override
    public MainThreadObserverRegistry<Boolean> getVisibility() {
        return this.visible;
    }

    @Override
    public State defaultState() {
        // Delegates to createState, so the default state holds a UiState.Default.
        return createState();
    }

    @Override
    public void dismiss() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60524).isSupported) {
            return;
        }

        // Dismissing resumes the presenter's animation rather than hiding anything here.
        getPresenter().resumeAnimation();
    }

    public ImagesProgressBarState createState() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60527);
        if (result.isSupported) {
            return (ImagesProgressBarState) result.result;
        }

        // Mask 1 makes the state constructor ignore the null argument and use UiState.Default.
        return new ImagesProgressBarState(null, 1, null);
    }

    public ImagesProgressBarViewModel(ImagesProgressBarScene imagesProgressBarScene) {
        this.scene = imagesProgressBarScene;
        // Deferring the lookup means constructing the view model does not create the scene's
        // presenter.
        this.presenterLazy = LazyKt.lazy(new ScenePresenterFactory());
        this.progressCountData = new MainThreadObserverRegistry<>();
        this.currentIndexData = new MainThreadObserverRegistry<>();
        this.visibleData = new MainThreadObserverRegistry<>();
        // Each public registry aliases the Data registry created just above, so a getter returns
        // that exact object.
        this.progressCount = this.progressCountData;
        this.currentIndex = this.currentIndexData;
        this.visible = this.visibleData;
    }

    @Override
    public void setVisible(boolean visible) {
        if (PatchProxy.proxy(new Object[]{
                Byte.valueOf(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 60526).isSupported) {
            return;
        }

        // Passes the visible flag unchanged to the presenter's pauseAnimation.
        getPresenter().pauseAnimation(visible);
    }

    @Override
    public void setSegmentProgress(int index, float progress) {
        if (PatchProxy.proxy(new Object[]{
                Integer.valueOf(index), Float.valueOf(progress)}, this, changeQuickRedirect, false, 60522).isSupported) {
            return;
        }

        // Forwards index and progress unchanged to the presenter's updateProgress.
        getPresenter().updateProgress(index, progress);
    }

    @Override
    public void setSegmentEnabled(int index, boolean enabled) {
        if (PatchProxy.proxy(new Object[]{
                Integer.valueOf(index), Byte.valueOf(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 60521).isSupported) {
            return;
        }

        // Forwards index and enabled unchanged to the presenter's setCountAndStart.
        getPresenter().setCountAndStart(index, enabled);
    }

    private final ProgressBarScene getPresenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60523);
        // Returns the proxy result if supported, otherwise the lazily fetched presenter.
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
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60518);
            if (result.isSupported) {
                return (ProgressBarScene) result.result;
            }
            // Returns the scene's own presenter instead of creating a new one.
            return ImagesProgressBarViewModel.this.scene.getPresenter();
        }
    }
}

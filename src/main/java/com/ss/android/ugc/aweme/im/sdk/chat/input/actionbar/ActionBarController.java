/*
 * Owns the action bar above the chat input and decides when it shows. The ActionBarView is built
 * lazily from the stored ViewStub, panel params and input view the first time a method needs it,
 * so the constructor does no view work. loadActionBarData fetches the items on a background
 * thread, then on the UI thread stores them in the view and shows it. toggle hides or shows that
 * same view based on the chosen action and the experiment group. Each method first hands its
 * arguments to PatchProxy and, when the result reports isSupported, returns that result or stops
 * instead of running its own body.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.input.actionbar;

import android.view.View;
import android.view.ViewStub;

import bolts.Continuation;
import bolts.Task;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.im.core.api.util.ImUtils;
import com.ss.android.ugc.aweme.im.sdk.abtest.ExperimentGroup;
import com.ss.android.ugc.aweme.im.sdk.chat.input.InputView;
import com.ss.android.ugc.aweme.im.sdk.chat.input.params.InputPanelParams;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActionBarController {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Kotlin lazy holder for the single ActionBarView. LazyKt.lazy with no mode argument
     * synchronizes the first build, so every caller gets the same instance.
     */
    public final Lazy actionBarLazy;
    public final InputPanelParams panelParams;
    public final InputView chatInput;
    public final ViewStub viewStub;

    public ActionBarController(ViewStub viewStub, InputPanelParams panelParams, InputView chatInput) {
        this.viewStub = viewStub;
        this.panelParams = panelParams;
        this.chatInput = chatInput;
        this.actionBarLazy = LazyKt.lazy(new ActionBarProvider());
    }

    @Metadata
    final class ActionBarProvider extends Lambda<ActionBarView> implements Function0<ActionBarView> {
        public static ChangeQuickRedirect changeQuickRedirect;

        ActionBarProvider() {
            super(0);
        }

        @Override
        public final ActionBarView invoke() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12790);
            if (result.isSupported) {
                return (ActionBarView) result.result;
            }
            return new ActionBarView(ActionBarController.this.viewStub, ActionBarController.this.panelParams, ActionBarController.this.chatInput);
        }
    }

    /**
     * All access to the view goes through here, so the first call of toggle,
     * setAnimationEndCallback or the load continuation creates it.
     */
    private final ActionBarView getActionBar() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12793);
        return (ActionBarView) (result.isSupported ? result.result : this.actionBarLazy.getValue());
    }

    public final void toggle(int actionId, View anchor) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(actionId), anchor}, this, changeQuickRedirect, false, 12795).isSupported) {
            return;
        }
        // Shows only when actionId is -1 and the user is in experiment group four. Any other id,
        // or -1 outside that group, hides the bar; for example toggle(3, anchor) always hides.
        // anchor is not read.
        if (actionId != -1 || !ExperimentGroup.instance.isGroupFour()) {
            getActionBar().hide();
        } else {
            getActionBar().show();
        }
    }

    public final void loadActionBarData() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12794).isSupported) {
            // callInBackground keeps the data lookup off the main thread. The continuation is
            // pinned to Task.UI_THREAD_EXECUTOR because it touches views.
            Task.callInBackground((Callable) new LoadActionBarDataTask()).continueWith(new ShowActionBarContinuation(), Task.UI_THREAD_EXECUTOR);
        }
    }

    public final void setAnimationEndCallback(Function0<Unit> callback) {
        if (!PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 12797).isSupported) {
            // Setting this forces the view to be created, even if no data was ever loaded.
            getActionBar().onAnimationFinished = callback;
        }
    }

    /**
     * Background step that asks ChatActionBarManager for the items matching this chat's panel
     * params and input view.
     */
    @Metadata
    final class LoadActionBarDataTask implements Callable<List<? extends ActionBarData>> {
        public static ChangeQuickRedirect changeQuickRedirect;

        LoadActionBarDataTask() {
        }

        @Override
        public final List<ActionBarData> call() throws InterruptedException {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12791);
            if (result.isSupported) {
                return (List) result.result;
            }
            return ChatActionBarManager.INSTANCE.getActionBarData(ActionBarController.this.panelParams, ActionBarController.this.chatInput);
        }
    }

    /**
     * UI-thread step that receives the finished load task. It returns Unit because
     * loadActionBarData does not use the continuation's result.
     */
    @Metadata
    final class ShowActionBarContinuation implements Continuation<List<? extends ActionBarData>, Object> {
        public static ChangeQuickRedirect changeQuickRedirect;

        ShowActionBarContinuation() {
        }

        @Override
        public Object then(Task task) {
            handleResult(task);
            return Unit.INSTANCE;
        }

        public final void handleResult(Task<List<ActionBarData>> result) {
            if (!PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 12792).isSupported) {
                // An empty result leaves the bar as it is, neither shown nor hidden. The list is
                // stored before show() calls inflate(), so the panel is not built from the empty
                // initial list.
                if (ImUtils.isNotEmpty(result.getResult())) {
                    ActionBarView panelOf = getPanelOf(ActionBarController.this);
                    if (panelOf != null) {
                        panelOf.setActionBarData(result.getResult());
                    }
                    ActionBarView panelToShow = getPanelOf(ActionBarController.this);
                    if (panelToShow != null) {
                        panelToShow.show();
                    }
                }
            }
        }
    }

    /**
     * Static accessor that lets the inner continuation reach the private getActionBar.
     */
    public static final ActionBarView getPanelOf(ActionBarController controller) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{controller}, null, changeQuickRedirect, true, 12796);
        if (result.isSupported) {
            return (ActionBarView) result.result;
        }
        return controller.getActionBar();
    }
}

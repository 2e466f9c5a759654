/*
 * Clipboard backflow manager. startObserveClipboard subscribes once to the activity tracker's
 * count stream, and each foreground event runs checkClipboard on the main thread. checkClipboard
 * hands the first web link in the clip, or else the whole text, to a handler built by the strategy
 * factory with the shared data source. localCommand is the state they share: markLocalCommand sets
 * it, checkClipboard sets it to the text it dispatches, and either callback clears it.
 */
package com.ss.android.ugc.sicily.share.impl.backflow;

import android.text.TextUtils;
import android.util.Patterns;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.ServiceLookup;
import com.ss.android.ugc.sicily.app.ActivityTracker;
import com.ss.android.ugc.sicily.common.utils.ClipboardUtils;
import com.ss.android.ugc.sicily.share.api.backflow.BackflowCallback;
import com.ss.android.ugc.sicily.share.api.backflow.BackflowDataSource;
import com.ss.android.ugc.sicily.share.api.backflow.IBackflowManager;
import com.ss.android.ugc.sicily.share.api.backflow.model.BackFlowType;
import com.ss.android.ugc.sicily.share.impl.backflow.sharing.BackflowHandler;
import com.ss.android.ugc.sicily.share.impl.backflow.sharing.BackflowServiceImpl;
import com.ss.android.ugc.sicily.share.impl.backflow.sharing.BackflowStrategyFactory;

import java.util.regex.Matcher;

import kotlin.Metadata;

/**
 * Watches the clipboard each time the app comes to the foreground. Text that this app copied
 * itself (marked through markLocalCommand) is skipped; a link goes to the link strategy, any other
 * text to the command strategy.
 */
@Metadata
public final class BackFlowManagerImpl implements IBackflowManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * One data source per manager, returned to callers and passed to every strategy built here.
     */
    public final BackflowServiceImpl dataSource = new BackflowServiceImpl();
    public String localCommand;
    public boolean observing;

    /**
     * Returns the looked-up service if there is one. Otherwise it builds one instance under
     * double-checked locking, so concurrent first calls get the same object.
     */
    public static IBackflowManager createIBackflowManagerbyMonsterPlugin(boolean z) {
        Object service = ServiceLookup.getService(IBackflowManager.class, z);
        if (service != null) {
            return (IBackflowManager) service;
        }
        if (ServiceLookup.cachedServiceLowerW == null) {
            synchronized (IBackflowManager.class) {
                if (ServiceLookup.cachedServiceLowerW == null) {
                    ServiceLookup.cachedServiceLowerW = new BackFlowManagerImpl();
                }
            }
        }
        return (BackFlowManagerImpl) ServiceLookup.cachedServiceLowerW;
    }

    @Override
    public BackflowDataSource getBackFlowDataSource() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66904);
        return proxy.isSupported ? (BackflowDataSource) proxy.result : this.dataSource;
    }

    @Override
    public void markLocalCommand(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 66905).isSupported) {
            return;
        }
        this.localCommand = str;
    }

    @Override
    public void startObserveClipboard() {
        // The observing flag is only ever set, never cleared, so later calls add no second
        // subscription.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66906).isSupported || this.observing) {
            return;
        }
        this.observing = true;
        // 3 is the first activity start, i.e. the app coming to the foreground.
        ActivityTracker.getInstance().observeCount().filter(state -> state == 3)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer state) {
                checkClipboard();
            }
        }, Throwable::printStackTrace);
    }

    public final void checkClipboard() {
        String text = ClipboardUtils.INSTANCE.getClipText(ClipboardUtils.INSTANCE.getPrimaryClip());
        // Empty text, or text equal to localCommand, stops here. For example, a command this app
        // copied and marked is not offered back when the user returns.
        if (TextUtils.isEmpty(text) || TextUtils.equals(text, this.localCommand)) {
            return;
        }
        Matcher matcher = Patterns.WEB_URL.matcher(text);
        // find searches anywhere in the text, so for "see example.com now" only "example.com" is
        // dispatched, as a link.
        boolean isLink = matcher.find();
        BackflowHandler handler = BackflowStrategyFactory.INSTANCE.createStrategy(isLink ? BackFlowType.LINK : BackFlowType.COMMAND, this.dataSource);
        // With no handler, the text stays unmarked and is checked again on the next foreground.
        if (handler == null) {
            return;
        }
        // The text is handled once: later foregrounds skip it until the clipboard changes.
        this.localCommand = text;
        handler.dispatch(isLink ? matcher.group() : text, new BackflowCallback() {
            @Override
            public void onAccept() {
                // Either answer clears the mark, so the same clipboard text is offered again on
                // the next foreground.
                BackFlowManagerImpl.this.localCommand = null;
            }

            @Override
            public void onReject() {
                BackFlowManagerImpl.this.localCommand = null;
            }
        });
    }
}

/*
 * Gathers six publishing interfaces behind one object and forwards every call to exactly one of
 * its final fields, all built by ServiceProxyHandler.FACTORY. Each method first passes its
 * arguments and a method-specific integer id to PatchProxy.proxy. If the returned result reports
 * isSupported, that result is cast to the declared return type and the delegate is never reached.
 * Otherwise the call goes to the matching field, and most calls go to publishService. Unless
 * FACTORY.create is itself redirected, every field is a dynamic proxy that answers from the
 * method's return type, so delegated calls yield false, 0, nested proxies or null.
 */
package com.ss.android.ugc.sicily.publishapi;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;
import com.ss.android.ugc.sicily.gateway.BaseResponse;
import com.ss.android.ugc.sicily.publishapi.data.PublishDraft;
import com.ss.android.ugc.sicily.publishapi.model.PublishBuilder;
import com.ss.android.ugc.sicily.publishapi.publishservice.PublishCallback;
import com.ss.android.ugc.sicily.publishapi.publishservice.PublishService2;
import com.ss.android.ugc.sicily.publishapi.publishservice.PublishTask;
import com.ss.android.ugc.sicily.publishapi.ui.PublishUi;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 内部已经维持对应的各个service的引用
 */
@Metadata
public final class PublishServiceFacade implements IPublishOutService,
        IVideoComposerService,
        AbilityProvider,
        PublishUi,
        LegacyPublishProvider,
        PublishService2 { // 总的发布服务入口，通过此处访问各个service
    /**
     * Passed to every PatchProxy.proxy call in this class; the isSupported flag of the result
     * decides whether the method body runs at all.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Only startCreation is routed to this field.
     */
    public final IPublishOutService publishOutService = ServiceProxyHandler.FACTORY.create(IPublishOutService.class);
    /**
     * Target of preview and silentPublish, the two calls that take a PublishBuilder and report
     * back through Kotlin function callbacks.
     */
    public final IVideoComposerService videoComposerService = ServiceProxyHandler.FACTORY.create(IVideoComposerService.class);
    /**
     * Only getController is routed to this field.
     */
    public final LegacyPublishProvider dataService = ServiceProxyHandler.FACTORY.create(LegacyPublishProvider.class);
    /**
     * Receives the publish flow, task lookup and control, pending and max counts, tips,
     * confirmation, thumbnails, activity results and release.
     */
    public final PublishService2 publishService = ServiceProxyHandler.FACTORY.create(PublishService2.class);
    /**
     * Receives createDialog, fetchItem and updateItem.
     */
    public final PublishUi uiService = ServiceProxyHandler.FACTORY.create(PublishUi.class);
    /**
     * Only getCountService is routed to this field.
     */
    public final AbilityProvider stateService = ServiceProxyHandler.FACTORY.create(AbilityProvider.class);

    @Override
    public Dialog createDialog(Activity activity, DialogInterface.OnClickListener confirmListener, DialogInterface.OnClickListener cancelListener) {
        // Every method in this class uses a distinct id. Dialog is a class rather than an
        // interface, so the default proxy behind uiService returns null here.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{activity, confirmListener, cancelListener}, this, quickRedirect, false, 65081);
        if (proxyResult.isSupported) {
            return (Dialog) proxyResult.result;
        }
        return uiService.createDialog(activity, confirmListener, cancelListener);
    }

    @Override
    public Bitmap loadThumbnail(PublishTask draft) {
        // Bitmap is a class, so the default handler behind publishService falls through to null,
        // and callers must cope with a missing thumbnail.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{draft}, this, quickRedirect, false, 65099);
        if (proxyResult.isSupported) {
            return (Bitmap) proxyResult.result;
        }
        return publishService.loadThumbnail(draft);
    }

    @Override
    public PublishDraft fetchItem(int position, String key) {
        // The int position is boxed into the argument array, and the original values are forwarded
        // unchanged to uiService.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{position, key}, this, quickRedirect, false, 65138);
        if (proxyResult.isSupported) {
            return (PublishDraft) proxyResult.result;
        }
        return uiService.fetchItem(position, key);
    }

    @Override
    public PublishController getController() {
        // The method has no parameters, so an empty array is handed to PatchProxy.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 65089);
        if (proxyResult.isSupported) {
            return (PublishController) proxyResult.result;
        }
        return dataService.getController();
    }

    @Override
    public void updateItem(int position, PublishDraft draft) {
        // For void methods, a supported redirect simply returns, and uiService never sees the
        // update.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{position, draft}, this, quickRedirect, false, 65079);
        if (proxyResult.isSupported) {
            return;
        }
        uiService.updateItem(position, draft);
    }

    @Override
    public void showTip(Activity activity, String str) {
        // Both arguments go through unchanged to publishService.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{activity, str}, this, quickRedirect, false, 65084);
        if (proxyResult.isSupported) {
            return;
        }
        publishService.showTip(activity, str);
    }

    @Override
    public void showConfirm(FragmentActivity activity, Boolean bool, Function1<Boolean, Void> callback) {
        // The callback is forwarded as a raw Function1, so its Boolean and Void type arguments are
        // not checked at this point.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{activity, bool, callback}, this, quickRedirect, false, 65137);
        if (proxyResult.isSupported) {
            return;
        }
        publishService.showConfirm(activity, bool, (Function1) callback);
    }

    @Override
    public void handleResponse(BaseResponse baseResponse, List<InteractStickerStruct> list) {
        // The response and sticker list are passed through untouched, and nothing is inspected
        // here.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{baseResponse, list}, this, quickRedirect, false, 65133);
        if (proxyResult.isSupported) {
            return;
        }
        publishService.handleResponse(baseResponse, list);
    }

    @Override
    public void publish(PublishDraft draft, boolean isPublic, FragmentActivity activity, boolean startNew) {
        // The two flags are packed as bytes 1 or 0 for PatchProxy. For example, isPublic true and
        // startNew false give {draft, 1, activity, 0}, while the delegate still receives the
        // original booleans.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{draft, isPublic ? (byte) 1 : (byte) 0, activity, startNew ? (byte) 1 : (byte) 0}, this, quickRedirect, false, 65124);
        if (proxyResult.isSupported) {
            return;
        }
        publishService.publish(draft, isPublic, activity, startNew);
    }

    @Override
    public void startPublish(PublishCallback callback, String publishId) {
        // This facade never invokes the callback itself, and any progress reporting is up to
        // publishService.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{callback, publishId}, this, quickRedirect, false, 65082);
        if (proxyResult.isSupported) {
            return;
        }
        publishService.startPublish(callback, publishId);
    }

    @Override
    public void cancelTask(String publishId) {
        // cancelTask, removeTask, retryTask and findTask all key on a string id and forward it
        // unchanged.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{publishId}, this, quickRedirect, false, 65128);
        if (proxyResult.isSupported) {
            return;
        }
        publishService.cancelTask(publishId);
    }

    @Override
    public boolean handleActivityResult(FragmentActivity activity, Intent intent) {
        // A redirected result is unboxed, so it must be a non-null Boolean. With the default
        // proxy, the delegate answers false.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{activity, intent}, this, quickRedirect, false, 65139);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        return publishService.handleActivityResult(activity, intent);
    }

    @Override
    public CountService getCountService() {
        // If CountService is an interface, the default handler returns another proxy here rather
        // than null.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 65147);
        if (proxyResult.isSupported) {
            return (CountService) proxyResult.result;
        }
        return stateService.getCountService();
    }

    @Override
    public void release() {
        // Only publishService is told to release; the other five fields get no call from this
        // method.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 65144);
        if (proxyResult.isSupported) {
            return;
        }
        publishService.release();
    }

    @Override
    public void removeTask(String publishId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{publishId}, this, quickRedirect, false, 65091);
        if (proxyResult.isSupported) {
            return;
        }
        publishService.removeTask(publishId);
    }

    @Override
    public PublishTask findTask(String publishId) {
        // The lookup is delegated on every call, and this facade keeps no task cache.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{publishId}, this, quickRedirect, false, 65143);
        if (proxyResult.isSupported) {
            return (PublishTask) proxyResult.result;
        }
        return publishService.findTask(publishId);
    }

    @Override
    public List<PublishTask> getAllTasks() {
        // With the default proxy, List is an interface, so the result is a nested proxy. On it,
        // size() gives 0, isEmpty() gives false and iterator().hasNext() gives false.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 65135);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        return publishService.getAllTasks();
    }

    @Override
    public void retryTask(String taskId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{taskId}, this, quickRedirect, false, 65104);
        if (proxyResult.isSupported) {
            return;
        }
        publishService.retryTask(taskId);
    }

    @Override
    public boolean isPublishing() {
        // A redirected result must be a non-null Boolean. With the default proxy, this reports
        // false.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 65136);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        return publishService.isPublishing();
    }

    @Override
    public boolean hasPendingTask() {
        // With the default proxy, this reports false, matching getPendingCount's 0.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 65117);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        return publishService.hasPendingTask();
    }

    @Override
    public int getPendingCount() {
        // A redirected result is unboxed as Integer. With the default proxy, the count is 0.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 65113);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        return publishService.getPendingCount();
    }

    @Override
    public int getMaxCount() {
        // With the default proxy, this is also 0, so the pending count and the max count both read
        // 0.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 65112);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        return publishService.getMaxCount();
    }

    @Override
    public void preview(Activity activity, PublishBuilder builder, Function1<? super Intent, Unit> callback) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{activity, builder, callback}, this, quickRedirect, false, 65118);
        if (proxyResult.isSupported) {
            return;
        }
        videoComposerService.preview(activity, builder, callback);
    }

    @Override
    public void silentPublish(Activity activity, PublishBuilder params, Function1<? super Intent, Unit> onSuccess, Function1<? super String, Unit> onError) {
        // Both callbacks are passed through, and this facade invokes neither on success or error.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{activity, params, onSuccess, onError}, this, quickRedirect, false, 65119);
        if (proxyResult.isSupported) {
            return;
        }
        videoComposerService.silentPublish(activity, params, onSuccess, onError);
    }

    @Override
    public void startCreation(FragmentActivity activity, ShootPageParams segment) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{activity, segment}, this, quickRedirect, false, 65086);
        if (proxyResult.isSupported) {
            return;
        }
        publishOutService.startCreation(activity, segment);
    }
}

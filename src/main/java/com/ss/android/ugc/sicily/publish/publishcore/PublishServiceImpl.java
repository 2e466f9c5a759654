/*
 * Implements PublishService2 as a thin front that forwards calls to PublishHelper,
 * PublishScheduler, PublishDialogHelper or the homepage service. A publish without a draft first
 * asks PublishHelper for the pending draft. Once onUploaded delivers it, that draft takes the same
 * route as a given one into PublishDialogHelper.showPublishDialog. showConfirm runs the checkpoint
 * check on the draft executor and hands the Boolean to onFinish on the UI thread. Methods that
 * open with PatchProxy.proxy return its result when isSupported is true, and otherwise run their
 * own body.
 */
package com.ss.android.ugc.sicily.publish.publishcore;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import bolts.Task;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;
import com.ss.android.ugc.sicily.gateway.BaseResponse;
import com.ss.android.ugc.sicily.homepage.HomepageServiceImpl;
import com.ss.android.ugc.sicily.publish.data.DraftExecutors;
import com.ss.android.ugc.sicily.publish.PublishHolder;
import com.ss.android.ugc.sicily.publishapi.data.PublishDraft;
import com.ss.android.ugc.sicily.publishapi.publishservice.PublishCallback;
import com.ss.android.ugc.sicily.publishapi.publishservice.UploadCallbacks;
import com.ss.android.ugc.sicily.publishapi.publishservice.PublishService2;
import com.ss.android.ugc.sicily.publishapi.publishservice.PublishTask;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function1;

public class PublishServiceImpl implements PublishService2 {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  /**
   * The lazily created shared instance returned by getInstance.
   */
  public static PublishServiceImpl instance;
  
  @Override
  public boolean handleActivityResult(FragmentActivity activity, Intent data) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { activity, data }, this, changeQuickRedirect, false, 63745);
    // Whether the intent counts as handled is decided entirely by
    // PublishHelper.handlePublishIntent.
    return proxyResult.isSupported ? ((Boolean)proxyResult.result).booleanValue() : PublishHelper.getInstance().handlePublishIntent(activity, data);
  }
  
  @Override
  public void startPublish(PublishCallback callback, String id) {
    if (PatchProxy.proxy(new Object[] { callback, id }, this, changeQuickRedirect, false, 63724).isSupported)
      return; 
    // Registers the callback with PublishScheduler under the given task id.
    PublishScheduler.addCallback(callback, id);
  }
  
  @Override
  public void publish(final PublishDraft draft, boolean notify, final FragmentActivity activity, final boolean enableVideoMask) {
    // Boolean arguments are boxed as Byte 1 or 0 for the proxy call.
    if (PatchProxy.proxy(new Object[] { draft, new Byte(notify ? (byte) 1 : (byte) 0), activity, new Byte(enableVideoMask ? (byte) 1 : (byte) 0) }, this, changeQuickRedirect, false, 63732).isSupported)
      return; 
    // Without a draft, the pending one is queried first
    if (draft == null) {
      PublishHelper.getInstance().queryDraftKey(new UploadCallbacks.UploadCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;
            
            @Override
            public void onCancel() {
              if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 63716).isSupported)
                return; 
              // When the query is cancelled, the stored draft key is read and then overwritten
              // with an empty string, so no pending key remains.
              PublishHelper.getInstance().getDraftKey();
              PublishHelper.getInstance().saveDraftKey("");
            }
            
            @Override
            public void onUploaded(PublishDraft draft) {
              if (PatchProxy.proxy(new Object[] { draft }, this, changeQuickRedirect, false, 63717).isSupported)
                return; 
              // Uses the static publishFrom with the activity and flag captured from the enclosing
              // call.
              PublishServiceImpl.publishFrom(PublishServiceImpl.this, draft, activity, enableVideoMask);
            }
          });
    } else {
      // A supplied draft skips the query and opens the publish dialog directly.
      publishAndNotify(draft, activity, enableVideoMask);
    } 
  }
  
  @Override
  public boolean hasPendingTask() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 63727);
    // True when PublishScheduler reports that a next task exists.
    return proxyResult.isSupported ? ((Boolean)proxyResult.result).booleanValue() : PublishScheduler.nextPublishTaskExist();
  }
  
  @Override
  public int getPendingCount() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 63719);
    // The count comes from the size of PublishScheduler's task list.
    return proxyResult.isSupported ? ((Integer)proxyResult.result).intValue() : PublishScheduler.getPublishTaskListSize();
  }
  
  public static PublishServiceImpl getInstance() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 63721);
    if (proxyResult.isSupported)
      return (PublishServiceImpl)proxyResult.result; 
    // The outer null test avoids locking once the instance exists. The inner test stops two
    // threads that both saw null from creating two instances.
    if (instance == null)
      synchronized (PublishServiceImpl.class) {
        if (instance == null)
          instance = new PublishServiceImpl(); 
        return instance;
      }  
    return instance;
  }
  
  @Override
  public List<PublishTask> getAllTasks() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 63740);
    // The scheduler's model list is handed back through a raw cast to List<PublishTask>.
    return proxyResult.isSupported ? (List<PublishTask>)proxyResult.result : (List)PublishScheduler.getAllPublishModel();
  }
  
  @Override
  public void cancelTask(String id) {}
  
  @Override
  public boolean isPublishing() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 63742);
    return proxyResult.isSupported ? ((Boolean)proxyResult.result).booleanValue() : PublishScheduler.isPublishing();
  }
  
  @Override
  public int getMaxCount() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 63720);
    return proxyResult.isSupported ? ((Integer)proxyResult.result).intValue() : PublishHelper.getInstance().getIconResId();
  }
  
  @Override
  public Bitmap loadThumbnail(PublishTask publishTask) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { publishTask }, this, changeQuickRedirect, false, 63741);
    // The bitmap comes from PublishScheduler.getCover for this task.
    return proxyResult.isSupported ? (Bitmap)proxyResult.result : PublishScheduler.getCover(publishTask);
  }
  
  @Override
  public void removeTask(String id) {
    if (PatchProxy.proxy(new Object[] { id }, this, changeQuickRedirect, false, 63736).isSupported)
      return; 
    PublishDialogHelper.onPublishStart(id);
  }
  
  @Override
  public PublishTask findTask(String id) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { id }, this, changeQuickRedirect, false, 63747);
    // Looks the task up by id in PublishScheduler.
    return proxyResult.isSupported ? (PublishTask)proxyResult.result : PublishScheduler.getPublishModel(id);
  }
  
  @Override
  public void retryTask(String id) {
    if (PatchProxy.proxy(new Object[] { id }, this, changeQuickRedirect, false, 63749).isSupported)
      return; 
    // Saves id as the draft key through saveDraftKey, the same setter that onCancel in publish
    // uses to clear the key.
    PublishHelper.getInstance().saveDraftKey(id);
  }
  
  @Override
  public void showTip(Activity activity, String id) {
    if (PatchProxy.proxy(new Object[] { activity, id }, this, changeQuickRedirect, false, 63726).isSupported)
      return; 
    // The single id is wrapped in a list because getMainPublishCallback takes a list of ids. The
    // activity must be a FragmentActivity, or the cast below throws ClassCastException.
    ArrayList<String> list = new ArrayList<>();
    list.add(id);
    HomepageServiceImpl.createIHomepageServicebyMonsterPlugin(false)
        .getMainPublishCallback((FragmentActivity)activity, list);
  }
  
  private void publishAndNotify(PublishDraft draft, final FragmentActivity activity, boolean enableVideoMask) {
    if (PatchProxy.proxy(new Object[] { draft, activity, new Byte(enableVideoMask ? (byte) 1 : (byte) 0) }, this, changeQuickRedirect, false, 63752).isSupported)
      return; 
    // Both branches of publish end here, opening the publish dialog for the draft with the
    // video-mask flag.
    PublishDialogHelper.showPublishDialog(activity, draft, enableVideoMask);
  }
  
  @Override
  public void showConfirm(final FragmentActivity activity, final Boolean confirm, final Function1<Boolean, Void> onFinish) {
    if (PatchProxy.proxy(new Object[] { activity, confirm, onFinish }, this, changeQuickRedirect, false, 63743).isSupported)
      return; 
    // While isPublishing is true, nothing is scheduled and onFinish is not called.
    if (!isPublishing())
      Task.call(new Callable() {
            public static ChangeQuickRedirect changeQuickRedirect;
            
            @Override
            public Object call() {
              return checkConfirm();
            }
            
            public Boolean checkConfirm() {
              PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 63715);
              // Runs on the DraftExecutors executor, where confirm is unboxed, so confirm must be
              // non-null. The checkpoint manager's Boolean becomes the task result.
              return proxyResult.isSupported ? (Boolean)proxyResult.result : PublishHolder.getPublishService().getCheckpointManager().shouldShow(confirm.booleanValue());
            }
          }, DraftExecutors.INSTANCE.getExecutor()).continueWith(task -> notifyConfirmResult(onFinish, task), Task.UI_THREAD_EXECUTOR);
  }
  
  public static Void notifyConfirmResult(Function1 onFinish, Task task) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { onFinish, task }, null, changeQuickRedirect, true, 63744);
    if (proxyResult.isSupported)
      return (Void)proxyResult.result; 
    // Runs on Task.UI_THREAD_EXECUTOR after the background check. task.getResult() is the Boolean
    // from checkConfirm, or null if that task failed.
    onFinish.invoke(task.getResult());
    return null;
  }
  
  /**
   * A static bridge that lets the anonymous query callback in publish call the private
   * publishAndNotify on the outer service.
   */
  public static void publishFrom(PublishServiceImpl service, PublishDraft draft, FragmentActivity activity, boolean enableVideoMask) {
    if (PatchProxy.proxy(new Object[] { service, draft, activity, new Byte(enableVideoMask ? (byte) 1 : (byte) 0) }, null, changeQuickRedirect, true, 63735).isSupported)
      return; 
    service.publishAndNotify(draft, activity, enableVideoMask);
  }
  
  @Override
  public void handleResponse(BaseResponse response, List<InteractStickerStruct> list) {}
  
  @Override
  public void release() {}
}

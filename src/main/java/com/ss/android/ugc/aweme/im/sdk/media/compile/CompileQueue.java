/*
 * Serializes video compiles across the process. enqueue appends a CompileTask to a shared list; if
 * no task is current, startNext takes the oldest one and posts it to a main-looper Handler, whose
 * handleMessage runs it through CompileRunnable. When that compile succeeds or fails, its handler
 * first calls startNext to post the following task, then reports the result to the caller, or null
 * on failure. The task list and currentTask are touched only while the INSTANCE monitor is held.
 */
package com.ss.android.ugc.aweme.im.sdk.media.compile;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import com.ss.android.ugc.aweme.services.compile.CompileModels;
import com.ss.android.ugc.aweme.services.video.VideoCompiler;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Runs queued video compile tasks one at a time; the next task is posted to the main thread
 * when the previous one has finished.
 */
@Metadata
public final class CompileQueue {
  public static ChangeQuickRedirect patchRedirect;
  
  /**
   * The task taken from the queue that is posted or compiling; null means enqueue must start the
   * queue itself.
   */
  public static CompileTask currentTask;
  
  public static final CompileQueue INSTANCE = new CompileQueue();
  
  /**
   * First-in first-out list of waiting tasks, created by QueueFactory on first access.
   */
  public static final Lazy pendingTasks = LazyKt.lazy(QueueFactory.INSTANCE);
  
  /**
   * Created on first use by HandlerFactory and bound to the main looper, so compiles start on the
   * main thread.
   */
  public static final Lazy mainHandler = LazyKt.lazy(HandlerFactory.INSTANCE);
  
  private final void startNext() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 21954).isSupported)
      return; 
    synchronized (this) {
      // Cleared first so that, when the queue is empty, the next enqueue sees nothing running and
      // starts its task at once.
      currentTask = null;
      if (!INSTANCE.getPendingTasks().isEmpty()) {
        // Removing index 0 keeps first-in first-out order; for example, with A running and B and C
        // waiting, finishing A posts B.
        currentTask = INSTANCE.getPendingTasks().remove(0);
        MainHandler handler = INSTANCE.getMainHandler();
        Message message = Message.obtain();
        message.obj = currentTask;
        // The compile starts when the main looper handles this message, not inside this call, so
        // it never runs while this lock is held.
        handler.sendMessage(message);
      } 
    } 
  }
  
  private final void compile(CompileTask task) {
    if (PatchProxy.proxy(new Object[]{task}, this, patchRedirect, false, 21952).isSupported)
      return; 
    // Runs on the calling thread, which is the main thread when reached through MainHandler.
    new CompileRunnable(task).run();
  }
  
  /**
   * Static bridge that lets the nested handlers call the private startNext.
   */
  public static final void accessStartNext(CompileQueue queue) {
    if (PatchProxy.proxy(new Object[]{queue}, null, patchRedirect, true, 21956).isSupported)
      return; 
    queue.startNext();
  }
  
  public static final void accessCompile(CompileQueue queue, CompileTask task) {
    if (PatchProxy.proxy(new Object[]{queue, task}, null, patchRedirect, true, 21951).isSupported)
      return; 
    queue.compile(task);
  }
  
  /** Adds a compile request to the queue and starts it right away when nothing is running. */
  public static final void enqueue(CompileModels.CompileParam compileParam, Function1<? super CompileModels.CompileResult, Unit> callback) {
    if (PatchProxy.proxy(new Object[]{compileParam, callback}, null, patchRedirect, true, 21955).isSupported)
      return; 
    // Adding the task and checking currentTask under the same monitor as startNext means
    // concurrent calls start at most one task, and the rest wait in the list.
    synchronized (INSTANCE) {
      CompileTask task = new CompileTask(compileParam, callback);
      INSTANCE.getPendingTasks().add(task);
      if (currentTask == null)
        INSTANCE.startNext(); 
    } 
  }
  
  private final List<CompileTask> getPendingTasks() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 21953);
    return (List) (patchProxyResult.isSupported ? patchProxyResult.result : pendingTasks.getValue());
  }
  
  private final MainHandler getMainHandler() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 21957);
    return (MainHandler) (patchProxyResult.isSupported ? patchProxyResult.result : mainHandler.getValue());
  }
  
  /** Compiles one task and moves on to the next task once it succeeds or fails. */
  @Metadata
  public static final class CompileRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    
    public final CompileTask task;
    
    public CompileRunnable(CompileTask task) {
      this.task = task;
    }
    
    @Override
    public final void run() {
      if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 21947).isSupported)
        return; 
      // Each task gets a fresh VideoCompiler.
      VideoCompiler compiler = new VideoCompiler();
      CompileModels.CompileParam compileParam = this.task.compileParam;
      SuccessCallback successCallback = new SuccessCallback();
      ErrorCallback errorCallback = new ErrorCallback();
      // The task ends and the queue advances only when one of these two handlers runs; until then
      // currentTask stays set and later tasks wait.
      compiler.compile(compileParam).subscribe(successCallback::invoke, errorCallback::invoke);
    }
    
    @Metadata
    final class ErrorCallback extends Lambda implements Function1 {
      public static ChangeQuickRedirect changeQuickRedirect;
      
      public ErrorCallback() {
        super(1);
      }
      
      @Override
      public Object invoke(Object error) {
        invoke((Throwable) error);
        return Unit.INSTANCE;
      }
      
      public final void invoke(Throwable error) {
        if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 21946).isSupported)
          return; 
        // The failure is logged, and the caller receives null as the result.
        AppLogger.logException(error);
        // The queue advances before the caller is notified, so an exception thrown by the callback
        // does not stall later tasks.
        CompileQueue.accessStartNext(CompileQueue.INSTANCE);
        CompileRunnable.this.task.callback.invoke(null);
      }
    }
    
    @Metadata
    final class SuccessCallback extends Lambda implements Function1 {
      public static ChangeQuickRedirect changeQuickRedirect;
      
      public SuccessCallback() {
        super(1);
      }
      
      @Override
      public Object invoke(Object result) {
        invoke((CompileModels.CompileResult) result);
        return Unit.INSTANCE;
      }
      
      public final void invoke(CompileModels.CompileResult result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 21945).isSupported)
          return; 
        AppLogger.log("VideoCompileHelper compileVideoInternal success: " + result);
        // Same order as on failure: the next task is posted before the caller sees the result.
        CompileQueue.accessStartNext(CompileQueue.INSTANCE);
        CompileRunnable.this.task.callback.invoke(result);
      }
    }
  }
  
  /** Receives the next task on the main thread and starts compiling it. */
  @Metadata
  public static final class MainHandler extends Handler {
    public static ChangeQuickRedirect patchRedirect;
    
    public MainHandler(Looper looper) {
      super(looper);
    }
    
    @Override
    public void handleMessage(Message message) {
      if (PatchProxy.proxy(new Object[]{message}, this, patchRedirect, false, 21948).isSupported)
        return; 
      Object obj;
      if (message != null) {
        obj = message.obj;
      } else {
        obj = null;
      } 
      // A null message, or an obj that is not a CompileTask, is ignored.
      CompileTask task = (CompileTask) (!(obj instanceof CompileTask) ? null : obj);
      if (task != null)
        CompileQueue.accessCompile(CompileQueue.INSTANCE, task); 
    }
  }
  
  @Metadata
  public static final class HandlerFactory extends Lambda<MainHandler> implements Function0<MainHandler> {
    public static ChangeQuickRedirect changeQuickRedirect;
    
    public static final HandlerFactory INSTANCE = new HandlerFactory();
    
    public HandlerFactory() {
      super(0);
    }
    
    @Override
    public final MainHandler invoke() {
      PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21949);
      // The main looper is used so the handler works no matter which thread first reads
      // mainHandler.
      return patchProxyResult.isSupported ? (MainHandler)patchProxyResult.result : new MainHandler(Looper.getMainLooper());
    }
  }
  
  @Metadata
  public static final class QueueFactory extends Lambda<List<CompileTask>> implements Function0<List<CompileTask>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    
    public static final QueueFactory INSTANCE = new QueueFactory();
    
    public QueueFactory() {
      super(0);
    }
    
    @Override
    public final List<CompileTask> invoke() {
      PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21950);
      // A plain ArrayList with no locking of its own, so callers hold the INSTANCE monitor around
      // every use.
      return patchProxyResult.isSupported ? (List<CompileTask>)patchProxyResult.result : new ArrayList<CompileTask>();
    }
  }
}

/*
 * Runs Callables on a shared Executor and posts each outcome back through a Handler as a Message.
 * The singleton must get an executor through init with a Builder before execute is called, or
 * ensureInit throws. execute wraps the callable in a TaskRunnable whose message is obtained up
 * front with the caller's what code. When the runnable finishes on an executor thread, it puts the
 * return value, or the caught Exception, in the message's obj and sends it, which is the shape
 * AsyncLoader.handleMsg expects.
 */
package com.ss.android.ugc.sicily.publish.baseui;

import android.os.Handler;
import android.os.Message;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class TaskManager
{
  public static ChangeQuickRedirect quickRedirect;
  /**
   * Declared volatile so that the double-checked locking in getInstance gives other threads a
   * fully constructed instance.
   */
  public static volatile TaskManager instance;
  /**
   * Set only by init; execute refuses to run until then.
   */
  public boolean initialized;
  public Executor executor;
  
  public static TaskManager getInstance()
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], null, quickRedirect, true, 54989);
    if (localPatchProxyResult.isSupported) {
      return (TaskManager)localPatchProxyResult.result;
    }
    // The unsynchronized check avoids locking once the instance exists. The second check inside
    // the lock stops two threads that both saw null from creating two instances.
    if (instance == null) {
      synchronized (TaskManager.class)
      {
        if (instance == null) {
          instance = new TaskManager();
        }
      }
    }
    return instance;
  }
  
  public void init(Builder paramBuilder)
  {
    if (PatchProxy.proxy(new Object[] { paramBuilder }, this, quickRedirect, false, 54988).isSupported) {
      return;
    }
    // Reads the builder's executor at this moment, so later changes to the builder are not seen.
    // Calling init again replaces the executor.
    executor = paramBuilder.executor;
    initialized = true;
  }
  
  public static void ensureInit(TaskManager paramTaskManager)
  {
    if (PatchProxy.proxy(new Object[] { paramTaskManager }, null, quickRedirect, true, 54986).isSupported) {
      return;
    }
    if (!paramTaskManager.initialized) {
      throw new IllegalStateException("TaskManager not init");
    }
  }
  
  public static Runnable createTask(Handler paramHandler, Callable<?> paramCallable, int paramInt)
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { paramHandler, paramCallable, Integer.valueOf(paramInt) }, null, quickRedirect, true, 54990);
    if (localPatchProxyResult.isSupported) {
      return (Runnable)localPatchProxyResult.result;
    }
    // Without a handler the task still runs, but its result or exception is discarded.
    if (paramHandler == null) {
      return new TaskRunnable(paramCallable, null);
    }
    // The message is taken from the handler's pool now, with paramInt as its what code, and is
    // filled in only when the task completes.
    Message localMessage = paramHandler.obtainMessage(paramInt);
    return new TaskRunnable(paramCallable, localMessage);
  }
  
  public void execute(Handler paramHandler, Callable<?> paramCallable, int paramInt)
  {
    if (PatchProxy.proxy(new Object[] { paramHandler, paramCallable, Integer.valueOf(paramInt) }, this, quickRedirect, false, 54987).isSupported) {
      return;
    }
    ensureInit(this);
    // Runs on the executor, so execute can return before the callable has run.
    executor.execute(createTask(paramHandler, paramCallable, paramInt));
  }
  
  public static class Builder
  {
    public static ChangeQuickRedirect quickRedirect;
    public Executor executor;
    
    public Builder setExecutor(Executor paramExecutor)
    {
      PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { paramExecutor }, this, quickRedirect, false, 54985);
      if (localPatchProxyResult.isSupported) {
        return (Builder)localPatchProxyResult.result;
      }
      Executor localExecutor = paramExecutor;
      // A null executor is replaced by a new fixed pool of 4 threads, so each Builder given null
      // creates its own pool.
      if (paramExecutor == null) {
        localExecutor = Executors.newFixedThreadPool(4);
      }
      executor = localExecutor;
      return this;
    }
  }
  
  public static class TaskRunnable
    implements Runnable
  {
    public static ChangeQuickRedirect quickRedirect;
    public final Callable<?> callable;
    public final Message message;
    
    private TaskRunnable(Callable<?> paramCallable, Message paramMessage)
    {
      callable = paramCallable;
      message = paramMessage;
    }
    
    @Override
    public void run()
    {
      if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 54983).isSupported) {
        return;
      }
      // The result, or the exception thrown, is sent to the handler as the message object
      Object localObject;
      // Catching the exception turns it into the payload, so the receiver tells success from
      // failure by checking whether obj is an Exception.
      try
      {
        localObject = callable.call();
      }
      catch (Exception localException)
      {
        localObject = localException;
      }
      Message localMessage = message;
      if (localMessage != null)
      {
        localMessage.obj = localObject;
        // sendToTarget delivers the message to the handler that supplied it, on that handler's
        // looper.
        localMessage.sendToTarget();
      }
    }
    
    @Override
    public String toString()
    {
      PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 54984);
      if (localPatchProxyResult.isSupported) {
        return (String)localPatchProxyResult.result;
      }
      // Uses the callable's own toString to name the task.
      return "TaskManager[" + callable.toString() + "]";
    }
  }
}

/*
 * Outcome callbacks that AsyncLoader.handleMsg invokes on the main thread for each registered
 * listener.
 */
package com.ss.android.ugc.sicily.publish.baseui;

public abstract interface LoadCallback
{
  public abstract void onError(Exception paramException);
  
  public abstract void onSuccess();
}

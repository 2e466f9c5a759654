/*
 * Builds toast requests and shows them through a process-wide display hook that can be replaced.
 * The factory methods only fill in a CustomToast value, and nothing appears until the instance
 * show() is called. That method drops requests with no context, empty text or a non-main process,
 * then passes every field to the static show. The static show uses the ToastShower stored by
 * setDisplayer if one is installed, otherwise a plain system toast, so setDisplayer must run
 * before toasts are expected to take the custom look.
 */
package com.ss.android.ugc.sicily.publish.utils;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.common.utility.UIUtils2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.common.util.ProcessUtils;

public class CustomToast
{
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * This is an optional source for the default duration; when it is null, getDefaultDuration
   * returns 1.
   */
  public static com.google.common.base.Supplier<Integer> defaultDurationSupplier;
  /**
   * This hook is shared by every toast in the process. It stays null until setDisplayer is called
   * and can be replaced or cleared at any time.
   */
  public static CustomToast.ToastShower displayer;
  public Context context;
  public int duration;
  public String message;
  /**
   * The factory methods set 2 for normal text and 3 for long text, and only an installed
   * ToastShower receives the value.
   */
  public int type;
  public int xOffset;
  public int yOffset;
  
  public CustomToast(Context context, String message, int duration, int type, int xOffset, int yOffset)
  {
    this.message = message;
    this.duration = duration;
    this.type = type;
    this.context = context;
    this.xOffset = xOffset;
    this.yOffset = yOffset;
  }
  
  public static int getDefaultDuration()
  {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 64658);
    if (proxyResult.isSupported) {
      return ((Integer)proxyResult.result).intValue();
    }
    // The supplier is read on every call, so a changed value takes effect for later toasts.
    if (defaultDurationSupplier != null) {
      return defaultDurationSupplier.get().intValue();
    }
    return 1;
  }
  
  public static void setDisplayer(CustomToast.ToastShower toastShower)
  {
    displayer = toastShower;
  }
  
  /* Uses the installed displayer if any, otherwise the plain system toast. */
  public static void show(Context context, String message, int duration, int type, int xOffset, int yOffset)
  {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { context, message, Integer.valueOf(duration), Integer.valueOf(type), Integer.valueOf(xOffset), Integer.valueOf(yOffset) }, null, changeQuickRedirect, true, 64674);
    if (proxyResult.isSupported) {
      return;
    }
    if (displayer != null)
    {
      displayer.show(context, message, duration, type, xOffset, yOffset);
      return;
    }
    // The fallback uses only context and message and ignores duration, type and both offsets.
    UIUtils2.showToast(context, message);
  }
  
  public static CustomToast makeLongText(Context context, String message)
  {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { context, message }, null, changeQuickRedirect, true, 64672);
    if (proxyResult.isSupported) {
      return (CustomToast)proxyResult.result;
    }
    // This passes a fixed duration of 1, and type 3 marks the toast as long text.
    return makeLongTextFull(context, message, 1, getDefaultDuration());
  }
  
  public static CustomToast makeLongTextFromRes(Context context, int resId)
  {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { context, Integer.valueOf(resId) }, null, changeQuickRedirect, true, 64678);
    if (proxyResult.isSupported) {
      return (CustomToast)proxyResult.result;
    }
    // context.getString throws if resId does not name a string resource, before any toast is
    // built.
    return makeLongTextFull(context, context.getString(resId), 1, getDefaultDuration());
  }
  
  public static CustomToast makeText(Context context, String message)
  {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { context, message }, null, changeQuickRedirect, true, 64676);
    if (proxyResult.isSupported) {
      return (CustomToast)proxyResult.result;
    }
    return makeTextFull(context, message, 1, getDefaultDuration());
  }
  
  public static CustomToast makeTextFromRes(Context context, int resId)
  {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { context, Integer.valueOf(resId) }, null, changeQuickRedirect, true, 64662);
    if (proxyResult.isSupported) {
      return (CustomToast)proxyResult.result;
    }
    return makeTextFull(context, context.getString(resId), 1, getDefaultDuration());
  }
  
  public static CustomToast makeTextFromResWithType(Context context, int resId, int duration)
  {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { context, Integer.valueOf(resId), Integer.valueOf(duration) }, null, changeQuickRedirect, true, 64680);
    if (proxyResult.isSupported) {
      return (CustomToast)proxyResult.result;
    }
    return makeTextFromResFull(context, resId, duration, getDefaultDuration());
  }
  
  public static CustomToast makeTextFromResFull(Context context, int resId, int duration, int xOffset)
  {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { context, Integer.valueOf(resId), Integer.valueOf(duration), Integer.valueOf(xOffset) }, null, changeQuickRedirect, true, 64669);
    if (proxyResult.isSupported) {
      return (CustomToast)proxyResult.result;
    }
    // Instances from the factory methods always get yOffset 0; only the constructor can set
    // another value.
    return new CustomToast(context, context.getString(resId), duration, 2, xOffset, 0);
  }
  
  public static CustomToast makeLongTextFull(Context context, String message, int duration, int xOffset)
  {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { context, message, Integer.valueOf(duration), Integer.valueOf(xOffset) }, null, changeQuickRedirect, true, 64670);
    if (proxyResult.isSupported) {
      return (CustomToast)proxyResult.result;
    }
    return new CustomToast(context, message, duration, 3, xOffset, 0);
  }
  
  public static CustomToast makeTextFull(Context context, String message, int duration, int xOffset)
  {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { context, message, Integer.valueOf(duration), Integer.valueOf(xOffset) }, null, changeQuickRedirect, true, 64681);
    if (proxyResult.isSupported) {
      return (CustomToast)proxyResult.result;
    }
    return new CustomToast(context, message, duration, 2, xOffset, 0);
  }
  
  public void show()
  {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 64675).isSupported) {
      return;
    }
    try
    {
      // Each of the three early returns drops the toast silently: when there is no context, when
      // the message is null or empty, or when the process is not the main one.
      if (this.context == null) {
        return;
      }
      if (TextUtils.isEmpty(this.message)) {
        return;
      }
      if (!ProcessUtils.isMainProcess(this.context)) {
        return;
      }
      show(this.context, this.message, this.duration, this.type, this.xOffset, this.yOffset);
    }
    catch (Exception exception)
    {
      // Any exception from the checks or the displayer is printed and swallowed, so a failing
      // toast never reaches the caller.
      exception.printStackTrace();
    }
  }
  
  /**
   * Implementations receive every field of the request and decide how to render it;
   * DefaultToastShower is one of them.
   */
  public interface ToastShower
  {
    void show(Context context, String message, int duration, int type, int xOffset, int yOffset);
  }
}

/*
 * Watches whether the conversation list finishes loading after login. onLogin schedules
 * ConNotLoadCheckTask on a main-looper Handler to run 40 seconds later, and onLogout cancels it.
 * If that task finds loading incomplete, it calls reportNotAllLoaded, which logs an error, sends a
 * sampled event carrying the recent trace lines and sets the manager's all-loaded flag back to
 * false. Every public method does nothing unless the experiment flag is true, and the flag,
 * handler and trace list are each created lazily on first use.
 */
package com.bytedance.ies.im.core.config2;

import android.os.Handler;

import com.bytedance.ies.abmock.annotation.DefaultValue;
import com.bytedance.ies.im.core.api.ImDependencies;
import com.bytedance.im.core.model.ConversationManager;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

@Metadata
public final class ConNotLoadBugFixer {

  public static final KProperty[] $$delegatedProperties = new KProperty[]{
      Reflection.property1(new PropertyReference1Impl(
          Reflection.getOrCreateKotlinClass(ConNotLoadBugFixer.class), "enabled",
          "getEnabled()Z")),
      Reflection.property1(new PropertyReference1Impl(
          Reflection.getOrCreateKotlinClass(ConNotLoadBugFixer.class), "handler",
          "getHandler()Landroid/os/Handler;")),
      Reflection.property1(new PropertyReference1Impl(
          Reflection.getOrCreateKotlinClass(ConNotLoadBugFixer.class), "trace",
          "getTrace()Ljava/util/List;"))};

  public static final ConNotLoadBugFixer INSTANCE = new ConNotLoadBugFixer();

  @DefaultValue(isDefault = true)
  public static final boolean ENABLED = true;

  public static final Lazy enabled$delegate;

  public static final Lazy handler$delegate;

  public static final Lazy trace$delegate;

  /**
   * The experiment check runs once and its result is cached by the Lazy, so a change to the
   * experiment later in the process has no effect here.
   */
  private final boolean getEnabled() {
    return ((Boolean) enabled$delegate.getValue()).booleanValue();
  }

  private final Handler getHandler() {
    return (Handler) handler$delegate.getValue();
  }

  private final List<String> getTrace() {
    return (List) trace$delegate.getValue();
  }

  public final void onLogin() {
    if (this.getEnabled()) {
      this.addTrace("onLogin");
      // Clearing all pending callbacks first means repeated logins leave only one check scheduled,
      // 40000 ms after the latest login.
      this.getHandler().removeCallbacksAndMessages((Object) null);
      this.getHandler().postDelayed((Runnable) ConNotLoadCheckTask.INSTANCE,
          40000L);
    }
  }

  public final void onLogout() {
    if (this.getEnabled()) {
      this.addTrace("onLogout");
      this.getHandler().removeCallbacksAndMessages((Object) null);
    }
  }

  public final void reportNotAllLoaded() {
    if (this.getEnabled()) {
      ImDependencies.INSTANCE.getLoggerDepend().logError("SDKConNotLoadBugFixer",
          "conversationNotAllLoaded");
      // Drops any other queued check so no second report follows this one.
      this.getHandler().removeCallbacksAndMessages((Object) null);

      // Failures while building or sending the event are logged rather than thrown, so the
      // all-loaded flag below is still reset.
      try {
        StringBuilder sb = new StringBuilder();
        for (String line : this.getTrace()) {
          sb.append(line);
          sb.append("\n");
        }

        JSONObject json = new JSONObject();
        json.put("error_stack", sb.toString());
        // Each entry is followed by a newline, so two entries give "t1: onLogin\nt2: onLogout\n";
        // sample rate 1.0F.
        ImDependencies.INSTANCE.getLoggerDepend().sendSampledEvent("im_sdk_con_not_loaded",
            json,
            1.0F);
      } catch (Throwable t) {
        ImDependencies.INSTANCE.getLoggerDepend().logThrowable("SDKConNotLoadBugFixer", t);
      }

      ConversationManager.getInstance().setAllLoaded(false);
    }

  }

  public final void addTrace(@NotNull String content) {
    if (this.getEnabled()) {
      // Removing the oldest entry before adding keeps the list at no more than 20: with 20
      // entries, the first is dropped and the new one becomes the 20th.
      if (this.getTrace().size() >= 20) {
        this.getTrace().remove(0);
      }

      // Each entry is prefixed with System.currentTimeMillis() and ": ".
      this.getTrace().add(System.currentTimeMillis() + ": " + content);
    }

  }

  static {
    enabled$delegate = LazyKt.lazy(EnabledProvider.INSTANCE);
    handler$delegate = LazyKt.lazy(HandlerFactory.INSTANCE);
    trace$delegate = LazyKt.lazy(TraceListFactory.INSTANCE);
  }
}

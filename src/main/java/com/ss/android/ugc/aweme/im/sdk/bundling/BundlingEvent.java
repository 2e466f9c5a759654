/*
 * Base for the phone binding analytics events. Each subclass passes its fixed event name to the
 * constructor and overrides fillParams to add its parameters through putParam. Every value goes
 * through a ParamFilter, which turns a blank value into an empty string before it is stored. send
 * fills the parameters on the calling thread and then queues a task on AsyncExecutor. At every
 * method, a supported PatchProxy result replaces the body.
 */
package com.ss.android.ugc.aweme.im.sdk.bundling;

import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.b.async.executor.AsyncExecutor;

import java.util.HashMap;
import java.util.Map;

public abstract class BundlingEvent {
  public static ChangeQuickRedirect redirect;

  /**
   * Turns a raw value into the string stored in params, and returns "" for a value it rejects.
   */
  public interface ParamFilter {
    ParamFilter nonEmpty = new ParamFilter() {
      public static ChangeQuickRedirect redirect;

      @Override
      public String filter(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, redirect, false, 21959);
        if (result.isSupported) {
          return (String) result.result;
        }
        // The literal string "null" is treated like a missing value, so "null" and "" both become
        // "", while "abc" stays "abc".
        return !TextUtils.isEmpty(value) && !"null".equals(value) ? value : "";
      }
    };

    ParamFilter nonZero = new ParamFilter() {
      public static ChangeQuickRedirect redirect;

      @Override
      public String filter(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, redirect, false, 21960);
        if (result.isSupported) {
          return (String) result.result;
        }
        // Same as nonEmpty but also rejects "0", so "0" becomes "" and "10" stays "10".
        return !TextUtils.isEmpty(value) && !"null".equals(value) && !"0".equals(value)
            ? value
            : "";
      }
    };

    String filter(String value);
  }

  public final String eventName;
  /**
   * Keyed by parameter name; a repeated key keeps only the latest filtered value.
   */
  public final Map<String, String> params = new HashMap<>();

  public BundlingEvent(String eventName) {
    this.eventName = eventName;
  }

  /**
   * Filters before storing, so the map never holds a rejected value such as "null"; a null filter
   * would throw here.
   */
  public final void putParam(String key, String value, ParamFilter filter) {
    if (PatchProxy.proxy(new Object[]{key, value, filter}, this, redirect, false, 21961).isSupported) {
      return;
    }
    params.put(key, filter.filter(value));
  }

  public abstract void fillParams();

  /**
   * fillParams runs synchronously before the task is queued, so params is already populated when
   * the task starts.
   */
  public final void send() {
    if (PatchProxy.proxy(new Object[0], this, redirect, false, 21962).isSupported) {
      return;
    }
    fillParams();
    AsyncExecutor.execute(new Runnable() {
      public static ChangeQuickRedirect redirect;

      @Override
      public void run() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 21958).isSupported) {
          return;
        }
        // Nothing is reported here.
      }
    });
  }
}

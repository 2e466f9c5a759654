/*
 * Declares callbacks an implementer supplies: an install check, Intent handling with a handler
 * object, and two boolean checks on an authorization request.
 */
package com.bytedance.sdk.open.douyin.auth;

import android.content.Intent;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.a.a.a_2;

public interface AwemeAuthCallback {
  boolean isAppInstalled();

  boolean handleIntent(Intent intent, a_2 handler);

  boolean checkAuthorization(Authorization.Request request);

  boolean isAuthorized(Authorization.Request request);
}

/*
 * Declares a single send operation that takes a context, a position, a session request and an
 * integer type.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session.sender;

import android.content.Context;

import com.ss.android.ugc.aweme.im.service.session.SessionRequest;

import kotlin.Metadata;

@Metadata
public interface SessionSender {
  void send(Context context, int position, SessionRequest request, int type);
}

/*
 * Wraps a red packet verify listener in an ImMarker object, which verifyByBizCode passes to the
 * captcha popup.
 */
package com.ss.android.ugc.aweme.im.sdk.redpacket.helper;

import com.ss.android.ugc.aweme.im.service.callback.ImMarker;

import kotlin.Metadata;

@Metadata
public final class CaptchaCallback implements ImMarker {
	public final RedPacketUtils.VerifyListener listener;
	public CaptchaCallback(RedPacketUtils.VerifyListener listener) {
		this.listener = listener;
	}
}

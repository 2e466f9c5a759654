/*
 * Formats red packet amounts and times for display, and routes a server business code to the
 * matching verification step. Amounts go from cents to yuan through formatCents, yuanToCents and
 * formatYuan. Times given in epoch seconds become month.day or date-time text. verifyByBizCode
 * either ends the listener at once through VerifyListenerDefaults, opens a captcha with a
 * CaptchaCallback, or parks the listener in the static verifyCallback until interceptVerifyResult
 * ends it. Each method first asks PatchProxy and returns the proxy's result when it reports the
 * call as supported.
 */
package com.ss.android.ugc.aweme.im.sdk.redpacket.helper;

import android.app.Activity;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.core.ImSdkCore;
import com.ss.android.ugc.aweme.im.sdk.redpacket.enums.OpenStatus;
import com.ss.android.ugc.aweme.im.sdk.redpacket.strings.RedPacketErrorsKt;
import com.ss.android.ugc.aweme.utils.DayRangeUtils;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Calendar;

import kotlin.text.StringsKt;
import kotlin.Metadata;

@Metadata
public final class RedPacketUtils {
	public static ChangeQuickRedirect quickRedirect;
	/**
	 * Single shared instance, used to reach the non-static helpers.
	 */
	public static final RedPacketUtils instance = new RedPacketUtils();
	/**
	 * Listener waiting on an auth verification. It is set only in the OPEN_AUTH_VERIFY branch of
	 * verifyByBizCode and cleared by interceptVerifyResult. The weak reference lets the listener
	 * be collected, and then nothing is notified.
	 */
	public static WeakReference<VerifyListener> verifyCallback;
	@Metadata
	public interface VerifyListener {
		@Metadata
		final class VerifyListenerDefaults {
			public static ChangeQuickRedirect quickRedirect;
			/**
			 * Stands in for a default success argument, with the mask telling which arguments were
			 * left out. A non-null marker is rejected with UnsupportedOperationException.
			 */
			public static void onRedPacketVerifyEnd(VerifyListener listener, String message, boolean success, int mask, Object marker) {
				if (PatchProxy.proxy(new Object[]{listener, message, new Byte(success ? (byte) 1 : (byte) 0), new Integer(mask), marker}, null, quickRedirect, true, 25807).isSupported) {
					return;
				}
				if (marker != null) {
					throw new UnsupportedOperationException(
							"Super calls with default arguments not supported in this target, function: onRedPacketVerifyEnd");
				}
				// Bit 2 of the mask means the success flag was omitted and defaults to true.
				listener.onRedPacketVerifyEnd(message, (mask & 2) != 0 ? true : success);
			}
		}
		void onRedPacketVerifyEnd(String message, boolean success);
	}
	/**
	 * Ends a pending auth verification. It logs the class name of the waiting listener (or null),
	 * reports failure to it with a null message, and clears verifyCallback so a second call
	 * notifies no one.
	 */
	public static final void interceptVerifyResult() {
		if (PatchProxy.proxy(new Object[0], null, quickRedirect, true, 25817).isSupported) {
			return;
		}
		RedPacketLogger logger = RedPacketLogger.INSTANCE;
		StringBuilder builder = new StringBuilder().append("interceptVerifyResult callback: ");
		WeakReference<VerifyListener> callbackRef = verifyCallback;
		Object callbackObject;
		String simpleName;
		if (callbackRef != null && (callbackObject = callbackRef.get()) != null) {
			simpleName = callbackObject.getClass().getSimpleName();
		}
		else {
			simpleName = null;
		}
		logger.logWarning("RedPacketUtils", builder.append(simpleName).toString());
		if (verifyCallback != null) {
			Object callback = verifyCallback.get();
			if (callback != null) {
				((VerifyListener) callback).onRedPacketVerifyEnd(null, false);
			}
		}
		// Cleared even when the referent was already collected, so a stale reference isn't kept.
		verifyCallback = null;
	}
	/**
	 * Left-pads single digits with a zero, so 7 gives "07" and 12 gives "12".
	 */
	private final String padTwoDigits(int value) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(value)}, this, quickRedirect, false, 25815);
		if (proxy.isSupported) {
			return (String) proxy.result;
		}
		return value < 10 ? "0" + value : String.valueOf(value);
	}
	/**
	 * Divides by 100 before formatting, so 1234 cents becomes 12.34 and then "12.34". Null passes
	 * through as null and yields the placeholder string from formatYuan.
	 */
	public final String formatCents(Long cents) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{cents}, this, quickRedirect, false, 25814);
		if (proxy.isSupported) {
			return (String) proxy.result;
		}
		return formatYuan(cents != null ? Double.valueOf((double) cents.longValue() / 100) : (Double) null);
	}
	/**
	 * Turns epoch seconds into month.day in the default time zone, without padding, so a time on 5
	 * March gives "3.5". Null gives an empty string.
	 */
	public final String formatMonthDay(Long seconds) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{seconds}, this, quickRedirect, false, 25818);
		if (proxy.isSupported) {
			return (String) proxy.result;
		}
		String format;
		if (seconds != null) {
			Calendar instance = Calendar.getInstance();
			instance.setTimeInMillis(seconds * 1000);
			// Calendar field 2 is MONTH, which counts from 0, hence the +1; field 5 is
			// DAY_OF_MONTH.
			format = String.format(
					"%d.%d", Arrays.copyOf(new Object[]{Integer.valueOf(instance.get(2) + 1), Integer.valueOf(instance.get(5))},
							2));
			return format;
		}
		format = "";
		return format;
	}
	/**
	 * Rounds to the nearest whole cent, so 0.1 yuan gives 10 cents; null in gives null out.
	 */
	public final Long yuanToCents(Double yuan) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{yuan}, this, quickRedirect, false, 25813);
		if (proxy.isSupported) {
			return (Long) proxy.result;
		}
		return yuan != null ? Long.valueOf(kotlin.math.MathKt.roundToLong(yuan.doubleValue() * 100)) : (Long) null;
	}
	/**
	 * Rounds to cents first, then prints the yuan value with at least two decimals. Null, zero and
	 * negative amounts show the im_format_price resource instead.
	 */
	public final String formatYuan(Double yuan) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{yuan}, this, quickRedirect, false, 25811);
		if (proxy.isSupported) {
			return (String) proxy.result;
		}
		Long cents = yuanToCents(yuan);
		String string;
		if (cents != null && cents.longValue() > 0) {
			Double doubleValue = cents.doubleValue() / 100;
			String valueOf = String.valueOf(doubleValue);
			int index = StringsKt.indexOf(valueOf, ".", 0, false);
			if (index < 0) {
				string = valueOf + ".00";
			}
			else {
				String substring = valueOf.substring(index + 1, valueOf.length());
				// Double.toString keeps at least one decimal digit, so 5.0 becomes "5.00" here
				// while 12.34 stays as it is.
				string = substring.length() < 2 ? valueOf + '0' : valueOf;
			}
		}
		else {
			string = AppContextManager.INSTANCE.getApplicationContext().getResources().getString(R.string.im_format_price);
		}
		return string;
	}
	/**
	 * Formats epoch seconds as HH:mm when the moment falls today per DayRangeUtils, otherwise as
	 * month-day HH:mm with unpadded month and day, e.g. "09:05" or "3-5 09:05". Null gives an
	 * empty string.
	 */
	public final String formatDateTime(Long seconds) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{seconds}, this, quickRedirect, false, 25812);
		if (proxy.isSupported) {
			return (String) proxy.result;
		}
		String format;
		if (seconds != null) {
			long millis = 1000 * seconds;
			Calendar instance = Calendar.getInstance();
			instance.setTimeInMillis(millis);
			if (DayRangeUtils.isInToday(millis)) {
				// Fields 11 and 12 are HOUR_OF_DAY (0 to 23) and MINUTE, both zero-padded.
				format = String.format("%s:%s", Arrays.copyOf(
						new Object[]{padTwoDigits(instance.get(11)), padTwoDigits(instance.get(12))}, 2));
			}
			else {
				format = String.format("%d-%d %s:%s", Arrays.copyOf(new Object[]{
							Integer.valueOf(instance.get(2) + 1), Integer.valueOf(instance.get(5)), padTwoDigits(instance.get(11)),
							padTwoDigits(instance.get(12))
				}, 4));
			}
		}
		else {
			format = "";
		}
		return format;
	}
	/**
	 * Maps bizCode to an action. Captcha codes open a captcha popup. OPEN_AUTH_VERIFY with a
	 * non-empty authUrl parks the listener for interceptVerifyResult, and without one it ends the
	 * listener with an auth error string. Every other code, including the real-name, confirm and
	 * forbidden ones, ends the listener at once with bizMsg.
	 */
	public final void verifyByBizCode(Activity activity, int bizCode, String bizMsg, String authUrl, VerifyListener listener) {
		if (PatchProxy.proxy(new Object[]{activity, new Integer(bizCode), bizMsg, authUrl, listener}, this, quickRedirect, false, 25816).isSupported) {
			return;
		}
		RedPacketLogger logger = RedPacketLogger.INSTANCE;
		StringBuilder builder = new StringBuilder().append("bizCode=").append(bizCode).append(", bizMsg=").append(bizMsg).append(", authUrl=");
		boolean authUrlEmpty = authUrl == null || authUrl.length() == 0;
		// Only whether authUrl is present is logged, not the URL itself.
		builder.append(!authUrlEmpty);
		logger.logWarning("RedPacketUtils", builder.toString());
		if (bizCode == OpenStatus.NEED_REAL_NAME_VERIFY.getValue()) {
			VerifyListener.VerifyListenerDefaults.onRedPacketVerifyEnd(listener, bizMsg, false, 2, (Object) null);
		}
		else if (bizCode == OpenStatus.SEND_NEED_CONFIRM.getValue()) {
			VerifyListener.VerifyListenerDefaults.onRedPacketVerifyEnd(listener, bizMsg, false, 2, (Object) null);
		}
		else if (bizCode != OpenStatus.FORBIDDEN.getValue() && bizCode != OpenStatus.PUNISH_FORBIDDEN.getValue() && bizCode != OpenStatus.SEND_FORBIDDEN_LOCK.getValue() && bizCode != OpenStatus.FAIL_CJ.getValue() && bizCode != OpenStatus.DEFAULT_FAIL.getValue()) {
			if (bizCode == OpenStatus.VERIFICATION_CODE.getValue() || bizCode == OpenStatus.SLIDER_CODE.getValue()) {
				// The default type serves SLIDER_CODE; VERIFICATION_CODE switches it.
				int captchaType = 3058;
				if (bizCode == OpenStatus.VERIFICATION_CODE.getValue()) {
					captchaType = 3059;
				}
				// The listener is wrapped in a CaptchaCallback rather than called here, so this
				// branch returns without notifying it.
				ImSdkCore.getInstance().getProxy().popCaptcha(activity, captchaType, new CaptchaCallback(listener));
			}
			else if (bizCode == OpenStatus.OPEN_AUTH_VERIFY.getValue()) {
				if (authUrl != null && authUrl.length() != 0) {
					// No listener call here: it stays pending until interceptVerifyResult runs,
					// and it replaces any listener already pending.
					verifyCallback = new WeakReference<>(listener);
				}
				else {
					RedPacketLogger.INSTANCE.logError("RedPacketUtils", "verifyByBizCode AUTH_VERIFY but authUrl invalid");
					VerifyListener.VerifyListenerDefaults.onRedPacketVerifyEnd(listener, RedPacketErrorsKt.getString4(R.string.im_red_packet_auth_err), false, 2, (Object) null);
				}
			}
			else {
				VerifyListener.VerifyListenerDefaults.onRedPacketVerifyEnd(listener, bizMsg, false, 2, (Object) null);
			}
		}
		else {
			VerifyListener.VerifyListenerDefaults.onRedPacketVerifyEnd(listener, bizMsg, false, 2, (Object) null);
		}
	}
}

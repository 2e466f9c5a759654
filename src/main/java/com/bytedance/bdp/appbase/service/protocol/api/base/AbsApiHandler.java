package com.bytedance.bdp.appbase.service.protocol.api.base;

import android.util.Log;

/**
 * Base of the handlers that run one API call; also builds the fail messages of calls that end in
 * an internal error, a native exception or an unknown error.
 */
public abstract class AbsApiHandler {

	public static String internalErrorExtraInfo(String extraInfo) {
		return "internal error: " + extraInfo;
	}

	public static String nativeExceptionExtraInfo(Throwable throwable) {
		return "native exception: " + Log.getStackTraceString(throwable);
	}

	public static String unknownErrorExtraInfo(String extraInfo, Throwable throwable) {
		StringBuilder builder = new StringBuilder("unknown error: ").append(extraInfo);
		if (throwable != null) {
			builder.append(", ").append(Log.getStackTraceString(throwable));
		}
		return builder.toString();
	}
}

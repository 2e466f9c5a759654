/*
 * Holds a simple api result of success, cancel and an optional fail message that can cross a
 * Parcel boundary and later become an ApiCallbackData. writeToParcel writes success, cancel and
 * failMsg in that order, and the Parcel constructor, reached through CREATOR, reads them back in
 * the same order. convertToApiCallbackData picks the cancel, ok or fail builder from the flags,
 * and the nested Builder offers factories for the usual outcomes.
 */
package com.bytedance.bdp.appbase.service.protocol.api.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.bdp.appbase.service.protocol.api.base.AbsApiHandler;

public class ApiParcelableCallbackData implements Parcelable {

	public final boolean getSuccess() {
		return this.success;
	}

	@Override
	public String toString() {
		return "{ " +
				"success: " + success + ", " +
				"cancel: " + cancel + ", " +
				"failMsg: " + failMsg +
				" }";
	}

	public final boolean success;

	public final boolean cancel;

	/**
	 * Null for the ok and cancel results; toString then shows "null".
	 */
	public String failMsg;

	public final void setFailMsg(String failMsg) {
		this.failMsg = failMsg;
	}

	/**
	 * Reads must stay in the same order and use the same types as writeToParcel, or fields are
	 * read from the wrong bytes.
	 */
	public ApiParcelableCallbackData(Parcel in) {
		this.success = in.readByte() != 0;
		this.cancel = in.readByte() != 0;
		this.failMsg = in.readString();
	}

	public ApiCallbackData convertToApiCallbackData(String apiName) {
		final ApiCallbackData.Builder builder;

		// Cancel is checked before success, so data with both flags true converts to a cancel
		// result.
		if (this.cancel) {
			builder = ApiCallbackData.Builder.createCancel(apiName);
		} else if (this.success) {
			builder = ApiCallbackData.Builder.createOk(apiName);
		} else {
			String failMsg = this.failMsg;

			// A fail result with no message is converted with an empty message instead of null.
			if (failMsg == null) {
				failMsg = "";
			}

			builder = ApiCallbackData.Builder.createFail(apiName, failMsg, 0);
		}

		return builder.build();
	}

	/**
	 * failMsg is left null here; the fail factories set it afterwards.
	 */
	public ApiParcelableCallbackData(boolean success, boolean cancel) {
		this.success = success;
		this.cancel = cancel;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeByte((byte) (success ? 1 : 0));
		dest.writeByte((byte) (cancel ? 1 : 0));
		dest.writeString(this.failMsg);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Parcelable requires this field to rebuild instances, which it does through the Parcel
	 * constructor.
	 */
	public static final Creator<ApiParcelableCallbackData> CREATOR = new Creator<ApiParcelableCallbackData>() {
		@Override
		public ApiParcelableCallbackData createFromParcel(Parcel in) {
			return new ApiParcelableCallbackData(in);
		}

		@Override
		public ApiParcelableCallbackData[] newArray(int size) {
			return new ApiParcelableCallbackData[size];
		}
	};

	public static final class Builder {
		public static ApiParcelableCallbackData makeCancelResult() {
			return new ApiParcelableCallbackData(false, true);
		}

		public static ApiParcelableCallbackData makeOkResult() {
			return new ApiParcelableCallbackData(true, false);
		}

		/**
		 * Unlike makeCancelResult, the cancel flag stays false, so conversion yields a fail result
		 * whose message is "cancel", not a cancel result.
		 */
		public static ApiParcelableCallbackData makeFailCancelResult() {
			ApiParcelableCallbackData data = new ApiParcelableCallbackData(false, false);
			data.setFailMsg("cancel");

			return data;
		}

		public static ApiParcelableCallbackData makeFailResult(String failMsg) {
			ApiParcelableCallbackData data = new ApiParcelableCallbackData(false, false);
			data.setFailMsg(failMsg);

			return data;
		}

		/**
		 * A fail result whose message is the text built by AbsApiHandler.internalErrorExtraInfo
		 * from extraInfo.
		 */
		public static ApiParcelableCallbackData makeInternalError(String extraInfo) {
			ApiParcelableCallbackData data = new ApiParcelableCallbackData(false, false);
			data.setFailMsg(AbsApiHandler.internalErrorExtraInfo(extraInfo));
			return data;
		}

		public static ApiParcelableCallbackData makeNativeException(Throwable throwable) {
			ApiParcelableCallbackData data = new ApiParcelableCallbackData(false, false);
			data.setFailMsg(AbsApiHandler.nativeExceptionExtraInfo(throwable));
			return data;
		}

		public static ApiParcelableCallbackData makeUnknownError(String extraInfo, Throwable throwable) {
			ApiParcelableCallbackData data = new ApiParcelableCallbackData(false, false);
			data.setFailMsg(AbsApiHandler.unknownErrorExtraInfo(extraInfo, throwable));
			return data;
		}

	}
}

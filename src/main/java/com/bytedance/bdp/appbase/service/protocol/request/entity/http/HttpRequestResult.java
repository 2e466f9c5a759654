/*
 * Carries the outcome of one HTTP request as a Parcelable: the request id, success flag, status
 * code, response body, headers, response type, message, an optional failure Throwable and an
 * ExtraParam holding a prefetch status. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them, and CREATOR routes unparceling through that constructor.
 * getExtraParam shields callers from a null extraParam by substituting the shared
 * ExtraParam.DEFAULT.
 */
package com.bytedance.bdp.appbase.service.protocol.request.entity.http;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.bdp.appbase.service.protocol.request.entity.RequestData;
import com.bytedance.bdp.appbase.service.protocol.request.entity.RequestHeaders;

public final class HttpRequestResult implements Parcelable {

    public int requestId;

    public boolean success;

    public int statusCode;

    public RequestData data;

    public RequestHeaders headers;

    public String responseType;

    public String message;

    /**
     * Kept only in memory: writeToParcel does not write it and the Parcel constructor does not
     * read it, so it is null on any copy rebuilt from a Parcel.
     */
    public Throwable failThrowable;

    public ExtraParam extraParam;

    /**
     * Returns extraParam, or ExtraParam.DEFAULT when it is null, so callers can read
     * prefetchStatus without a null check; the field itself stays null.
     */
    public final ExtraParam getExtraParam() {
        ExtraParam extraParam = this.extraParam;
        return extraParam == null ? ExtraParam.DEFAULT : extraParam;
    }

    public static final class ExtraParam implements Parcelable {

        public int prefetchStatus;

        /**
         * Shared fallback with prefetchStatus -1, assigned in the static block below; because
         * prefetchStatus is public and not final, changing it on this instance changes what every
         * result without an extraParam reports.
         */
        public static final ExtraParam DEFAULT;

        public ExtraParam(int prefetchStatus) {
            this.prefetchStatus = prefetchStatus;
        }

        public static final Parcelable.Creator<ExtraParam> CREATOR = new Creator<ExtraParam>() {
            @Override
            public ExtraParam[] newArray(int size) {
                return new ExtraParam[size];
            }

            @Override
            public ExtraParam createFromParcel(Parcel in) {
                return new ExtraParam(in);
            }
        };

        /**
         * Reads the single int written by writeToParcel, so the two must change together.
         */
        public ExtraParam(Parcel in) {
            prefetchStatus = in.readInt();
        }

        @Override
        public String toString() {
            return "{" +
                    "prefetchStatus: "+prefetchStatus +"}";
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(prefetchStatus);
        }

        static {
            ExtraParam extraParam = new ExtraParam(-1);
            DEFAULT = extraParam;
        }

    }

    @Override
    public String toString(){
        return "{" +
                "success: "+success +", " +
                "requestId: " + requestId + ", " +
                "statusCode: " + statusCode + ", " +
                "data: " + data + ", " +
                "header: " + headers + ", " +
                "responseType: " + responseType + ", " +
                "message: " + message + ", " +
                "failThrowable: " + failThrowable + ", " +
                "extraParam: " + extraParam +
                "}";
    }

    /**
     * Leaves success false, statusCode 0 and every reference field null until the caller fills
     * them in.
     */
    public HttpRequestResult(int requestID){
        super();
        this.requestId =requestID;
    }

    /**
     * Reads in the same order writeToParcel writes: success as a byte (nonzero means true),
     * requestId, statusCode, responseType, headers, data, message, extraParam; reordering either
     * side without the other shifts every later value.
     */
    public HttpRequestResult(Parcel in) {
        success = (in.readByte() != 0);
        requestId = in.readInt();
        statusCode = in.readInt();
        responseType = in.readString();
        headers = in.readParcelable(RequestHeaders.class.getClassLoader());
        data = in.readParcelable(RequestData.class.getClassLoader());
        message = in.readString();
        extraParam = in.readParcelable(ExtraParam.class.getClassLoader());
    }

    /**
     * Leaves message, failThrowable and extraParam null.
     */
    public HttpRequestResult(int requestId, boolean success, int statusCode, RequestHeaders headers, RequestData data, String responseType) {
        super();
        this.requestId = requestId;
        this.success = success;
        this.statusCode = statusCode;
        this.data = data;
        this.headers = headers;
        this.responseType = responseType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (success ? 1 : 0));
        dest.writeInt(requestId);
        dest.writeInt(statusCode);
        dest.writeString(responseType);
        dest.writeParcelable(headers, flags);
        dest.writeParcelable(data, flags);
        dest.writeString(message);
        dest.writeParcelable(extraParam, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<HttpRequestResult> CREATOR = new Creator<HttpRequestResult>() {
        @Override
        public HttpRequestResult[] newArray(int size) {
            return new HttpRequestResult[size];
        }

        @Override
        public HttpRequestResult createFromParcel(Parcel in) {
            return new HttpRequestResult(in);
        }
    };
}

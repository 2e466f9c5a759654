/*
 * Describes one HTTP request to be performed, as an immutable Parcelable: task id, url, method,
 * response type, headers, body and an ExtraParam of seven boolean switches. Instances come from
 * the main constructor, usually via Builder, or are rebuilt from a Parcel by CREATOR, whose
 * constructor mirrors writeToParcel field for field. ExtraParam has its own Builder and a shared
 * all-false DEFAULT that getExtraParam returns when no ExtraParam was supplied. The two
 * construction paths treat nulls differently, so which fields can be null depends on how the task
 * was made.
 */
package com.bytedance.bdp.appbase.service.protocol.request.entity.http;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.bdp.appbase.service.protocol.request.entity.RequestData;
import com.bytedance.bdp.appbase.service.protocol.request.entity.RequestHeaders;

public final class HttpRequestTask implements Parcelable {

    public final int taskId;

    public final String url;

    public final String method;

    /**
     * Never null when built through the main constructor, which substitutes a RequestHeaders made
     * from an empty string; after unparceling it holds whatever readParcelable returned.
     */
    public final RequestHeaders header;

    public final RequestData requestData;

    public final String responseType;

    public final ExtraParam extraParam;

    /**
     * Returns extraParam or, when it is null, the shared ExtraParam.DEFAULT with every switch
     * false, so callers can test flags without a null check.
     */
    public final ExtraParam getExtraParam() {
        ExtraParam extraParam = this.extraParam;
        return extraParam == null ? ExtraParam.DEFAULT : extraParam;
    }

    public static final class ExtraParam implements Parcelable {

        public final boolean isDeveloperRequest;
        public final boolean usePrefetchCache;
        public final boolean useCloud;
        public final boolean withHostNetParamAndLoginCookie;
        public final boolean withCommonParams;
        public final boolean withHttpDns;
        public final boolean isRequestInnerDomain;

        /**
         * Two parameters are stored under other names: withCommonParamsAndHeaders goes to
         * withCommonParams and isRequestInnerUrl to isRequestInnerDomain. All seven are booleans,
         * so callers passing them positionally must keep this exact order, as Builder.build does.
         */
        public ExtraParam(boolean isDeveloperRequest,
                           boolean usePrefetchCache,
                           boolean useCloud,
                           boolean withHostNetParamAndLoginCookie,
                           boolean withCommonParamsAndHeaders,
                           boolean withHttpDns,
                           boolean isRequestInnerUrl) {
            this.isDeveloperRequest = isDeveloperRequest;
            this.usePrefetchCache = usePrefetchCache;
            this.useCloud = useCloud;
            this.withHostNetParamAndLoginCookie = withHostNetParamAndLoginCookie;
            this.withCommonParams = withCommonParamsAndHeaders;
            this.withHttpDns = withHttpDns;
            this.isRequestInnerDomain = isRequestInnerUrl;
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
         * Reads seven bytes in the order writeToParcel writes them, treating any nonzero byte as
         * true; adding a flag means adding it at the same position on both sides.
         */
        public ExtraParam(Parcel in) {
            isDeveloperRequest = in.readByte() != 0;
            usePrefetchCache = in.readByte() != 0;
            useCloud = in.readByte() != 0;
            withHostNetParamAndLoginCookie = in.readByte() != 0;
            withCommonParams = in.readByte() != 0;
            withHttpDns = in.readByte() != 0;
            isRequestInnerDomain = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte((byte) (isDeveloperRequest ? 1 : 0));
            dest.writeByte((byte) (usePrefetchCache ? 1 : 0));
            dest.writeByte((byte) (useCloud ? 1 : 0));
            dest.writeByte((byte) (withHostNetParamAndLoginCookie ? 1 : 0));
            dest.writeByte((byte) (withCommonParams ? 1 : 0));
            dest.writeByte((byte) (withHttpDns ? 1 : 0));
            dest.writeByte((byte) (isRequestInnerDomain ? 1 : 0));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Assigned in the static block below to an instance with all seven flags false; its fields
         * are final, so this shared instance cannot change.
         */
        public static final ExtraParam DEFAULT;

        @Override
        public String toString() {
            return "{" +
                    "isDeveloperRequest: " + isDeveloperRequest + ", " +
                    "usePrefetchCache: " + usePrefetchCache + ", " +
                    "useCloud: " + useCloud + ", " +
                    "withHostNetParamAndLoginCookie: " + withHostNetParamAndLoginCookie + ", " +
                    "withCommonParams: " + withCommonParams + ", " +
                    "withHttpDns: " + withHttpDns + ", " +
                    "isRequestInnerUrl: " + isRequestInnerDomain +
                    "}";
        }

        static {
            ExtraParam extraParam = new ExtraParam(false, false, false,
                    false, false, false,false);
            DEFAULT = extraParam;
        }

        /**
         * Collects the seven flags, each false until its setter is called; setters return the
         * builder for chaining, and build passes the values to the ExtraParam constructor in its
         * positional order. A builder with no setters called yields a new instance whose values
         * equal DEFAULT.
         */
        public static final class Builder {

            public boolean isDeveloperRequest;
            public boolean usePrefetchCache;
            public boolean useCloud;
            public boolean withHostNetParamAndLoginCookie;
            public boolean withCommonParams;
            public boolean withHttpDns;
            public boolean isRequestInnerDomain;

            public Builder() {
            }

            public static Builder create() {
                return new Builder();
            }

            public ExtraParam build() {
                return new ExtraParam(isDeveloperRequest, usePrefetchCache, useCloud,
                        withHostNetParamAndLoginCookie, withCommonParams,
                        withHttpDns, isRequestInnerDomain);
            }

            public Builder isDeveloperRequest(boolean isDeveloperRequest) {
                this.isDeveloperRequest = isDeveloperRequest;
                return this;
            }

            public Builder isRequestInnerDomain(boolean isRequestInnerDomain) {
                this.isRequestInnerDomain = isRequestInnerDomain;
                return this;
            }

            public Builder useCloud(boolean useCloud) {
                this.useCloud = useCloud;
                return this;
            }

            public Builder usePrefetchCache(boolean usePrefetchCache) {
                this.usePrefetchCache = usePrefetchCache;
                return this;
            }

            public Builder withCommonParams(boolean withCommonParams) {
                this.withCommonParams = withCommonParams;
                return this;
            }

            public Builder withHostNetParamAndLoginCookie(boolean withHostNetParamAndLoginCookie) {
                this.withHostNetParamAndLoginCookie = withHostNetParamAndLoginCookie;
                return this;
            }

            public Builder withHttpDns(boolean withHttpDns) {
                this.withHttpDns = withHttpDns;
                return this;
            }
        }
    }

    /**
     * Lists the request fields but not extraParam, so flag values do not appear in this string.
     */
    @Override
    public String toString(){
        return "{" +
                "taskId: " + taskId + ", " +
                "url: " + url + ", " +
                "method: " + method + ", " +
                "data: " + requestData + ", " +
                "header: " + header + ", " +
                "responseType: " + responseType +
                "}";
    }

    /**
     * Replaces a null url or method with an empty string, so both are non-null after unparceling;
     * responseType, header, requestData and extraParam are kept as read and may be null. Read
     * order must match writeToParcel: taskId, url, method, responseType, header, requestData,
     * extraParam.
     */
    public HttpRequestTask(Parcel in) {
        taskId = in.readInt();
        String url = in.readString();
        this.url = url !=null ? url : "";
        String method = in.readString();
        this.method = method != null ? method : "";
        responseType = in.readString();
        header = in.readParcelable(RequestHeaders.class.getClassLoader());
        requestData = in.readParcelable(RequestData.class.getClassLoader());
        extraParam = in.readParcelable(ExtraParam.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(taskId);
        dest.writeString(url);
        dest.writeString(method);
        dest.writeString(responseType);
        dest.writeParcelable(header, flags);
        dest.writeParcelable(requestData, flags);
        dest.writeParcelable(extraParam, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<HttpRequestTask> CREATOR = new Creator<HttpRequestTask>() {
        @Override
        public HttpRequestTask[] newArray(int size) {
            return new HttpRequestTask[size];
        }

        @Override
        public HttpRequestTask createFromParcel(Parcel in) {
            return new HttpRequestTask(in);
        }
    };

    /**
     * Stores url, method, responseType, requestData and extraParam as given, including null; only
     * headers are replaced when null. Example: Builder.create(u, "GET").build() yields taskId 0, a
     * new empty-string RequestHeaders and null requestData, responseType and extraParam, with
     * getExtraParam returning DEFAULT.
     */
    public HttpRequestTask(int taskId, String url, String method, String responseType, RequestHeaders headers, RequestData requestData, ExtraParam extraParam) {
        this.taskId = taskId;
        this.url = url;
        this.method = method;
        this.responseType = responseType;
        if (headers == null) {
            this.header = new RequestHeaders("");
        } else {
            this.header = headers;
        }
        this.requestData = requestData;
        this.extraParam = extraParam;
    }

    /**
     * Fixes url and method at creation and lets the other fields be set in any order by chained
     * setters; unset fields stay at 0 or null and pass through the main constructor's null
     * handling on build.
     */
    public static final class Builder {

        public final String method;
        public final String url;
        public int taskId;
        public RequestHeaders headers;
        public RequestData data;
        public String responseType;
        public ExtraParam extraParam;

        public Builder(String url, String method) {
            this.url = url;
            this.method = method;
        }

        public static Builder create(String url, String method) {
            return new Builder(url, method);
        }

        public HttpRequestTask build() {
            return new HttpRequestTask(taskId, url, method, responseType, headers, data, extraParam);
        }

        public Builder data(RequestData data) {
            this.data = data;
            return this;
        }

        public Builder extraParam(ExtraParam extraParam) {
            this.extraParam = extraParam;
            return this;
        }

        public Builder headers(RequestHeaders headers) {
            this.headers = headers;
            return this;
        }

        public Builder responseType(String responseType) {
            this.responseType = responseType;
            return this;
        }

        /**
         * Defaults to 0 when not called; the builder does not check that ids differ between tasks.
         */
        public Builder taskId(int taskId) {
            this.taskId = taskId;
            return this;
        }
    }
}

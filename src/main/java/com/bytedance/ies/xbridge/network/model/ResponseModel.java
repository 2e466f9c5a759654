/*
 * Holds an HTTP-style response and serializes it into the map returned over the bridge. httpCode
 * and response are required: if either is null, toMap returns null. header, rawResponse,
 * responseType and clientCode are added only when they are set.
 */
package com.bytedance.ies.xbridge.network.model;

import com.bytedance.ies.xbridge.model.results.ParamModel;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

// 响应结果对象
@Metadata
public final class ResponseModel extends ParamModel {
    public static final ResponseSerializer serializer;
    public Integer httpCode;
    public Integer clientCode;
    public Map<String, ? extends Object> header;
    public Object response;
    public String rawResponse;
    public String responseType;

    @Metadata
    public static final class ResponseSerializer {
        public ResponseSerializer(DefaultConstructorMarker marker) {
            this();
        }

        public final Map<String, Object> toMap(ResponseModel responseModel) {
            if (responseModel.httpCode != null && responseModel.response != null) {
                // LinkedHashMap keeps insertion order, so the output lists httpCode and response
                // first, then the optional keys in this order; e.g. httpCode 200, response "ok",
                // header null and clientCode 0 give
                // {"httpCode":200,"response":"ok","clientCode":0}.
                Map<String, Object> destination = new LinkedHashMap<>();
                Integer num = responseModel.httpCode;
                if (num == null) {
                    Intrinsics.throwNpe();
                }
                destination.put("httpCode", num);
                Object obj = responseModel.response;
                if (obj == null) {
                    Intrinsics.throwNpe();
                }
                destination.put("response", obj);
                Map<String, ? extends Object> value = responseModel.header;
                if (value != null) {
                    destination.put("header", value);
                }
                String str = responseModel.rawResponse;
                if (str != null) {
                    destination.put("rawResponse", str);
                }
                String str2 = responseModel.responseType;
                if (str2 != null) {
                    destination.put("responseType", str2);
                }
                // clientCode is unboxed and reboxed as an Integer; a value of 0 is still included
                // because only null is skipped.
                Number num2 = responseModel.clientCode;
                if (num2 != null) {
                    destination.put("clientCode", Integer.valueOf(num2.intValue()));
                }
                return destination;
            }
            return null;
        }

        public ResponseSerializer() {
        }

    }

    static {
        serializer = new ResponseSerializer(null);
    }

    @Override
    public List<String> getNames() {
        // Names the same six keys the serializer can emit, in a different order from the map it
        // builds.
        return CollectionsKt.listOf(new String[]{"httpCode", "header", "response", "rawResponse", "responseType", "clientCode"});
    }
}

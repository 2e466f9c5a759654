/*
 * Describes an HTTP-style request taken from bridge parameters. The static parser reads url and
 * method first and returns null when either is empty. Otherwise it copies body, params, header,
 * bodyType and addCommonParams into a new model. getNames lists the seven keys the parser reads.
 */
package com.bytedance.ies.xbridge.network.model;

import com.bytedance.ies.xbridge.BridgeParamUtils;
import com.bytedance.ies.xbridge.BridgeParams;
import com.bytedance.ies.xbridge.BridgeValue;
import com.bytedance.ies.xbridge.model.params.BaseParamModel;

import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

// 请求参数对象
@Metadata
public final class RequestModel extends BaseParamModel {
    public static final RequestParser parser;
    public String method;
    public String url;
    public Object body;
    public BridgeParams header;
    public BridgeParams params;
    public String bodyType;
    /**
     * Defaults to true, matching the parser's default when the key is absent.
     */
    public boolean addCommonParams = true;

    public final String getUrl() {
        return url;
    }

    public final void setUrl(String str) {
        url = str;
    }

    public final String getMethod() {
        return method;
    }

    public final void setMethod(String str) {
        method = str;
    }

    @Metadata
    public static final class RequestParser {

        public RequestParser() {
        }

        public RequestParser(DefaultConstructorMarker marker) {
            this();
        }

        public final RequestModel parse(BridgeParams params) {
            String url = BridgeParamUtils.getString(params, "url", null, 2, null);
            // An empty url rejects the whole request with null, so callers must treat null as
            // invalid input; method is checked the same way below.
            if (url.length() == 0) {
                return null;
            }
            String method = BridgeParamUtils.getString(params, "method", null, 2, null);
            if (method.length() == 0) {
                return null;
            }
            // The body is stored as the raw BridgeValue without conversion, so its type depends on
            // what the caller sent.
            BridgeValue getBody = params.getValue("body");
            BridgeParams getParams = BridgeParamUtils.getParams(params, "params", null, 2, null);
            BridgeParams getHeader = BridgeParamUtils.getParams(params, "header", null, 2, null);
            String bodyType = BridgeParamUtils.getString(params, "bodyType", null, 2, null);
            // An absent addCommonParams key reads as true, so the flag stays true unless the
            // caller sends false.
            boolean aCommonParams = BridgeParamUtils.getBoolean(params, "addCommonParams", true);

            RequestModel requestModel = new RequestModel();
            requestModel.setUrl(url);
            requestModel.setMethod(method);
            requestModel.body = getBody;
            requestModel.params = getParams;
            requestModel.header = getHeader;
            requestModel.bodyType = bodyType;
            requestModel.addCommonParams = aCommonParams;
            return requestModel;
        }

    }

    static {
        parser = new RequestParser(null);
    }

    @Override
    public List<String> getNames() {
        // Lists all seven keys the parser reads, including the optional ones.
        return CollectionsKt.listOf(new String[]{"url", "addCommonParams", "method", "body", "params", "header", "bodyType"});
    }
}

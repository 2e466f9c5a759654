package com.bytedance.sdk.xbridge.cn.protocol.model;

/**
 * One bridge call as the auth filters see it: the URL of the calling page, the bridge and the
 * method it asks for.
 */
public class BridgeRequest {
    public String url;
    public String bridgeName;
    public String methodName;

    public BridgeRequest(String url, String bridgeName, String methodName) {
        this.url = url;
        this.bridgeName = bridgeName;
        this.methodName = methodName;
    }
}

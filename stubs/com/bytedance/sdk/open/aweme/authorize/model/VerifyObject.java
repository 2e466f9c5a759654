// Stand-in for the maker's partner-app open SDK: the account a login must be verified against.
package com.bytedance.sdk.open.aweme.authorize.model;

public class VerifyObject {
    public final String verifyScope;
    public final String verifyTic;
    public final String verifyOpenid;

    public VerifyObject(String verifyScope, String verifyTic, String verifyOpenid) {
        this.verifyScope = verifyScope;
        this.verifyTic = verifyTic;
        this.verifyOpenid = verifyOpenid;
    }
}

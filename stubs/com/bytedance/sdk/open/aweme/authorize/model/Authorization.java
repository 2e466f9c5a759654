// Stand-in for the maker's partner-app open SDK: an authorization request and its answer.
package com.bytedance.sdk.open.aweme.authorize.model;

public class Authorization {
    public static class Request extends com.bytedance.sdk.open.aweme.a.b.a_2 {
        public String scope;
        public String optionalScope0;
        public String optionalScope1;
        public String state;
        public String callerLocalEntry;
        public VerifyObject verifyObject;
    }

    public static class Response extends com.bytedance.sdk.open.aweme.a.b.b_2 {
        public String authCode;
        public String state;
        public String grantedPermissions;
    }
}

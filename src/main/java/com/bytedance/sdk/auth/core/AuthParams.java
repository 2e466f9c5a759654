/*
 * Holds the inputs for one authorization request: required and optional scope sets, a state
 * string, a caller entry, a redirect Uri and an extras Bundle. AuthResultDispatcher.buildRequest
 * reads all of these except redirectUri. AuthParamsBuilder collects the same fields and copies
 * them into a new AuthParams.
 */
package com.bytedance.sdk.auth.core;

import android.net.Uri;
import android.os.Bundle;

import java.util.Set;

public class AuthParams {

    public Uri redirectUri;

    public String callerLocalEntry;

    public Set<String> scope;

    /**
     * 可授权权限
     */
    public Set<String> optionalScope0;

    /**
     * 可授权权限
     */
    public Set<String> optionalScope1;

    public String state;

    public Bundle extras;

    public AuthParams() {
    }

    /**
     * As a non-static inner class, a builder can only be created from an existing AuthParams, as
     * in params.new AuthParamsBuilder(), yet build returns a separate object.
     */
    public class AuthParamsBuilder {
        public Set<String> scope;

        /**
         * 可授权权限
         */
        public Set<String> optionalScope0;

        /**
         * 可授权权限
         */
        public Set<String> optionalScope1;

        public String state;

        public String callerLocalEntry;

        public Bundle extras;

        public Uri redirectUri;

        public AuthParamsBuilder setScope(Set<String> scope) {
            this.scope = scope;
            return this;
        }

        public AuthParamsBuilder setState(String state) {
            this.state = state;
            return this;
        }

        public AuthParamsBuilder setCallerLocalEntry(String callerLocalEntry) {
            this.callerLocalEntry = callerLocalEntry;
            return this;
        }

        public AuthParamsBuilder setExtras(Bundle extras) {
            this.extras = extras;
            return this;
        }

        /**
         * Copies references, not contents, so later changes to a Set or Bundle that was passed in
         * also appear in the result.
         */
        public AuthParams build() {
            AuthParams authParams = new AuthParams();
            authParams.scope = this.scope;
            authParams.optionalScope0 = this.optionalScope0;
            authParams.optionalScope1 = this.optionalScope1;
            authParams.state = this.state;
            authParams.callerLocalEntry = this.callerLocalEntry;
            authParams.extras = this.extras;
            authParams.redirectUri = this.redirectUri;
            return authParams;
        }
    }
}

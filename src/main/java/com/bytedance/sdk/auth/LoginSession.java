/*
 * Drives a login after third-party authorization. On success it logs an event and gives the result
 * Bundle to a handler chosen from the provider table. A failure is logged and reported through
 * onFailure as an ApiError. The inner callback sends the client's fatal errors to onError and its
 * failures to onFailure on the enclosing session. Handlers read the flag fields, and some copy
 * them at creation, so set the flags before authorization completes.
 */
package com.bytedance.sdk.auth;

import android.content.Context;
import android.os.Bundle;

import com.bytedance.sdk.passport.ResponseHandler;
import com.bytedance.sdk.account.api.model.ApiError;
import com.bytedance.sdk.passport.core.api.ApiRequest;
import com.bytedance.sdk.account.event.EventLogger;
import com.bytedance.sdk.auth.core.AuthResponse;

public abstract class LoginSession extends AuthBase implements LoginCallback {

    public class LoginResultCallback extends ResponseHandler {

        @Override
        public void onFatalError(ApiRequest request) {
            handleError((ApiError) request);
        }

        public void handleError(ApiError error) {
            LoginSession.this.onError(error);
        }

        @Override
        public void onFailure(ApiRequest request, int scopeCount) {
            handleFailure((ApiError) request, scopeCount);
        }

        /**
         * scopeCount is dropped, and only the error reaches the session.
         */
        public void handleFailure(ApiError error, int scopeCount) {
            LoginSession.this.onFailure(error);
        }
    }

    public LoginHandler handler;
    public boolean useCodeFlow;
    public boolean useLegacy;
    public boolean useWeb;
    public boolean checkMobile;
    public boolean skipConfirm;

    public LoginSession(Context context, String appId, final String appKey) {
        super(context, appId, appKey);
    }

    @Override
    public void onResponse(AuthResponse response) {
        EventLogger.log(appKey, "login", 0, response.errorCode, response.errorMsg, response.cancelled, null);
        onFailure(toErrorResult(response));
    }

    @Override
    public void onAuthSuccess(Bundle data) {
        EventLogger.log(appKey, "login", 1, null, null, false, null);
        LoginHandler.LoginHandlerFactory factory;
        // The lookup key is appKey, so an entry matches only when appKey equals a provider name
        // such as "facebook". With no factory, nothing happens and no callback fires.
        factory = providers.get(appKey);
        if (factory != null) {
            handler = factory.create(this);
            // The handler is kept on the session and replaces any earlier one.
            handler.handleResult(data);
        }
    }

}

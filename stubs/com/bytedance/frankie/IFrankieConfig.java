// Stand-in for the maker's hotfix manager (Frankie): what the host tells it, and its patch request.
package com.bytedance.frankie;

import android.app.Application;

import com.bytedance.common.utility.NetworkException;

public interface IFrankieConfig {
    Application getApplication();

    String getChannel();

    boolean isMainProcess();

    String getAppId();

    String getDeviceId();

    String getUpdateVersionCode();

    String executePatchRequest(int method, String hotfixUrl, byte[] postBody, String contentType) throws NetworkException;
}

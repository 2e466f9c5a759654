package com.ss.android.ugc.aweme.im.service;

/**
 * What the host tells the IM service when it initializes it: the app's version and channel, and
 * the IM, token and websocket hosts to talk to.
 */
public class IMServiceConfig {
    public int versionCode;

    public String channel;

    public String appName;

    public String imHost;

    public String tokenHost;

    public String wsHttpHost;

    public String wsUrl;

    public boolean isEnabled;
}

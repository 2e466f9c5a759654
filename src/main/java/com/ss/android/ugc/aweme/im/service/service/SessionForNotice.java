package com.ss.android.ugc.aweme.im.service.service;

/**
 * The host session as the notice and long-link code sees it: the app id, the tokens it sends in
 * its request headers and whether the notice session is on.
 */
public class SessionForNotice {
    public String aid;
    public String accessToken;
    public String webcastAppId;
    public String ttToken;
    public String openId;
    public String ssDp;
    public boolean enabled;
}

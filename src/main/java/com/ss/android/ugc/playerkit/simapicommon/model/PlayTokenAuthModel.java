package com.ss.android.ugc.playerkit.simapicommon.model;

import java.util.List;

/**
 * The token a protected video is played with, and the hosts it is valid for. origin keeps the
 * object it was converted from.
 */
public class PlayTokenAuthModel extends TrackMeta {
    public Object origin;
    public String auth;
    public int hostIndex;
    public List<String> hosts;
    public String vid;
    public String token;

    public void setAuth(String auth) {
        this.auth = auth;
    }

    public void setHostIndex(int hostIndex) {
        this.hostIndex = hostIndex;
    }

    public void setHosts(List<String> hosts) {
        this.hosts = hosts;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public void setToken(String token) {
        this.token = token;
    }
}

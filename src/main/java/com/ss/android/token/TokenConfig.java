package com.ss.android.token;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings for TokenManager.init: whether tokens are attached at all, and the hosts whose
 * requests carry them.
 */
public class TokenConfig {
    public boolean enabled;
    public List<String> hostList = new ArrayList<>();

    public TokenConfig setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public TokenConfig setHostList(List<String> hostList) {
        this.hostList = hostList;
        return this;
    }
}

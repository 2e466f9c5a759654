// Stands for the process-wide settings of the maker's network stack (TTNet): one per process,
// keeping the domain suffixes the app's hosts end with. The stand-in reads none of them itself.
package com.bytedance.ttnet.config;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class TTNetConfig {
    private static volatile TTNetConfig instance;
    private volatile List<String> domainSuffixList = new ArrayList<>();

    public static TTNetConfig getInstance(Context context) {
        if (instance == null) {
            synchronized (TTNetConfig.class) {
                if (instance == null) {
                    instance = new TTNetConfig();
                }
            }
        }
        return instance;
    }

    public void setDomainSuffixList(List<String> list) {
        domainSuffixList = list != null ? new ArrayList<>(list) : new ArrayList<String>();
    }
}

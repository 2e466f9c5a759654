package com.bytedance.ug.sdk.deeplink;

import java.util.List;

/**
 * The host's handler of app links (http links on its own hosts).
 */
public interface CallBackForAppLink {
    /** The hosts whose links are the app's. */
    List<String> getHostList();

    /** Opens the deep link that an app link carries; true when it was handled. */
    boolean dealWithSchema(String schema);
}

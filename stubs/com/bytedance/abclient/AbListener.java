// Stand-in for the maker's AB client SDK: told of each new AB version.
package com.bytedance.abclient;

public interface AbListener {
    void onAbChanged(String version);
}

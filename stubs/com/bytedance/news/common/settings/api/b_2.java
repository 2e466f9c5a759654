// Stand-in for the maker's settings SDK (news common settings), which is absent: the request
// that fetches the settings from the server.
package com.bytedance.news.common.settings.api;

public interface b_2 {
    c_2 a();
}

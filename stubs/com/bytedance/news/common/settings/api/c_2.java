// Stand-in for the maker's settings SDK (news common settings), which is absent: the result of a
// settings request; a whether it succeeded, b the settings it brought (null on failure).
package com.bytedance.news.common.settings.api;

public class c_2 {
    public boolean a;
    public e b;
}

// Stand-in for the maker's settings SDK (news common settings), which is absent: gives the
// client its config when it first needs it.
package com.bytedance.news.common.settings;

public interface b_2 {
    c_2 a();
}

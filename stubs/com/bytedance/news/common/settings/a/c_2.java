// Stand-in for the maker's settings SDK (news common settings), which is absent: makes the
// default instance of a settings model class, or null when it has none.
package com.bytedance.news.common.settings.a;

public interface c_2 {
    <T> T a(Class<T> returnType);
}

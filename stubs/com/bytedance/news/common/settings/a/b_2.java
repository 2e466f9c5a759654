// Stand-in for the maker's settings SDK (news common settings), which is absent: gets the parser
// or converter instance of a settings model from the generated instance creator.
package com.bytedance.news.common.settings.a;

public final class b_2 {
    private b_2() {
    }

    public static <T> T a(Class<T> type, c_2 creator) {
        T instance = creator == null ? null : creator.a(type);
        if (instance == null) {
            throw new IllegalStateException("no instance of " + type.getName());
        }
        return instance;
    }
}

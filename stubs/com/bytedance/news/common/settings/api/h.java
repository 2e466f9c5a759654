// Stand-in for the maker's settings SDK (news common settings), which is absent: the storage that
// backs a local settings interface. Getters: a string, b int, c long, d boolean, e whether the key
// is stored. The a(key, value) setters stage a value; a() writes the staged values.
package com.bytedance.news.common.settings.api;

public interface h {
    String a(String key);

    int b(String key);

    long c(String key);

    boolean d(String key);

    boolean e(String key);

    void a(String key, String value);

    void a(String key, int value);

    void a(String key, long value);

    void a(String key, boolean value);

    void a();
}

// Stand-in for the maker's account SDK: a header or parameter as a name and a value.
package com.ss.android;

public class KeyValuePair {
    public final String key;
    public final String value;

    public KeyValuePair(String key, String value) {
        this.key = key;
        this.value = value;
    }
}

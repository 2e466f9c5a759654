// Stand-in for the maker's retrofit2 fork (served over TTNet).
// One HTTP header: a is the name, b the value.
package com.bytedance.retrofit2.client;

public final class Header {
    public final String a;
    public final String b;

    public Header(String name, String value) {
        this.a = name;
        this.b = value;
    }

    public String getName() {
        return a;
    }

    public String getValue() {
        return b;
    }

    @Override
    public String toString() {
        return a + ": " + b;
    }
}

// Stand-in for the Lynx engine's bridge values (the Lynx renderer is not served): one value of a
// type known only when read. a: is null, b: boolean, c: double, d: int, e: string, f: array,
// g: map, h: its type, i: gives the value back to its pool.
package com.lynx.react.bridge;

public interface a_2 {
    boolean a();

    boolean b();

    double c();

    int d();

    String e();

    ReadableArray f();

    ReadableMap g();

    ReadableType h();

    void i();
}

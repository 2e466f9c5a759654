// Stand-in for the Lynx engine (the Lynx renderer is not served): one value of an array, read through
// to the array by its index as the type asked for.
package com.lynx.react.bridge;

public class b_2 implements a_2 {
    private ReadableArray array;
    private int index;

    public static b_2 a(ReadableArray array, int index) {
        b_2 dynamic = new b_2();
        dynamic.array = array;
        dynamic.index = index;
        return dynamic;
    }

    @Override
    public boolean a() {
        return array == null || array.isNull(index);
    }

    @Override
    public boolean b() {
        return array.getBoolean(index);
    }

    @Override
    public double c() {
        return array.getDouble(index);
    }

    @Override
    public int d() {
        return array.getInt(index);
    }

    @Override
    public String e() {
        return array.getString(index);
    }

    @Override
    public ReadableArray f() {
        return array.getArray(index);
    }

    @Override
    public ReadableMap g() {
        return array.getMap(index);
    }

    @Override
    public ReadableType h() {
        return array.getType(index);
    }

    @Override
    public void i() {
        array = null;
    }
}

// Stand-in for the Lynx engine (the Lynx renderer is not served): one value of a map, read through
// to the map by its key as the type asked for.
package com.lynx.react.bridge;

public class c_2 implements a_2 {
    private ReadableMap map;
    private String key;

    public static c_2 a(ReadableMap map, String key) {
        c_2 dynamic = new c_2();
        dynamic.map = map;
        dynamic.key = key;
        return dynamic;
    }

    @Override
    public boolean a() {
        return map == null || map.isNull(key);
    }

    @Override
    public boolean b() {
        return map.getBoolean(key);
    }

    @Override
    public double c() {
        return map.getDouble(key);
    }

    @Override
    public int d() {
        return map.getInt(key);
    }

    @Override
    public String e() {
        return map.getString(key);
    }

    @Override
    public ReadableArray f() {
        return map.getArray(key);
    }

    @Override
    public ReadableMap g() {
        return map.getMap(key);
    }

    @Override
    public ReadableType h() {
        return map.getType(key);
    }

    @Override
    public void i() {
        map = null;
    }
}

// Stand-in for the Lynx engine's bridge values (the Lynx renderer is not served): one value of a
// JavaOnlyMap or JavaOnlyArray, read as the type asked for.
package com.lynx.react.bridge;

/**
 * typeOf gives Int only for an Integer and Number for other numbers, and throws for unknown
 * objects; i() drops the wrapped value, after which a() is true.
 */
final class JavaOnlyDynamic implements a_2 {
    private Object value;

    JavaOnlyDynamic(Object value) {
        this.value = value;
    }

    static ReadableType typeOf(Object value) {
        if (value == null) {
            return ReadableType.Null;
        } else if (value instanceof Boolean) {
            return ReadableType.Boolean;
        } else if (value instanceof Integer) {
            return ReadableType.Int;
        } else if (value instanceof Number) {
            return ReadableType.Number;
        } else if (value instanceof String) {
            return ReadableType.String;
        } else if (value instanceof ReadableMap) {
            return ReadableType.Map;
        } else if (value instanceof ReadableArray) {
            return ReadableType.Array;
        }
        throw new IllegalArgumentException("Not a bridge value: " + value.getClass());
    }

    static Object toPlain(Object value) {
        if (value instanceof ReadableMap) {
            return ((ReadableMap) value).toHashMap();
        } else if (value instanceof ReadableArray) {
            return ((ReadableArray) value).toArrayList();
        }
        return value;
    }

    @Override
    public boolean a() {
        return value == null;
    }

    @Override
    public boolean b() {
        return (Boolean) value;
    }

    @Override
    public double c() {
        return ((Number) value).doubleValue();
    }

    @Override
    public int d() {
        return ((Number) value).intValue();
    }

    @Override
    public String e() {
        return (String) value;
    }

    @Override
    public ReadableArray f() {
        return (ReadableArray) value;
    }

    @Override
    public ReadableMap g() {
        return (ReadableMap) value;
    }

    @Override
    public ReadableType h() {
        return typeOf(value);
    }

    @Override
    public void i() {
        value = null;
    }
}

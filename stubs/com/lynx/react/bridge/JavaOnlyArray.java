// Stand-in for the Lynx engine's bridge values (the Lynx renderer is not served): an array held in
// Java alone. Numbers read back as the type asked for.
package com.lynx.react.bridge;

import java.util.ArrayList;

/**
 * Values are kept boxed in a list and each getter casts the stored object, so reading one as the
 * wrong type throws ClassCastException; an index outside 0..size()-1 throws from the list.
 */
public class JavaOnlyArray implements WritableArray {
    private final ArrayList<Object> values = new ArrayList<>();

    @Override
    public int size() {
        return values.size();
    }

    @Override
    public boolean isNull(int index) {
        return values.get(index) == null;
    }

    @Override
    public boolean getBoolean(int index) {
        return (Boolean) values.get(index);
    }

    @Override
    public double getDouble(int index) {
        return ((Number) values.get(index)).doubleValue();
    }

    @Override
    public int getInt(int index) {
        return ((Number) values.get(index)).intValue();
    }

    @Override
    public String getString(int index) {
        return (String) values.get(index);
    }

    @Override
    public ReadableArray getArray(int index) {
        return (ReadableArray) values.get(index);
    }

    @Override
    public ReadableMap getMap(int index) {
        return (ReadableMap) values.get(index);
    }

    @Override
    public a_2 getDynamic(int index) {
        return new JavaOnlyDynamic(values.get(index));
    }

    @Override
    public ReadableType getType(int index) {
        return JavaOnlyDynamic.typeOf(values.get(index));
    }

    /**
     * Nested maps and arrays come out as HashMaps and ArrayLists.
     */
    @Override
    public ArrayList<Object> toArrayList() {
        ArrayList<Object> result = new ArrayList<>();
        for (Object value : values) {
            result.add(JavaOnlyDynamic.toPlain(value));
        }
        return result;
    }

    @Override
    public void pushBoolean(boolean value) {
        values.add(value);
    }

    @Override
    public void pushDouble(double value) {
        values.add(value);
    }

    @Override
    public void pushInt(int value) {
        values.add(value);
    }

    @Override
    public void pushString(String value) {
        values.add(value);
    }

    @Override
    public void pushArray(WritableArray value) {
        values.add(value);
    }

    @Override
    public void pushMap(WritableMap value) {
        values.add(value);
    }
}

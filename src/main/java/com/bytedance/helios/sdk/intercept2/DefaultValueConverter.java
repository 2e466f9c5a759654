package com.bytedance.helios.sdk.intercept2;

import com.bytedance.helios.sdk.expression.GsonHolder;

/**
 * Reads a configured value as the return type of an intercepted call, named as in a method
 * signature ("int", "boolean", "java.lang.String"...). Without a value, a primitive type gets its
 * zero and any other type null.
 */
public final class DefaultValueConverter {
    private DefaultValueConverter() {
    }

    public static Object convert(String value, String returnType) throws ClassNotFoundException {
        boolean empty = value == null || value.isEmpty();
        switch (returnType) {
            case "int":
                return empty ? 0 : Integer.parseInt(value);
            case "long":
                return empty ? 0L : Long.parseLong(value);
            case "short":
                return empty ? (short) 0 : Short.parseShort(value);
            case "byte":
                return empty ? (byte) 0 : Byte.parseByte(value);
            case "float":
                return empty ? 0f : Float.parseFloat(value);
            case "double":
                return empty ? 0d : Double.parseDouble(value);
            case "boolean":
                return !empty && Boolean.parseBoolean(value);
            case "char":
                return empty ? '\u0000' : value.charAt(0);
            case "java.lang.String":
                return value;
            default:
                return empty ? null : GsonHolder.getGson().fromJson(value, Class.forName(returnType));
        }
    }
}

/*
 * Implements the "out" symbol at priority 700 as negated membership. It parses the right operand
 * with Gson as a JSON list of strings.
 */
package com.bytedance.helios.sdk.expression;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

import kotlin.Metadata;

@Metadata
public final class NotInOperator extends Operator {
    @Override
    public String getSymbol() {
        return "out";
    }

    @Override
    public int getPriority() {
        return 700;
    }

    @Override
    public Object evaluate(Object obj, Object obj2) {
        // The right operand is a JSON array of strings
        Type type = new NotInListTypeToken().getType();
        Gson gson = GsonHolder.getGson();
        Object fromJson = gson.fromJson(String.valueOf(obj2), type);
        // Compares string forms, so "c" out ["a","b"] is true while "b" out ["a","b"] is false.
        return Boolean.valueOf(!((List) fromJson).contains(String.valueOf(obj)));
    }
}

/*
 * Implements "in" at priority 700: it tests whether the right operand, parsed by Gson as a JSON
 * list of strings, contains the left operand.
 */
package com.bytedance.helios.sdk.expression;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

import kotlin.Metadata;

@Metadata
public final class InOperator extends Operator {
    @Override
    public String getSymbol() {
        return "in";
    }

    @Override
    public int getPriority() {
        return 700;
    }

    @Override
    public Object evaluate(Object obj, Object obj2) {
        // The right operand is a JSON array of strings
        Type type = new ListTypeToken().getType();
        Gson gson = GsonHolder.getGson();
        Object fromJson = gson.fromJson(String.valueOf(obj2), type);
        // Matching uses string forms, so 42 in ["41","42"] is true.
        return Boolean.valueOf(((List) fromJson).contains(String.valueOf(obj)));
    }
}

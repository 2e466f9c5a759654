/*
 * Predicate that accepts every class; LinkedClassRegistry uses its single instance when no check
 * is supplied, so the type check in register then never fails.
 */
package com.bytedance.creativex.model.mapping;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class LinkedClassRegistry$1 extends Lambda implements Function1 {
    public static final LinkedClassRegistry$1 instance = new LinkedClassRegistry$1();

    @Override
    public Object invoke(Object cls) {
        return accepts((Class<?>) cls);
    }

    public LinkedClassRegistry$1() {
        super(1);
    }

    public final boolean accepts(Class<?> cls) {
        return true;
    }
}

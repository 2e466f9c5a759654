/*
 * Declares a bridge descriptor that takes an INPUT and answers through a TypedCallback of OUTPUT,
 * with before and after hooks and callback wrapping. GroupNode.dispatch calls invoke after casting
 * its tag to TypedCallback.
 */
package com.bytedance.ies.bullet.core.bridge.node;

import com.bytedance.ies.bullet.service.base.bridge.BridgeDescriptor;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;

@Metadata
public interface TypedHandler<INPUT, OUTPUT> extends BridgeDescriptor {
    void addAfterHook(Function1<Object, ? extends Object> hook);

    void addBeforeHook(Function1<Object, ? extends Object> hook);

    void invoke(INPUT input, TypedCallback<OUTPUT> typedCallback);

    Class<?> getType();

    TypedCallback<OUTPUT> wrap(TypedCallback<OUTPUT> typedCallback);

    @Metadata
    public interface TypedCallback<OUTPUT> extends BridgeDescriptor.Tag {
    }
}

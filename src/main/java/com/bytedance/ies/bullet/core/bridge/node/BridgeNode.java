/*
 * Declares one named node of a bridge tree. Handlers and child nodes are kept in maps keyed by
 * name, and dispatch takes the path as a list of segments. walkPaths reports each handler together
 * with the nodes leading to it, and GroupNode implements the interface.
 */
package com.bytedance.ies.bullet.core.bridge.node;

import com.bytedance.ies.bullet.service.base.Releasable;
import com.bytedance.ies.bullet.service.base.bridge.BridgeDescriptor;

import java.util.List;
import java.util.Map;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@Metadata
public interface BridgeNode extends Releasable {
    void dispatch(List<String> list, Object obj, BridgeDescriptor.Tag tag, Function1<? super Throwable, Unit> onError);

    Map<String, BridgeNode> getChildren();

    Map<String, BridgeDescriptor> getHandlers();

    String getName();

    void merge(BridgeNode bridgeNode, boolean z);

    void walkPaths(Function2<? super List<? extends BridgeNode>, ? super BridgeDescriptor, Unit> callback);

    @Metadata
    public static final class NotFoundException extends Exception {
        public NotFoundException(String str) {
            // The message is the given name followed by " not found", so a missing segment "foo"
            // reads "foo not found".
            super(str + " not found");
        }
    }
}

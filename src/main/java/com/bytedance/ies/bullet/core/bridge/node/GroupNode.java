/*
 * Builds and runs a tree of bridge nodes. Factory.create turns a NodeSpec into a GroupNode,
 * building children recursively from the spec's children provider and collecting handlers from its
 * handlers provider, both against the same ServiceContainer. dispatch consumes one path segment
 * per level until a single segment remains, which names a handler. On the way down it copies the
 * listener field into each child GroupNode, so the handler that finally runs is reported to it.
 * merge folds another tree's handlers and children into this one, and release frees every child
 * and handler recursively.
 */
package com.bytedance.ies.bullet.core.bridge.node;

import com.bytedance.ies.bullet.core.cache.ServiceContainer;
import com.bytedance.ies.bullet.service.base.bridge.BridgeDescriptor;
import com.bytedance.ies.bullet.service.base.bridge.JsBridge;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.json.JSONObject;

/**
 * Tree node that routes bridge calls by path segment to child nodes or to its own handlers.
 */
@Metadata
public final class GroupNode implements BridgeNode {
    /**
     * Shared factory; the null argument selects the marker constructor, which only delegates to
     * the no-argument one.
     */
    public static final Factory factory = new Factory(null);
    public final String name;
    /**
     * Keyed by segment name; Factory fills it with a LinkedHashMap, so iteration follows the order
     * the spec supplied.
     */
    public final Map<String, BridgeNode> children;
    /**
     * Keyed by each descriptor's own name; in Factory.create a later descriptor with the same name
     * replaces an earlier one.
     */
    public final Map<String, BridgeDescriptor> handlers;
    /**
     * Invoked with the handler just before it runs; null means no notification. dispatch pushes
     * the root's value down to the child GroupNodes it passes through.
     */
    public Function1<? super BridgeDescriptor, Unit> listener;

    // A single segment names a handler of this node; longer paths descend into the child named by the first segment.
    @Override
    public void dispatch(List<String> list, Object obj, BridgeDescriptor.Tag tag, Function1<? super Throwable, Unit> onError) {
        // An empty path skips both branches and ends with the "[unknown]" error at the bottom.
        int size = list.size();
        if (size != 0) {
            if (size == 1) {
                String str = (String) CollectionsKt.first((List) list);
                BridgeDescriptor bridgeDescriptor2 = getHandlers().get(str);
                if (bridgeDescriptor2 == null) {
                    onError.invoke(new BridgeNode.NotFoundException(str));
                    return;
                }
                // obj is cast to JSONObject and tag to JsBridge.Callback2, so the caller must pass
                // those types for a JsBridge handler or a ClassCastException is thrown.
                if (bridgeDescriptor2 instanceof JsBridge) {
                    Function1<? super BridgeDescriptor, Unit> currentListener = this.listener;
                    if (currentListener != null) {
                        currentListener.invoke(bridgeDescriptor2);
                    }
                    ((JsBridge) bridgeDescriptor2).handle((JSONObject) obj, (JsBridge.Callback2) tag);
                    return;
                }
                // tag must be a TypedHandler.TypedCallback here; obj is passed through without a
                // cast.
                if (bridgeDescriptor2 instanceof TypedHandler) {
                    Function1<? super BridgeDescriptor, Unit> currentListener = this.listener;
                    if (currentListener != null) {
                        currentListener.invoke(bridgeDescriptor2);
                    }
                    TypedHandler typedHandler = (TypedHandler) (!(bridgeDescriptor2 instanceof TypedHandler) ? null : bridgeDescriptor2);
                    if (typedHandler != null) {
                        typedHandler.invoke(obj, (TypedHandler.TypedCallback) tag);
                        return;
                    }
                    return;
                }
                // A handler that is neither a JsBridge nor a TypedHandler is found but not run,
                // and onError is not called.
                return;
            }
            String str2 = (String) CollectionsKt.first((List) list);
            BridgeNode bridgeNode = getChildren().get(str2);
            if (bridgeNode != null) {
                // Only GroupNode children receive the listener, and it overwrites whatever the
                // child held, so the most recent dispatch through a child decides its listener.
                if (bridgeNode instanceof GroupNode) {
                    ((GroupNode) bridgeNode).listener = this.listener;
                }
                // Example: path [a, b, c] looks up child a, which then receives the subList view
                // [b, c]; at the next level it gets [c] and looks up handler c.
                bridgeNode.dispatch(list.subList(1, list.size()), obj, tag, onError);
                return;
            } else {
                onError.invoke(new BridgeNode.NotFoundException(str2));
                return;
            }
        }
        onError.invoke(new BridgeNode.NotFoundException("[unknown]"));
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public Map<String, BridgeNode> getChildren() {
        return this.children;
    }

    @Override
    public Map<String, BridgeDescriptor> getHandlers() {
        return this.handlers;
    }

    @Override
    public void release() {
        // Children are released before this node's own handlers; the maps are not cleared, so the
        // released entries stay in them.
        Iterator<Map.Entry<String, BridgeNode>> it = getChildren().entrySet().iterator();
        while (it.hasNext()) {
            it.next().getValue().release();
        }
        Iterator<Map.Entry<String, BridgeDescriptor>> it2 = getHandlers().entrySet().iterator();
        while (it2.hasNext()) {
            it2.next().getValue().release();
        }
    }

    // Reports every handler with the node path leading to it, this node first.
    @Override
    public void walkPaths(final Function2<? super List<? extends BridgeNode>, ? super BridgeDescriptor, Unit> callback) {
        for (Map.Entry<String, BridgeNode> entry : getChildren().entrySet()) {
            // Each path a child reports is prefixed with this node, so handler h in child c of
            // root r arrives as ([r, c], h).
            entry.getValue().walkPaths(new Function2<List<? extends BridgeNode>, BridgeDescriptor, Unit>() {
                @Override
                public Unit invoke(List<? extends BridgeNode> list, BridgeDescriptor bridgeDescriptor) {
                    handle(list, bridgeDescriptor);
                    return Unit.INSTANCE;
                }

                public final void handle(List<? extends BridgeNode> list, BridgeDescriptor bridgeDescriptor) {
                    List<BridgeNode> nodes = CollectionsKt.mutableListOf(new BridgeNode[]{GroupNode.this});
                    nodes.addAll(list);
                    callback.invoke(nodes, bridgeDescriptor);
                }
            });
        }
        // Children's handlers are reported before this node's own handlers.
        for (Map.Entry<String, BridgeDescriptor> entry2 : getHandlers().entrySet()) {
            callback.invoke(CollectionsKt.listOf(this), entry2.getValue());
        }
    }

    @Override
    public void merge(BridgeNode bridgeNode, boolean z) {
        // On a name clash z decides which descriptor survives: true releases the existing one and
        // stores the incoming one, false releases the incoming one and keeps the existing one. In
        // both cases exactly one of the pair is released.
        for (Map.Entry<String, BridgeDescriptor> entry : bridgeNode.getHandlers().entrySet()) {
            if (getHandlers().containsKey(entry.getKey())) {
                if (z) {
                    BridgeDescriptor bridgeDescriptor = getHandlers().get(entry.getKey());
                    if (bridgeDescriptor != null) {
                        bridgeDescriptor.release();
                    }
                    getHandlers().put(entry.getKey(), entry.getValue());
                } else {
                    entry.getValue().release();
                }
            } else {
                getHandlers().put(entry.getKey(), entry.getValue());
            }
        }
        // Children present on both sides are merged recursively with the same flag; a child only
        // in the other tree is stored by reference, so that node object is now reachable from both
        // trees.
        for (Map.Entry<String, BridgeNode> entry2 : bridgeNode.getChildren().entrySet()) {
            if (getChildren().containsKey(entry2.getKey())) {
                BridgeNode bridgeNode2 = getChildren().get(entry2.getKey());
                if (bridgeNode2 != null) {
                    bridgeNode2.merge(entry2.getValue(), z);
                }
            } else {
                getChildren().put(entry2.getKey(), entry2.getValue());
            }
        }
    }

    /**
     * The maps are stored as given, not copied, so merge writes into the caller's maps and later
     * changes by the caller are visible to the node.
     */
    public GroupNode(String str, Map<String, BridgeNode> map, Map<String, BridgeDescriptor> map2) {
        this.name = str;
        this.children = map;
        this.handlers = map2;
    }

    public GroupNode(String str, Map map, Map map2, DefaultConstructorMarker marker) {
        this(str, map, map2);
    }

    @Metadata
    public static final class Factory {
        public Factory() {
        }

        /**
         * The recursion mirrors the spec tree, and each child spec's name becomes its key, so of
         * two child specs with the same name only the later one is kept.
         */
        public final BridgeNode create(NodeSpec nodeSpec, ServiceContainer serviceContainer) {
            String name = nodeSpec.getName();
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            for (NodeSpec nodeSpec2 : nodeSpec.getChildrenProvider().invoke(serviceContainer)) {
                linkedHashMap.put(nodeSpec2.getName(), GroupNode.factory.create(nodeSpec2, serviceContainer));
            }
            LinkedHashMap linkedHashMap2 = new LinkedHashMap();
            for (BridgeDescriptor bridgeDescriptor : nodeSpec.getHandlersProvider().invoke(serviceContainer)) {
                linkedHashMap2.put(bridgeDescriptor.getName(), bridgeDescriptor);
            }
            return new GroupNode(name, linkedHashMap, linkedHashMap2, null);
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }
}

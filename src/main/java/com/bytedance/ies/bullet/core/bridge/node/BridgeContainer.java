/*
 * Declares a releasable container of named bridge handlers and child BridgeNode trees. Calls on it
 * dispatch by a string name, look up or iterate handlers, merge another container and report
 * readiness. Its transformer is a ContentLoader over FooterViewHolder, the same loader type that
 * ProcessorChain implements.
 */
package com.bytedance.ies.bullet.core.bridge.node;

import com.bytedance.ies.bullet.core.loader.ContentLoader;
import com.bytedance.ies.bullet.service.base.Releasable;
import com.bytedance.ies.bullet.service.base.bridge.BridgeDescriptor;

import java.util.Map;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@Metadata
public interface BridgeContainer extends Releasable {
    void addListener(BridgeDescriptor bridgeDescriptor);

    void dispatch(String str, Object obj, BridgeDescriptor.Tag tag, Function1<? super Throwable, Unit> onError);

    BridgeDescriptor findHandler(String str);

    void forEachHandler(Function2<? super String, ? super BridgeDescriptor, Unit> action);

    Map<String, BridgeNode> getChildren();

    Map<String, BridgeDescriptor> getHandlers();

    ContentLoader<FooterViewHolder> getTransformer();

    boolean isReady();

    void merge(BridgeContainer bridgeContainer, boolean z);

    void setListener(Function1<? super BridgeDescriptor, Unit> listener);
}

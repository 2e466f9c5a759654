/*
 * Chains ContentLoader processors over a FooterViewHolder, so that load passes the holder to each
 * processor in list order until one succeeds. A single iterator is shared across the asynchronous
 * error callbacks, and each reported failure advances it to the next processor. Success is
 * reported by the processor itself through the original onSuccess, so the chain adds nothing on
 * that path.
 */
package com.bytedance.ies.bullet.core.bridge.node;

import com.bytedance.ies.bullet.core.loader.ContentLoader;

import java.util.Iterator;
import java.util.List;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Tries each processor in turn until one of them succeeds.
 */
@Metadata
public final class ProcessorChain implements ContentLoader<FooterViewHolder> {
    public final List<ContentLoader<FooterViewHolder>> processors;

    @Override
    public void load(FooterViewHolder footerViewHolder, final Function1<? super FooterViewHolder, Unit> onSuccess, final Function1<? super Throwable, Unit> onError) {
        final Iterator<ContentLoader<FooterViewHolder>> it = this.processors.iterator();
        if (it.hasNext()) {
            tryNext(it, footerViewHolder, onSuccess, onError);
            return;
        }
        // With an empty processor list, onError receives a Throwable naming the holder's funcName.
        onError.invoke(new Throwable("None of BridgeRegistryTransformer processor for func name: " + footerViewHolder.funcName));
    }

    // On failure the next processor is tried; the last failure is reported.
    public final void tryNext(final Iterator<? extends ContentLoader<FooterViewHolder>> it, final FooterViewHolder footerViewHolder, final Function1<? super FooterViewHolder, Unit> onSuccess, final Function1<? super Throwable, Unit> onError) {
        // The caller must ensure it.hasNext(); load checks before the first call, and the error
        // callback checks before each later one.
        ContentLoader<FooterViewHolder> processor = it.next();
        try {
            processor.load(footerViewHolder, onSuccess, new Function1<Throwable, Unit>() {
                @Override
                public Unit invoke(Throwable th) {
                    handle(th);
                    return Unit.INSTANCE;
                }

                public final void handle(Throwable th) {
                    if (it.hasNext()) {
                        ProcessorChain.this.tryNext(it, footerViewHolder, onSuccess, onError);
                    } else {
                        onError.invoke(th);
                    }
                }
            });
        } catch (Exception e) {
            // A processor that throws synchronously ends the chain here: the exception goes to
            // onError and the remaining processors are not tried.
            onError.invoke(e);
        }
    }

    public ProcessorChain(List<? extends ContentLoader<FooterViewHolder>> list) {
        // The list is held by reference, and the cast only widens its static type; the elements
        // are unchanged.
        this.processors = (List<ContentLoader<FooterViewHolder>>) (List) list;
    }
}

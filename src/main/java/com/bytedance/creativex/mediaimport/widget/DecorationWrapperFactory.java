/*
 * Wraps spacing decorations so that the first and last grid items can skip their spacing,
 * depending on header and footer flags in the adapter config. transform wraps only providers that
 * are SpanSizeAdapters, putting each in an EdgeAwareItemDecoration, and passes anything else
 * through unchanged. Each of the four inner checks reads one flag from the shared config whenever
 * the decoration calls it, not once at wrap time.
 */
package com.bytedance.creativex.mediaimport.widget;

import com.bytedance.creativex.mediaimport.view.internal.AdapterProvider;
import com.bytedance.creativex.mediaimport.view.internal.ItemTransformer;
import com.bytedance.creativex.mediaimport.view.internal.SpanSizeAdapter;
import com.bytedance.creativex.mediaimport.view.internal.base.MediaGridAdapter;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public class DecorationWrapperFactory implements ItemTransformer {
    /**
     * Shared by all four checks, which read it through the factory on every call.
     */
    public final MediaGridAdapter.AdapterConfig<?> config;

    public DecorationWrapperFactory(MediaGridAdapter.AdapterConfig<?> adapterConfig) {
        this.config = adapterConfig;
    }

    @Override
    public AdapterProvider transform(AdapterProvider adapterProvider) {
        AdapterProvider result;
        // A provider that is not a SpanSizeAdapter, including null, goes to the else branch and is
        // returned unwrapped.
        SpanSizeAdapter spanSizeAdapter = adapterProvider instanceof SpanSizeAdapter ? (SpanSizeAdapter) adapterProvider : null;
        if (spanSizeAdapter != null) {
            // Argument order matters, because the constructor takes first-start, first-end,
            // last-start, last-end. The first item loses its spacing only when hasHeader and
            // headerFillsRow are both true, and the last item only when hasFooter and
            // footerFillsRow both are.
            result = new EdgeAwareItemDecoration(spanSizeAdapter, new FirstItemStartCheck(this), new FirstItemEndCheck(this), new LastItemStartCheck(this), new LastItemEndCheck(this));
        } else {
            result = adapterProvider;
        }
        return result;
    }

    @Metadata
    static final class FirstItemStartCheck extends Lambda implements Function0 {

        final DecorationWrapperFactory factory;

        public final boolean isEnabled() {
            // Reports hasHeader, the first of the two checks for position 0.
            return this.factory.config.getHasHeader();
        }

        @Override
        public Object invoke() {
            return isEnabled();
        }

        FirstItemStartCheck(DecorationWrapperFactory decorationWrapperFactory) {
            super(0);
            this.factory = decorationWrapperFactory;
        }
    }

    @Metadata
    static final class FirstItemEndCheck extends Lambda implements Function0 {

        final DecorationWrapperFactory factory;

        public final boolean isEnabled() {
            // Reports headerFillsRow, the second check for position 0.
            return this.factory.config.getHeaderFillsRow();
        }

        @Override
        public Object invoke() {
            return isEnabled();
        }

        FirstItemEndCheck(DecorationWrapperFactory decorationWrapperFactory) {
            super(0);
            this.factory = decorationWrapperFactory;
        }
    }

    @Metadata
    static final class LastItemStartCheck extends Lambda implements Function0 {

        final DecorationWrapperFactory factory;

        public final boolean isEnabled() {
            // Reports hasFooter, the first check for the last position.
            return this.factory.config.getHasFooter();
        }

        @Override
        public Object invoke() {
            return isEnabled();
        }

        LastItemStartCheck(DecorationWrapperFactory decorationWrapperFactory) {
            super(0);
            this.factory = decorationWrapperFactory;
        }
    }

    @Metadata
    static final class LastItemEndCheck extends Lambda implements Function0 {

        final DecorationWrapperFactory factory;

        public final boolean isEnabled() {
            // Reports footerFillsRow, the second check for the last position.
            return this.factory.config.getFooterFillsRow();
        }

        @Override
        public Object invoke() {
            return isEnabled();
        }

        LastItemEndCheck(DecorationWrapperFactory decorationWrapperFactory) {
            super(0);
            this.factory = decorationWrapperFactory;
        }
    }
}

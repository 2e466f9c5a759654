/*
 * Static entry points, reached through the Companion singleton, that each return a new builder
 * bound to a RecyclerView. createPaged takes a Loader2 and yields a FluentBuilder, while
 * createMapped and createSimple take a string and yield FluentBuilder2 and FluentBuilder3. No
 * state is kept between calls.
 */
package com.bytedance.ies.fluent;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.fluent.c.Loader2;

@kotlin.Metadata
public final class FluentFactory {
    public static final Companion Companion = new Companion(null);

    @kotlin.Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        public final <Item, Response, RequestParam> FluentBuilder<Item, Response, RequestParam> createPaged(RecyclerView recyclerView, Loader2<Item, Response, RequestParam> loader2) {
            return new FluentBuilder<>(recyclerView, loader2);
        }

        /**
         * NewItem appears only as a type argument here, so the caller fixes it at the call site.
         */
        public final <Item, NewItem, Response, RequestParam> FluentBuilder2<Item, NewItem, Response, RequestParam> createMapped(RecyclerView recyclerView, String str) {
            return new FluentBuilder2<>(recyclerView, str);
        }

        public final <Item, Response, RequestParam> FluentBuilder3<Item, Response, RequestParam> createSimple(RecyclerView recyclerView, String str) {
            return new FluentBuilder3<>(recyclerView, str);
        }
    }
}

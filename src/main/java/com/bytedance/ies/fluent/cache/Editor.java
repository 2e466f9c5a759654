/*
 * Batch-editing interface for a cache: each mutation returns the editor so calls can be chained,
 * and commit or commitOrElse finishes the batch with callbacks. EditorDefaults supplies Kotlin's
 * default-argument bridges for those two methods.
 */
package com.bytedance.ies.fluent.cache;

import java.util.List;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@Metadata
public interface Editor<V> {

    @Metadata
    public static final class EditorDefaults {
        public static <V> boolean commitDefault(Editor<V> editor, Function0<Unit> function0) {
            // Passes null as the second callback, so only the first one is supplied.
            return editor.commitOrElse(function0, null);
        }

        // Bit 0 of the mask marks an omitted callback argument.
        public static boolean commitWithDefaults(Editor editor, Function0 function0, int mask, Object superCall) {
            // Follows Kotlin's default-argument convention: a non-null superCall marks a super
            // call, which this target rejects.
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: commit");
            }
            return editor.commit((mask & 1) != 0 ? null : function0);
        }
    }

    Editor<V> delete(V v);

    Editor<V> deleteAll(List<? extends V> list);

    Editor<V> clear();

    boolean commit(Function0<Unit> function0);

    boolean commitOrElse(Function0<Unit> function0, Function0<Unit> function02);

    Editor<V> insert(int i, V v);

    Editor<V> insertAll(int i, List<? extends V> list);

    Editor<V> update(V v);

    Editor<V> removeAll(List<? extends V> list);

    Editor<V> removeRange(int i, int i2);

    Editor<V> replace(int i, V v);

    Editor<V> replaceAll(int i, List<? extends V> list);

    Editor<V> reset();
}

/*
 * A mutable box for one value, which may be null or replaced.
 */
package app.core.holder;

public final class ObjectRef<V> {

    public V value;

    public ObjectRef(V v) {
        this.value = v;
    }
}

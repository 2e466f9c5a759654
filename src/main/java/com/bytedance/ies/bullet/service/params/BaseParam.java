/*
 * Holds one named parameter whose value is filled in lazily. The first read while nothing is set
 * registers the param with its bound store. feed pulls a value out of a source object through the
 * accessor's getter for that source's class. transform folds the current value into a target
 * object through the accessor's reducer for that class.
 */
package com.bytedance.ies.bullet.service.params;

import kotlin.Metadata;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Keyed param whose value is read and written through a {@link ParamAccessor},
 * falling back to a default value while none has been set.
 */
@Metadata
public class BaseParam<T> implements ParamSource<T> {

    public final ParamAccessor<T> accessor;

    public final String key;

    public final T defaultValue;

    /**
     * fetched becomes true only after getValue has registered with a non-null store; together with
     * set, it stops register from being called again.
     */
    public boolean fetched;

    public boolean set;

    public T value;

    public ParamStore store;

    // Default-argument constructor: bit 4 of mask drops the given default value.
    public BaseParam(String key, ParamAccessor accessor, Object defaultValue, int mask, DefaultConstructorMarker marker) {
        // For example, a mask with bit 4 set makes the default null even when a defaultValue
        // argument was passed.
        this(key, accessor, (T) ((mask & 4) != 0 ? null : defaultValue));
    }

    @Override
    public T getValue() {
        // If no store is bound yet, registration is skipped and fetched stays false, so a later
        // read after bindStore can still register.
        if (!this.fetched && !this.set) {
            ParamStore paramStore = this.store;
            if (paramStore != null) {
                paramStore.register(this);
                this.fetched = true;
            }
        }
        // A value explicitly set to null counts as set, yet reads still return the default.
        T t = this.value;
        if (t != null) {
            return t;
        }
        return this.defaultValue;
    }

    @Override
    public boolean hasValue() {
        // getValue runs first so that registration with the store happens before set is read.
        getValue();
        return this.set;
    }

    @Override
    public <R> void feed(Class<R> cls, R r) {
        // A null getter means the accessor has no mapping for this source class. A null result
        // leaves both the value and the set flag unchanged.
        Function2<R, String, T> getter = this.accessor.getter(cls);
        if (getter != null) {
            T invoke = getter.invoke(r, getKey());
            if (invoke != null) {
                setValue(invoke);
            }
        }
    }

    public String getKey() {
        return this.key;
    }

    public void bindStore(ParamStore paramStore) {
        this.store = paramStore;
    }

    public void setValue(T t) {
        this.value = t;
        this.set = true;
    }

    public <R> R transform(Class<R> cls, R r) {
        Function3<R, String, T, R> reducer = this.accessor.reducer(cls);
        // Only the stored value is used, never the default, so an unset param returns r unchanged.
        if (!(reducer == null || this.value == null)) {
            return reducer.invoke(r, getKey(), this.value);
        }
        return r;
    }

    public BaseParam(String str, ParamAccessor<T> accessor, T t) {
        this.key = str;
        this.accessor = accessor;
        this.defaultValue = t;
    }

    public String toString() {
        // Because this calls getValue, printing the param can register it with the store as a side
        // effect.
        return "Param(" + this.accessor + "){key: " + getKey() + ", value: " + getValue() + '}';
    }
}

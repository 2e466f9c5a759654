// Stands for the maker's object-container library (com.bytedance.container), of which this tree
// holds no file: property delegates that read an object from a Host. The object is looked up on
// first read and kept once found.
package com.bytedance.container.delegate;

import com.bytedance.host.Host;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class HostDelegates {
    private HostDelegates() {
    }

    public static <T> ReadOnlyProperty<Object, T> inject(final Host host, final Class<T> clazz, final String name) {
        return new ReadOnlyProperty<Object, T>() {
            private T value;

            @Override
            public T getValue(Object thisRef, KProperty<?> property) {
                if (value == null) {
                    value = host.get(clazz, name);
                }
                return value;
            }
        };
    }
}

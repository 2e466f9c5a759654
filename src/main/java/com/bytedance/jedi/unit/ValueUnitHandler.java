/*
 * Unit handler that caches each response unchanged, because mapResponse returns it as given.
 */
package com.bytedance.jedi.unit;

import kotlin.Metadata;
import kotlin.Unit;

@Metadata
public abstract class ValueUnitHandler<V> extends UnitRequestHandler<V, V> implements UnitSubject<V> {
    public final V resolve(Unit unit, V response) {
        return response;
    }

    @Override
    public V mapResponse(Unit unit, V response) {
        return resolve(unit, response);
    }
}

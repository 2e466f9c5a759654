/*
 * Request subject keyed and requested by Unit, adding an argument-free execute.
 */
package com.bytedance.jedi.unit;

import io.reactivex.Observable;

import com.bytedance.jedi.request.RequestSubject;

import kotlin.Metadata;
import kotlin.Unit;

@Metadata
public interface UnitResponseSubject<V, RESP> extends RequestSubject<Unit, V, Unit, RESP> {
    Observable<RESP> execute();
}

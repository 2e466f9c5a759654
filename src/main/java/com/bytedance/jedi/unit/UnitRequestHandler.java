/*
 * Handler for requests without parameters: both request and key are Unit, so each subject caches a
 * single value under the Unit key.
 */
package com.bytedance.jedi.unit;

import io.reactivex.Observable;

import com.bytedance.jedi.request.AbstractRequestHandler;

import kotlin.Metadata;
import kotlin.Unit;

@Metadata
public abstract class UnitRequestHandler<V, RESP> extends AbstractRequestHandler<Unit, V, Unit, RESP> implements UnitResponseSubject<V, RESP> {
    public abstract Observable<RESP> produce();

    public final Observable<RESP> respond(Unit unit) {
        return produce();
    }

    public final void consume(Unit unit) {
    }

    @Override
    public final Observable<RESP> execute() {
        // execute goes through respond to produce directly, so its stream lacks the cache-binding
        // wrapper that request adds.
        return respond(Unit.INSTANCE);
    }

    @Override
    public Unit keyOf(Unit key) {
        return Unit.INSTANCE;
    }

    @Override
    public Observable<RESP> createResponse(Unit req) {
        // request reaches produce through here, with bindResponse wrapped around it.
        return respond(req);
    }
}

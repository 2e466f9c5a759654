package com.bytedance.jedi.unit;

import c.a.m_2;

import com.bytedance.jedi.request.AbstractRequestHandler;

import kotlin.Metadata;
import kotlin.Unit;

/**
 * The request and key are always Unit, so every response from this handler shares one cache entry.
 */
@Metadata
public abstract class UnitRequestHandler<V, RESP> extends AbstractRequestHandler<Unit, V, Unit, RESP> implements UnitResponseSubject<V, RESP> {
    public abstract m_2<RESP> produce();

    public final m_2<RESP> respond(Unit unit) {
        return produce();
    }

    public final void consume(Unit unit) {
    }

    @Override
    public final m_2<RESP> execute() {
        return respond(Unit.INSTANCE);
    }

    @Override
    public Unit keyOf(Unit key) {
        return Unit.INSTANCE;
    }

    @Override
    public m_2<RESP> createResponse(Unit req) {
        return respond(req);
    }
}

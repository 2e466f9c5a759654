package com.bytedance.jedi.arch;

import kotlin.Unit;

/**
 * An event that carries nothing: each new instance signals once.
 */
public class JediUnitEvent extends Event<Unit> {
    public JediUnitEvent() {
        super(Unit.INSTANCE);
    }
}

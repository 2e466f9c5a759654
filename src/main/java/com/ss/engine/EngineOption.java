package com.ss.engine;

/**
 * An option value an engine is given under a key.
 */
public interface EngineOption {
}

package com.ss.engine;

/**
 * Listens to the rendering of one engine.
 */
public interface RenderListener {
}

package com.bytedance.apm.block;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * The scenes a main-thread block can be charged to: started and ended around a piece of work,
 * nested scenes stacking, the innermost one current.
 */
public final class BlockTracer {
    private static final Deque<String> SCENES = new ArrayDeque<>();

    private BlockTracer() {
    }

    /** The innermost open scene, or null when none is open. */
    public static synchronized String currentBlock() {
        return SCENES.peek();
    }

    public static synchronized void startBlock(String scene) {
        if (scene != null) {
            SCENES.push(scene);
        }
    }

    /** Closes the scene and any scene opened inside it that was left open. */
    public static synchronized void endBlock(String scene) {
        if (scene == null || !SCENES.contains(scene)) {
            return;
        }
        while (!SCENES.isEmpty() && !scene.equals(SCENES.pop())) {
        }
    }
}

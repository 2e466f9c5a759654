package com.bytedance.scene;

import android.os.Bundle;

/**
 * Makes the scene of a class name; a factory may hand out a scene it already holds.
 */
public interface SceneComponentFactory {
    Scene instantiateScene(ClassLoader classLoader, String className, Bundle bundle);
}

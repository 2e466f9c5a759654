package android.ss.com.vboost.provider;

import android.ss.com.vboost.Scene;
import android.ss.com.vboost.Stage;

/**
 * The scene of a PRESET_SCENE call and whether the call begins or ends it.
 */
public class SceneHandler {
    public final Scene scene;
    public Stage stage;

    public SceneHandler(Scene scene) {
        this.scene = scene;
    }
}

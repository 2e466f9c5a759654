package com.bytedance.ies.bullet.core.container;

import org.json.JSONObject;

import java.util.List;

/**
 * A view that a runtime loads pages into; a runtime keeps the containers attached to it.
 */
public interface BulletContainer {
    /**
     * The page asks to observe the named events of the container, with the params given for each.
     */
    void addObserverEvent(String event, List<String> names, List<? extends JSONObject> params);
}

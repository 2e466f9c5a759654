package com.ss.android.ugc.aweme.framework.services;

import com.ss.android.ugc.aweme.video.preload.VideoPreloader;
import com.ss.android.ugc.aweme.video.preload.enginepreloader.EnginePreloader;

/**
 * Looks a service up by the name it was stored under in the ServiceLocator.
 */
public class ServiceProvider {
    /**
     * Null when nothing is stored under the name. The media loader's preloader is a built-in
     * default, stored under its loader type's name on the first lookup.
     */
    public static Object getService(String name) {
        if (VideoPreloader.LoaderType.MediaLoader.value.equals(name)) {
            return ServiceLocator.getInstance().services.computeIfAbsent(name, key -> new EnginePreloader());
        }
        return ServiceLocator.getInstance().services.get(name);
    }
}

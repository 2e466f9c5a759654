package com.bytedance.bdlocation.utils;

/**
 * Tells the SDK whether the app is in the background, as the host reports it.
 */
public class BackgroundProvider {
    private volatile boolean background;

    public void onAppBackgroundSwitch(boolean background) {
        this.background = background;
    }

    public boolean isBackground() {
        return background;
    }
}

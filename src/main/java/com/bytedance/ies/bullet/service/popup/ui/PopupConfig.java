package com.bytedance.ies.bullet.service.popup.ui;

/**
 * How a popup is laid out: its size in px (-1 fills the screen) and its corner radius in dp.
 */
public class PopupConfig {
    public int width;
    public int height;
    public int cornerRadius;

    public PopupConfig(int width, int height, int cornerRadius) {
        this.width = width;
        this.height = height;
        this.cornerRadius = cornerRadius;
    }
}

package com.ss.android.ttve.model;

/**
 * Stands for the VE editor SDK's music-video template info.
 */
public class MVInfoBean {
    public int width;
    public int height;
}

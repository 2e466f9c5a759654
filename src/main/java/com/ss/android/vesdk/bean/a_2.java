package com.ss.android.vesdk.bean;

/**
 * Stands for the VE SDK's edit rect of an image editor (its callers name it a_2): the size of the
 * loaded image, g wide and h high.
 */
public class a_2 {
    public float g;
    public float h;
}

package com.ss.android.vesdk.runtime;

/**
 * The resources of one editor: the height of the frames it renders and their rotation in degrees.
 */
public class b_2 {
    /**
     * The output height in pixels; 0 until the editor is given a size.
     */
    public int j;
    /**
     * The rotation of the output in degrees; 0 while nothing rotates it.
     */
    public int k;
}

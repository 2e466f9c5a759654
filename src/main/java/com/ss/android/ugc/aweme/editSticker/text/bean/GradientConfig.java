/*
 * Holds one gradient preset: a color array plus two int values, stored as given with no copy or
 * checks.
 */
package com.ss.android.ugc.aweme.editSticker.text.bean;

public class GradientConfig {
    public int[] colors;
    public int position;
    public int radius;

    public GradientConfig(int[] iArr, int i, int i2) {
        this.colors = iArr;
        this.position = i;
        this.radius = i2;
    }
}

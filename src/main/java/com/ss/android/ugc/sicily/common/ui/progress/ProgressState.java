/*
 * Holds an alpha, a left and a top int, and a scale as public mutable fields, with no behavior.
 */
package com.ss.android.ugc.sicily.common.ui.progress;

public final class ProgressState {
    public float alpha; public int left; public int top; public float scale;
}

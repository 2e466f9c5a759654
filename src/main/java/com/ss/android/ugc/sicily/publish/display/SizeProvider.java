/*
 * Declares a source of integer width and height values.
 */
package com.ss.android.ugc.sicily.publish.display;

/**
 * 尺寸提供者
 */
public interface SizeProvider {
    int getWidth();
    int getHeight();
}

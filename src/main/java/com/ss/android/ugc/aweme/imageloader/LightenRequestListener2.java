package com.ss.android.ugc.aweme.imageloader;

import com.bytedance.lighten.core.converter.Converter;

/**
 * The converter factory the app hands to Lighten.
 */
public class LightenRequestListener2 implements Converter.Factory {
}

package com.ss.android.ugc.tools.view.style;

/**
 * A named font: getVALUE() is the name TypefaceProvider looks the typeface up by.
 */
public interface TypefaceName {
    String getVALUE();
}

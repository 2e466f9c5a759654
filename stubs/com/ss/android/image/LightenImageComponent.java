// Stands for the image component of the maker's image SDK (com.ss.android.image), which the app
// hands to Lighten; the app has no source of it.
package com.ss.android.image;

public class LightenImageComponent {
}

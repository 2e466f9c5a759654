/*
 * Carries the image-loading settings returned by IDouyinIm.getImLightenInitConfig: a converter
 * factory, an image fetcher factory and a map of named custom disk cache directories. The fields
 * are public and can be reassigned after construction.
 */
package com.ss.android.ugc.aweme.im.saas.host_interface.model;

import com.bytedance.lighten.core.CustomDiskCacheDir;
import com.bytedance.lighten.core.ImageFetcherFactory;
import com.bytedance.lighten.core.converter.Converter;

import java.util.HashMap;

public class ImLightenConfig {

  public Converter.Factory converterFactory;

  public ImageFetcherFactory imageFetcherFactory;

  public HashMap<String, CustomDiskCacheDir> cache;

  public Converter.Factory getConverterFactory() {
    return converterFactory;
  }


  /**
   * Returns the map held in the field named cache; the constructor stores the map passed in, not a
   * copy.
   */
  public HashMap<String, CustomDiskCacheDir> getCustomDiskCacheMap() {
    return cache;
  }

  public ImageFetcherFactory getImageFetcherFactory() {
    return imageFetcherFactory;
  }

  public ImLightenConfig(Converter.Factory converterFactory,
      ImageFetcherFactory imageFetcherFactory,
      HashMap<String, CustomDiskCacheDir> cache) {
    this.converterFactory = converterFactory;
    this.cache = cache;
    this.imageFetcherFactory = imageFetcherFactory;
  }
}

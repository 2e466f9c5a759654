/*
 * Pairs one image's ImageUrlStruct with a list of TagBean entries. The list starts empty, and its
 * reference is final while its contents can change.
 */
package com.ss.android.ugc.sicily.slides.model;

import com.ss.android.ugc.sicily.gateway.sicily.ImageUrlStruct;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;

@Metadata
public final class SlideImage {
  public final ImageUrlStruct image;
  public final List<TagBean> tags = new ArrayList();

  public SlideImage(ImageUrlStruct imageUrlStruct) {
    this.image = imageUrlStruct;
  }
}

/*
 * Pager adapter that shows a list of SlideImage pages. replaceSlides swaps in the whole list and
 * notifies the pager. The ReusePagerAdapter callbacks then inflate holders, bind each one to the
 * slide at its position and unbind it on recycle. Because getItemPosition reports every page as
 * changed, each notify rebuilds all visible pages.
 */
package com.ss.android.ugc.sicily.slides.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.ui.viewpager.ReusePagerAdapter;
import com.ss.android.ugc.sicily.slides.R;
import com.ss.android.ugc.sicily.slides.model.SlideImage;
import com.ss.android.ugc.sicily.slides.ui.interact.ImageSlideViewHolder;

import java.util.ArrayList;
import java.util.List;

public final class SlidesPagerAdapter extends ReusePagerAdapter {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * replaceSlides copies the given elements into this list, so later changes to the caller's list
   * do not reach the adapter.
   */
  public final List<SlideImage> slides = new ArrayList();

  @Override
  public int getItemCount() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67338);
    return result.isSupported ? ((java.lang.Integer) result.result).intValue() :  slides.size();
  }

  public final void replaceSlides(List<SlideImage> images) {
    if (!PatchProxy.proxy(new Object[]{images}, this, changeQuickRedirect, false, 67336).isSupported) {
      // The old list is cleared before adding, so the result holds exactly the given images in
      // their order; an empty list leaves the pager with zero pages.
      slides.clear();
      slides.addAll(images);
      notifyDataSetChanged();
    }
  }

  /**
   * ArrayList.get throws for positions outside 0 to size minus 1, so positions must come from the
   * current list.
   */
  private SlideImage getSlide(int position) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 67339);
    return result.isSupported ? ((com.ss.android.ugc.sicily.slides.model.SlideImage) result.result) : slides.get(position);
  }

  @Override
  public void bindViewHolder(ReusePagerAdapter.ViewHolder holder, int position) {
    // The cast holds because createViewHolder always returns an ImageSlideViewHolder through
    // inflateSlide.
    bindSlide((ImageSlideViewHolder) holder, position);
  }

  @Override
  public ReusePagerAdapter.ViewHolder createViewHolder(ViewGroup container, int position) {
    return inflateSlide(container, position);
  }

  @Override
  public void unbindViewHolder(ReusePagerAdapter.ViewHolder holder, int position) {
    recycleViewHolder((ImageSlideViewHolder) holder, position);
  }

  public void recycleViewHolder(ImageSlideViewHolder holder, int position) {
    if (!PatchProxy.proxy(new Object[]{holder, Integer.valueOf(position)}, this, changeQuickRedirect, false, 67341).isSupported) {
      // Releases what bind attached, before the holder is reused for another position.
      holder.unbind();
    }
  }

  public void bindSlide(ImageSlideViewHolder holder, int position) {
    if (!PatchProxy.proxy(new Object[]{holder, Integer.valueOf(position)}, this, changeQuickRedirect, false, 67337).isSupported) {
      holder.bind(getSlide(position));
    }
  }

  public ImageSlideViewHolder inflateSlide(ViewGroup container, int position) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{container, position}, this, changeQuickRedirect, false, 67340);
    if (result.isSupported) return (ImageSlideViewHolder)result.result;

    View view = LayoutInflater.from(container.getContext())
        .inflate(R.layout.slide_image_item, container, false);
    return new ImageSlideViewHolder(view);
  }

  @Override
  public int getItemPosition(Object obj) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 67342);
    // -2: every page is treated as changed and gets recreated
    return result.isSupported ? ((java.lang.Integer) result.result).intValue() : -2;
  }
}

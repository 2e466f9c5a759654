/*
 * Declares the callbacks a media preview screen offers. These cover showing one item or a list of
 * items, starting at a position or with a CreationModel, toggling a loading state, attaching a
 * ViewPager and a toolbar, refreshing, dismissing and returning its StickerEditFragment presenter.
 */
package com.ss.android.ugc.sicily.publish.edit.ui.preview;

import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.bytedance.lifecycle.AlsLogic;
import com.ss.android.ugc.aweme.image.ImageItem;
import com.ss.android.ugc.sicily.publish.data.CreationModel;

import java.util.List;

import kotlin.Metadata;

@Metadata
public interface PreviewView extends AlsLogic {
  void showMedia(ImageItem data);

  void hideLoading();

  void setViewPager(ViewPager viewPager);

  void showMediaListAt(List<ImageItem> data, Integer position);

  void showMediaList(List<ImageItem> data, CreationModel creationModel);

  void showLoading();

  void dismiss();

  void showToolbar(LinearLayout toolbar);

  void onEnterPreview();

  void refresh();

  StickerEditFragment getPresenter();
}

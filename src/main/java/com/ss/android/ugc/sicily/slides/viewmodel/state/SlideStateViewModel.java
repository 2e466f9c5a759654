/*
 * Shares one visibility flag through LiveData. obtain passes a ViewModelFactory to
 * obtainViewModel, and that factory builds this class with its no-argument constructor.
 */
package com.ss.android.ugc.sicily.slides.viewmodel.state;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.ss.android.ugc.aweme.livedata2.TaggedViewModel;
import com.ss.android.ugc.sicily.common.utils.ViewUtilsKt;
import com.ss.android.ugc.sicily.slides.viewmodel.ViewModelFactory;

public final class SlideStateViewModel extends TaggedViewModel {
  public static final Companion Companion = new Companion();
  public final MutableLiveData<Boolean> visibilityLiveData = new MutableLiveData<>();

  public static final class Companion {
    public SlideStateViewModel obtain(Context context) {
      return ViewUtilsKt.obtainViewModel(SlideStateViewModel.class, context, new ViewModelFactory());
    }
  }
}

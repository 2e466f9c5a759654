/*
 * Holds the vertical geometry of a slide page and publishes two values through LiveData: the
 * current status and the trigger position. Pixel sizes are read from dimension resources once, at
 * construction. Callers write viewportHeight, scrollOffset and bottomOffset directly, then ask for
 * derived offsets or a screen-state label. setCurrentStatus notifies observers only on a real
 * change, and onPositionChanged notifies only on a change at or past startThreshold; observers
 * attach through observeStatus and observeTrigger.
 */
package com.ss.android.ugc.sicily.slides.viewmodel.state;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.ss.android.ugc.aweme.livedata2.TaggedViewModel;
import com.ss.android.ugc.sicily.common.utils.DisplayUtils;
import com.ss.android.ugc.sicily.common.utils.ViewUtilsKt;
import com.ss.android.ugc.sicily.slides.R;

public final class SlideOffsetViewModel extends TaggedViewModel {
  public static final Companion Companion = new Companion();
  public final int paddingTop = DisplayUtils.getDimensionPx(R.dimen.margin_large);
  public final MutableLiveData<Integer> statusLiveData;
  public final MutableLiveData<Integer> triggerLiveData;
  public final int headerHeight = DisplayUtils.getDimensionPx(R.dimen.slides_header_height);
  public final int maxOffset = DisplayUtils.getDimensionPx(R.dimen.slides_comments_max_height);
  public final int minOffset = DisplayUtils.getDimensionPx(R.dimen.slides_header_header_height);
  public final int extraOffset = DisplayUtils.getDimensionPx(R.dimen.slides_header_extra_height);
  public int currentStatus;
  public int bottomOffset;
  public int viewportHeight;
  public int scrollOffset;
  public int triggerPosition;
  public final int startThreshold;
  public final int endPosition;

  public SlideOffsetViewModel() {
    // minOffset plus extraOffset is capped at maxOffset, then the header is added; with header
    // 100, min 50, extra 80 and max 200 this gives min(200, 130) + 100 = 230.
    startThreshold = Math.min(maxOffset, minOffset + extraOffset) + headerHeight;
    endPosition = headerHeight + extraOffset;
    statusLiveData = new MutableLiveData<>();
    triggerLiveData = new MutableLiveData<>();
    // The trigger starts at its largest value, maxOffset plus headerHeight, until
    // onPositionChanged moves it.
    triggerPosition = maxOffset + headerHeight;
  }

  private int getDistance() {
    return scrollOffset - currentStatus;
  }

  public int getRemainingDistance() {
    // Clamped to zero so that getDragOffset can use a value above zero to tell that the scroll has
    // passed the trigger.
    return Math.max(0, scrollOffset - currentStatus - triggerPosition);
  }

  public int getDragOffset() {
    if (getRemainingDistance() > 0) {
      // Past the trigger, the excess is taken off instead of paddingTop, and the result is negated
      // like every offset here.
      return -(viewportHeight - currentStatus - getRemainingDistance());
    } else {
      return -(viewportHeight - currentStatus - paddingTop);
    }
  }

  public int computeOffset(long distance) {
    // The long product is cast to int before minOffset is added; with distance 1, extra 80, min
    // 50, max 200 and header 100, desired is 100 + min(130, 200) = 230.
    int desired = headerHeight + Math.min((int) (distance * extraOffset) + minOffset, maxOffset);
    // Capped so the offset never exceeds the scrolled distance from currentStatus minus
    // paddingTop.
    int offset = Math.min(desired, getDistance() - paddingTop);
    return -(viewportHeight - (scrollOffset - offset));
  }

  public void onPositionChanged(int position) {
    if (triggerPosition == position) {
      return;
    }
    // Positions below startThreshold are dropped silently and leave triggerPosition unchanged.
    if (position >= startThreshold) {
      triggerPosition = position;
      triggerLiveData.setValue(position);
    }
  }

  public void setCurrentStatus(int currentStatus) {
    if (this.currentStatus == currentStatus) {
      return;
    }
    this.currentStatus = currentStatus;
    statusLiveData.setValue(currentStatus);
  }

  public void observeStatus(LifecycleOwner lifecycleOwner, Observer<Integer> observer) {
    statusLiveData.observe(lifecycleOwner, observer);
  }

  public void observeTrigger(LifecycleOwner lifecycleOwner, Observer<Integer> observer) {
    triggerLiveData.observe(lifecycleOwner, observer);
  }

  public String getScreenState() {
    // A zero in any of these means the layout is not measured yet, so no comparison is made.
    if (scrollOffset == 0 || viewportHeight == 0 || currentStatus == 0) {
      return "unknow";
    }
    if (scrollOffset > (viewportHeight + endPosition)) {
      return "screen_in";
    }
    // With viewport 1000, endPosition 180 and bottomOffset 200, a scroll above 980 counts as in.
    // When bottomOffset is non-negative, this threshold is the lower of the two checks.
    if (scrollOffset > (viewportHeight - bottomOffset + endPosition)) {
      return "screen_in";
    }
    return "screen_out";
  }

  public static SlideOffsetViewModel get(Context context) {
    return Companion.obtain(context);
  }

  public static final class Companion {
    public SlideOffsetViewModel obtain(Context context) {
      return ViewUtilsKt.obtainViewModel(SlideOffsetViewModel.class, context);
    }
  }
}

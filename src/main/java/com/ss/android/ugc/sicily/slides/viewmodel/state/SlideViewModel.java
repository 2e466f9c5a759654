/*
 * Holds the state of one slide page and publishes it through LiveData: the loaded image, touch and
 * event streams, page visibility and a source label. setSlide publishes the image and caches its
 * author in the user center, and setCurrentPosition treats -1 as not visible. When ReverseFlag is
 * enabled, activity resume and pause switch the status-bar style, and isResumed and
 * waitingForRestore let each resume-pause pair switch and restore only once. gotoUserProfile
 * either signals the page about its own author or opens another user's profile with tracking
 * parameters.
 */
package com.ss.android.ugc.sicily.slides.viewmodel.state;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.ss.android.ugc.core.profile_api.GotoProfileParams;
import com.ss.android.ugc.core.profile_api.ProfileServiceProxy;
import com.ss.android.ugc.sicily.base.DisposableViewModel;
import com.ss.android.ugc.sicily.cache_api.IUserCenter;
import com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt;
import com.ss.android.ugc.sicily.common.utils.StatusBarUtils2;
import com.ss.android.ugc.sicily.common.utils.ToastUtils2;
import com.ss.android.ugc.sicily.common.utils.ViewUtilsKt;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyImage;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;
import com.ss.android.ugc.sicily.slides.flags.ReverseFlag;

import java.util.Objects;

import kotlin.text.StringsKt;

public final class SlideViewModel extends DisposableViewModel {
  public static final Companion Companion = new Companion();
  public final MutableLiveData<SicilyImage> imageLiveData = new MutableLiveData<>();
  public final MutableLiveData<String> sourceLiveData = new MutableLiveData<>();
  public final MutableLiveData<MotionEvent> touchEventLiveData = new MutableLiveData<>();
  public final MutableLiveData<String> eventLiveData = new MutableLiveData<>();
  public final MutableLiveData<Boolean> visibleLiveData = new MutableLiveData<>();

  public SicilyStruct slide;
  public String sid = "";
  public boolean isLoading;
  public boolean userTouched;
  public int position = -1;
  public int lastPosition;
  public boolean isResumed;
  public boolean waitingForRestore;

  public void setSid(String sid) {
    this.sid = sid;
    // A blank sid is still stored; the only effect is a toast.
    if (StringsKt.isBlank(sid)) {
      ToastUtils2.show("sid is invalid");
    }
  }

  public void setSlide(SicilyStruct slide) {
    this.slide = slide;
    SicilyImage image = slide.getImage();
    // With no image, nothing is published and imageLiveData keeps its previous value.
    if (image != null) {
      imageLiveData.setValue(image);
      IUserCenter.Companion.getInstance().cache(image.getAuthor());
    }
  }

  public void setCurrentPosition(int position) {
    this.position = position;
    // -1 is both the initial position and the not-selected value.
    visibleLiveData.setValue(position != -1);
  }

  public void onActivityResumed(Activity activity) {
    if (!ReverseFlag.instance.isEnabled()) {
      return;
    }
    // Already in the style set for video, so a second resume changes nothing.
    if (isResumed) {
      return;
    }
    setStatusBarStyle(activity, true);
    waitingForRestore = true;
  }

  public void onActivityPaused(Activity activity) {
    if (!ReverseFlag.instance.isEnabled()) {
      return;
    }
    // Restores only a style that onActivityResumed set, so a pause without such a resume leaves
    // the status bar alone.
    if (!waitingForRestore) {
      return;
    }
    setStatusBarStyle(activity, false);
    waitingForRestore = false;
  }

  public void setStatusBarStyle(Activity activity, boolean isVideo) {
    if (!ReverseFlag.instance.isEnabled()) {
      return;
    }
    StatusBarUtils2.instance.setLightStatusBar(activity, isVideo);
    // isResumed records the last style applied, which onActivityResumed checks.
    isResumed = isVideo;
  }

  /** Calls gotoUserProfile, passing null for params when bit 0x10 of mask is set. */
  public static void gotoUserProfileDefault(SlideViewModel slideViewModel, Context context, String uid, String fromLabel,
      String fromMusic, GotoProfileParams params, int mask, Object marker) {
    slideViewModel.gotoUserProfile(context, uid, fromLabel, fromMusic, (mask & 0x10) != 0 ? null : params);
  }

  public void gotoUserProfile(Context context, String uid, String fromLabel, String fromMusic, GotoProfileParams params) {
    // A null uid is ignored with no navigation and no signal.
    if (uid == null) {
      return;
    }
    UserStruct author = slide == null ? null : FeedStructKt.getAuthor(slide);
    // The slide's own author, or a null slide or author, decides the branch. A matching uid
    // publishes fromMusic instead of navigating, and a missing author never matches a non-null
    // uid.
    if (Objects.equals(uid, author == null ? null : author.getUid())){
      sourceLiveData.setValue(fromMusic);
    }else {
      FragmentActivity activity = ViewUtilsKt.findFragmentActivityOrNull(context);
      // Without a FragmentActivity the caller's params, possibly null, go through unchanged.
      if (activity != null) {
        params = SlideTracker.Companion.obtain(activity).fillProfileParams(params);
      }
      ProfileServiceProxy.instance.gotoProfile(context, uid, fromLabel, params);
    }
  }

  public static final class Companion {
    public SlideViewModel obtain(Context context) {
      return ViewUtilsKt.obtainViewModel(SlideViewModel.class, context);
    }
  }
}

/*
 * Gathers analytics context for a graphic detail page and sends its events through EventLogger.
 * readArguments and setImage come first: the builders read enterFrom, imprId, tabName and
 * accountType from the arguments, and group and author ids from mSicilyImage. Each event carries
 * an outflow flow type, and tab_name is added only when enterFrom is homepage_hot. Resume and
 * pause lifecycle events are paired into a play_time duration.
 */
package com.ss.android.ugc.sicily.slides.viewmodel.state;

import android.os.Bundle;
import android.os.SystemClock;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.ss.android.ugc.aweme.livedata2.TaggedViewModel;
import com.ss.android.ugc.core.follow.FollowParams;
import com.ss.android.ugc.core.profile_api.GotoProfileParams;
import com.ss.android.ugc.sicily.applog.api.EventLogger;
import com.ss.android.ugc.sicily.comment.api.model.MobExtra;
import com.ss.android.ugc.sicily.common.utils.ViewUtilsKt;
import com.ss.android.ugc.sicily.gateway.sicily.ImageUrlStruct;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyImage;
import com.ss.android.ugc.sicily.share.api.ShareScene;

import java.util.List;
import java.util.Objects;

public final class SlideTracker extends TaggedViewModel {
  public static final Companion Companion = new Companion();
  /**
   * Bundle.getString with a default returns that default for a missing or null entry, so
   * readArguments keeps enterFrom non-null, as the switch in getShareScene needs.
   */
  public String enterFrom = "";
  public int imageCount;
  public boolean enterLogged;
  /**
   * -1 marks that no resume interval is open; onLifecycleEvent tests for a negative value.
   */
  public long resumeTimestamp = -1;
  public SicilyImage mSicilyImage;
  public String imprId;
  public String tabName;
  public String accountType;

  public void readArguments(Bundle bundle) {
    if (bundle != null) {
      enterFrom = bundle.getString("enter_from", enterFrom);
      // Unlike enterFrom, these fall back to null when absent.
      imprId = bundle.getString("impr_id");
      tabName = bundle.getString("tab_name");
      accountType = bundle.getString("account_type");
    }
  }

  public void setImage(SicilyImage sicilyImage) {
    mSicilyImage = sicilyImage;
    List<ImageUrlStruct> images = sicilyImage.getImages();
    // A missing image list counts as zero images.
    imageCount = images != null ? images.size() : 0;
  }

  private void putCommonParams(Bundle bundle) {
    bundle.putString("content_type", "graphic");
    bundle.putString("enter_from", enterFrom);
    if (Objects.equals(enterFrom, "homepage_hot")) {
      bundle.putString("tab_name", tabName);
    }
    bundle.putString("impr_id", imprId);
    bundle.putString("flow_type", "outflow");
  }

  /**
   * Public entry to the shared parameters with no enter_method. putClickEnterMethod adds click as
   * well, and putClickMethod sets only the method.
   */
  public void fillCommonParams(Bundle bundle) {
    putCommonParams(bundle);
  }

  public void putClickEnterMethod(Bundle bundle) {
    bundle.putString("enter_method", "click");
    putCommonParams(bundle);
  }

  public void putClickMethod(Bundle bundle) {
    bundle.putString("enter_method", "click");
  }

  public void putDoubleClickMethod(Bundle bundle) {
    bundle.putString("enter_method", "double_click");
  }

  public void onLifecycleEvent(Lifecycle.Event event) {
    switch (event) {
      case ON_RESUME:
        // Repeated resumes without a pause keep the first timestamp, so the interval runs from the
        // earliest resume.
        if (resumeTimestamp < 0L) {
          resumeTimestamp = SystemClock.elapsedRealtime();
        }
        break;
      case ON_PAUSE:
        // A pause with no open interval logs nothing.
        if (resumeTimestamp < 0L) {
          return;
        }
        // elapsedRealtime is a monotonic millisecond clock. A resume at 5000 and a pause at 12500
        // log 7500.
        long duration = SystemClock.elapsedRealtime() - resumeTimestamp;
        logPlayTime(duration);
        // Reset so the next resume opens a new interval.
        resumeTimestamp = -1;
        break;
      default:
        break;
    }
  }

  public void logEnterVideoDetail() {
    // The flag limits enter_video_detail to one send per tracker instance.
    if (enterLogged) {
      return;
    }
    enterLogged = true;
    // addHomepageTab takes the partly built event and returns the same builder, so the chain goes
    // on after it.
    addHomepageTab(EventLogger.helper.newEvent()
        .contentType("graphic")
        .enterFrom(enterFrom)
        .groupId(mSicilyImage.getAwemeId())
        .enterMethod("click")
        .authorId(mSicilyImage.getAuthor().getUid())
        .accountType(accountType)
    ).imprId(imprId)
        .flowType("outflow")
        .send("enter_video_detail");
  }

  public GotoProfileParams fillProfileParams(GotoProfileParams params) {
    if (params == null) {
      // A null argument gets a fresh object; otherwise the caller's object is changed in place and
      // returned.
      params = new GotoProfileParams();
    }
    params.enterFrom = enterFrom;
    params.enterMethod = "click";
    Bundle bundle = new Bundle();
    if (Objects.equals(enterFrom, "homepage_hot")) {
      bundle.putString("tab_name", tabName);
    }
    bundle.putString("impr_id", imprId);
    bundle.putString("flow_type", "outflow");
    bundle.putString("group_id", mSicilyImage.getAwemeId());
    bundle.putString("author_id", mSicilyImage.getAuthor().getUid());
    params.extras = bundle;
    return params;
  }

  public void onPageSelected(int position) {
    // Fires on the last index: with 5 images, position 4 logs the finish, and each return to that
    // page logs it again.
    if (position == imageCount - 1) {
      //日志-图集播放结束
      logVideoPlayFinish();
    }
  }

  public void logSlideOrClick(boolean next) {
    logEnterPersonalDetail(next ? "slide" : "click");
  }

  public MobExtra buildCommentEvent() {
    // Comment events carry tabName whatever the entry source, unlike the events gated by
    // addHomepageTab.
    return new MobExtra()
        .enterFrom(enterFrom)
        .tabName(tabName)
        .imprId(imprId)
        .flowType("outflow");
  }

  public FollowParams followParams() {
    FollowParams.Builder builder = new FollowParams.Builder().requestId(mSicilyImage.getAwemeId())
        .sourceTag(enterFrom).pageName(imprId)
        .eventName("outflow");
    if (Objects.equals(enterFrom, "homepage_hot")) {
      // For the hot feed, the follow builder's enterFrom receives tabName rather than enterFrom.
      builder.enterFrom(tabName);
    }
    return builder.params;
  }

  public Bundle toBundle() {
    Bundle bundle = new Bundle();
    bundle.putString("content_type", "graphic");
    bundle.putString("enter_from", enterFrom);
    if (Objects.equals(enterFrom, "homepage_hot")) {
      bundle.putString("tab_name", tabName);
    }
    bundle.putString("impr_id", imprId);
    bundle.putString("flow_type", "outflow");
    bundle.putString("author_id", mSicilyImage.getAuthor().getUid());
    bundle.putString("group_id", mSicilyImage.getAwemeId());
    return bundle;
  }

  public ShareScene getShareScene() {
    // Unknown sources, including the empty default, fall to IMG_DETAIL.
    switch (enterFrom) {
      case "personal_homepage":
        return ShareScene.SELF_PROFILE;
      case "others_homepage":
        return ShareScene.OTHER_PROFILE;
      case "message":
        return ShareScene.MESSAGE_PAGE;
      case "chat":
        return ShareScene.CHAT_PAGE;
      default:
        return ShareScene.IMG_DETAIL;
    }
  }

  private void logVideoPlayFinish() {
    addHomepageTab(EventLogger.helper.newEvent()
        .contentType("graphic")
        .enterFrom(enterFrom)
        .groupId(mSicilyImage.getAwemeId())
        .enterMethod("click")
        .authorId(mSicilyImage.getAuthor().getUid())
        .accountType(accountType)
    ).imprId(imprId)
        .flowType("outflow")
        .picCount(imageCount)
        .send("video_play_finish");
  }

  private void logPlayTime(long duration) {
    // A negative duration is dropped without an event.
    if (duration < 0) {
      return;
    }
    addHomepageTab(EventLogger.helper.newEvent()
        .duration(duration)
        .enterFrom(enterFrom)
        .contentType("graphic"))
        .enterMethod("click")
        .groupId(mSicilyImage.getAwemeId())
        .authorId(mSicilyImage.getAuthor().getUid())
        .imprId(imprId)
        .flowType("outflow")
        .send("play_time");
  }

  private EventLogger.EventBuilder addHomepageTab(EventLogger.EventBuilder builder) {
    if (Objects.equals(enterFrom, "homepage_hot")) {
      builder.tabName(tabName);
    }
    return builder;
  }

  private void logEnterPersonalDetail(String type) {
    // The author uid is sent both as the target user and as the author.
    addHomepageTab(EventLogger.helper.newEvent()
        .toUserId(mSicilyImage.getAuthor().getUid())
        .imprId(imprId)
        .enterFrom(enterFrom)
    ).enterMethod(type)
        .flowType("outflow")
        .groupId(mSicilyImage.getAwemeId())
        .authorId(mSicilyImage.getAuthor().getUid())
        .send("enter_personal_detail");
  }

  public static final class Companion {
    public SlideTracker obtain(FragmentActivity host) {
      return ViewUtilsKt.obtainViewModel(SlideTracker.class, host);
    }
  }
}

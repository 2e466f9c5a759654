/*
 * Reports one play of a feed item to the stats endpoint. createPlayStats returns an IPlayStats
 * registered with ServiceLookup when there is one, and otherwise a lazily built shared
 * PlayStatsImpl. playStats derives the item id, an aweme type from the content type, and the
 * author's follow and follower statuses. It then posts them through ShareStatusApi on the io
 * scheduler. Success runs the given Runnable and failure goes to the given error Consumer.
 */
package com.ss.android.ugc.sicily.video;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.ServiceLookup;
import com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt;
import com.ss.android.ugc.sicily.gateway.sicily.AwemeType;
import com.ss.android.ugc.sicily.gateway.sicily.FollowerStatus;
import com.ss.android.ugc.sicily.gateway.sicily.RelationStatus;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyContentType;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyVideo;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;
import com.ss.android.ugc.sicily.network.api.INetwork;
import com.ss.android.ugc.sicily.network.api.NetworkDelegate;
import com.ss.android.ugc.sicily.video.api.IPlayStats;

import io.reactivex.functions.Consumer;

import kotlin.collections.ArraysKt;
import kotlin.Metadata;

@Metadata
public final class PlayStatsImpl implements IPlayStats {
  public static ChangeQuickRedirect changeQuickRedirect;

  // Prefers a registered implementation, otherwise lazily creates the shared instance.
  public static IPlayStats createPlayStats(boolean z) {
    IPlayStats iPlayStats = (IPlayStats) ServiceLookup.getService(IPlayStats.class, z);
    if (iPlayStats != null) return iPlayStats;
    // The null check is repeated inside the lock so that a thread that waited on it does not
    // replace an instance another thread just created.
    if (ServiceLookup.playStatsInstance == null) {
      synchronized (IPlayStats.class) {
        if (ServiceLookup.playStatsInstance == null) {
          ServiceLookup.playStatsInstance = new PlayStatsImpl();
        }
      }
    }
    return (PlayStatsImpl) ServiceLookup.playStatsInstance;
  }

  @Override
  public void playStats(SicilyStruct sicilyStruct, Runnable runnable,
      Consumer<Throwable> consumer) {
    FollowerStatus followerStatus;
    // A supported PatchProxy call replaces the whole method body.
    if (PatchProxy.proxy(new Object[] { sicilyStruct, runnable, consumer }, this, changeQuickRedirect, false, 68214).isSupported)
      return;
    ShareStatusApi shareStatusApi = (ShareStatusApi) INetwork.NetworkDefaults.createService2(NetworkDelegate.INSTANCE, ShareStatusApi.class, null, 2, null);
    String str = FeedStructKt.getAwemeId(sicilyStruct);
    AwemeType awemeType = null;
    int i = 0;
    // Image posts report the image type; videos report their own aweme type.
    SicilyContentType sicilyContentType = sicilyStruct.getFeedType();
    // The guard is needed because switching on a null enum throws NullPointerException; any other
    // content type also leaves awemeType null.
    if (sicilyContentType != null) switch (sicilyContentType) {
      case SicilyImageType:
        awemeType = AwemeType.IMAGE;
        break;
      case SicilyVideoType:
        SicilyVideo sicilyVideo = sicilyStruct.getVideo();
        if (sicilyVideo != null) awemeType = sicilyVideo.getAwemeType();
        break;
    }
    UserStruct userStruct = FeedStructKt.getAuthor(sicilyStruct);
    RelationStatus relationStatus = (userStruct != null) ? userStruct.getFollowStatus() : null;
    // The author is looked up again; if there is no author, both the relation and follower
    // statuses stay null.
    userStruct = FeedStructKt.getAuthor(sicilyStruct);
    if (userStruct != null) {
      Number number = userStruct.getFollowerStatus();
      if (number != null) {
        i = number.intValue();
        FollowerStatus[] arrayOfFollowerStatus = FollowerStatus.values();
        // The integer is used as an ordinal into FollowerStatus.values(); getOrNull gives null for
        // out-of-range values such as -1 or an index equal to the array length.
        followerStatus = ArraysKt.getOrNull(arrayOfFollowerStatus, i);
      } else {
          followerStatus = null;
      }
    } else {
      followerStatus = null;
    }
    // play_delta is always 1 and source 0; the request runs on Schedulers.io() and its outcome
    // goes to the wrapped callbacks.
    shareStatusApi.sicilyV1SicilyStats(str, 1, 0, awemeType, relationStatus, followerStatus).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new OnSuccessConsumer(runnable), new OnErrorConsumer(consumer));
  }
}

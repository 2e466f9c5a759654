/*
 * Tracks whether the sound of the currently bound slides image may and should play, and drives one
 * lazily created player to match. bindImage stores the image, derives muteState from the image's
 * mute permission and URL validity, then calls autoPlay. activate and deactivate flip the shared
 * active flag, resuming or pausing the player. autoPlay plays only when an image is bound, the
 * controller is active and the state is UNMUTE. getMuteAction and getActionListeners expose the
 * state to the share panel as one offered action, and as listeners that change the state and pause
 * or replay. Each method first asks PatchProxy; when that result is supported, it replaces the
 * method body.
 */
package com.ss.android.ugc.sicily.slides.mute;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.livedata2.TaggedViewModel;
import com.ss.android.ugc.aweme.video.PlayerConfig;
import com.ss.android.ugc.aweme.video.simplayer.ISimPlayerService;
import com.ss.android.ugc.aweme.video.simplayer.PlayerApi;
import com.ss.android.ugc.playerkit.simapicommon.model.MediaSource;
import com.ss.android.ugc.playerkit.simapicommon.model.PlayItem;
import com.ss.android.ugc.sicily.common.model.ImageModelUtilsKt;
import com.ss.android.ugc.sicily.common.utils.player.PlayerModelConverter;
import com.ss.android.ugc.sicily.gateway.sicily.MusicStruct;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyImage;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyPermissionStruct;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStatusStruct;
import com.ss.android.ugc.sicily.gateway.sicily.VideoMuteStruct;
import com.ss.android.ugc.sicily.gateway.sicily.VideoStruct;
import com.ss.android.ugc.sicily.share.api.ShareAction;
import com.ss.android.ugc.sicily.share.api.ShareActionListener;
import com.ss.android.ugc.sicily.slides.flags.MusicPlayStyleFlag;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MuteController extends TaggedViewModel {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Last image passed to bindImage; autoPlay does nothing while it is still null.
   */
  public SicilyImage currentImage;
  /**
   * Set only by activate and deactivate; autoPlay needs it true.
   */
  public boolean active;
  /**
   * Starts as UNKNOW, which getMuteAction maps to DISABLE until bindImage has run.
   */
  public MuteState muteState = MuteState.UNKNOW;
  /**
   * Read once when the controller is built; it decides whether an image with valid URLs starts
   * UNMUTE, and so plays, or MUTE.
   */
  public boolean unmuteByDefault = MusicPlayStyleFlag.instance.isEnabled();
  /**
   * Built on the first getPlayer call through PlayerProvider; LazyThreadSafetyMode.NONE does no
   * locking, so it must be reached from one thread only.
   */
  public final Lazy player = LazyKt.lazy(LazyThreadSafetyMode.NONE, PlayerProvider.INSTANCE);

  public enum MuteState {
    UNKNOW,
    URL_INVALID,
    NO_PERMISSION,
    MUTE,
    UNMUTE;

    public static ChangeQuickRedirect changeQuickRedirect;
  }

  private PlayerApi getPlayer() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67974);
    return (PlayerApi)(result.isSupported ? result.result : player.getValue());
  }

  /**
   * Converts the image's video into a media source tagged with the aweme id, which autoPlay later
   * reads back from the player to choose between resuming and restarting.
   */
  private void startPlayback(SicilyImage image) {
    if (!PatchProxy.proxy(new Object[]{image}, this, changeQuickRedirect, false, 67978).isSupported) {
      String awemeId = image.getAwemeId();
      MediaSource it =
          PlayerModelConverter.instance.convertVideo(image.getVideo(), awemeId);
      if (it != null) {
        it.setSourceId(awemeId);
      }
      PlayerApi player = getPlayer();
      PlayerConfig config =
          new PlayerConfig
              .PlayerConfigBuilder()
              .setSource(it)
              .setSmoothSeek(false)
              .config;
      player.playVideo(config);
    }
  }

  private void resumePlayer() {
    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67973).isSupported) {
      PlayerApi player = getPlayer();
      player.resumePlay();
    }
  }

  private void pausePlayer() {
    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67976).isSupported) {
      PlayerApi player = getPlayer();
      player.pausePlay();
    }
  }

  private void autoPlay() {
    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67979).isSupported) {
      SicilyImage image = currentImage;
      // All three checks must pass, so a muted, inactive or unbound controller leaves the player
      // as it is.
      if (image != null && active && muteState == MuteState.UNMUTE) {
        PlayItem item = getPlayer()
            .getStateHolder()
            .getPlayItem();
        // the player may already hold this image's sound, then it only needs resuming
        boolean currentPlayedImage = Intrinsics.areEqual(item != null ? (Object) item.getSourceId() : (Object) null, (Object) image.getAwemeId());
        if (currentPlayedImage) {
          resumePlayer();
        } else {
          startPlayback(image);
        }
      }
    }
  }

  /**
   * The permission check runs before the URL check: an image flagged as video-muted becomes
   * NO_PERMISSION even when its URLs are valid. In either failing case the method returns before
   * autoPlay.
   */
  public final void bindImage(SicilyImage image) {
    if (!PatchProxy.proxy(new Object[]{image}, this, changeQuickRedirect, false, 67972).isSupported) {
      currentImage = image;

      SicilyPermissionStruct permission = image.getPermission();
      if (permission != null) {
        SicilyStatusStruct status = permission.getStatus();
        if (status != null) {
          VideoMuteStruct videoMute = status.getVideoMute();
          if (videoMute != null) {
            // Comparing against true with areEqual makes a null mute flag count as not muted.
            boolean no = Intrinsics.areEqual(videoMute.isMute(), true);
            if (no) {
              muteState = MuteState.NO_PERMISSION;
              return;
            }
          }
        }
      }

      // Both the music play URL and the video play address must pass hasValidUrl; if either fails,
      // or there is no music, the image becomes URL_INVALID.
      MusicStruct music = image.getMusic();
      if (music == null || !ImageModelUtilsKt.hasValidUrl(music.getPlayUrl())
      || !ImageModelUtilsKt.hasValidUrl(image.getVideo() != null ? image.getVideo().getPlayAddr() : null)) {
        muteState = MuteState.URL_INVALID;
        return;
      }

      muteState = unmuteByDefault ? MuteState.UNMUTE : MuteState.MUTE;
      autoPlay();
    }
  }

  public final void activate() {
    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67975).isSupported) {
      active = true;
      autoPlay();
    }
  }

  /**
   * Only active is cleared and muteState is kept, so a later activate on an UNMUTE image resumes
   * the same item.
   */
  public final void deactivate() {
    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67980).isSupported) {
      pausePlayer();
      active = false;
    }
  }

  public final com.ss.android.ugc.sicily.share.api.MuteState getMuteAction() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67981);
    if (result.isSupported) {
      return (com.ss.android.ugc.sicily.share.api.MuteState) result.result;
    }
    // the action offered is the opposite of the current state
    com.ss.android.ugc.sicily.share.api.MuteState action;
    // URL_INVALID, NO_PERMISSION and UNKNOW all fall through to DISABLE.
    switch (muteState) {
      case MUTE:
        action = com.ss.android.ugc.sicily.share.api.MuteState.UN_MUTE;
        break;
      case UNMUTE:
        action = com.ss.android.ugc.sicily.share.api.MuteState.MUTE;
        break;
      default:
        action = com.ss.android.ugc.sicily.share.api.MuteState.DISABLE;
        break;
    }
    return action;
  }

  /**
   * Builds a new map on each call; LinkedHashMap keeps MUTE ahead of UN_MUTE in iteration order.
   */
  public final Map<ShareAction, ShareActionListener> getActionListeners() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67977);
    if (result.isSupported) {
      return (Map<ShareAction, ShareActionListener>) result.result;
    }
    Map<ShareAction, ShareActionListener> listeners = new LinkedHashMap<>();
    listeners.put(ShareAction.MUTE, new ShareActionListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void onActionSelected(ShareAction action) {
        if (PatchProxy.proxy(new Object[]{action}, this, changeQuickRedirect, false, 67967).isSupported) {
          return;
        }
        // The state is set before pausing, so a later activate or autoPlay will not start the
        // sound again.
        MuteController.this.muteState = MuteState.MUTE;
        pausePlayer();
      }
    });
    listeners.put(ShareAction.UN_MUTE, new ShareActionListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void onActionSelected(ShareAction action) {
        if (PatchProxy.proxy(new Object[]{action}, this, changeQuickRedirect, false, 67968).isSupported) {
          return;
        }
        // The state must change first, because autoPlay only plays when muteState is UNMUTE.
        MuteController.this.muteState = MuteState.UNMUTE;
        autoPlay();
      }
    });
    return listeners;
  }

  /**
   * Lazy factory for the player field; each invoke asks ISimPlayerService for a new player.
   */
  public static final class PlayerProvider
      extends Lambda<PlayerApi> implements Function0<PlayerApi> {
    public static final MuteController.PlayerProvider INSTANCE = new MuteController.PlayerProvider();
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final PlayerApi invoke() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67969);
      return (PlayerApi)(result.isSupported ? result.result : ISimPlayerService.get().createPlayer());
    }

    public PlayerProvider() {
      super(0);
    }

  }
}

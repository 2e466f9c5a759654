/*
 * Decides whether the chat input panel may open the photo album and, when it may, opens the media
 * chooser. A tap reaches isAvailable, which logs the click and asks Companion.checkAlbumAvailable
 * whether the peer relationship blocks images. If not blocked, it goes through a
 * storage-permission request, or skips the request when a flag is on and permission is already
 * held. A granted permission leads through openAlbumFrom and openAlbum to startAlbumChooser, which
 * launches MediaChooseActivity. Each method first offers the call to PatchProxy, and a result it
 * marks as supported replaces the method's own body.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.input.channel;

import android.app.Activity;
import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.toast.DmtToast;
import com.bytedance.ies.im.core.api.conversation.ConversationMemberManager;
import com.ss.android.ugc.aweme.base.ResultCallback2;
import com.ss.android.ugc.aweme.im.saas.ImSaasHelper;
import com.ss.android.ugc.aweme.im.sdk.abtest.ConstantFlags;
import com.ss.android.ugc.aweme.im.sdk.chat.input.params.InputPanelParams;
import com.ss.android.ugc.aweme.im.sdk.chat.input.permission.StoragePermissionHelper;
import com.ss.android.ugc.aweme.im.sdk.chat.utils.ConversationUtils;
import com.ss.android.ugc.aweme.im.sdk.core.IMUserCache;
import com.ss.android.ugc.aweme.im.sdk.core.SecUidHelper;
import com.ss.android.ugc.aweme.im.sdk.media.choose.MediaChooseActivity;
import com.ss.android.ugc.aweme.im.sdk.media.choose.model.ChooseParameters;
import com.ss.android.ugc.aweme.im.sdk.media.compile.MediaChooseTracker;
import com.ss.android.ugc.aweme.im.sdk.utils.ChatLogUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.ImUserUtils;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import com.ss.android.ugc.aweme.im.service.model.IMUser;

import kotlin.Metadata;
import kotlin.TypeCastException;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class AlbumChannel extends BaseChannel {
  public static final Companion Companion;

  public static ChangeQuickRedirect changeQuickRedirect;

  public final com.ss.android.ugc.aweme.im.sdk.chat.input.InputView inputView;

  public final int channelType = 2;

  static {
    Companion = new Companion(null);
  }

  @Override
  public int getIconRes() {
    return 2131231332;
  }

  @Override
  public int getTitleRes() {
    return 2131756505;
  }

  @Override
  public String getChannelKey() {
    return "photo";
  }

  @Override
  public int getSelectedIconRes() {
    return 2131232350;
  }

  @Override
  public int getChannelType() {
    return this.channelType;
  }

  private final boolean isAlbumDisabled() {
    // If the proxy reports the call as supported, its Boolean result is returned and the check
    // below is skipped.
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13376);
    if (patchProxyResult.isSupported)
      return ((Boolean)patchProxyResult.result).booleanValue();
    // A true result from the companion means images are blocked, which is exactly what this method
    // reports.
    return Companion.checkAlbumAvailable(this.inputHost);
  }

  private final void openAlbum(Context context) {
    if (PatchProxy.proxy(new Object[] { context }, this, changeQuickRedirect, false, 13378).isSupported)
      return;
    // The marker is recorded before the chooser starts, so it is logged even if the launch then
    // throws.
    ImSaasHelper.markLogicModify("打开相册");
    startAlbumChooser(context);
  }

  public AlbumChannel(InputPanelParams params, com.ss.android.ugc.aweme.im.sdk.chat.input.InputView inputView) {
    super(params);
    this.inputView = inputView;
  }

  // Lets the permission callbacks reach openAlbum.
  public static final void openAlbumFrom(AlbumChannel channel, Context context) {
    if (PatchProxy.proxy(new Object[] { channel, context }, null, changeQuickRedirect, true, 13380).isSupported)
      return;
    channel.openAlbum(context);
  }

  /**
   * Returns false only when the album is blocked. Otherwise it returns true as soon as the open is
   * under way, even though with a pending permission request the album opens later, or not at all
   * if permission is refused.
   */
  @Override
  public boolean isAvailable(final Context context) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { context }, this, changeQuickRedirect, false, 13379);
    if (patchProxyResult.isSupported)
      return ((Boolean)patchProxyResult.result).booleanValue();
    // The click is logged before any check, so blocked taps are counted too, labelled with this
    // channel's tag ("out" unless setTag changed it).
    ChatLogUtils.INSTANCE.logChatAlbumClick(this.inputHost.chatSession.getConversationId(), this.inputHost.chatSession.isGroupChat(), this.tag);
    if (isAlbumDisabled()) {
      DmtToast.makeText(context, context.getResources().getString(2131755527)).show();
      return false;
    } 
    // The tracker is reset before the open is marked; swapping the two calls would clear the mark
    // just set.
    MediaChooseTracker.reset();
    MediaChooseTracker.markAlbumOpen();
    // With the flag on, a storage permission already recorded as granted lets the album open at
    // once; with it off, the permission request is made on every tap.
    if (ConstantFlags.INSTANCE.isEnabled()) {
      if (!StoragePermissionHelper.storagePermissionGranted) {
        // The context must be an Activity here, or this cast throws ClassCastException.
        StoragePermissionHelper.getInstance().requestStoragePermission((Activity)context, new ResultCallback2() {
              public static ChangeQuickRedirect changeQuickRedirect;

              public final void handlePermissionResult(Boolean granted) {
                if (!PatchProxy.proxy(new Object[] { granted }, this, changeQuickRedirect, false, 13374).isSupported) {
                  // A denial ends the flow silently; only the flag-off branch logs it.
                  if (!granted.booleanValue())
                    return;
                  AlbumChannel.openAlbumFrom(AlbumChannel.this, context);
                } 
              }

              @Override
              public void run(Object object) {
                handlePermissionResult((Boolean)object);
              }
            });
      } else {
        openAlbum(context);
      } 
    } else {
      StoragePermissionHelper.getInstance().requestStoragePermission((Activity)context, new ResultCallback2() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void handlePermissionResult(Boolean granted) {
              if (!PatchProxy.proxy(new Object[] { granted }, this, changeQuickRedirect, false, 13375).isSupported) {
                // Denial is logged and the album stays closed, while isAvailable has already
                // returned true.
                if (!granted.booleanValue()) {
                  ImLog.logInfo("AlbumChannel", "checkPermission false return ");
                  return;
                } 
                AlbumChannel.openAlbumFrom(AlbumChannel.this, context);
              } 
            }

            @Override
            public void run(Object object) {
              handlePermissionResult((Boolean)object);
            }
          });
    } 
    return true;
  }

  private final void startAlbumChooser(Context context) {
    if (PatchProxy.proxy(new Object[] { context }, this, changeQuickRedirect, false, 13377).isSupported)
      return;
    // The chooser opens with request code 2001, whose selection the chat panel sends.
    ChooseParameters chooseParameters = new ChooseParameters(17);
    MediaChooseActivity.Companion companion = MediaChooseActivity.Companion;
    // A null context fails with TypeCastException before the cast, matching Kotlin's non-null
    // check.
    if (context == null)
      throw new TypeCastException("null cannot be cast to non-null type");
    companion.start((Activity)context, chooseParameters, 2001);
    // Album entry is logged only after the start call returns without throwing.
    ChatLogUtils.logAlbumEnter();
  }

  @Metadata
  public static final class Companion {
    public static ChangeQuickRedirect changeQuickRedirect;

    public Companion() {}

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    // Returns true when sending images to this chat is not allowed.
    public final boolean checkAlbumAvailable(InputPanelParams params) {
      PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { params }, this, changeQuickRedirect, false, 13373);
      if (patchProxyResult.isSupported)
        return ((Boolean)patchProxyResult.result).booleanValue();
      // Without panel parameters the album is treated as blocked.
      if (params == null)
        return true; 
      // Group chats, and author-supporter chats when media sending is enabled, are allowed before
      // any user lookup.
      if (params.chatSession.isGroupChat())
        return false; 
      if (params.chatSession.isAuthorSupporterChat() && ConversationUtils.isSendMediaEnabled())
        return false; 
      StringBuilder stringBuilder = new StringBuilder();
      // The peer id is the conversation's other member, passed to the user lookup together with the
      // sec uid.
      stringBuilder.append(ConversationMemberManager.Companion.getConversationIndex(params.chatSession.getConversationId()));
      IMUser user = IMUserCache.getUser(stringBuilder.toString(), SecUidHelper.getSecUidByConversationId(params.chatSession.getConversationId()), "isDisableSendImage");
      // A peer or current user with a commerce level above zero lifts the block; && binds tighter
      // than ||, so each side is tested on its own.
      if (user != null && user.getCommerceUserLevel() > 0 || ImUserUtils.getCurrentUser() != null
          && ImUserUtils.getCurrentUser().getCommerceUserLevel() > 0)
        return false; 
      // Otherwise the peer must have follow status 2 or be a friend. For example, a cached peer
      // with follow status 0 who is not a friend, with no commerce level on either side, returns
      // true and logs "followStatus=0". A peer missing from the cache logs "followStatus=null".
      boolean disabled = true;
      if (user != null && (user.getFollowStatus() == 2 || ImUserUtils.isFriend(user))) {
        disabled = false;
      } else {
        ImLog.logError("AlbumChannel", "disable open album: followStatus=" + ((user != null) ? Integer.valueOf(user.getFollowStatus()) : null));
      } 
      return disabled;
    }
  }
}

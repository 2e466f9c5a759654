/*
 * Gates a feature on two runtime checks: the answer is true only when StoragePermissionHelper
 * reports storage permission and AlbumChannel.Companion.checkAlbumAvailable returns false for the
 * given input panel params.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.album.quicksend;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.chat.input.channel.AlbumChannel;
import com.ss.android.ugc.aweme.im.sdk.chat.input.params.InputPanelParams;
import com.ss.android.ugc.aweme.im.sdk.chat.input.permission.StoragePermissionHelper;

import kotlin.Metadata;

@Metadata
public final class QuickSendHelper {
  public static ChangeQuickRedirect patchRedirect;

  public static final QuickSendHelper INSTANCE;

  static {
    INSTANCE = new QuickSendHelper();
  }

  /**
   * A PatchProxy redirect that reports support supplies the answer instead. The permission check
   * runs first, so the album check is skipped when storage permission is missing.
   */
  public static final boolean isQuickSendEnabled(InputPanelParams params) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { params }, null, patchRedirect, true, 12150);
    if (patchProxyResult.isSupported)
      return ((Boolean)patchProxyResult.result).booleanValue(); 
    return StoragePermissionHelper.getInstance().hasStoragePermission() && !AlbumChannel.Companion.checkAlbumAvailable(params);
  }
}

/*
 * Filters a list of media items down to those whose file path still resolves to something present
 * on the device. filterExistingMedia walks the input in order and asks isFileExists about each
 * item's path. isFileExists treats absolute paths as plain files and checks any other string as a
 * Uri through BdFileSystem with the application context. The class keeps no state beyond its
 * singleton INSTANCE.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.album.quicksend;

import android.net.Uri;

import bytedance.io.BdFileSystem;

import com.bytedance.common.utility.io.FileHelper;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.im.sdk.media.model.MediaItem2;
import com.ss.android.ugc.aweme.im.sdk.utils.FileUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Metadata;

@Metadata
public final class ExistingMediaFilter {
  public static ChangeQuickRedirect patchRedirect;

  public static final ExistingMediaFilter INSTANCE;

  static {
    INSTANCE = new ExistingMediaFilter();
  }

  /**
   * A null or empty path gives false. An absolute path goes to FileHelper.exists. Any other
   * string, such as a content Uri, is parsed and checked through BdFileSystem, and gives false
   * when BdFileSystem reports the Uri missing.
   */
  private final boolean isFileExists(String path) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { path }, this, patchRedirect, false, 12149);
    if (patchProxyResult.isSupported)
      return ((Boolean)patchProxyResult.result).booleanValue(); 
    boolean exists = true;
    if (path != null && path.length() != 0) {
      if (FileUtils.isAbsolutePath(path))
        return FileHelper.exists(path); 
      Uri uri = Uri.parse(path);
      if (!BdFileSystem.isUriExists(AppContextManager.INSTANCE.getApplicationContext(), uri))
        exists = false; 
      return exists;
    } 
    return false;
  }

  /**
   * When PatchProxy reports the call as supported, its result replaces the body. Otherwise this
   * returns a new mutable list, in input order, holding only items whose path exists. The input
   * list is not modified and must be non-null, and an empty input yields an empty list.
   */
  public final List<MediaItem2> filterExistingMedia(List<MediaItem2> items) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { items }, this, patchRedirect, false, 12148);
    if (patchProxyResult.isSupported)
      return (List<MediaItem2>)patchProxyResult.result; 
    ArrayList<MediaItem2> arrayList = new ArrayList<>();
    Iterator<MediaItem2> iterator = items.iterator();
    while (iterator.hasNext()) {
      MediaItem2 mediaItem2 = iterator.next();
      if (INSTANCE.isFileExists(mediaItem2.getFilePath()))
        arrayList.add(mediaItem2); 
    } 
    return kotlin.collections.CollectionsKt.toMutableList(arrayList);
  }
}

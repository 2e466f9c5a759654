/*
 * Declares four music list requests, each returning an RxJava Observable, and a nested helper that
 * fills in default values for two of them before calling the real implementation. The helper
 * methods first offer their arguments to PatchProxy.proxy and return that result when isSupported
 * is set. Only otherwise do they read the bit mask i and forward to the service. A non-null obj
 * aborts the call with UnsupportedOperationException instead of forwarding.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_base.aweme.music.network;

import io.reactivex.Observable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.new_model.MusicBuzModel;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.new_model.MusicBuzResponse;

import java.util.List;

import kotlin.Metadata;

@Metadata
public interface MusicListService {
  // Bridges for Kotlin default arguments: bits of i select the parameters that take their default value.
  @Metadata
  public static final class DefaultImpls {
    public static ChangeQuickRedirect changeQuickRedirect;
    
    public static Observable getSuggestList(final MusicListService service, int count, String lyric, String ids, String requestId, long cursor, String displayMode, int i, Object obj) {
      PatchProxyResult result = PatchProxy.proxy(new Object[] { service, Integer.valueOf(count), lyric, ids, requestId, Long.valueOf(cursor), displayMode, Integer.valueOf(i), obj }, null, changeQuickRedirect, true, 57327);
      if (result.isSupported)
        return (Observable)result.result; 
      if (obj != null)
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getSuggestList"); 
      // Only bit 0x20, the sixth parameter, is read here. With i = 0x20 displayMode is replaced by
      // null, while any other bits leave every argument as passed.
      return service.getSuggestList(count, lyric, ids, requestId, cursor, (i & 0x20) != 0 ? null : displayMode);
    }
    
    public static Observable refreshSuggestLyricList(final MusicListService service, String lyric, String cate, long cursor, String requestId, int i, Object obj) {
      PatchProxyResult result = PatchProxy.proxy(new Object[] { service, lyric, cate, Long.valueOf(cursor), requestId, Integer.valueOf(i), obj }, null, changeQuickRedirect, true, 57328);
      if (result.isSupported)
        return (Observable)result.result; 
      if (obj != null)
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: refreshSuggestLyricList"); 
      // Bit 4 resets cursor to -1 and bit 8 resets requestId to null. For example, i = 12 sets
      // both, and lyric and cate are always forwarded unchanged.
      return service.refreshSuggestLyricList(lyric, cate, (i & 4) != 0 ? -1L : cursor, (i & 8) != 0 ? null : requestId);
    }
  }
  
  Observable<MusicBuzResponse> getHotMusicList(int paramInt1, int paramInt2, boolean paramBoolean, int paramInt3);
  
  Observable<List<MusicBuzModel>> getMusicList(String paramString, int paramInt1, int paramInt2);
  
  /**
   * The six positions match those forwarded by DefaultImpls.getSuggestList, so the last String is
   * the one that bit 0x20 may turn into null.
   */
  Observable<MusicBuzResponse> getSuggestList(int paramInt, String paramString1, String paramString2, String paramString3, long paramLong, String paramString4);
  
  Observable<MusicBuzResponse> refreshSuggestLyricList(String paramString1, String paramString2, long paramLong, String paramString3);
}

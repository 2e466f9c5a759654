/*
 * Implements MusicListService by forwarding each call to a MusicRequestApi and converting the raw
 * MusicListResponse into the types the interface promises. Every public method, and every mapper,
 * first offers its arguments to PatchProxy.proxy and returns that result when isSupported is true.
 * Otherwise the request is subscribed on the io scheduler and observed on the Android main thread.
 * Because map comes after observeOn, the conversion itself runs on the main thread. The API object
 * is built on first use by RequestApiProvider through apiLazy, and the mapper singletons hold no
 * state of their own.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_base.aweme.music.network;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.music.model.Music2;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.new_model.MusicBuzModel;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.new_model.MusicBuzResponse;
import com.ss.android.ugc.sicily.publish.edit.music.music_base.aweme.music.network.list.MusicListResponse;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class MusicListServiceImpl implements MusicListService {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  public static final Companion Companion = new Companion(null);
  
  /**
   * kotlin.lazy with only an initializer uses synchronized initialization, so concurrent first
   * calls to getRequestApi still run RequestApiProvider a single time per instance and then reuse
   * the cached api.
   */
  public final Lazy apiLazy = LazyKt.lazy(RequestApiProvider.INSTANCE);
  
  private final MusicRequestApi getRequestApi() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57356);
    return (MusicRequestApi)(result.isSupported ? result.result : this.apiLazy.getValue());
  }
  
  @Override
  public Observable<List<MusicBuzModel>> getMusicList(String paramString, int paramInt1, int paramInt2) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { paramString, Integer.valueOf(paramInt1), Integer.valueOf(paramInt2) }, this, changeQuickRedirect, false, 57354);
    if (result.isSupported)
      return (Observable)result.result; 
    // The last two request arguments are always sent as zeros. MusicListMapper keeps only the
    // converted song list, so cursor and paging flags from the response are dropped.
    return getRequestApi().musicList(paramString, paramInt1, paramInt2, 0, 0).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).map(MusicListMapper.instance);
  }
  
  @Override
  public Observable<MusicBuzResponse> getSuggestList(int paramInt, String paramString1, String paramString2, String paramString3, long paramLong, String paramString4) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { Integer.valueOf(paramInt), paramString1, paramString2, paramString3, Long.valueOf(paramLong), paramString4 }, this, changeQuickRedirect, false, 57348);
    if (result.isSupported)
      return (Observable)result.result; 
    // The second, third and fifth request arguments are fixed at 20, "shoot_page" and "1". The
    // caller's six values fill the remaining positions in their original order.
    return getRequestApi().getRecommendMusicListFromAI(paramInt, 20, "shoot_page", paramString1, String.valueOf(1), paramString2, paramString3, paramLong, paramString4).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).map(RecommendMusicMapper.instance);
  }
  
  @Override
  public Observable<MusicBuzResponse> getHotMusicList(int paramInt1, int paramInt2, boolean paramBoolean, int paramInt3) {
    // The boolean is boxed as a Byte, 1 or 0, for the patch lookup only; the real request receives
    // the original boolean.
    PatchProxyResult result = PatchProxy.proxy(new Object[] { Integer.valueOf(paramInt1), Integer.valueOf(paramInt2), Byte.valueOf(paramBoolean ? (byte)1 : (byte)0), Integer.valueOf(paramInt3) }, this, changeQuickRedirect, false, 57347);
    if (result.isSupported)
      return (Observable)result.result; 
    // Two zeros are inserted between the boolean and the last int, so the caller's fourth value
    // becomes the request's sixth argument.
    return getRequestApi().getHotMusicList(paramInt1, paramInt2, paramBoolean, 0, 0, paramInt3).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).map(HotMusicMapper.instance);
  }
  
  @Override
  public Observable<MusicBuzResponse> refreshSuggestLyricList(String paramString1, String paramString2, long paramLong, String paramString3) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { paramString1, paramString2, Long.valueOf(paramLong), paramString3 }, this, changeQuickRedirect, false, 57351);
    if (result.isSupported)
      return (Observable)result.result; 
    // Unlike getSuggestList, the first argument is always 0, the second is 50 and the seventh is
    // fixed to "aweme_sticker", alongside the fixed "shoot_page" and "1". The caller supplies only
    // the fourth, sixth, eighth and ninth.
    return getRequestApi().getRecommendLyricMusicListFromAI(0, 50, "shoot_page", paramString1, String.valueOf(1), paramString2, "aweme_sticker", paramLong, paramString3).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).map(LyricMusicMapper.instance);
  }
  
  @Metadata
  public static final class Companion {
    public Companion() {}
    
    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
  
  @Metadata
  public static final class HotMusicMapper<T, R> implements Function {
    public static final HotMusicMapper instance = new HotMusicMapper();
    
    public static ChangeQuickRedirect quickRedirect;
    
    @Override
    public Object apply(Object paramObject) {
      // The unchecked cast throws ClassCastException if the upstream emits anything other than a
      // MusicListResponse, and that exception inside map fails the Observable with an error.
      return map((MusicListResponse)paramObject);
    }
    
    public final MusicBuzResponse map(MusicListResponse paramMusicListResponse) {
      PatchProxyResult result = PatchProxy.proxy(new Object[] { paramMusicListResponse }, this, quickRedirect, false, 57339);
      if (result.isSupported)
        return (MusicBuzResponse)result.result; 
      MusicBuzResponse musicBuzResponse = new MusicBuzResponse();
      musicBuzResponse.cursor = paramMusicListResponse.getNextCursor();
      musicBuzResponse.hasMore = paramMusicListResponse.hasMore();
      MusicBuzModel.Companion companion = MusicBuzModel.Companion;
      List<Music2> list2 = paramMusicListResponse.musicList;
      List<Music2> list1 = list2;
      // A missing musicList is replaced by an empty list, so fromMusicList never gets null and a
      // response without songs maps to an empty musicList rather than failing.
      if (list2 == null)
        list1 = CollectionsKt.emptyList(); 
      musicBuzResponse.musicList = companion.fromMusicList(list1);
      musicBuzResponse.musicType = paramMusicListResponse.musicType;
      musicBuzResponse.logPb = paramMusicListResponse.logPb;
      return musicBuzResponse;
    }
  }
  
  /**
   * Sets only the song list, musicType and logPb. cursor and hasMore keep whatever a new
   * MusicBuzResponse starts with.
   */
  @Metadata
  public static final class LyricMusicMapper<T, R> implements Function {
    public static final LyricMusicMapper instance = new LyricMusicMapper();
    
    public static ChangeQuickRedirect quickRedirect;
    
    @Override
    public Object apply(Object paramObject) {
      return map((MusicListResponse)paramObject);
    }
    
    public final MusicBuzResponse map(MusicListResponse paramMusicListResponse) {
      PatchProxyResult result = PatchProxy.proxy(new Object[] { paramMusicListResponse }, this, quickRedirect, false, 57346);
      if (result.isSupported)
        return (MusicBuzResponse)result.result; 
      MusicBuzResponse musicBuzResponse = new MusicBuzResponse();
      MusicBuzModel.Companion companion = MusicBuzModel.Companion;
      List<Music2> list2 = paramMusicListResponse.musicList;
      List<Music2> list1 = list2;
      if (list2 == null)
        list1 = CollectionsKt.emptyList(); 
      musicBuzResponse.musicList = companion.fromMusicList(list1);
      musicBuzResponse.musicType = paramMusicListResponse.musicType;
      musicBuzResponse.logPb = paramMusicListResponse.logPb;
      return musicBuzResponse;
    }
  }
  
  @Metadata
  public static final class MusicListMapper<T, R> implements Function {
    public static final MusicListMapper instance = new MusicListMapper();
    
    public static ChangeQuickRedirect quickRedirect;
    
    @Override
    public Object apply(Object paramObject) {
      return map((MusicListResponse)paramObject);
    }
    
    public final List<MusicBuzModel> map(MusicListResponse paramMusicListResponse) {
      PatchProxyResult result = PatchProxy.proxy(new Object[] { paramMusicListResponse }, this, quickRedirect, false, 57343);
      if (result.isSupported)
        return (List<MusicBuzModel>)result.result; 
      MusicBuzModel.Companion companion = MusicBuzModel.Companion;
      List<Music2> list2 = paramMusicListResponse.musicList;
      List<Music2> list1 = list2;
      // The same null guard applies here, and the result of fromMusicList is emitted directly with
      // no wrapper.
      if (list2 == null)
        list1 = CollectionsKt.emptyList(); 
      return companion.fromMusicList(list1);
    }
  }
  
  @Metadata
  public static final class RecommendMusicMapper<T, R> implements Function {
    public static final RecommendMusicMapper instance = new RecommendMusicMapper();
    
    public static ChangeQuickRedirect quickRedirect;
    
    @Override
    public Object apply(Object paramObject) {
      return map((MusicListResponse)paramObject);
    }
    
    public final MusicBuzResponse map(MusicListResponse paramMusicListResponse) {
      // bool is never reassigned, so it acts as the constant true in the conditional below. A flag
      // of 0 or 2 therefore both map to false.
      boolean bool = true;
      PatchProxyResult result = PatchProxy.proxy(new Object[] { paramMusicListResponse }, this, quickRedirect, false, 57341);
      if (result.isSupported)
        return (MusicBuzResponse)result.result; 
      MusicBuzResponse musicBuzResponse = new MusicBuzResponse();
      MusicBuzModel.Companion companion = MusicBuzModel.Companion;
      List<Music2> list2 = paramMusicListResponse.musicList;
      List<Music2> list1 = list2;
      if (list2 == null)
        list1 = CollectionsKt.emptyList(); 
      musicBuzResponse.musicList = companion.fromMusicList(list1);
      musicBuzResponse.musicType = paramMusicListResponse.musicType;
      musicBuzResponse.logPb = paramMusicListResponse.logPb;
      musicBuzResponse.cursor = paramMusicListResponse.getNextCursor();
      // The response reports "has more" as an int flag; only 1 means true.
      musicBuzResponse.hasMore = paramMusicListResponse.hasMore != 1 ? false : bool;
      return musicBuzResponse;
    }
  }
  
  @Metadata
  public static final class RequestApiProvider extends Lambda<MusicRequestApi> implements Function0<MusicRequestApi> {
    public static final RequestApiProvider INSTANCE = new RequestApiProvider();
    
    public static ChangeQuickRedirect changeQuickRedirect;
    
    public RequestApiProvider() {
      super(0);
    }
    
    @Override
    public final MusicRequestApi invoke() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57342);
      if (result.isSupported)
        return (MusicRequestApi)result.result; 
      // Passes false to createINetworkServicebyMonsterPlugin and asks the resulting service for a
      // MusicRequestApi implementation. Through apiLazy, this normally runs once per
      // MusicListServiceImpl instance.
      return MusicAPIServiceImpl.createINetworkServicebyMonsterPlugin(false).createApi(MusicRequestApi.class);
    }
  }
}

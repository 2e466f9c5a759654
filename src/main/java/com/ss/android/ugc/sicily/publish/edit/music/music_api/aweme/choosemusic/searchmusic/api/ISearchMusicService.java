/*
 * Declares the search-music service: cutting and using a chosen MusicModel, reporting cut results,
 * pausing playback, preloading a Lynx view, and exposing the current search id and keyword. Nested
 * types let a fragment build an ExtraInfoHelper, which a RecyclerView adapter can call for view
 * creation, binding, view types and attach and detach events. Several base methods first pass
 * their arguments to PatchProxy and return early when it reports the call as supported.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.choosemusic.searchmusic.api;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.feed.model.LogPbBean;
import com.ss.android.ugc.aweme.music.model.MusicTag;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.new_model.MusicBuzModel;

import java.util.List;
import java.util.Map;

import kotlin.Metadata;

import org.json.JSONObject;

@Metadata
public interface ISearchMusicService {

    /**
     * Mutable record of a search word and its music. Only id is fixed, set once by the
     * constructor, while word starts as an empty string, count at zero and musicList at null.
     */
    @Metadata
    public final class WordRecord {
        /**
         * Static redirect argument passed to each PatchProxy call in this class.
         */
        public static ChangeQuickRedirect ChangeQuickRedirect;
        public String label;
        public String name;
        public final String id;
        public String word = "";
        public int count;
        public List<MusicTag> musicList;

        public final void setWord(String str) {
            // The new word is stored only when PatchProxy does not report the call as supported;
            // otherwise the method returns without touching word.
            if (PatchProxy.proxy(new Object[]{str}, this, ChangeQuickRedirect, false, 56743).isSupported) {
                return;
            }
            this.word = str;
        }

        public WordRecord(String str) {
            this.id = str;
        }
    }

    /**
     * Empty abstract base passed to buildExtraInfoHelper; being abstract with no members, it must
     * be subclassed to carry any data.
     */
    @Metadata
    public static abstract class ExtraInfo {
    }

    /**
     * Empty abstract base returned by buildSearchMusicInfo and passed to
     * ExtraInfoHelper.getItemViewType; it must be subclassed before an instance can exist.
     */
    @Metadata
    public static abstract class SearchMusicInfo {
    }

    /**
     * Takes the model to cut, a config whose interface declares no members, and a free-form map of
     * extra values.
     */
    void cutMusic(MusicModel musicModel, CutMusicConfig cutMusicConfig, Map<String, Object> map);

    ExtraInfoHelper buildExtraInfoHelper(Fragment fragment, ExtraInfo extraInfo);

    SearchMusicInfo buildSearchMusicInfo(Object obj, LogPbBean logPbBean, String str);

    String getSearchId();

    String getSearchKeyword();

    void onCutMusicResult(boolean z, MusicModel musicModel, Integer num,
        JSONObject json);

    void pausePlaying(int index, int musicFlag);

    void preloadLynxView(Context context);

    /**
     * Returns whether the music was taken into use; ISearchMusicServiceDefault always answers
     * false unless PatchProxy supplies a result.
     */
    boolean useMusic(MusicModel musicModel, Map<String, Object> map);

    /**
     * Base helper whose defaults are inert: queries return false, zero or null, and callbacks do
     * nothing, unless PatchProxy handles the call or a subclass overrides the method.
     */
    @Metadata
    public static abstract class ExtraInfoHelper {
        public static ChangeQuickRedirect ChangeQuickRedirect;
        /**
         * Starts as an empty string, so it is not null before anything assigns it.
         */
        public String keyword = "";

        public void bindWordRecord(WordRecord wordRecord) {
            if (PatchProxy.proxy(new Object[]{wordRecord}, this, ChangeQuickRedirect, false, 56748).isSupported) {
                return;
            }
        }

        /**
         * Both hasMore and isEmpty return false by default, so a helper that overrides neither
         * reports no further pages while also claiming to have content.
         */
        public boolean hasMore() {
            return false;
        }

        public boolean isEmpty() {
            return false;
        }

        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            if (PatchProxy.proxy(new Object[]{recyclerView}, this, ChangeQuickRedirect, false, 56750).isSupported) {
                return;
            }
        }

        public boolean onBindItem(RecyclerView.ViewHolder holder,
            Object obj, int selectedPosition, int i2, boolean z, boolean z2) {
            // The two booleans are packed as Byte 1 or 0 and the ints are boxed so that all six
            // arguments fit the Object array. A supported result is unboxed from Boolean;
            // otherwise the method returns false.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{holder, obj, new Integer(selectedPosition), Integer.valueOf(i2), Byte.valueOf(z ? (byte) 1 : (byte) 0), Byte.valueOf(z2 ? (byte) 1 : (byte) 0)}, this, ChangeQuickRedirect, false, 56746);
            if (proxy.isSupported) {
                return ((Boolean) proxy.result).booleanValue();
            }
            return false;
        }

        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i, RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
            // Returns null unless PatchProxy supplies a holder, so an adapter delegating here
            // needs an overriding subclass to obtain a real ViewHolder.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewGroup, new Integer(i), adapter}, this, ChangeQuickRedirect, false, 56757);
            if (proxy.isSupported) {
                return (RecyclerView.ViewHolder) proxy.result;
            }
            return null;
        }

        public int getItemViewType(SearchMusicInfo searchMusicInfo, int i) {
            // Falls back to view type 0 when PatchProxy does not handle the call, so every item
            // shares one type unless a subclass overrides this.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{searchMusicInfo, new Integer(i)}, this, ChangeQuickRedirect, false, 56744);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            return 0;
        }

        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            if (PatchProxy.proxy(new Object[]{recyclerView}, this, ChangeQuickRedirect, false, 56751).isSupported) {
                return;
            }
        }

        /**
         * This method and the music callbacks below have empty bodies with no PatchProxy dispatch,
         * so a subclass overrides only the ones it needs.
         */
        public void onItemRangeChanged(int i, int i2) {
        }

        public void onMusicBound(MusicBuzModel model, int selectedPosition) {
        }

        public void onMusicIndexChanged(MusicBuzModel model, Integer index) {
        }

        public void onMusicIndexReset(MusicBuzModel model, Integer index) {
        }

        public void onMusicProgress(MusicBuzModel model, int selectedPosition,
            long progress, boolean z) {
        }

        public void onMusicUnbound(MusicBuzModel model, int selectedPosition) {
        }

        public void onViewAttached(RecyclerView.ViewHolder holder) {
            if (PatchProxy.proxy(new Object[]{holder}, this, ChangeQuickRedirect, false, 56749).isSupported) {
                return;
            }
        }

        public void onViewDetached(RecyclerView.ViewHolder holder) {
            if (PatchProxy.proxy(new Object[]{holder}, this, ChangeQuickRedirect, false, 56747).isSupported) {
                return;
            }
        }
    }

    /**
     * Declares no members, so cutMusic accepts any implementation, including an anonymous empty
     * one.
     */
    @Metadata
    public interface CutMusicConfig {
    }

}

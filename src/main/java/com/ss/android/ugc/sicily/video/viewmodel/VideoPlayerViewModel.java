/*
 * Keeps one video page's player and the observable state shown around it: texts, cover, url, id,
 * progress and duration tagged by a String, playing and mute state, source events, scale and the
 * current item. getPlayer resolves playerLazy, whose PlayerFactory builds the player on first
 * call; later calls return that same instance. currentIndex, currentKey and released are plain
 * fields that notify no observer.
 */
package com.ss.android.ugc.sicily.video.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.livedata2.MainThreadValue;
import com.ss.android.ugc.aweme.livedata2.TaggedViewModel;
import com.ss.android.ugc.aweme.simkit.api.ISimPlayer;
import com.ss.android.ugc.playerkit.model.PlaybackEvent;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.Pair;

@Metadata
public final class VideoPlayerViewModel extends TaggedViewModel {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Boxed Integer, so it stays null until an index is assigned.
     */
    public Integer currentIndex;

    public String currentKey;

    public final ISimPlayer getPlayer() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 69260);
        if (proxyResult.isSupported) {
            return (ISimPlayer) proxyResult.result;
        }
        // The cast is needed because playerLazy is declared as a raw Lazy; Kotlin's default lazy
        // is synchronized, so concurrent first calls still create only one player.
        return (ISimPlayer) this.playerLazy.getValue();
    }

    /**
     * getPlayer does not consult this flag; it hands out the player whatever the value.
     */
    public boolean released;

    public final MainThreadValue<String> titleLiveData = new MainThreadValue<>();

    public final MainThreadValue<String> subtitleLiveData = new MainThreadValue<>();

    public final MainThreadValue<String> descriptionLiveData = new MainThreadValue<>();

    public final MainThreadValue<String> coverLiveData = new MainThreadValue<>();

    public final MainThreadValue<Pair<String, Long>> progressLiveData = new MainThreadValue<>();

    public final MainThreadValue<Pair<String, Long>> durationLiveData = new MainThreadValue<>();

    public final MainThreadValue<Pair<String, Boolean>> stateLiveData = new MainThreadValue<>();

    public final MainThreadValue<String> urlLiveData = new MainThreadValue<>();

    public final MainThreadValue<String> idLiveData = new MainThreadValue<>();

    public final MainThreadValue<Pair<String, PlaybackEvent>> sourceLiveData = new MainThreadValue<>();

    public final MainThreadValue<Pair<Float, Float>> scaleLiveData = new MainThreadValue<>();

    // The player is created on first access
    public final Lazy playerLazy = LazyKt.lazy(PlayerFactory.INSTANCE);

    public final MutableLiveData<SicilyStruct> structLiveData = new MutableLiveData<>();

    public final MutableLiveData<Boolean> playingLiveData = new MutableLiveData<>();

    public final MutableLiveData<Boolean> mutedLiveData = new MutableLiveData<>();
}

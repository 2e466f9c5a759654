/*
 * Shows one fixed demo video in a player inside this fragment's layout. PlayerFactory creates the
 * player lazily. Once the view exists, onViewCreated stores the container FrameLayout, registers
 * this fragment as the player's view through IPlayerView, and gives the player an item built from
 * videoId and urls. The pause, resume and destroy-view hooks also call the player, and the pause
 * and resume hooks check its state first. toString, describeFragment and describeSelf together
 * build a readable description without recursion.
 */
package com.ss.android.ugc.sicily.player.demo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.simkit.api.IPlayItem;
import com.ss.android.ugc.aweme.simkit.api.IPlayerView;
import com.ss.android.ugc.aweme.simkit.api.ISimPlayer;
import com.ss.android.ugc.sicily.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class PlayerTestFragment extends Fragment implements IPlayerView {
    public static final Companion Companion = new Companion(null);
    public static ChangeQuickRedirect quickRedirect;
    public HashMap cache;
    /**
     * Assigned only in onViewCreated and returned by getContainer.
     */
    public FrameLayout container;
    /**
     * PlayerFactory builds the player on the first getPlayer call, and the same instance is
     * returned after that; single-argument LazyKt.lazy synchronizes that first creation.
     */
    public final Lazy playerLazy = LazyKt.lazy(PlayerFactory.INSTANCE);
    /**
     * Passed as the fallback URL list of the single demo source; the list itself is shared, not
     * copied.
     */
    public final ArrayList<String> urls = CollectionsKt.arrayListOf("https://cdn1.video.example/video/sample/?mime_type=video_mp4", "https://cdn2.video.example/video/sample/?mime_type=video_mp4", "https://api1.video.example/v1/play/?video_id=v0200fg10000c855t2bc77u313iia270&line=0&is_play_url=1", "https://api2.video.example/v1/play/?video_id=v0200fg10000c855t2bc77u313iia270&line=1&is_play_url=1");
    /**
     * Used as the item id and as the source's video id and main URL in buildMediaSource.
     */
    public final String videoId = "v0200fg10000c855t2bc77u313iia270_h264_540p_1522357";

    private final IPlayItem buildMediaSource() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 54601);
        if (proxy.isSupported) {
            return (IPlayItem) proxy.result;
        }
        String str = this.videoId;
        // Builds one item with exactly one source; the id string also serves as the source URL, so
        // getUrl returns this id while the addresses in urls are reached through getUrlList.
        return new DemoMediaModel(str, CollectionsKt.mutableListOf(new DemoMediaSource(str, str, this.urls)));
    }

    private final ISimPlayer getPlayer() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 54607);
        if (proxy.isSupported) {
            return (ISimPlayer) proxy.result;
        }
        // The cast is needed because the Lazy field has no type argument.
        return (ISimPlayer) this.playerLazy.getValue();
    }

    /**
     * Builds text of the form fragment(class), activity(class), toString(text). For a fragment not
     * attached to an activity, the middle part reads activity(null).
     */
    public static String describeFragment(PlayerTestFragment playerTestFragment) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{playerTestFragment}, null, quickRedirect, true, 54604);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // describeSelf is used rather than toString, because toString calls back into this method.
        String describeSelf = playerTestFragment.describeSelf();
        FragmentActivity activity = playerTestFragment.getActivity();
        String name = activity != null ? activity.getClass().getName() : "null";
        StringBuilder sb = new StringBuilder();
        sb.append("fragment(");
        sb.append(playerTestFragment.getClass().getName());
        sb.append("), activity(");
        sb.append(name);
        sb.append("), toString(");
        sb.append(describeSelf);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public FrameLayout getContainer() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 54603);
        if (proxy.isSupported) {
            return (FrameLayout) proxy.result;
        }
        // Null until onViewCreated has run, since only that method assigns container.
        return this.container;
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 54614).isSupported) {
            return;
        }
        super.onDestroyView();
        getPlayer().start();
        clearCache();
    }

    /**
     * Does nothing while cache is null.
     */
    public void clearCache() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 54602).isSupported) {
            return;
        }
        HashMap hashMap = this.cache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 54612).isSupported) {
            return;
        }
        super.onPause();
        if (getPlayer().getStateChecker().isPlaying()) {
            getPlayer().release();
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 54609).isSupported) {
            return;
        }
        super.onResume();
        if (getPlayer().getStateChecker().isPaused()) {
            getPlayer().pause();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{view, bundle}, this, quickRedirect, false, 54605).isSupported) {
            return;
        }
        super.onViewCreated(view, bundle);
        // The layout must hold a FrameLayout with this id; a missing id leaves container null, and
        // a different view type throws ClassCastException.
        this.container = (FrameLayout) view.findViewById(R.id.player_test_view_container);
        // container is already assigned at this point, so getContainer returns the view when the
        // player receives this fragment as its view.
        getPlayer().setPlayerView(this);
        getPlayer().setPlayItem(buildMediaSource());
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, bundle}, this, quickRedirect, false, 54606);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return layoutInflater.inflate(R.layout.fragment_player_test, viewGroup, false);
    }

    public String describeSelf() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 54608);
        // super.toString gives the Fragment superclass's text, not this class's override, so
        // describeFragment can embed it without looping.
        return proxy.isSupported ? (String) proxy.result : super.toString();
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 54611);
        // Delegates to describeFragment, which calls describeSelf, not toString, so there is no
        // recursion.
        return proxy.isSupported ? (String) proxy.result : describeFragment(this);
    }

    /**
     * Companion object with no members; the marker constructor just forwards to the no-argument
     * one.
     */
    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}

/*
 * Declares the share entry points: reading share settings, and showing a share UI for a ShareItem
 * in a given ShareScene. show takes a configure callback that receives a mutable ShareParams.
 * ShareParams gathers the options such a call can set, each starting at a default value.
 */
package com.ss.android.ugc.sicily.share.api;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyShareApiClient;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;
import com.ss.android.ugc.sicily.share.api.model.ShareItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

public interface IShare {

    public static final class ShareParams {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Starts as an empty map, so no ShareAction has a ShareActionListener until setActions or
         * a direct write supplies one.
         */
        public Map<ShareAction, ? extends ShareActionListener> actions = MapsKt.emptyMap();
        public SicilyStruct struct;
        public MuteState muteState = MuteState.DISABLE;
        public String title = "分享面板";
        public Bundle extras;
        public boolean showPanel = true;
        /**
         * Defaults to -1, with showPanel true; struct and extras start as null.
         */
        public int requestCode = -1;
        public List<? extends ShareAction> customActions = new ArrayList();
        public ShareScene scene = ShareScene.VIDEO_DETAIL;
        public String eventPage = "share_panel";

        /**
         * Each setter stores its argument as given, null included. The fields are public, so
         * direct assignment has the same effect.
         */
        public final void setMuteState(MuteState muteState) {
            if (PatchProxy.proxy(new Object[]{muteState}, this, changeQuickRedirect, false, 66719).isSupported) {
                return;
            }
            this.muteState = muteState;
        }

        public final void setTitle(String str) {
            if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 66724).isSupported) {
                return;
            }
            this.title = str;
        }

        public final void setScene(ShareScene shareScene) {
            if (PatchProxy.proxy(new Object[]{shareScene}, this, changeQuickRedirect, false, 66722).isSupported) {
                return;
            }
            this.scene = shareScene;
        }

        public final void setEventPage(String str) {
            if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 66720).isSupported) {
                return;
            }
            this.eventPage = str;
        }

        public final void setActions(Map<ShareAction, ? extends ShareActionListener> map) {
            if (PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 66721).isSupported) {
                return;
            }
            this.actions = map;
        }
    }

    SicilyShareApiClient.ShareSettingsResponse getShareSetting();

    /**
     * configure's parameter type is ShareParams, so callers change the defaults above inside it.
     * The scene is also passed here directly.
     */
    void show(FragmentManager fragmentManager, ShareScene shareScene, ShareItem shareItem, Function1<? super ShareParams, Unit> configure);
}

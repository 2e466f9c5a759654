/*
 * Hands out music panel controllers through the MusicViewCreator interface. createMusicView builds
 * a new MusicPanel2 on each call, while one shared creator is kept in the static instance field
 * and returned by Companion.getInstance. Both methods first ask PatchProxy and return its result
 * when it is supported.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.panel;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.panel.MusicPanelController;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.MusicViewCreator;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MusicPanelServiceImpl implements MusicViewCreator {

    public static ChangeQuickRedirect patchRedirect;
    public static final Companion Companion = new Companion(null);


    /**
     * Created when the class is initialised and returned unchanged by Companion.getInstance.
     */
    public static final MusicViewCreator instance = new MusicPanelServiceImpl();

    @Override
    public MusicPanelController createMusicView() {

        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, MusicPanelServiceImpl.patchRedirect, false, 59318);
        if (result.isSupported) {
            return (MusicPanelController) result.result;
        }
        // A new controller is built on every call; none is cached or reused.
        return new MusicPanel2();

    }

    public static final class Companion {

        public static ChangeQuickRedirect changeQuickRedirect;

        public Companion() {

        }

        public final MusicViewCreator getInstance() {

            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 59317);
            if (result.isSupported) {
                return (MusicViewCreator) result.result;
            }
            return MusicPanelServiceImpl.instance;

        }

        public Companion(DefaultConstructorMarker jVar) {
            this();
        }

    }

}

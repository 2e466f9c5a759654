/*
 * Serializable launch arguments for the category music list: a class id and name, a hot flag, an
 * entry source and an optional MusicTemplateArgs. MusicListNavigator fills one in, logs it and
 * puts it into the intent under this class's name. MusicWrapperActivityV2 reads it back to build
 * MusicTemplateListFragment2. The getters read fields directly, while the three String setters
 * first ask PatchProxy.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_template.music.template.list;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.edit.music.music_template.music.template.MusicTemplateArgs;

import java.io.Serializable;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class MusicListArgs implements Serializable {
    /**
     * This static redirect is handed to each PatchProxy.proxy call below; when the result is
     * supported, the setter leaves its field unchanged.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public MusicTemplateArgs chooseMusicRequest;
    public String enterFrom;
    public boolean hot;
    public String musicClassId;
    public String musicClassName;

    /**
     * Stores every argument as given with no null checks. chooseMusicRequest may be null, which
     * MusicListNavigator.reportClickEvent handles by logging a null creation id.
     */
    public MusicListArgs(String musicClassId, String musicClassName, boolean hot, String enterFrom, MusicTemplateArgs musicTemplateArgs) {
        this.musicClassId = musicClassId;
        this.musicClassName = musicClassName;
        this.hot = hot;
        this.enterFrom = enterFrom;
        this.chooseMusicRequest = musicTemplateArgs;
    }

    public final MusicTemplateArgs getChooseMusicRequest() {
        return this.chooseMusicRequest;
    }

    public final String getEnterFrom() {
        return this.enterFrom;
    }

    public final String getMusicClassId() {
        return this.musicClassId;
    }

    public final String getMusicClassName() {
        return this.musicClassName;
    }

    public final boolean isHot() {
        return this.hot;
    }

    public final void setChooseMusicRequest(MusicTemplateArgs musicTemplateArgs) {
        this.chooseMusicRequest = musicTemplateArgs;
    }

    public final void setHot(boolean hot) {
        this.hot = hot;
    }

    public final void setEnterFrom(String enterFrom) {
        if (!PatchProxy.proxy(new Object[]{enterFrom}, this, changeQuickRedirect, false, 58823).isSupported) {
            this.enterFrom = enterFrom;
        }
    }

    public final void setMusicClassId(String musicClassId) {
        if (!PatchProxy.proxy(new Object[]{musicClassId}, this, changeQuickRedirect, false, 58822).isSupported) {
            this.musicClassId = musicClassId;
        }
    }

    public final void setMusicClassName(String musicClassName) {
        if (!PatchProxy.proxy(new Object[]{musicClassName}, this, changeQuickRedirect, false, 58821).isSupported) {
            this.musicClassName = musicClassName;
        }
    }

    // Default-argument constructor: bit 4 of the mask falls back to hot = false.
    public MusicListArgs(String musicClassId, String musicClassName, boolean hot, String enterFrom, MusicTemplateArgs musicTemplateArgs, int mask, DefaultConstructorMarker marker) {
        // For example, mask 5 has bit 4 set, so hot becomes false even when true was passed; mask
        // 3 keeps the caller's hot value.
        this(musicClassId, musicClassName, (mask & 4) != 0 ? false : hot, enterFrom, musicTemplateArgs);
    }
}

/*
 * Holds the options for the choose-music screen as a serializable object. ChooseMusicActivityV2
 * reads it from an Intent extra keyed by this class's name and shows its title. The fields are
 * public and also have plain getters and setters. Only setTitle consults the patch proxy first,
 * and it returns without storing anything when the proxy reports support. canClear defaults to
 * true and title to a fixed literal; every other field starts as null.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_template.music.template;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.new_model.MusicBuzModel;

import java.io.Serializable;

import kotlin.Metadata;

@Metadata
public final class MusicTemplateArgs implements Serializable {
    /**
     * This field is static, so Java serialization leaves it out of the serialized form.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean canClear = true;
    public String contentSource;
    public String creationId;
    public String draftId;
    public String enterFrom;
    public String label;
    /**
     * A Boolean rather than a boolean, so it stays null when never set and isPhotoMode can return
     * null. Unboxing it without a check throws NullPointerException.
     */
    public Boolean photoMode;
    public String position;
    /**
     * Serialized with the rest of the object. If a non-null value is not itself Serializable,
     * writing this object fails with NotSerializableException.
     */
    public MusicBuzModel selectMusic;
    public String shootWay;
    /**
     * The default title that ChooseMusicActivityV2 shows unless setTitle replaces it.
     */
    public String title = "选择音乐";

    public final boolean getCanClear() {
        return this.canClear;
    }

    public final String getContentSource() {
        return this.contentSource;
    }

    public final String getCreationId() {
        return this.creationId;
    }

    public final String getDraftId() {
        return this.draftId;
    }

    public final String getEnterFrom() {
        return this.enterFrom;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getPosition() {
        return this.position;
    }

    public final MusicBuzModel getSelectMusic() {
        return this.selectMusic;
    }

    public final String getShootWay() {
        return this.shootWay;
    }

    public final String getTitle() {
        return this.title;
    }

    public final Boolean isPhotoMode() {
        return this.photoMode;
    }

    public final void setCanClear(boolean bool) {
        this.canClear = bool;
    }

    public final void setContentSource(String str) {
        this.contentSource = str;
    }

    public final void setCreationId(String str) {
        this.creationId = str;
    }

    public final void setDraftId(String str) {
        this.draftId = str;
    }

    public final void setEnterFrom(String str) {
        this.enterFrom = str;
    }

    public final void setLabel(String str) {
        this.label = str;
    }

    public final void setPhotoMode(Boolean bool) {
        this.photoMode = bool;
    }

    public final void setPosition(String str) {
        this.position = str;
    }

    public final void setSelectMusic(MusicBuzModel musicBuzModel) {
        this.selectMusic = musicBuzModel;
    }

    public final void setShootWay(String str) {
        this.shootWay = str;
    }

    public final void setTitle(String str) {
        if (PatchProxy.proxy(new Object[] {str}, this, changeQuickRedirect, false, 58519).isSupported) {
            return;
        }
        this.title = str;
    }
}

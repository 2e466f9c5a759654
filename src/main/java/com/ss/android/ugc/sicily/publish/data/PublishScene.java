/*
 * Lists the publish scenes. Each scene carries a namespace string that DraftDirectory uses as the
 * subdirectory name under a draft root. ROOT is the exception: createFile returns the draft root
 * itself for it.
 */
package com.ss.android.ugc.sicily.publish.data;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public enum PublishScene {
    /**
     * DraftDirectory.createFile returns the root directory for this scene without looking at its
     * namespace.
     */
    ROOT(""),
    MULTI_EDIT("multi_edit"),
    DUET("duet"),
    IMPORT("import"),
    MV_THEME("mv_theme"),
    AUDIO_RECORD("audio_record"),
    BACKGROUND_VIDEO("background_video"),
    GREEN_SCREEN("green_screen"),
    STICKER("sticker"),
    REVERSE("reverse"),
    /**
     * The namespace differs from the lowercased constant name, so directory names must come from
     * getNameSpace, not name().
     */
    EFFECT_CAPTURED_PHOTO("effect_capture_photo"),
    LIVE("live"),
    CUT_SAME("cut_same"),
    SHOOT("shoot"),
    COVER("cover"),
    MULTI_IMAGE("multi_image"),
    TEMP_CUT("temp_cut"),
    WATER_MARK("water_mark"),
    PHOTO("photo"),
    /**
     * This namespace also differs from the lowercased constant name.
     */
    RGBA("rgba_file"),
    TEXT_MODE("text_mode"),
    CANVAS("canvas"),
    AUTO_ENHANCE("auto_enhance"),
    READ_TEXT_AUDIO("read_text_audio"),
    GAN_MV("gan_mv"),
    LOCAL_MUSIC("local_music"),
    SMART_MOVIE("smart_movie"),
    VOICE_RECORD("voice_record"),
    CANVAS_NEW_STYLE("canvas_new_style"),
    EXTRACT_SHOT("extract_shot"),
    EXTRACT_UPLOAD("extract_upload"),
    EXTRACT_MOVIE("extract_movie"),
    EXTRACT_BGV("extract_bgv"),
    EXTRACT_CUSTOM_STICKER("extract_custom_sticker"),
    ;
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final SceneCompanion Companion = new SceneCompanion();
    /**
     * Fixed for each constant and read by DraftDirectory to build subdirectory paths.
     */
    public final String nameSpace;

    public final String getNameSpace() {
        return this.nameSpace;
    }

    private PublishScene(String nameSpace) {
        this.nameSpace = nameSpace;
    }

    @Metadata
    public static final class SceneCompanion {
        public SceneCompanion() {
        }
    }
}

/*
 * Builds every working directory path for recording, editing and drafts from one base directory
 * chosen when the class loads, and also names files by timestamp. The static block computes
 * ROOT_DIR first through getBaseDir and then appends fixed relative segments, so each constant
 * depends on ROOT_DIR being assigned above it. Only the root exists on disk after loading, and the
 * subdirectories are plain strings until some caller creates them. createConcatName and
 * createPathWithTimestamp both build on createTimestampName.
 */
package com.ss.android.ugc.sicily.publish.data;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.app.AppInfo2;
import com.ss.android.ugc.tools.utils.FileUtils2;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class DirectoryPaths {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String ROOT_DIR;

    public static final String TMP_DIR;

    public static final String DRAFT_DIR;

    public static final String IMAGE_EDIT_DIR;

    public static final String SHORTVIDEO_DRAFT_DIR;

    public static final String SHORTVIDEO_DIR;

    public static final String IMPORT_DIR;

    public static final String BACKGROUND_VIDEO_TMP_DIR;

    public static final String BACKGROUND_VIDEO_DRAFT_DIR;

    public static final String ORIGIN_SOUND_DIR;

    public static final String TMP_VIDEO_DIR;

    public static final String PARALLEL_UPLOAD_DIR;

    public static final String RECORD_WORK_SPACE_DIR;

    public static final String AUDIO_RECORD_DIR;

    public static final String CACHE_DIR;

    public static final String FILTERS_DIR;

    public static final String AUDIO_EFFECT_DIR;

    public static final String MUSIC_DIR;

    public static final String BEAUTY_FACE_DIR;

    public static final String NO_COPY_DRAFT_DIR;

    public static final String GREEN_SCREEN_BG_DIR;

    public static final String COMPAT_DRAFT_TRACK_DIR;

    public static final String RESIZED_DIR;

    public static final String CREATOR_WEEKLY_DIR;

    static {
        // getBaseDir ends its result with a slash, which is why each segment below is appended
        // without a separator.
        ROOT_DIR = getBaseDir();
        TMP_DIR = ROOT_DIR + "tmp/";
        DRAFT_DIR = ROOT_DIR + "draft/";
        IMAGE_EDIT_DIR = ROOT_DIR + "image_edit/";
        SHORTVIDEO_DRAFT_DIR = ROOT_DIR + "shortvideo/draft/";
        SHORTVIDEO_DIR = ROOT_DIR + "shortvideo/";
        IMPORT_DIR = ROOT_DIR + "import/";
        BACKGROUND_VIDEO_TMP_DIR = ROOT_DIR + "background_video/tmp/";
        BACKGROUND_VIDEO_DRAFT_DIR = ROOT_DIR + "background_video/draft/";
        ORIGIN_SOUND_DIR = ROOT_DIR + "origin_sound/";
        TMP_VIDEO_DIR = ROOT_DIR + "tmp_video/";
        PARALLEL_UPLOAD_DIR = ROOT_DIR + "parallel_upload/";
        // Unlike its siblings, this path has no trailing slash, so callers joining a file name to
        // it must add the separator themselves.
        RECORD_WORK_SPACE_DIR = ROOT_DIR + "record_work_space";
        AUDIO_RECORD_DIR = ROOT_DIR + "shortvideo/videoedit/audiorecord/";
        CACHE_DIR = ROOT_DIR + "cache/";
        FILTERS_DIR = ROOT_DIR + "filters/";
        AUDIO_EFFECT_DIR = ROOT_DIR + "audio-effect/";
        MUSIC_DIR = ROOT_DIR + "music/";
        BEAUTY_FACE_DIR = ROOT_DIR + "beauty-face/";
        NO_COPY_DRAFT_DIR = ROOT_DIR + "noCopyDraft/";
        GREEN_SCREEN_BG_DIR = ROOT_DIR + "greenscreen/bg/";
        COMPAT_DRAFT_TRACK_DIR = ROOT_DIR + "compat_draft_track/";
        RESIZED_DIR = ROOT_DIR + "resized/";
        CREATOR_WEEKLY_DIR = ROOT_DIR + "creator_weekly/";

        // Runs once, at class initialization, and only for the root; none of the other constants
        // above is created here.
        FileUtils2.ensureDirectory(new File(ROOT_DIR));
    }


    public static String createTimestampName(String postfix) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{postfix}, null, DirectoryPaths.changeQuickRedirect, true, 55345);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The fields run year-month-day, then hours, minutes, seconds and milliseconds with no
        // separators; Locale.US keeps the digits ASCII whatever the device locale is.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd-HHmmssSSS", Locale.US);
        // A Date is an instant with no zone, so the formatter's zone set here, not the Calendar's
        // zone below, decides the digits written.
        format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        // The postfix is joined with no separator, and a null postfix becomes the text null
        // through string concatenation.
        return format
                .format(Calendar.getInstance(TimeZone
                        .getTimeZone("GMT+8"))
                        .getTime()) + postfix;
    }


    public static String createConcatName() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, DirectoryPaths.changeQuickRedirect, true, 55340);
        if (result.isSupported) {
            return (String) result.result;
        }
        return createTimestampName("-concat-v");
    }


    public static String createPathWithTimestamp(String postfix) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{postfix}, null, DirectoryPaths.changeQuickRedirect, true, 55343);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The name sits directly under ROOT_DIR, not in any subdirectory, and no file is created.
        return ROOT_DIR + createTimestampName(postfix);
    }


    public static String getBaseDir() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, DirectoryPaths.changeQuickRedirect, true, 55346);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Any exception from the storage lookup, not only missing storage, switches to the
        // internal files directory.
        try {
            return FileUtils2.getStorageDirPath(AppInfo2.instance.getContext()) + "/";
        } catch (Exception e) {
            // Fall back to the app's internal files directory
            return AppInfo2.instance.getContext().getFilesDir() + "/";
        }
    }
}

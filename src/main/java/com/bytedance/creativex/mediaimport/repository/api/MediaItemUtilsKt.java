/*
 * Derives display text, folder paths, counts and item lists from MediaItem and FolderItem. Names
 * resolve as a chain: getDisplayTitle falls back to getFileNameOrTitle, which falls back to the
 * last segment of getFolderPath. getFolderPath switches on FeatureFlags and returns "Unknown" when
 * neither source gives a path. Durations are formatted by rounding milliseconds to seconds and
 * then splitting them into hours, minutes and seconds.
 */
package com.bytedance.creativex.mediaimport.repository.api;

import com.bytedance.creativex.mediaimport.format.FeatureFlags;
import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory.CategoryType;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;

public final class MediaItemUtilsKt {
    public static final boolean isVideo(MediaItem mediaItem) {
        return mediaItem.getMediaType() == MediaType.VIDEO;
    }

    public static final String getDisplayTitle(MediaItem mediaItem) {
        String title = mediaItem.getTitle();
        // Only a null title triggers the fallback to the file-name chain.
        return title != null ? title : getFileNameOrTitle(mediaItem);
    }

    public static final String getFileNameOrTitle(MediaItem mediaItem) {
        String fileName = mediaItem.getFileName();
        if (fileName == null) {
            // Falls back to the last segment of the folder path
            fileName = kotlin.collections.CollectionsKt.lastOrNull(kotlin.text.StringsKt.split(getFolderPath(mediaItem), new String[]{File.separator}, false, 0));
            if (fileName == null) {
                fileName = "Unknown";
            }
        }
        return fileName;
    }

    public static final int getItemCount(FolderItem folderItem) {
        // The first non-empty list wins, checked in the order all, video, image. For example,
        // empty all and three videos give 3, and three empty lists give 0.
        if (!folderItem.getAllItems().isEmpty()) {
            return folderItem.getAllItems().size();
        }
        if (!folderItem.getVideoItems().isEmpty()) {
            return folderItem.getVideoItems().size();
        }
        return folderItem.getImageItems().isEmpty() ^ true ? folderItem.getImageItems().size() : 0;
    }

    public static final List<MediaItem> getItemsByType(FolderItem folderItem, CategoryType categoryType) {
        List<MediaItem> list;
        // A null categoryType makes the enum switch throw NullPointerException.
        switch (categoryType) {
            case ALL:
                list = folderItem.getAllItems();
                break;
            case VIDEO:
                list = folderItem.getVideoItems();
                break;
            case IMAGE:
                list = folderItem.getImageItems();
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return kotlin.collections.CollectionsKt.toList((Iterable) list);
    }

    public static final String formatDuration(MediaItem mediaItem) {
        // The duration is divided by 1000 and rounded. For example, 61600 gives 61.6, which rounds
        // to 62 and is shown as "01:02".
        return formatTime(kotlin.math.MathKt.roundToInt(mediaItem.getDuration() * 1.0F / 1000));
    }

    public static final String formatTime(int i) {
        // For example, 3725 seconds gives 5 seconds, 62 minutes and 1 hour, shown as "01:02:05",
        // while 125 gives "02:05". Hours are not wrapped, so 90000 gives "25:00:00".
        int i2 = i % 60;
        i /= 60;
        int i3 = i / 60;
        i %= 60;
        if (i3 == 0) {
            return String.format(Locale.getDefault(), "%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(i), Integer.valueOf(i2)}, 2));
        }
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(i3), Integer.valueOf(i), Integer.valueOf(i2)}, 3));
    }

    // Uses the stored relative path when the flag is on, otherwise the parent directory of the display path
    public static final String getFolderPath(MediaItem mediaItem) {
        String filePath;
        if (FeatureFlags.isEnabled()) {
            filePath = mediaItem.getFilePath();
            if (filePath != null) {
                // Only one trailing separator is removed; for example, "DCIM/Camera/" becomes
                // "DCIM/Camera".
                if (kotlin.text.StringsKt.endsWith(filePath, File.separator, false)) {
                    filePath = kotlin.text.StringsKt.dropLast(filePath, 1);
                }
                if (filePath != null) {
                    return filePath;
                }
            }
        } else {
            // For example, "a/b/c.jpg" gives "a/b"; a name with no parent, such as "c.jpg", falls
            // through to "Unknown".
            File parentFile = new File(mediaItem.getDisplayName()).getParentFile();
            if (parentFile != null) {
                filePath = parentFile.getPath();
                if (filePath != null) {
                    return filePath;
                }
            }
        }
        return "Unknown";
    }
}

/*
 * Turns media metadata into text for display and accessibility. buildItemDescription joins a
 * media-type label, a duration part for videos from formatDuration and a date part from
 * formatTimestamp into one content description. The setters apply such strings to views. Dates use
 * Chinese-locale patterns, and durations use one of three resource formats depending on their
 * length.
 */
package com.bytedance.creativex.mediaimport.format;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.bytedance.creativex.mediaimport.repository.api.MediaItem;
import com.bytedance.creativex.mediaimport.repository.api.MediaItemUtilsKt;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

import kotlin.Metadata;
import kotlin.math.MathKt;

@Metadata
public final class MediaFormatKt {

    /**
     * One formatter instance is shared by every caller. SimpleDateFormat keeps mutable state, so
     * threads must not use it at the same moment.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MMM", Locale.CHINA);

    public static final SimpleDateFormat getDateFormat() {
        return dateFormat;
    }

    /**
     * Expects milliseconds since the epoch. It builds a new formatter on each call and formats in
     * the device's default time zone.
     */
    public static final String formatTimestamp(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        return new SimpleDateFormat("yyyy年MM月dd日HH时mm分", Locale.CHINA).format(calendar.getTime());
    }

    public static final void setItemDescription(View view, MediaItem mediaItem) {
        view.setContentDescription(buildItemDescription(view.getContext(), mediaItem));
    }

    public static final void setSelectionDescription(View view, boolean selected) {
        if (selected) {
            view.setContentDescription(view.getContext().getResources().getString(2131757151));
        } else {
            view.setContentDescription(view.getContext().getResources().getString(2131757152));
        }
    }

    /**
     * Splits whole seconds into hours, minutes and seconds, and picks the format by the largest
     * nonzero unit. For example, 3725 gives seconds 5, totalMinutes 62, hours 1 and minutes 2, so
     * the three-argument format receives 1, 2 and 5. An input of 59 uses the one-argument format
     * with 59 alone.
     */
    public static final String formatDuration(Context context, int durationSeconds) {
        String format;
        int seconds = durationSeconds % 60;

        int totalMinutes = durationSeconds / 60;

        int hours = totalMinutes / 60;

        int minutes = totalMinutes % 60;
        if (totalMinutes == 0) {

            Resources resources = context.getResources();
            Object[] args = {Integer.valueOf(seconds)};
            format = String.format(Locale.CHINA, resources.getString(2131755730), Arrays.copyOf(args, args.length));
        } else if (hours == 0) {

            Resources resources2 = context.getResources();
            Object[] args2 = {Integer.valueOf(minutes), Integer.valueOf(seconds)};
            format = String.format(Locale.CHINA, resources2.getString(2131755727), Arrays.copyOf(args2, args2.length));
        } else {

            Resources resources3 = context.getResources();
            Object[] args3 = {Integer.valueOf(hours), Integer.valueOf(minutes), Integer.valueOf(seconds)};
            format = String.format(Locale.CHINA, resources3.getString(2131755726), Arrays.copyOf(args3, args3.length));
        }

        return format;
    }

    public static final String buildItemDescription(Context context, MediaItem mediaItem) {
        // For videos, the duration is divided by 1000 and rounded to whole seconds: 1499 becomes 1
        // and 1500 becomes 2. Non-videos get an empty duration part, so the result has two commas
        // in a row.
        String string = MediaItemUtilsKt.isVideo(mediaItem) ? context.getResources().getString(2131757983) : context.getResources().getString(2131757155);

        String duration = MediaItemUtilsKt.isVideo(mediaItem)
                ? context.getResources().getString(2131755733) + formatDuration(context, MathKt.roundToInt(mediaItem.getDuration() * 1.0f / 1000)) : "";

        // The item date is multiplied by 1000 before formatting, so it is treated as seconds and
        // converted to the milliseconds that formatTimestamp expects.
        String date = context.getResources().getString(2131755731) + formatTimestamp(mediaItem.getDate() * 1000);

        return string + ", " + duration + ", " + date;
    }
}

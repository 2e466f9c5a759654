/*
 * Static helpers for the video screen: wrapping an inflated loading view, reading two flags from a
 * Fragment's host intent and arguments, and formatting a count with a fallback text. Each method
 * tries PatchProxy first and returns its result when supported. The flag readers fall back
 * differently when data is absent: the profile flag to true, the share-key check to false.
 */
package com.ss.android.ugc.sicily.video.utils;

import android.content.Context;
import android.content.Intent;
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
import com.ss.android.ugc.sicily.publish.edit.music.music_base.aweme.music.util.NumberFormatUtils;
import com.ss.android.ugc.sicily.video.R;

import kotlin.Metadata;

@Metadata
public final class VideoViewHelper {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final View inflateWrapped(final ViewGroup parent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent}, null, changeQuickRedirect, true, 69246);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        Context context = parent.getContext();
        // Passing parent with attachToRoot false gives the inflated view layout params from parent
        // without adding it; it is then placed in a fresh FrameLayout, and that wrapper, attached
        // nowhere yet, is what the caller must add.
        View inflate = LayoutInflater.from(context)
                .inflate(R.layout.view_video_loading, parent, false);
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.addView(inflate);
        return frameLayout;
    }

    public static final boolean isWithProfile(final Fragment fragment) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 69245);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }

        // True unless the host intent explicitly sets video_with_profile to false; a detached
        // fragment, a missing intent or a missing extra all yield true.
        FragmentActivity activity = fragment.getActivity();
        boolean result;
        if (activity != null) {
            Intent intent = activity.getIntent();
            if (intent != null) {
                result = intent.getBooleanExtra("video_with_profile", true);
            } else {
                result = true;
            }
        } else {
            result = true;
        }
        return result;
    }

    public static final boolean hasShareKey(final Fragment fragment) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 69248);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // A nonempty video_share_key or, failing that, a nonempty video_diff_key makes this true;
        // no arguments, or both keys null or empty, gives false.
        final Bundle arguments = fragment.getArguments();
        boolean result;
        if (arguments == null) {
            result = false;
        } else {
            String string = arguments.getString("video_share_key");
            if ((string == null || string.length() == 0)) {
                String string2 = arguments.getString("video_diff_key");
                if (string2 != null && string2.length() != 0) {
                    result = true;
                } else {
                    result = false;
                }
            } else {
                result = true;
            }
        }
        return result;
    }

    public static final String formatCountOrDefault(final long count, final String defaultText) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{count, defaultText}, null, changeQuickRedirect, true, 69247);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Zero and negative counts both fall back: 0 or -5 returns defaultText, while 1200 goes to
        // NumberFormatUtils.formatCount.
        return count <= 0 ? defaultText : NumberFormatUtils.formatCount(count);
    }
}

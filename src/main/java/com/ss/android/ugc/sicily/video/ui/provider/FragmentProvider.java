/*
 * Supplies pages to a fluent item list: it accepts only items that carry a video object and have
 * the video content type, and gives each one a VideoDetailFragment. The host fragment's arguments
 * are read once at construction and copied into every page bundle, with the item's aweme id added
 * under sid when there is one. Before building a new page, createFragment reuses the first child
 * VideoDetailFragment of the host that is added and hidden, giving it the new bundle.
 */
package com.ss.android.ugc.sicily.video.ui.provider;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.fluent.item.FluentItemFragmentProvider;
import com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyContentType;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;
import com.ss.android.ugc.sicily.video.ui.feed.VideoDetailFragment;

import java.util.Iterator;
import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class FragmentProvider extends FluentItemFragmentProvider<SicilyStruct> {

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Host arguments read once in the constructor and used as the base of every page bundle.
     */
    public final Bundle arguments;
    public final Fragment fragment;
    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

    public FragmentProvider(Fragment fragment) {
        super(fragment);
        this.fragment = fragment;
        this.arguments = this.fragment.getArguments();
    }

    @Override
    public boolean matches(SicilyStruct data, int position) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 69226);
        if (patchProxyResult.isSupported) {
            return ((Boolean)patchProxyResult.result).booleanValue();
        } else {
            boolean isVideo;
            // Both conditions must hold: a video-type item without a video object is rejected, as
            // is a video object under another content type.
            if (data.getVideo() != null && data.getFeedType() == SicilyContentType.SicilyVideoType) {
                isVideo = true;
            } else {
                isVideo = false;
            }

            return isVideo;
        }
    }

    @Override
    public Fragment createFragment(SicilyStruct data) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 69227);
        if (patchProxyResult.isSupported) {
            return (Fragment) patchProxyResult.result;
        } else {
            // A new bundle per page, so the sid written below never lands in the host's own
            // arguments.
            Bundle bunlde = new Bundle();
            bunlde.putAll(this.arguments);
            // A null item or a null id leaves sid unset by this step; any sid already in the host
            // arguments then stays in the bundle.
            if (data != null) {
                String awemeIdOrNull = FeedStructKt.getAwemeId(data);
                if (awemeIdOrNull != null) {
                    bunlde.putString("sid", awemeIdOrNull);
                }
            }

            Object videoDetailFragment;
            label40: {
                // Reuse a child fragment that is attached but not visible
                List lists = this.fragment.getChildFragmentManager().getFragments();
                Iterator iterator = lists.iterator();

                Object reusable;
                Object candidate;
                while (true) {
                    if (iterator.hasNext()) {
                        candidate = iterator.next();
                        Fragment result = (Fragment)candidate;
                        // Visible, detached or shown children are skipped. The first video detail
                        // child that is added and hidden is taken.
                        if (!(result instanceof VideoDetailFragment) || result.isVisible() || !result.isAdded() || !result.isHidden()) {
                            continue;
                        }

                        reusable = candidate;
                        break;
                    }

                    // No match ends the scan with null, which leads to a brand new fragment below.
                    reusable = null;
                    break;
                }

                Fragment result ;
                if (reusable != null) {
                    result = (Fragment)reusable;
                    // The reused fragment's arguments are replaced with the new bundle; androidx
                    // throws IllegalStateException here if that fragment's state has already been
                    // saved.
                    result.setArguments(bunlde);
                    videoDetailFragment = result;
                    break label40;
                }

                videoDetailFragment = null;
            }

            if (videoDetailFragment != null) {
                return (Fragment)videoDetailFragment;
            }else {
                // Without a reusable child, a new detail page is built from the same bundle.
                return VideoDetailFragment.Companion.newInstance(bunlde);
            }
        }
    }
}

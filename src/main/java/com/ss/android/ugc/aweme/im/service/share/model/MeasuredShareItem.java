/*
 * A share package holder that adds a container, a MeasureLinearLayout for the content and an
 * expanded flag.
 */
package com.ss.android.ugc.aweme.im.service.share.model;

import android.view.ViewGroup;

import com.ss.android.ugc.aweme.common.keyboard.MeasureLinearLayout;

import kotlin.Metadata;

@Metadata
public final class MeasuredShareItem extends SharePackageHolder {
    public ViewGroup container;
    public MeasureLinearLayout contentLayout;
    public boolean expanded;
}

/*
 * Writes items and their page window into a Bundle and reads them back as a pair, so paging can
 * resume.
 */
package com.bytedance.ies.fluent;

import android.os.Bundle;

import com.bytedance.ies.fluent.paging.PageWindow;

import java.util.List;

import kotlin.Pair;

@kotlin.Metadata
public interface FluentLoader<Item, Response, RequestParam> {
    Pair<List<Item>, PageWindow<Response, RequestParam>> restoreState(Bundle bundle);

    void saveState(Bundle bundle, List<? extends Item> list, PageWindow<Response, RequestParam> pageWindow);
}

/*
 * Common contract of the local and remote sources: an Observable tab list.
 */
package com.ss.android.ugc.sicily.homepage.ui.tab;

import io.reactivex.Observable;

import com.ss.android.ugc.sicily.common.model.ItemTab;

import java.util.List;

import kotlin.Metadata;

@Metadata
public interface TabDataSource {
    Observable<List<ItemTab>> getTabs();
}

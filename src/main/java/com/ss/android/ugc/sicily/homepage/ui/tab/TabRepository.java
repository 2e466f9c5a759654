/*
 * Abstraction the presenter loads its tab list from, as an Observable.
 */
package com.ss.android.ugc.sicily.homepage.ui.tab;

import io.reactivex.Observable;

import com.ss.android.ugc.sicily.common.model.ItemTab;

import java.util.List;

public interface TabRepository {
    Observable<List<ItemTab>> getTabs();
}

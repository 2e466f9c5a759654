/*
 * Marker interface that adds no members to ViewCallback; ListViewBinder implements it.
 */
package com.ss.android.ugc.aweme.common.c;

import com.ss.android.ugc.aweme.common.ViewCallback;

public interface BindableListView extends ViewCallback {

}

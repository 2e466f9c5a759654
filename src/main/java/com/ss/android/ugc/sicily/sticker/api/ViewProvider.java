/*
 * Looks up, shows and hides child views by integer id.
 */
package com.ss.android.ugc.sicily.sticker.api;

import android.view.View;

import kotlin.Metadata;

@Metadata
public interface ViewProvider {
   View findView(int id);

   void showView(int id);

   void hideView(int id);
}

/*
 * Callback with a single no-argument change notification, invoked by
 * ListenerHolder.notifyListener.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_business.music.listener;

import kotlin.Metadata;

@Metadata
public abstract interface ChangeListener
{
  public abstract void onChanged();
}

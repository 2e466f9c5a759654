/*
 * Forwards DiffUtil update events to a SessionAdapter, converting each diff position through
 * positionMapper before notifying. Item counts and change payloads pass through unchanged. This
 * lets the positions in the diffed list differ from the adapter's positions.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session.adapter;

import androidx.recyclerview.widget.ListUpdateCallback;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class SessionListUpdateCallback implements ListUpdateCallback {

  public static ChangeQuickRedirect changeQuickRedirect;
  public final SessionAdapter adapter;

  // Maps a diff position to the adapter position.
  public final kotlin.jvm.functions.Function1<Integer, Integer> positionMapper;

  @Override
  public void onInserted(int i, int i2) {
    if (PatchProxy.proxy(new Object[] {Integer.valueOf(i), Integer.valueOf(i2)}, this, changeQuickRedirect, false, 22648).isSupported) {
      return;
    }
    // Zero-count inserts are skipped; the remove and change paths have no such check.
    if (i2 == 0) {
      return;
    }
    // Only the start position is mapped, so the mapper must shift positions uniformly. For
    // example, a mapper that adds 1 turns an insert of 3 items at 0 into adapter positions 1 to 3.
    this.adapter.notifyItemRangeInserted(((Number) this.positionMapper.invoke(Integer.valueOf(i))).intValue(), i2);
  }

  @Override
  public void onRemoved(int i, int i2) {
    if (PatchProxy.proxy(new Object[] {Integer.valueOf(i), Integer.valueOf(i2)}, this, changeQuickRedirect, false, 22647).isSupported) {
      return;
    }
    this.adapter.notifyItemRangeRemoved(((Number) this.positionMapper.invoke(Integer.valueOf(i))).intValue(), i2);
  }

  @Override
  public void onMoved(int i, int i2) {
    if (PatchProxy.proxy(new Object[] {Integer.valueOf(i), Integer.valueOf(i2)}, this, changeQuickRedirect, false, 22649).isSupported) {
      return;
    }
    // Both the source position and the target position go through the mapper.
    this.adapter.notifyItemMoved(((Number) this.positionMapper.invoke(Integer.valueOf(i))).intValue(), ((Number) this.positionMapper.invoke(Integer.valueOf(i2))).intValue());
  }

  @Override
  public void onChanged(int i, int i2, Object obj) {
    if (PatchProxy.proxy(new Object[] {Integer.valueOf(i), Integer.valueOf(i2), obj}, this, changeQuickRedirect, false, 22650).isSupported) {
      return;
    }
    // The payload is passed on so the adapter can do a partial rebind.
    this.adapter.notifyItemRangeChanged(((Number) this.positionMapper.invoke(Integer.valueOf(i))).intValue(), i2, obj);
  }

  public SessionListUpdateCallback(SessionAdapter sessionAdapter, kotlin.jvm.functions.Function1<? super Integer, Integer> bVar) {
    this.adapter = sessionAdapter;
    this.positionMapper = (kotlin.jvm.functions.Function1<Integer, Integer>) bVar;
  }
}

/*
 * Base RecyclerView adapter that serves items straight from a database Cursor and leaves binding
 * and view-type choice to subclasses. Each position is a cursor row: binding and id lookup move
 * the cursor to that row first, so a subclass reads the current row from the cursor it is handed.
 * Stable ids come from the _id column, whose index changeCursor looks up once per cursor.
 */
package com.ss.android.ugc.aweme.im.sdk.media.choose;

import android.database.Cursor;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public abstract class AlbumCursorAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Index of the _id column in the current cursor, or -1 when no cursor is set.
     */
    public int idColumnIndex;
    public Cursor cursor;

    public abstract void bindViewHolder(VH vh, Cursor cursor);

    public abstract int getItemViewTypeFor(int position, Cursor cursor);

    /**
     * Stable ids are enabled before the first cursor is set; a non-null cursor without an _id
     * column makes construction throw.
     */
    public AlbumCursorAdapter(Cursor cursor) {
        setHasStableIds(true);
        changeCursor(cursor);
    }

    /**
     * Throws when the cursor is null or closed, or when the row is out of range, for example
     * position 5 on a 5-row cursor.
     */
    private void moveCursorTo(int position) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, quickRedirect, false, 21420).isSupported) {
            if (isCursorValid(this.cursor)) {
                if (!this.cursor.moveToPosition(position)) {
                    throw new IllegalStateException("Cannot move cursor!");
                }
                return;
            }
            throw new IllegalStateException("Bad cursor!");
        }
    }

    private boolean isCursorValid(Cursor cursor) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor}, this, quickRedirect, false, 21421);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return cursor != null && !cursor.isClosed();
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 21419);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // A null or closed cursor shows as an empty list instead of failing.
        if (isCursorValid(this.cursor)) {
            return this.cursor.getCount();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(VH vh, int i) {
        if (!PatchProxy.proxy(new Object[]{vh, Integer.valueOf(i)}, this, quickRedirect, false, 21416).isSupported) {
            moveCursorTo(i);
            bindViewHolder(vh, this.cursor);
        }
    }

    @Override
    public long getItemId(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, quickRedirect, false, 21415);
        if (result.isSupported) {
            return (Long) result.result;
        }
        moveCursorTo(i);
        // Reads the row id from the column index cached in changeCursor, so the id comes from the
        // row just moved to.
        return this.cursor.getLong(this.idColumnIndex);
    }

    @Override
    public int getItemViewType(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, quickRedirect, false, 21417);
        if (result.isSupported) {
            return (Integer) result.result;
        } else if (this.cursor.moveToPosition(i)) {
            return getItemViewTypeFor(i, this.cursor);
        } else {
            throw new IllegalStateException("Cannot move cursor!");
        }
    }

    /**
     * Passing the cursor already held does nothing. Replacing it does not close the previous
     * cursor, so whoever opened that cursor still owns it.
     */
    public void changeCursor(Cursor newCursor) {
        if (!PatchProxy.proxy(new Object[]{newCursor}, this, quickRedirect, false, 21418).isSupported && newCursor != this.cursor) {
            if (newCursor != null) {
                this.cursor = newCursor;
                this.idColumnIndex = this.cursor.getColumnIndexOrThrow("_id");
            } else {
                this.cursor = null;
                this.idColumnIndex = -1;
            }
            // Redraws the whole list, since the new cursor may differ from the old one in any row.
            notifyDataSetChanged();
        }
    }
}

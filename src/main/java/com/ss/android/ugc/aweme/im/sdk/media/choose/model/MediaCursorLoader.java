/*
 * Runs a media query for a single album under one loader id and hands the resulting cursor to an
 * AlbumCallback. bind supplies the activity, its loader manager and the listener, and must come
 * before load. load packs the album and parameters into a Bundle. It either returns a cursor
 * already cached in the view model for that bucket, or starts the loader, whose onCreateLoader
 * unpacks the Bundle into a MediaQueryLoader. onCursorLoaded caches full query results, forwards
 * non-empty cursors, and destroy tears the loader down.
 */
package com.ss.android.ugc.aweme.im.sdk.media.choose.model;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.media.choose.picker.MediaViewModel;
import com.ss.android.ugc.aweme.im.sdk.media.choose.query.MediaQueryLoader;

import java.lang.ref.WeakReference;

public class MediaCursorLoader implements LoaderManager.LoaderCallbacks {
   public static ChangeQuickRedirect redirect;
   public WeakReference<Context> contextRef;
   public MediaViewModel chooseParams;
   public MediaCursorLoader.AlbumCallback listener;
   /**
    * Id under which this instance's loader is registered. MediaAlbumLoader passes 3.
    */
   public int loaderId;
   public LoaderManager loaderManager;

   public MediaCursorLoader(MediaViewModel chooseParams, int loaderId) {
      this.chooseParams = chooseParams;
      this.loaderId = loaderId;
   }

   /**
    * Must be called before load, which needs the loader manager, and before onCursorLoaded, which
    * needs the context and listener.
    */
   public void bind(FragmentActivity activity, MediaCursorLoader.AlbumCallback callback) {
      if (!PatchProxy.proxy(new Object[]{activity, callback}, this, redirect, false, 21507).isSupported) {
         this.contextRef = new WeakReference<>(activity);
         this.loaderManager = activity.getSupportLoaderManager();
         this.listener = callback;
      }
   }

   /**
    * Destroys the loader so that the next load with this id creates a new one, and clears the
    * listener until bind sets another.
    */
   public void destroy() {
      if (!PatchProxy.proxy(new Object[0], this, redirect, false, 21512).isSupported) {
         LoaderManager manager = this.loaderManager;
         if (manager != null) {
            manager.destroyLoader(this.loaderId);
         }

         this.listener = null;
      }
   }

   /**
    * A null album does nothing. A cursor cached for the album's bucket is delivered at once
    * without a query; otherwise initLoader starts one. If a loader with this id already exists,
    * LoaderManager reuses it and ignores the new arguments.
    */
   public void load(MediaAlbum2 album, ChooseParameters param) {
      if (!PatchProxy.proxy(new Object[]{album, param}, this, redirect, false, 21513).isSupported) {
         if (album != null) {
            Bundle args = new Bundle();
            args.putParcelable("args_album", album);
            args.putSerializable("args_choose_param", param);
            Cursor cached = this.chooseParams.getCursor(album.bucketId);
            if (cached != null) {
               // Passing a null loader skips the caching branch, so a cached cursor is not stored
               // again.
               this.onCursorLoaded((Loader<Cursor>)null, cached);
               return;
            }

            this.loaderManager.initLoader(this.loaderId, args, this);
         }

      }
   }

   public void onCursorLoaded(Loader<Cursor> loader, Cursor cursor) {
      if (!PatchProxy.proxy(new Object[]{loader, cursor}, this, redirect, false, 21509).isSupported) {
         Context context = this.contextRef.get();
         // Delivery stops here for an empty cursor or a cleared context, so the listener only ever
         // sees cursors with at least one row.
         if (context != null && cursor.getCount() > 0) {
            // A closed cursor is still forwarded but is not cached. The result is stored under the
            // loader's own bucketId.
            if (loader instanceof MediaQueryLoader && !cursor.isClosed()) {
               MediaQueryLoader queryLoader = (MediaQueryLoader)loader;
               String bucketId = queryLoader.bucketId;
               // Only full (non-limited) queries are cached
               if (queryLoader.mode <= 0) {
                  this.chooseParams.putCursor(bucketId, cursor);
               }
            }

            this.listener.onCursor(cursor);
         }
      }
   }

   @Override
   public Loader<Cursor> onCreateLoader(int id, Bundle args) {
      Loader loader;
      PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(id), args}, this, redirect, false, 21511);
      if (result.isSupported) {
         loader = (Loader)result.result;
      } else {
         Context context = this.contextRef.get();
         if (context == null) {
            loader = null;
         } else {
            // Rebuilds the album and parameters that load packed into the Bundle. A missing album
            // produces no loader.
            MediaAlbum2 album = (MediaAlbum2)args.getParcelable("args_album");
            if (album == null) {
               loader = null;
            } else {
               ChooseParameters param = (ChooseParameters)args.getSerializable("args_choose_param");
               loader = MediaQueryLoader.create(context, album, param);
            }
         }
      }

      return loader;
   }

   @Override
   public void onLoadFinished(Loader loader, Object data) {
      this.onCursorLoaded(loader, (Cursor)data);
   }

   @Override
   public void onLoaderReset(Loader loader) {
      if (!PatchProxy.proxy(new Object[]{loader}, this, redirect, false, 21508).isSupported) {
         if (this.contextRef.get() == null) {
            return;
         }
      }
   }

   public interface AlbumCallback {
      void onStart();
      void onCursor(Cursor cursor);
   }
}

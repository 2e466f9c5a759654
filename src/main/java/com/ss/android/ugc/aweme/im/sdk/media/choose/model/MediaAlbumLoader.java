/*
 * Loads the album list for the media chooser and puts header rows in front of it: an "All" row
 * and, when the video query has produced one, a video album row. attach stores the activity,
 * callback and parameters. startLoading clears the shared LoadState, then initializes or restarts
 * loader 1 for the album list. When the repository contains type 16, it also runs a separate video
 * query through MediaCursorLoader with loader id 3. The two results meet in LoadState, so
 * whichever arrives second can show the combined MergeCursor through ResultCallback2.
 */
package com.ss.android.ugc.aweme.im.sdk.media.choose.model;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.MergeCursor;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.im.sdk.media.model.MediaItem2;
import com.ss.android.ugc.aweme.im.sdk.media.choose.picker.MediaViewModel;
import com.ss.android.ugc.aweme.im.sdk.media.choose.query.MediaQuery;
import com.ss.android.ugc.aweme.im.sdk.utils.FileUtils;

import java.lang.ref.WeakReference;

public class MediaAlbumLoader implements LoaderManager.LoaderCallbacks {
   public static ChangeQuickRedirect redirect;
   /**
    * ChooseParameters passed to MediaQuery.createLoader for the album list query.
    */
   public ChooseParameters chooseParam;
   /**
    * View model that supplies the repository, which is checked for type 16 and handed to the video
    * query, and the per-bucket cursor cache used by MediaCursorLoader. It is dereferenced without
    * a null check.
    */
   public MediaViewModel chooseParams;
   public WeakReference<Context> contextRef;
   /**
    * Created lazily for the video query with loader id 3, distinct from id 1 used for the album
    * list, and reused across startLoading calls.
    */
   public MediaCursorLoader cursorLoader;
   /**
    * Reset in onCreateLoader so that each new album loader delivers to the callback once, with
    * initial set to true. Later deliveries from the same loader only update loadState.cursor.
    */
   public boolean firstLoadDone;
   /**
    * Makes the first startLoading call initLoader and every later call restartLoader.
    */
   public boolean loaderStarted;
   /**
    * Holds the latest album cursor and the video album, so the query that finishes second can
    * combine them.
    */
   public MediaAlbumLoader.LoadState loadState;
   public LoaderManager loaderManager;
   public MediaAlbumLoader.ResultCallback2 resultCallback;

   public MediaAlbumLoader() {
      this.loadState = this.new LoadState();
   }

   // Adds the "All" album row and, when present, the video album row.
   private void addHeaderRows(MatrixCursor cursor, Uri uri, int count) {
      // Each row holds six values whose order must match MediaQuery.PROJECTION, because the header
      // cursor uses that projection and is merged ahead of the album cursor. The bucket id fills
      // both of the first two slots.
      if (!PatchProxy.proxy(new Object[]{cursor, uri, Integer.valueOf(count)}, this, redirect, false, 21498).isSupported) {
         if (cursor != null) {
            String coverUri = null;
            String allCoverUri;
            if (uri == null) {
               allCoverUri = null;
            } else {
               allCoverUri = uri.toString();
            }

            String allCount = String.valueOf(count);
            // Bucket id "-1" equals MediaAlbum2.recentBucketId. The count is the AlbumCursor's
            // selected value turned into text, so 120 becomes "120".
            cursor.addRow(new String[]{"-1", "-1", "All", null, allCoverUri, allCount});
            MediaAlbum2 album = this.loadState.album;
            if (album != null) {
               String bucketId = album.bucketId;
               Uri albumUri = album.uri;
               // For the video album's "-2" bucket, getDisplayName returns the album_all string
               // rather than the stored "Video" name.
               String displayName = album.getDisplayName(AppContextManager.getApplicationContext());
               if (albumUri != null) {
                  coverUri = albumUri.toString();
               }

               String albumCount = String.valueOf(album.count);
               cursor.addRow(new String[]{bucketId, bucketId, displayName, null, coverUri, albumCount});
            }
         }
      }
   }

   /**
    * Builds the video album under the reserved "-2" bucket id. queryAlbumCursor calls it with a
    * null uri and a zero count only to form the load arguments; onCursor calls it with the real
    * cover and count.
    */
   private MediaAlbum2 createAlbum(Uri uri, int count) {
      MediaAlbum2 album;
      PatchProxyResult result = PatchProxy.proxy(new Object[]{uri, Integer.valueOf(count)}, this, redirect, false, 21505);
      if (result.isSupported) {
         album = (MediaAlbum2)result.result;
      } else {
         album = new MediaAlbum2("-2", uri, "Video", (long)count);
      }

      return album;
   }

   /**
    * Static forwarder that lets the anonymous callback reach the private createAlbum through the
    * hotfix proxy.
    */
   public static MediaAlbum2 createAlbumFor(MediaAlbumLoader loader, Uri uri, int count) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{loader, uri, Integer.valueOf(count)}, null, redirect, true, 21499);
      if (result.isSupported) {
         return (MediaAlbum2)result.result;
      }
      return loader.createAlbum(uri, count);
   }

   /**
    * Static forwarder that lets the anonymous callback reach the private addHeaderRows through the
    * hotfix proxy.
    */
   public static void addHeaderRowsTo(MediaAlbumLoader loader, MatrixCursor cursor, Uri uri, int count) {
      if (PatchProxy.proxy(new Object[]{loader, cursor, uri, Integer.valueOf(count)}, null, redirect, true, 21504).isSupported) {
         return;
      }
      loader.addHeaderRows(cursor, uri, count);
   }

   /**
    * Runs the video query whose result becomes the second header row. The stored context is cast
    * to FragmentActivity, which holds because attach stores the activity it receives. Nothing
    * happens once the weak reference has been cleared.
    */
   private void queryAlbumCursor() {
      if (!PatchProxy.proxy(new Object[0], this, redirect, false, 21500).isSupported) {
         Context context = this.contextRef.get();
         if (context != null) {
            FragmentActivity activity = (FragmentActivity)context;
            if (this.cursorLoader == null) {
               this.cursorLoader = new MediaCursorLoader(this.chooseParams, 3);
            }

            // bind runs on every call and installs the listener again, because destroy cleared it
            // after the previous result.
            this.cursorLoader.bind(activity, new MediaCursorLoader.AlbumCallback() {
               public static ChangeQuickRedirect redirect;

               @Override
               public void onCursor(Cursor cursor) {
                  if (!PatchProxy.proxy(new Object[]{cursor}, this, redirect, false, 21494).isSupported) {
                     // MediaCursorLoader forwards only cursors with at least one row, so
                     // moveToFirst lands on the first item, whose file becomes the cover.
                     cursor.moveToFirst();
                     MediaItem2 item = MediaItem2.fromCursor(cursor);
                     String filePath = item.getFilePath();
                     Uri uri;
                     if (FileUtils.isAbsolutePath(filePath)) {
                        StringBuilder builder = new StringBuilder();
                        builder.append("file://");
                        builder.append(item.getFilePath());
                        uri = Uri.parse(builder.toString());
                     } else {
                        uri = Uri.parse(item.getFilePath());
                     }

                     // The cursor's row count becomes the video album's count.
                     MediaAlbum2 album = MediaAlbumLoader.createAlbumFor(MediaAlbumLoader.this, uri, cursor.getCount());
                     MediaAlbumLoader.this.loadState.album = album;
                     AlbumCursor albumCursor = MediaAlbumLoader.this.loadState.cursor;
                     // If the album list arrived first, it was shown without the video row, so it
                     // is shown again with both header rows and initial set to false. Otherwise
                     // deliverCursor picks up the stored video album when the list arrives.
                     if (albumCursor != null) {
                        String[] projection = MediaQuery.PROJECTION;
                        MatrixCursor headerCursor = new MatrixCursor(projection);
                        MediaAlbumLoader.addHeaderRowsTo(MediaAlbumLoader.this, headerCursor, albumCursor.uri, albumCursor.selected);
                        MediaAlbumLoader.this.resultCallback.showCursor(new MergeCursor(new Cursor[]{headerCursor, albumCursor}), false);
                     }

                     // The video loader is destroyed once its result has been used, which also
                     // clears its listener.
                     if (MediaAlbumLoader.this.cursorLoader != null) {
                        MediaAlbumLoader.this.cursorLoader.destroy();
                     }

                  }
               }

               @Override
               public void onStart() {
               }
            });
            this.cursorLoader.load(this.createAlbum((Uri)null, 0), this.chooseParams.repository);
         }
      }
   }

   /**
    * Must be called before startLoading, which uses the loader manager and callback set here. Only
    * a weak reference to the activity is kept.
    */
   public void attach(FragmentActivity activity, MediaAlbumLoader.ResultCallback2 callback, ChooseParameters param) {
      if (!PatchProxy.proxy(new Object[]{activity, callback, param}, this, redirect, false, 21506).isSupported) {
         this.chooseParam = param;
         this.contextRef = new WeakReference<>(activity);
         this.loaderManager = LoaderManager.getInstance(activity);
         this.resultCallback = callback;
      }
   }

   /**
    * Cursors that are not an AlbumCursor are ignored. The header rows come from the cursor's uri
    * and selected values plus any video album already in loadState, and they are placed first in
    * the MergeCursor.
    */
   public void deliverCursor(Loader<Cursor> loader, Cursor cursor) {
      if (!PatchProxy.proxy(new Object[]{loader, cursor}, this, redirect, false, 21497).isSupported) {
         if (this.contextRef.get() != null) {
            if (cursor instanceof AlbumCursor){
               this.loadState.cursor = (AlbumCursor)cursor;
               String[] projection = MediaQuery.PROJECTION;
               MatrixCursor headerCursor = new MatrixCursor(projection);
               this.addHeaderRows(headerCursor, this.loadState.cursor.uri, this.loadState.cursor.selected);
               MergeCursor mergeCursor = new MergeCursor(new Cursor[]{headerCursor, cursor});
               if (!this.firstLoadDone) {
                  this.firstLoadDone = true;
                  this.resultCallback.showCursor(mergeCursor, true);
               }
            }
         }
      }
   }

   @Override
   public Loader<Cursor> onCreateLoader(int id, Bundle args) {
      Loader loader;
      PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(id), args}, this, redirect, false, 21501);
      if (result.isSupported) {
         loader = (Loader)result.result;
      } else {
         // Returns null when the activity is gone. Otherwise it clears firstLoadDone to start a
         // new delivery cycle.
         Context context = this.contextRef.get();
         if (context == null) {
            loader = null;
         } else {
            this.firstLoadDone = false;
            loader = MediaQuery.createLoader(context, this.chooseParam);
         }
      }

      return loader;
   }

   @Override
   public void onLoadFinished(Loader loader, Object data) {
      this.deliverCursor(loader, (Cursor)data);
   }

   @Override
   public void onLoaderReset(Loader loader) {
      if (!PatchProxy.proxy(new Object[]{loader}, this, redirect, false, 21496).isSupported) {
         if (this.contextRef.get() == null) {
            return;
         }
      }
   }

   public void startLoading() {
      if (!PatchProxy.proxy(new Object[0], this, redirect, false, 21502).isSupported) {
         // Clearing loadState first keeps a cursor or video album from an earlier run out of this
         // one.
         MediaAlbumLoader.LoadState.reset(this.loadState);
         if (!this.loaderStarted) {
            this.loaderStarted = true;
            this.loaderManager.initLoader(1, (Bundle)null, this);
         } else {
            // restartLoader discards the previous loader's data so that the query runs again.
            this.loaderManager.restartLoader(1, (Bundle)null, this);
         }

         // The video query runs only when the repository contains type 16.
         if (this.chooseParams.repository.containsType(16)) {
            this.queryAlbumCursor();
         }

      }
   }

   public class LoadState {
      public static ChangeQuickRedirect redirect;
      /**
       * Volatile so that a value written in one loader callback is seen by the other. reset clears
       * both fields together.
       */
      public volatile AlbumCursor cursor;
      public volatile MediaAlbum2 album;

      private LoadState() {
      }

      private void clear() {
         this.cursor = null;
         this.album = null;
      }

      public static void reset(MediaAlbumLoader.LoadState state) {
         if (PatchProxy.proxy(new Object[]{state}, null, redirect, true, 21495).isSupported) {
            return;
         }
         state.clear();
      }
   }

   /**
    * initial is true for the first delivery from an album loader and false when the list is shown
    * again after the video album arrives.
    */
   public interface ResultCallback2 {
      void showCursor(Cursor cursor, boolean initial);
      void showEmpty();
   }
}

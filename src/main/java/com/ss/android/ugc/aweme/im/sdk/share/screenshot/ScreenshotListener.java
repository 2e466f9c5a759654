/*
 * Watches the external images store and, when a fresh screenshot appears on a shareable video
 * page, offers it for sharing to IM contacts. onChange pushes a signal into an Rx pipeline built
 * once in the constructor. The pipeline debounces, checks login, orientation, storage permission
 * and the current page, finds the newest screenshot path, and drops empty paths and videos already
 * shared. On the main thread it then reports an event, loads contacts and shows a share dialog.
 * registerObserver and unregisterObserver keep a count so several callers share one resolver
 * registration.
 */
package com.ss.android.ugc.aweme.im.sdk.share.screenshot;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Pair;

import bytedance.io.BdMediaItem;
import bytedance.io.MediaItemQuery;

import com.bytedance.helios.sdk.ApiNames;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.ActivityStack;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.account.AccountServices;
import com.ss.android.ugc.aweme.app.event.EventParamsBuilder;
import com.ss.android.ugc.aweme.base.utils.MainThreadUtils;
import com.ss.android.ugc.aweme.common.EventReporter;
import com.ss.android.ugc.aweme.feed.utils.SelfSeeHelper;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeStatus;
import com.ss.android.ugc.aweme.im.IMServiceLocator;
import com.ss.android.ugc.aweme.im.sdk.abtest.AlwaysEnabledFlag;
import com.ss.android.ugc.aweme.im.sdk.abtest.ChatLevelConfig;
import com.ss.android.ugc.aweme.im.sdk.core.ImSdkCore;
import com.ss.android.ugc.aweme.im.sdk.utils.ConversationSettingsManager;
import com.ss.android.ugc.aweme.im.service.service.relation.RelationLoadListener;
import com.ss.android.ugc.aweme.im.service.share.ImageSharePackage;

import com.ss.android.ugc.aweme.im.service.model.IMContact;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class ScreenshotListener extends ContentObserver {
   public static ChangeQuickRedirect changeQuickRedirect;
   public static final ScreenshotListener.Companion Companion = new ScreenshotListener.Companion((DefaultConstructorMarker)null);
   /**
    * Both the path and each keyword are lowercased before the contains check, so matching ignores
    * case.
    */
   public static final String[] SCREENSHOT_KEYWORDS = new String[]{"screenshot", "screen_shot", "screen-shot", "screen shot", "Screencapture", "screen_capture", "screen-capture", "screen capture", "Screencap", "screen_cap", "screen-cap", "screen cap"};
   /**
    * Page type last read in isCurrentPageEligible. It is sent as enter_from in the screenshot
    * event and passed into the share package.
    */
   public String currentPageType = "";
   /**
    * Video on the current page, held weakly. It is read for the share package and for the
    * already-shared check.
    */
   public WeakReference<Aweme> currentAwemeRef;
   /**
    * Last share dialog shown, held weakly. It is dismissed before a new one opens and on each
    * unregisterObserver call.
    */
   public WeakReference<Dialog> dialogRef;
   /**
    * Id of the video last reported as shared by the avatar-share dialog. Screenshots taken on that
    * video are skipped, and an empty value blocks nothing.
    */
   public String sharedAwemeId;
   /**
    * Number of outstanding registerObserver calls; the resolver registration exists while it is
    * above zero.
    */
   public volatile int observerCount;
   /**
    * Wall-clock milliseconds of the last screenshot that came through the pipeline.
    */
   public long lastScreenshotTime;
   /**
    * Media count seen by the previous query; zero means no baseline has been taken yet.
    */
   public int lastMediaCount;
   /**
    * Head of the pipeline built by createScreenshotSubject; onChange pushes into it.
    */
   public final io.reactivex.subjects.Subject<Integer> screenshotSubject;

   public ScreenshotListener() {
      // No Handler is given, so onChange is not posted to a looper but runs on the thread that
      // delivers the change.
      super((Handler)null);
      this.currentAwemeRef = new WeakReference<>(null);
      this.dialogRef = new WeakReference<>(null);
      this.sharedAwemeId = "";
      // Built after the fields that its stages read have been set.
      this.screenshotSubject = this.createScreenshotSubject();
   }

   private final Context getAppContext() {
      // When PatchProxy reports the call as supported, its result replaces the body; every method
      // here begins with this same check.
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28468);
      if (result.isSupported) {
         return (Context)result.result;
      }
      return AppContextManager.INSTANCE.getApplicationContext();
   }

   private final boolean isCurrentPageEligible() {
      boolean eligible = false;
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28459);
      if (result.isSupported) {
         return (Boolean)result.result;
      }
      ImSdkCore core = ImSdkCore.getInstance();
      // The proxy returns the current page type and its video as a pair; a null pair means there
      // is nothing to share.
      Pair currentPageAweme = core.getProxy().getCurrentPageAweme();
      if (currentPageAweme == null) {
         return false;
      }

      String pageType = (String)currentPageAweme.first;
      // Stored even when the page is later rejected, so the screenshot event reports the latest
      // page.
      this.currentPageType = pageType != null ? pageType : "";
      // Screenshots taken inside chat or token pages are not offered for sharing.
      if (!TextUtils.equals(this.currentPageType, "chat") && !TextUtils.equals(this.currentPageType, "token")) {
         Aweme aweme = (Aweme)currentPageAweme.second;
         // Refreshed only outside chat and token pages; on those pages the previous video
         // reference stays.
         this.currentAwemeRef = new WeakReference<>(aweme);
         // The video must exist, must not be self-see, and must have a status that is neither in
         // review nor flagged to show review status.
         if (aweme != null && !SelfSeeHelper.isSelfSee(aweme)) {
            AwemeStatus status = aweme.getStatus();
            if (status != null && !status.isInReviewing() && !aweme.shouldShowReviewStatus()) {
               eligible = true;
            }
         }
      }

      return eligible;
   }

   private final io.reactivex.subjects.Subject<Integer> createScreenshotSubject() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28472);
      if (result.isSupported) {
         return (io.reactivex.subjects.Subject<Integer>)result.result;
      }
      // Each onNext from onChange arrives here. debounce emits only after 100 ms without a new
      // value, so a burst of change notifications collapses into a single check.
      io.reactivex.subjects.PublishSubject<Integer> subject = io.reactivex.subjects.PublishSubject.create();
      subject.debounce(100L, TimeUnit.MILLISECONDS).filter(new io.reactivex.functions.Predicate() {
         public static ChangeQuickRedirect changeQuickRedirect;

         @Override
         public boolean test(Object value) {
            return this.shouldHandle((Integer)value);
         }

         public final boolean shouldHandle(Integer value) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 28449);
            if (result.isSupported) {
               return (Boolean)result.result;
            }
            // The incoming value is ignored. The checks stop at the first false, so
            // isCurrentPageEligible, which updates the page state, runs only for a logged-in,
            // portrait, permitted case.
            return ScreenshotListener.this.isLoginAndPortrait()
                  && ScreenshotListener.this.hasStoragePermission()
                  && ScreenshotListener.this.isCurrentPageEligible();
         }
      }).map(new io.reactivex.functions.Function() {
         public static ChangeQuickRedirect changeQuickRedirect;

         @Override
         public Object apply(Object value) {
            return this.queryPath((Integer)value);
         }

         public final String queryPath(Integer value) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 28450);
            if (result.isSupported) {
               return (String)result.result;
            }
            // Yields an empty string when no new recent screenshot is found, and the next filter
            // drops it.
            return ScreenshotListener.this.queryLatestImagePath();
         }
      }).filter(new io.reactivex.functions.Predicate() {
         public static ChangeQuickRedirect changeQuickRedirect;

         @Override
         public boolean test(Object value) {
            return this.isNewScreenshot((String)value);
         }

         public final boolean isNewScreenshot(String path) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{path}, this, changeQuickRedirect, false, 28451);
            if (result.isSupported) {
               return (Boolean)result.result;
            }
            // Skip empty paths and videos whose screenshot was already shared.
            if (path.length() != 0) {
               Aweme aweme = ScreenshotListener.this.currentAwemeRef.get();
               // A screenshot on the video whose id is stored in sharedAwemeId is dropped. With no
               // video on screen, the null id never equals the stored string, so the path passes.
               if (!TextUtils.equals(aweme != null ? aweme.getAid() : null, ScreenshotListener.this.sharedAwemeId)) {
                  return true;
               }
            }
            return false;
         }
      }).retry().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer() {
         public static ChangeQuickRedirect changeQuickRedirect;

         @Override
         public void accept(Object value) {
            this.onScreenshot((String)value);
         }

         public final void onScreenshot(final String path) {
            if (PatchProxy.proxy(new Object[]{path}, this, changeQuickRedirect, false, 28453).isSupported) {
               return;
            }

            // The time and the event are recorded before contacts load, so they count screenshots
            // even when no dialog follows.
            ScreenshotListener.this.lastScreenshotTime = System.currentTimeMillis();
            EventReporter.onEvent("screenshot", EventParamsBuilder.newBuilder().appendParam("enter_from", ScreenshotListener.this.currentPageType).params);
            // The dialog appears only if the relation service returns a non-empty contact list
            // through ContactsCallback.
            ScreenshotListener.this.loadContacts(new Function1<List<IMContact>, Unit>() {
               public static ChangeQuickRedirect changeQuickRedirect;

               @Override
               public Unit invoke(List<IMContact> contacts) {
                  if (PatchProxy.proxy(new Object[]{contacts}, this, changeQuickRedirect, false, 28452).isSupported) {
                     return Unit.INSTANCE;
                  }

                  ScreenshotListener.this.showShareDialog(path, contacts);
                  return Unit.INSTANCE;
               }
            });
         }
      }, ScreenshotListener.IgnoreErrorConsumer.INSTANCE);
      return subject;
   }

   private final String queryLatestImagePath() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28464);
      if (result.isSupported) {
         return (String)result.result;
      }
      // When the flag is on, MediaItemQuery is used instead of a direct MediaStore query; both
      // paths share lastMediaCount.
      if (AlwaysEnabledFlag.instance.isEnabled()) {
         return this.queryLatestMediaPath();
      }
      // date_added feeds the recency check and _data holds the file path.
      String[] projection = new String[]{"date_added", "_data"};
      Cursor cursor = null;
      String screenshotPath = "";
      try {
         // Sorted newest first, so the top row is the latest image.
         cursor = queryMedia(this.getAppContext().getContentResolver(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, "date_modified desc");
         if (cursor == null) {
            return "";
         }

         int count = cursor.getCount();
         // Only look further when the number of images has grown since the last check.
         boolean hasNewImage = true;
         // With 40 images on the first call, 40 is stored and the check goes on. A later call with
         // 41 stores 41 and inspects the top row. A call with 41 again, or with 39 after a
         // deletion, stops and stores that value as the new baseline.
         if (this.lastMediaCount == 0) {
            this.lastMediaCount = count;
         } else if (this.lastMediaCount >= count) {
            hasNewImage = false;
            this.lastMediaCount = count;
         }

         if (hasNewImage) {
            this.lastMediaCount = count;
            // Only the first row is checked; an older matching image further down is never
            // returned.
            if (cursor.moveToFirst()) {
               String path = cursor.getString(cursor.getColumnIndex("_data"));
               if (this.isRecent(cursor.getLong(cursor.getColumnIndex("date_added"))) && this.containsScreenshotKeyword(path)) {
                  screenshotPath = path;
               }
            }
         }
      } catch (Throwable e) {
         // On any failure the cursor is closed and the error is rethrown, where the pipeline's
         // retry picks it up.
         if (cursor != null) {
            try {
               cursor.close();
            } catch (Exception ignored) {
            }
         }
         throw e;
      }

      // The cursor is not null here, because the null case returned earlier.
      try {
         cursor.close();
      } catch (Exception ignored) {
      }
      return screenshotPath;
   }

   private final String queryLatestMediaPath() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28463);
      if (result.isSupported) {
         return (String)result.result;
      }
      try {
         List<BdMediaItem> items = MediaItemQuery.queryMediaItems(AppContextManager.INSTANCE.getApplicationContext(), null, null, "date_modified desc", 0, 0);
         if (items != null) {
            int size = items.size();
            // Same baseline rule as queryLatestImagePath: a count that has not grown resets the
            // baseline and returns an empty path.
            if (this.lastMediaCount == 0) {
               this.lastMediaCount = size;
            } else if (this.lastMediaCount >= size) {
               this.lastMediaCount = size;
               return "";
            }

            this.lastMediaCount = size;
            // Unlike the cursor path, every item is scanned, and the first one that is recent and
            // named like a screenshot wins.
            for (BdMediaItem item : items) {
               // Relative path and name are joined with no separator added.
               String path = item.getRelativePath() + item.getName();
               if (this.isRecent(item.getDateAdded()) && this.containsScreenshotKeyword(path)) {
                  return path;
               }
            }
         }
         return "";
      } catch (Throwable e) {
         throw e;
      }
   }

   /**
    * Wraps ContentResolver.query with ApiNames hooks. When beforeCall reports true in its
    * first element, its second element is returned as the cursor, and neither the real query nor
    * afterInvoke runs.
    */
   public static Cursor queryMedia(ContentResolver resolver, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{resolver, uri, projection, selection, selectionArgs, sortOrder}, null, changeQuickRedirect, true, 28476);
      if (result.isSupported) {
         return (Cursor)result.result;
      }
      ApiNames.enter(240004);
      Pair intercepted = ApiNames.beforeCall(resolver, new Object[]{uri, projection, selection, selectionArgs, sortOrder}, 240004, "android.database.Cursor", false, null);
      if ((Boolean)intercepted.first) {
         return (Cursor)intercepted.second;
      }
      Cursor cursor = resolver.query(uri, projection, selection, selectionArgs, sortOrder);
      // afterCall receives the real cursor and the same arguments, and that cursor is what the
      // method returns.
      ApiNames.afterCall(cursor, resolver, new Object[]{uri, projection, selection, selectionArgs, sortOrder}, 240004, "com_ss_android_ugc_aweme_im_sdk_share_screenshot_ScreenshotListener_android_content_ContentResolver_query(Landroid/content/ContentResolver;Landroid/net/Uri;[Ljava/lang/String;Ljava/lang/String;[Ljava/lang/String;Ljava/lang/String;)Landroid/database/Cursor;");
      return cursor;
   }

   private final boolean containsScreenshotKeyword(String path) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{path}, this, changeQuickRedirect, false, 28466);
      if (result.isSupported) {
         return (Boolean)result.result;
      }
      // For a path like "/Pictures/Screenshots/Screenshot_1.png", the lowercased text contains
      // "screenshot", so the first keyword already matches.
      String lowerPath = path.toLowerCase();
      for (String keyword : SCREENSHOT_KEYWORDS) {
         if (lowerPath.contains(keyword.toLowerCase())) {
            return true;
         }
      }
      return false;
   }

   // Only images added within the last 6.5 seconds count as a fresh screenshot.
   private final boolean isRecent(long dateAddedSeconds) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{dateAddedSeconds}, this, changeQuickRedirect, false, 28475);
      if (result.isSupported) {
         return (Boolean)result.result;
      }
      // date_added is in seconds, so it is scaled to milliseconds. Example: added at 1,000,000 s
      // is 1,000,000,000 ms; at a current time of 1,000,006,000 ms the gap is 6000 < 6500, so it
      // counts as recent.
      return System.currentTimeMillis() - dateAddedSeconds * 1000 < 6500;
   }

   private final boolean hasStoragePermission() {
      boolean granted = false;
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28467);
      if (result.isSupported) {
         return (Boolean)result.result;
      }
      try {
         // A result of 0 is PackageManager.PERMISSION_GRANTED; a RuntimeException from the check
         // counts as not granted.
         if (androidx.core.app.ActivityCompat.checkSelfPermission(AppContextManager.INSTANCE.getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
            granted = true;
         }
      } catch (RuntimeException ignored) {
      }
      return granted;
   }

   /**
    * Synchronized so two results cannot open dialogs at once. The previous dialog is dismissed
    * first so only one share UI is visible.
    */
   private final synchronized void showShareDialog(String path, List<IMContact> contacts) {
      if (PatchProxy.proxy(new Object[]{path, contacts}, this, changeQuickRedirect, false, 28461).isSupported) {
         return;
      }
      try {
         Dialog previousDialog = this.dialogRef.get();
         if (previousDialog != null && previousDialog.isShowing()) {
            previousDialog.dismiss();
         }

         ImageSharePackage sharePackage = ImageSharePackage.Companion.create("file://" + path, this.currentPageType, "share_screenshot", this.currentAwemeRef.get());
         // The chat level picks the UI: tier three opens ScreenshotDialog, tier four a share
         // preview, and tiers one and two the avatar share. Any other level shows nothing.
         int level = ChatLevelConfig.INSTANCE.getLevel();
         if (level == ChatLevelConfig.INSTANCE.getTierThree()) {
            Activity activity = ActivityStack.INSTANCE.getTopActivity();
            ScreenshotDialog dialog = new ScreenshotDialog(activity, sharePackage, contacts);
            this.dialogRef = new WeakReference<>(dialog);
            dialog.show();
         } else if (level == ChatLevelConfig.INSTANCE.getTierFour()) {
            SharePreviewView.Companion previewCompanion = SharePreviewView.Companion;
            Activity activity = ActivityStack.INSTANCE.getTopActivity();
            // The preview hands back its dialog through this callback, which is how dialogRef
            // learns of it.
            previewCompanion.show(activity, sharePackage, new Function1<Dialog, Unit>() {
               public static ChangeQuickRedirect changeQuickRedirect;

               @Override
               public Unit invoke(Dialog dialog) {
                  if (PatchProxy.proxy(new Object[]{dialog}, this, changeQuickRedirect, false, 28457).isSupported) {
                     return Unit.INSTANCE;
                  }

                  ScreenshotListener.this.dialogRef = new WeakReference<>(dialog);
                  return Unit.INSTANCE;
               }
            });
         } else if (level == ChatLevelConfig.INSTANCE.getTierOne() || level == ChatLevelConfig.INSTANCE.getTierTwo()) {
            Activity activity = ActivityStack.INSTANCE.getTopActivity();
            // Without a top activity the avatar share is skipped.
            if (activity != null) {
               Function1<Boolean, Unit> onShared = new Function1<Boolean, Unit>() {
                  public static ChangeQuickRedirect changeQuickRedirect;

                  @Override
                  public Unit invoke(Boolean sharedValue) {
                     boolean shared = sharedValue;
                     if (PatchProxy.proxy(new Object[]{new Byte(shared ? (byte)1 : (byte)0)}, this, changeQuickRedirect, false, 28456).isSupported) {
                        return Unit.INSTANCE;
                     }

                     String awemeId = "";
                     // A successful share stores the current video's id, or an empty string if the
                     // video is gone, so later screenshots of that video are filtered out. A share
                     // that reports false clears the block.
                     if (shared) {
                        ScreenshotListener listener = ScreenshotListener.this;
                        Aweme aweme = listener.currentAwemeRef.get();
                        if (aweme != null) {
                           String aid = aweme.getAid();
                           if (aid != null) {
                              awemeId = aid;
                           }
                        }
                        listener.sharedAwemeId = awemeId;
                     } else {
                        ScreenshotListener.this.sharedAwemeId = "";
                     }
                     return Unit.INSTANCE;
                  }
               };
               TopScreenshotIMAvatarShare share = new TopScreenshotIMAvatarShare(activity, sharePackage, contacts, onShared);
               this.dialogRef = new WeakReference<>(share);
               share.show();
            }
         }
      } catch (Exception ignored) {
      }
   }

   private final void loadContacts(Function1<? super List<IMContact>, Unit> callback) {
      if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 28469).isSupported) {
         return;
      }
      // The callback is wrapped so that only non-empty contact lists reach it.
      ScreenshotListener.ContactsCallback contactsCallback = new ScreenshotListener.ContactsCallback(callback);
      IMServiceLocator.getInstance().getRelationService().loadShareContacts(contactsCallback);
   }

   @Override
   public void onChange(boolean selfChange) {
      if (PatchProxy.proxy(new Object[]{new Byte(selfChange ? (byte)1 : (byte)0)}, this, changeQuickRedirect, false, 28474).isSupported) {
         return;
      }
      super.onChange(selfChange);
      // Changes that arrive while no registration is counted are ignored.
      if (this.observerCount < 1) {
         return;
      }
      // The pushed value is not read by any later stage; only the emission matters.
      this.screenshotSubject.onNext(1);
   }

   public final synchronized void registerObserver() {
      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28460).isSupported) {
         return;
      }
      // Later registrations only raise the count, so the resolver holds one registration however
      // many callers there are.
      if (this.observerCount > 0) {
         ++this.observerCount;
         return;
      }
      ++this.observerCount;
      // On API 29 and above, notifyForDescendants is true, so changes to item URIs under the
      // images URI are delivered as well.
      this.getAppContext().getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Build.VERSION.SDK_INT >= 29, this);
   }

   public final synchronized void unregisterObserver() {
      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28473).isSupported) {
         return;
      }
      // The dialog is dismissed on the main thread on every call, even when other registrations
      // remain.
      MainThreadUtils.runOnMainThread(new Runnable() {
         public static ChangeQuickRedirect changeQuickRedirect;

         @Override
         public final void run() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28458).isSupported) {
               return;
            }
            Dialog dialog = ScreenshotListener.this.dialogRef.get();
            if (dialog != null && dialog.isShowing()) {
               dialog.dismiss();
            }
         }
      });
      // While other holders remain, only the count drops.
      if (this.observerCount > 1) {
         --this.observerCount;
         return;
      }
      --this.observerCount;
      // Clamped so that an extra unregister leaves the count at zero instead of negative.
      if (this.observerCount < 0) {
         this.observerCount = 0;
      }

      this.getAppContext().getContentResolver().unregisterContentObserver(this);
   }

   public final boolean isLoginAndPortrait() {
      boolean allowed = false;
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28471);
      if (result.isSupported) {
         return (Boolean)result.result;
      }
      // Requires a logged-in user and the screenshot-share setting to be on.
      if (AccountServices.getUserService().isLogin() && ConversationSettingsManager.getInstance().isScreenshotShareEnabled()) {
         Activity activity = ActivityStack.INSTANCE.getTopActivity();
         if (activity != null) {
            Resources resources = activity.getResources();
            if (resources != null) {
               Configuration configuration = resources.getConfiguration();
               // Landscape screens do not show the share entry.
               if (configuration != null && configuration.orientation == 2) {
                  return allowed;
               }
            }
         }
         // Reached when no landscape configuration was found, including when the top activity, its
         // resources or its configuration is null.
         allowed = true;
      }
      return allowed;
   }

   @Metadata
   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }

   @Metadata
   public static final class IgnoreErrorConsumer<T> implements io.reactivex.functions.Consumer {
      /**
       * Shared instance passed as the pipeline's error handler; both accept methods do nothing, so
       * errors reaching the subscriber are dropped.
       */
      public static final ScreenshotListener.IgnoreErrorConsumer INSTANCE = new ScreenshotListener.IgnoreErrorConsumer<>();

      @Override
      public void accept(Object error) {
      }

      public final void accept(Throwable error) {
      }
   }

   @Metadata
   public static final class ContactsCallback implements RelationLoadListener {
      public static ChangeQuickRedirect changeQuickRedirect;
      public final Function1<? super List<IMContact>, Unit> callback;

      public ContactsCallback(Function1<? super List<IMContact>, Unit> callback) {
         this.callback = callback;
      }

      @Override
      public void onContactsLoaded(List<IMContact> contacts) {
         if (PatchProxy.proxy(new Object[]{contacts}, this, changeQuickRedirect, false, 28454).isSupported) {
            return;
         }
         // Empty lists are not forwarded, so no share dialog opens without contacts.
         if (!contacts.isEmpty()) {
            this.callback.invoke(contacts);
         }
      }

      @Override
      public void onLoadFailed(Throwable error) {
         // A failed load invokes no callback, so no dialog is shown.
         if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 28455).isSupported) {
            return;
         }
      }
   }
}

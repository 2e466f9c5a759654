/*
 * Decides contacts access by reading contacts. check calls hasContacts, which queries every row of
 * ContactsContract.Contacts through queryContacts and reports access only when the cursor holds at
 * least one row. queryContacts wraps ContentResolver.query in ApiNames enter, beforeCall and
 * afterCall steps. Each method first offers its arguments to PatchProxy.proxy and returns its
 * result when supported.
 */
package com.ss.android.ugc.sicily.permission.checker;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.util.Pair;

import com.bytedance.helios.sdk.ApiNames;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class ReadContactsChecker implements PermissionChecker2 {
  public static ChangeQuickRedirect patchRedirect;

  public static boolean hasContacts(Context context) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 54526);
      if (result.isSupported) return (Boolean) result.result;
      if (context == null) {
          return false;
      }
      // An empty or failed query counts as no access.
      Cursor cursor = null;
      try {
          ContentResolver cr = context.getContentResolver();
          Uri uri = ContactsContract.Contacts.CONTENT_URI;
          // Null projection, selection and sort order ask for all columns of all contacts. A
          // device with zero contacts therefore gives false even when reading is allowed.
          cursor = queryContacts(cr, uri, null, null, null, null);
          if (cursor == null) {
              return false;
          }
          return cursor.getCount() != 0;
      } catch (Exception e) {
          e.printStackTrace();
      } finally {
          // The cursor is closed on every path, including after the count has been returned, and
          // errors from close are ignored.
          if (cursor != null) {
              try {
                  cursor.close();
              } catch (Exception e1) {
              }
          }
      }
      return false;
  }

  @Override public boolean check(Context context, String permission) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{context, permission}, this, patchRedirect, false, 54525);
    if (result.isSupported) return (Boolean) result.result;
    return hasContacts(context);
  }

  public static Cursor queryContacts(android.content.ContentResolver resolver, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{resolver, uri, projection, selection, selectionArgs, sortOrder}, null, patchRedirect, true, 54527);
      if (result.isSupported) return (Cursor) result.result;
      ApiNames.enter(240004);
      Pair pair = ApiNames.beforeCall(resolver, new Object[]{uri, projection, selection, selectionArgs, sortOrder}, 240004,
              "android.database.Cursor", false, null);
      // When beforeCall's first value is true, its second value is returned as the cursor and the
      // query never runs.
      if ((Boolean) pair.first) {
          return (Cursor) pair.second;
      }

      Cursor memberValue = resolver.query(
              uri, projection, selection, selectionArgs, sortOrder
      );
      // The query's cursor, which may be null, is passed to afterCall before it is returned.
      ApiNames.afterCall(
              memberValue, resolver, new Object[]{uri, projection, selection, selectionArgs, sortOrder}, 240004,
              "com_ss_android_ugc_sicily_permission_impl_checker_ReadContactsChecker_android_content_ContentResolver_query(Landroid/content/ContentResolver;Landroid/net/Uri;[Ljava/lang/String;Ljava/lang/String;[Ljava/lang/String;Ljava/lang/String;)Landroid/database/Cursor;"
      );
      return memberValue;
  }
}

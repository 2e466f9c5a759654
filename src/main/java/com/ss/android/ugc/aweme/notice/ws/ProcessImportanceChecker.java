/*
 * Finds the importance ActivityManager reports for the running process. It scans the running app
 * processes for the entry whose pid equals Process.myPid. It returns -1 when no entry matches or
 * when any step throws.
 */
package com.ss.android.ugc.aweme.notice.ws;

import android.app.ActivityManager;
import android.os.Process;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;

import java.util.Iterator;

import kotlin.Metadata;

@Metadata
public final class ProcessImportanceChecker {
   public static ChangeQuickRedirect changeQuickRedirect;
   public static final ProcessImportanceChecker INSTANCE;

   static {
      INSTANCE = new ProcessImportanceChecker();
   }

   /**
    * Returns the importance of the current process, or -1 if it cannot be found.
    */
   public final int getProcessImportance() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33775);
      if(result.isSupported) {
         return ((Integer)result.result).intValue();
      } else {
         int importance;
         try {
            Object service = AppContextManager.INSTANCE.getApplicationContext().getSystemService("activity");
            // A null service, failed cast or null list throws here, and the catch turns that into
            // -1.
            Iterator<ActivityManager.RunningAppProcessInfo> iterator = ((ActivityManager)service).getRunningAppProcesses().iterator();

            while(true) {
               if(!iterator.hasNext()) {
                  return -1;
               }

               ActivityManager.RunningAppProcessInfo info = iterator.next();
               // The first matching pid wins; lower importance constants mean a more visible
               // process, e.g. IMPORTANCE_FOREGROUND is 100.
               if(info.pid == Process.myPid()) {
                  importance = info.importance;
                  break;
               }
            }
         } catch (Throwable e) {
            importance = -1;
         }

         return importance;
      }
   }
}

/*
 * Builds file locations for extracted frames inside the app's private files directory. rootDir
 * starts as that directory. ensureDirectory, called directly or through setupDirectory, replaces
 * it with files/parent/child and creates that folder, so every later getExtractFramePath call
 * lands in the new folder. Each method first offers its call to the patch proxy and uses the
 * proxy's result when it reports support.
 */
package com.ss.android.ugc.sicily.publish.vframe;

import android.app.Application;
import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.io.File;

public class ExtractFramePaths {
    public static ChangeQuickRedirect quickRedirect;
    public final Context context;
    public String rootDir;

    public ExtractFramePaths(Application application) {
        this(application.getApplicationContext());
    }

    public ExtractFramePaths(Context context) {
        this.context = context.getApplicationContext();
        rootDir = this.context.getFilesDir().getAbsolutePath();
    }

    public String getExtractFramePath() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 64794);
        // Names embed the current millisecond, as rootDir/extract-frame-<millis>.jpg, so two calls
        // within the same millisecond return the same path.
        return proxy.isSupported ? (String) proxy.result : rootDir + File.separator + "extract-frame-" + System.currentTimeMillis() + ".jpg";
    }

    public void setupDirectory(String parent, String child) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parent, child}, this, quickRedirect, false, 64799);
        if (!proxy.isSupported)
            ensureDirectory(getFilesDirPath(), parent, child);
    }

    public void ensureDirectory(String filesDir, String parent, String child) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{filesDir, parent, child}, this, quickRedirect, false, 64797);
        if (proxy.isSupported) return;
        // The path is built from filesDir on every call, so repeated calls replace it rather than
        // nest: parent a and child b give filesDir/a/b.
        rootDir = filesDir + File.separator + parent + File.separator + child;
        File dir = new File(rootDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    public String getFilesDirPath() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 64795);
        return proxy.isSupported ? (String) proxy.result : context.getFilesDir().getAbsolutePath();
    }
}

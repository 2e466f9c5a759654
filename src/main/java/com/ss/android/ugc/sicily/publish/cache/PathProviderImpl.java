/*
 * Builds directory strings for the publish and draft steps and wraps file paths in File objects.
 * getPublishDir and getDraftDir delegate to getStageDir and getTypeDir. Those map an enum constant
 * to a fixed folder name, put it under a DirectoryPaths root and add the optional sub-name, ending
 * with a slash. getOrCreateFile wraps the path and passes it through deleteRecursively before
 * returning it. Every method first offers its arguments to the patch proxy and returns the proxy's
 * result when it reports support.
 */
package com.ss.android.ugc.sicily.publish.cache;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.data.DirectoryPaths;
import com.ss.android.ugc.sicily.publish.data.DirectoryType;
import com.ss.android.ugc.sicily.publish.edit.EditFeatureGate;

import java.io.File;

import kotlin.Metadata;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

@Metadata
public final class PathProviderImpl implements PathProvider {
  
  public static ChangeQuickRedirect redirect;

  public static final PathProviderImpl.Companion companion = new PathProviderImpl.Companion(null);

  /**
   * Result is SHORTVIDEO_DIR joined directly to the folder name. DRAFT with name "abc" gives
   * SHORTVIDEO_DIR + "draft/abc/". Any separator between the root and the folder has to come from
   * the constant itself.
   */
  public String getTypeDir(DirectoryType type, String name) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{type, name}, this, redirect, false, 64441);
    if (result.isSupported) {
      return (String) result.result;
    }
    String dirName;
    switch (type) {
      case CACHE:
        dirName = "cache";
        break;

      case RESOURCE:
        dirName = "resources";
        break;

      case DRAFT:
        dirName = "draft";
        break;
      // A null type never gets here; switching on a null enum throws NullPointerException first.
      default:
        throw new NoWhenBranchMatchedException();
    }

    // Null and empty names are treated alike, so the path stops at the type folder; e.g. CACHE
    // gives SHORTVIDEO_DIR + "cache/".
    if ((name == null) || (name.length() == 0)) {
      return DirectoryPaths.SHORTVIDEO_DIR + dirName + "/";
    }

    return DirectoryPaths.SHORTVIDEO_DIR + dirName + "/" + name + "/";
  }

  /**
   * Rooted at ROOT_DIR plus "shortvideo/"; PUBLISH with name "x" yields ROOT_DIR +
   * "shortvideo/publish/x/". The folder comes from which constant is passed, not from its int
   * stage value.
   */
  public String getStageDir(Stage stage, String name) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{stage, name}, this, redirect, false, 64435);
    if (result.isSupported) {
      return (String) result.result;
    }
    String dirName;
    switch (stage) {
      case SHOOT:
        dirName = "shoot";
        break;

      case VIDEOEDIT:
        dirName = "videoedit";
        break;

      case VIDEOCUT:
        dirName = "videocut";
        break;

      case PUBLISH:
        dirName = "publish";
        break;

      default:
        throw new NoWhenBranchMatchedException();
    }

    if ((name == null) || (name.length() == 0)) {
      return DirectoryPaths.ROOT_DIR + "shortvideo/" + dirName + "/";
    }

    return DirectoryPaths.ROOT_DIR + "shortvideo/" + dirName + "/" + name + "/";
  }

  @Override
  public String getDraftDir(String name) {

    PatchProxyResult result = PatchProxy.proxy(new Object[]{name}, this, redirect, false, 64436);
    if (result.isSupported) {
      return (String) result.result;
    }

    return getTypeDir(DirectoryType.DRAFT, name);
  }

  /**
   * Returns true at once while the edit feature gate is off. Otherwise it only compares the path
   * against ROOT_DIR, case-sensitively since ignoreCase is false.
   */
  public boolean deleteRecursively(File file) {

    PatchProxyResult result = PatchProxy.proxy(new Object[]{file}, this, redirect, false, 64437);
    if (result.isSupported) {
      return (Boolean) result.result;
    }

    if (!EditFeatureGate.INSTANCE.isEnabled()) {
      return true;
    }
    // The result of this path check is not used; the method always returns true.
    StringsKt.startsWith(file.getPath(), DirectoryPaths.ROOT_DIR, false);
    return true;
  }

  @Override
  public File getOrCreateFile(String path) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{path}, this, redirect, false, 64433);
    if (result.isSupported) {
      return (File) result.result;
    }
    // The File is built from the raw path, and this same object is returned whatever
    // deleteRecursively reports.
    File file = new File(path);
    deleteRecursively(file);
    return file;
  }

  @Override
  public String getPublishDir(String name) {

    PatchProxyResult result = PatchProxy.proxy(new Object[]{name}, this, redirect, false, 64439);
    if (result.isSupported) {
      return (String) result.result;
    }

    return getStageDir(Stage.PUBLISH, name);
  }

  /**
   * Companion holds no members; the static field companion keeps the one instance made here.
   */
  @Metadata
  public static final class Companion {
    public Companion() {
    }

    /* synthetic */ public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}

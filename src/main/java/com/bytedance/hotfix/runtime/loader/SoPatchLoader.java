/*
 * Verifies, installs and loads the native libraries of a so patch. loadSoPatch first checks each
 * listed file's digest against its recorded key, then hands the so directory to SoFileInstaller,
 * then calls System.loadLibrary on each file. Key mismatches raise CodedPatchException code 1, and
 * load failures raise code 2.
 */
package com.bytedance.hotfix.runtime.loader;

import android.text.TextUtils;

import com.bytedance.hotfix.common.utils.DigestUtils;
import com.bytedance.hotfix.runtime.HotfixContext;
import com.bytedance.hotfix.runtime.PatchTracker;
import com.bytedance.hotfix.runtime.exception.CodedPatchException;
import com.bytedance.hotfix.runtime.model.SoInfo;
import com.bytedance.hotfix.runtime.patch.SoPatchInfo;
import com.bytedance.hotfix.runtime.so.SoFileInstaller;

import java.io.File;
import java.util.List;

public class SoPatchLoader extends BaseLoader<SoPatchInfo> {
  public SoFileInstaller soFileInstaller;

  public SoPatchLoader(HotfixContext context) {
    super(context);
    this.soFileInstaller = new SoFileInstaller();
  }

  /**
   * Strip so file name like: libmix.so => mix
   */
  private String stripLibPrefix(String name) {
    // Example: "foo.so" has no lib prefix, so only the suffix is cut, giving "foo".
    String libName = name;
    if (name.startsWith("lib")) {
      libName = name.substring(3);
    }
    if (name.endsWith(".so")) {
      libName = libName.substring(0, libName.lastIndexOf(".so"));
    }
    return libName;
  }

  public void release() {
    // do nothing
  }

  private void verifySoKeys(SoPatchInfo soPatchInfo) {
    long start = System.currentTimeMillis();
    String moduleName = "SoLoader";
    List<SoInfo.SoFile> soFiles = soPatchInfo.getSoFiles();
    try {
      for (SoInfo.SoFile soFile : soFiles) {
        File needCheckFile = new File(soPatchInfo.getSoDir(), soFile.fileName);
        // The file's hex digest is hashed again and compared with the key stored under the patch's
        // key name; a missing key gives null and fails the comparison.
        String sha1keys = DigestUtils.md5Hex(DigestUtils.md5Hex(needCheckFile));
        String sha1KeysInfo = soFile.keys.get(soPatchInfo.getKeyName());
        if (!TextUtils.equals(sha1keys, sha1KeysInfo)) {
          String errMsg = String.format("the so file's key is illegal, key=%s, while key in so-info.txt is %s, %s",
              sha1keys, sha1KeysInfo, needCheckFile.getAbsolutePath());
          CodedPatchException ex = new CodedPatchException(errMsg, 1);
          PatchTracker.of(moduleName, false, soFiles)
              .time(start)
              .error(ex)
              .track();
          throw ex;
        }
      }
      // Success is reported once, only after every file has matched.
      PatchTracker.of(moduleName, true, soFiles)
          .time(start)
          .success()
          .track();
    } catch (Throwable t) {
      // The original exception, such as the CodedPatchException above, reaches the caller
      // unchanged even though this method declares nothing.
      throw sneakyThrow(t);
    }
  }

  public void loadSoPatch(SoPatchInfo soPatchInfo) throws CodedPatchException {
    List<SoInfo.SoFile> soFiles = soPatchInfo.getSoFiles();
    // 1. check soPatch soFiles
    verifySoKeys(soPatchInfo);

    // 2. install so to a specific dir.
    soFileInstaller.install(soPatchInfo.getSoDir());

    // 3. init so.
    for (int i = soFiles.size() - 1; i >= 0; i--) {
      // Loads libraries from the end of the list toward the start; the first failure stops the
      // rest.
      SoInfo.SoFile soFile = soFiles.get(i);
      String soLibName = stripLibPrefix(soFile.fileName);

      try {
        System.loadLibrary(soLibName);
      } catch (Throwable t) {
        String loadLibErrMsg = String.format("System.loadLibrary(%s) failed", soLibName);
        throw new CodedPatchException(loadLibErrMsg, t, 2);
      }
    }
  }

  // rethrows any throwable, checked ones included, without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased, so the throwable is thrown as-is; the return type only lets callers
    // write throw.
    throw (T) thrown;
  }

}

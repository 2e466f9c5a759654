/*
 * Installs a Java patch by loading its dex file in a new class loader and pointing each patched
 * host class's ChangeQuickRedirect static field at an instance of the matching patch class.
 * loadPatch verifies the signature, then installPatch builds the loader, and loadPatchClasses sets
 * the fields, undoing its own changes if any step throws. The last successfully installed patch is
 * kept in javaPatchInfo. That field lets a repeat call skip reinstalling and tells clearRedirects
 * which fields to reset.
 */
package com.bytedance.hotfix.runtime.loader;

import android.text.TextUtils;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.hotfix.base.utils.EnhancedRobustUtils;
import com.bytedance.hotfix.common.utils.FileUtils;
import com.bytedance.hotfix.runtime.HotfixContext;
import com.bytedance.hotfix.runtime.PatchLog;
import com.bytedance.hotfix.runtime.PatchedClassInfo;
import com.bytedance.hotfix.runtime.PatchesInfo;
import com.bytedance.hotfix.runtime.exception.PatchException;
import com.bytedance.hotfix.runtime.patch.JavaPatchInfo;
import com.bytedance.hotfix.runtime.reflect.FieldUtils;
import com.bytedance.hotfix.runtime.security.SignatureVerifier;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class JavaPatchLoader extends BaseLoader<JavaPatchInfo> {
  private static final String TAG = "JavaLoader";

  /**
   * Assigned by installPatch only after every redirect field for the patch has been set.
   */
  public JavaPatchInfo javaPatchInfo;

  public JavaPatchLoader(HotfixContext context) {
    super(context);
  }

  public void loadPatch(JavaPatchInfo javaPatchInfo) throws PatchException {
    // Skips only when the same patch (by equals) is already installed and still loaded; after
    // clearRedirects sets loaded to false, the same patch is verified and installed again.
    if (this.javaPatchInfo != null && this.javaPatchInfo.loaded && javaPatchInfo.equals(this.javaPatchInfo)) {
      // current runtime patch, equals last one and loaded, we do not need install it.
      return;
    }

    // verifySignature
    verifySignature(javaPatchInfo);

    // install patch
    installPatch(javaPatchInfo);
  }

  private void verifySignature(JavaPatchInfo javaPatchInfo) throws PatchException{
    // A patch already marked verified skips the check; otherwise the patch file must verify
    // against the context's public key, or loading stops with a PatchException before anything is
    // installed.
    if (javaPatchInfo.isVerified()) {
      return;
    }

    SignatureVerifier verifier = new SignatureVerifier();
    boolean verifySuccess = verifier.verify(context.publicKey, javaPatchInfo.patchFile);

    if (!verifySuccess) {
      String errMsg = String.format("the java patch sign config is illegal, load failed. %s ", javaPatchInfo.patchFile.getAbsolutePath());
      throw new PatchException(errMsg);
    }
  }

  /**
   * Returns the first field declared directly on cls whose type is ChangeQuickRedirect, or null.
   * Types are compared by canonical name, so a match does not depend on which class loader defined
   * ChangeQuickRedirect.
   */
  private Field findRedirectField(Class cls) {
    Field[] fields = cls.getDeclaredFields();
    if (fields == null || fields.length == 0) {
      // a class without fields has no redirect field
      return null;
    }
    PatchLog.i(TAG, String.format("class in host: %s  fields length = %s.", cls.toString(),
        String.valueOf(fields.length)));
    for (Field field : fields) {
      // only a ChangeQuickRedirect field declared by this class itself counts
      if (TextUtils.equals(field.getType().getCanonicalName(), ChangeQuickRedirect.class.getCanonicalName())
          && TextUtils.equals(field.getDeclaringClass().getCanonicalName(), cls.getCanonicalName())) {
        return field;
      }
    }
    return null;
  }

  /**
   * Clears the redirect fields set by the loaded java patch and marks it as not loaded.
   */
  public void clearRedirects() {
    // Nothing to undo unless a patch was installed and is still loaded.
    if (javaPatchInfo == null || !javaPatchInfo.loaded) {
      return;
    }

    List<PatchedClassInfo> patchedClassInfoList = javaPatchInfo.patchedClasses;
    // A loaded patch with no recorded classes only needs its flag reset.
    if (patchedClassInfoList == null || patchedClassInfoList.size() == 0) {
      javaPatchInfo.loaded = false;
      return;
    }
    try {
      for (PatchedClassInfo info : patchedClassInfoList) {
        Class loadClass;
        String classNameInHost = info.patchedClassName.trim();
        // Host classes are resolved here through this class's own loader, not through the patch
        // loader used when installing.
        loadClass = JavaPatchLoader.class.getClassLoader().loadClass(classNameInHost);

        final Field changeQuickRedirectField = findRedirectField(loadClass);
        if (changeQuickRedirectField == null) {
          PatchLog.w(TAG, "can  not find: ChangeQuickRedirect in in class " + classNameInHost + ", offline skipped.");
          continue;
        }

        // The field is static, so the receiver is null.
        FieldUtils.clearField(changeQuickRedirectField, null);
      }
    } catch (Exception ex) {
      PatchLog.e(TAG, String.format("offline java patch %s failed.", javaPatchInfo.patchFile.getAbsolutePath()), ex);
    }

    javaPatchInfo.loaded = false;
  }

  private void installPatch(JavaPatchInfo javaPatchInfo) throws PatchException {
    // The dex output dir is emptied first so it holds only output for this patch.
    String dexOutputDir = javaPatchInfo.dexOutputDir;
    /** init the temp dir */
    FileUtils.clearDirectory(new File(dexOutputDir));

    String patchFilePath = javaPatchInfo.patchFile.getAbsolutePath();

    // No native library path is given; the parent is this class's loader, so host classes the
    // patch refers to resolve through parent-first delegation.
    DexClassLoader dexClassLoader = new DexClassLoader(patchFilePath, dexOutputDir, null,
        JavaPatchLoader.class.getClassLoader());

    /** set the dexClassLoader */
    EnhancedRobustUtils.setClassLoader(dexClassLoader);

    // Any failure while setting fields, checked or not, resets the patch info and is wrapped in a
    // PatchException; loadPatchClasses has already restored the fields it changed.
    try {
      loadPatchClasses(dexClassLoader, javaPatchInfo);
    } catch (Throwable t) {
      javaPatchInfo.reset();
      throw new PatchException(String.format("load java patch %s failed.", javaPatchInfo.patchFile.getAbsolutePath()), t);
    }
    // Only reached when every field assignment succeeded.
    javaPatchInfo.markPrepared();
    javaPatchInfo.loaded = true;
    this.javaPatchInfo = javaPatchInfo;
  }

  private void loadPatchClasses(DexClassLoader classLoader, JavaPatchInfo patchInfo)
      throws PatchException, ClassNotFoundException, IllegalAccessException, InstantiationException {
    // The patch names one class implementing PatchesInfo; it is created with its no-argument
    // constructor and lists pairs of host and patch class names.
    Class patchesInfoCls = classLoader.loadClass(patchInfo.patchesInfoClassName);
    PatchesInfo patchesInfo = (PatchesInfo) patchesInfoCls.newInstance();
    List<PatchedClassInfo> patchedClasses = patchesInfo.getPatchedClassesInfo();

    if (patchedClasses == null || patchedClasses.size() == 0) {
      throw new PatchException("patchedClasses is null or empty");
    }

    // Parallel lists: index i holds a field this call changed and the value it had before, used
    // for rollback.
    List<Field> setFields = new ArrayList<>();
    List<Object> previousValues = new ArrayList<>();
    try {
      for (PatchedClassInfo info : patchedClasses) {
        // Names are trimmed, so a name made only of spaces counts as empty and that entry is
        // skipped.
        String patchedClassNameInHost = info.patchedClassName.trim();
        String patchedClassNameInPatch = info.patchClassName.trim();

        if (TextUtils.isEmpty(patchedClassNameInHost)) {
          PatchLog.w(TAG, "class name in host is empty, load skipped.");
          continue;
        }

        if (TextUtils.isEmpty(patchedClassNameInPatch)) {
          PatchLog.w(TAG, "class name in patch is empty, load skipped.");
          continue;
        }

        // The host name goes through the patch loader; with parent-first delegation this returns
        // the host's own class when the parent can load it.
        Class loadClass = classLoader.loadClass(patchedClassNameInHost);

        // point the host class's redirect field at an instance of the patch class
        final Field changeQuickRedirectField = findRedirectField(loadClass);
        if (changeQuickRedirectField == null) {
          PatchLog.w(TAG, "can  not find: ChangeQuickRedirect in in class " + patchedClassNameInHost + ", load skipped.");
          continue;
        }
        PatchLog.i(TAG, "current path: " + patchedClassNameInHost + " find:ChangeQuickRedirect " +
            patchedClassNameInPatch);
        Object patchClassObj = classLoader.loadClass(patchedClassNameInPatch).newInstance();

        changeQuickRedirectField.setAccessible(true);
        // The old value is read before it is overwritten so a later failure can put it back; the
        // null receiver treats the field as static.
        Object previousValue = changeQuickRedirectField.get(null);
        changeQuickRedirectField.set(null, patchClassObj);
        setFields.add(changeQuickRedirectField);
        previousValues.add(previousValue);
        PatchLog.i(TAG, "changeQuickRedirectField set success " + patchedClassNameInPatch);
      }
    } catch (Throwable t) {
      // restore the redirect fields already set by this patch
      for (int i = setFields.size() - 1; i >= 0; i--) {
        setFields.get(i).set(null, previousValues.get(i));
      }
      throw t;
    }
    // Recorded only on success, so clearRedirects later knows which host classes to reset.
    patchInfo.patchedClasses = patchedClasses;
  }

}

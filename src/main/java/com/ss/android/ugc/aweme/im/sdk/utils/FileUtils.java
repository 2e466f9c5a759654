/*
 * Static helpers that copy, decrypt, write, size and locate content named either by an absolute
 * filesystem path, meaning a string starting with '/', or by any other string, which is parsed as
 * a Uri and reached through BdFileSystem, UriUtils or a ContentResolver query. Every method that
 * opens with PatchProxy.proxy returns the proxy's result whenever isSupported is set, and runs its
 * own body only otherwise. The decrypting copies read a whole file through AesDecryptor and pass
 * the bytes to writeBytesToFile or writeBytesToUri. The stream copies go through copyStream, which
 * takes ownership of and closes the streams it is given. In the copy and write helpers, I/O
 * failures are printed and reported as false rather than thrown.
 */
package com.ss.android.ugc.aweme.im.sdk.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Pair;

import bytedance.io.BdFileSystem;
import bytedance.io.UriUtils;

import com.bytedance.common.utility.StringUtils;
import com.bytedance.common.utility.image.ImageUtils;
import com.bytedance.helios.sdk.ApiNames;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.video.VideoConfig;
import com.ss.android.ugc.image.ImageModuleProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public class FileUtils {
  /**
   * Passed to every PatchProxy.proxy call in this class, each call adding its own method number
   * and arguments.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * 把文件复制到指定的uri
   *
   * @param filePath
   *     文件的路径
   * @param toUri
   *     要复制到的位置
   */
  public static boolean copyFileToUri(String filePath, Uri toUri) {
    // When the proxy sets isSupported, its boxed result stands in for this whole method; the same
    // guard opens most methods below.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{filePath, toUri}, null, changeQuickRedirect, true, 28931);
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    InputStream inputStream = null;
    OutputStream outputStream = null;
    try {
      File file = new File(filePath);
      // A missing source file throws FileNotFoundException here, which the catch below turns into
      // false.
      inputStream = new FileInputStream(file);
      outputStream = BdFileSystem.getOutputStream(AppContextManager.INSTANCE.getApplicationContext(), toUri);
      // copyStream returns false for a null outputStream and closes both streams when it succeeds,
      // so the finally block below closes them a second time.
      return copyStream(inputStream, outputStream);
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      try {
        if (inputStream != null) {
          inputStream.close();
        }
        if (outputStream != null) {
          outputStream.close();
        }
      } catch (Exception e2) {
        e2.printStackTrace();
      }
    }
    return false;
  }

  public static boolean isGifFile(String path) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{path}, null, changeQuickRedirect, true, 28926);
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    // An absolute path is judged by reading the file itself; any other string is parsed as a Uri
    // and judged only by the MIME type UriUtils reports for it.
    if (isAbsolutePath(path)) {
      return ImageUtils.isGif(new File(path));
    }
    return "image/gif".equals(UriUtils.getMimeType(AppContextManager.INSTANCE.getApplicationContext(), Uri.parse(path)));
  }

  public static boolean copyFileToDir(String path, String dirPath, String fileName) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{path, dirPath, fileName}, null, changeQuickRedirect, true, 28918);
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    InputStream inputStream = null;
    try {
      File file = new File(path);
      inputStream = new FileInputStream(file);
      // The whole source is decrypted into memory first, so the target receives the decrypted
      // bytes rather than a byte-for-byte copy; a null result makes writeBytesToFile return false.
      byte[] bytesDec = AesDecryptor.decrypt(inputStream);
      return writeBytesToFile(bytesDec, dirPath, fileName);
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      try {
        if (inputStream != null) {
          inputStream.close();
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return false;
  }

  /**
   * filePath names a directory, created with any missing parents; fileName is the file inside it,
   * and an existing file of that name is overwritten.
   */
  public static boolean writeBytesToFile(byte[] bytes, String filePath, String fileName) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{bytes, filePath, fileName}, null, changeQuickRedirect, true, 28929);
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    if (bytes == null) {
      return false;
    }
    FileOutputStream fos = null;
    try {
      File dir = new File(filePath);
      if (!dir.exists()) {
        // If the directory can't be created, nothing is written and the result is false.
        if (!dir.mkdirs()) {
          return false;
        }
      }
      File file = new File(dir, fileName);
      fos = new FileOutputStream(file);
      fos.write(bytes, 0, bytes.length);
      fos.flush();
      // Closing inside the try lets a failed close land in the catch and yield false; the finally
      // block then closes the stream again.
      fos.close();
      return true;
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      try {
        if (fos != null) {
          fos.close();
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return false;
  }

  public static boolean writeBytesToUri(byte[] bytes, Uri toUri) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{bytes, toUri}, null, changeQuickRedirect, true, 28936);
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    if (bytes == null) {
      return false;
    }
    OutputStream outputStream = null;
    try {
      // A null stream from BdFileSystem gives false below; only FileNotFoundException and
      // IOException are caught, so other exceptions reach the caller.
      outputStream = BdFileSystem.getOutputStream(AppContextManager.INSTANCE.getApplicationContext(), toUri);
      if (outputStream == null) {
        return false;
      }
      outputStream.write(bytes, 0, bytes.length);
      outputStream.flush();
      outputStream.close();
      return true;
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      try {
        if (outputStream != null) {
          outputStream.close();
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return false;
  }

  public static boolean isAndroidQOrLater() {
    // API level 29 is Android 10 (Q), where getPathFromUri switches from the DATA column to
    // RELATIVE_PATH.
    return Build.VERSION.SDK_INT >= 29;
  }

  public static File getAppFilesDir() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 28930);
    if (result.isSupported) {
      return (File) result.result;
    }
    Context context = AppContextManager.INSTANCE.getApplicationContext();
    File baseFile = context.getFilesDir();
    // getFilesDir can return null, in which case the directory from VideoConfig.getDefaultDir is
    // used instead.
    return baseFile == null ? VideoConfig.getDefaultDir() : baseFile;
  }

  /**
   * The app's cache directory, or null when the system gives none.
   */
  public static String getCacheDirPath() {
    File cacheDir = AppContextManager.INSTANCE.getApplicationContext().getCacheDir();
    return cacheDir == null ? null : cacheDir.getAbsolutePath();
  }

  public static long getFileLength(File file) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{file}, null, changeQuickRedirect, true, 28928);
    if (result.isSupported) {
      return (Long) result.result;
    }
    // file must not be null; -1 marks a missing file, so it can be told apart from an existing
    // empty file's 0.
    if (file.exists()) {
      return file.length();
    } else {
      return -1;
    }
  }

  public static File toFile(String path) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{path}, null, changeQuickRedirect, true, 28925);
    if (result.isSupported) {
      return (File) result.result;
    }
    File file = null;
    // Null or empty input gives null; any other string gives a File that need not exist.
    if (!TextUtils.isEmpty(path)) {
      file = new File(path);
    }
    return file;
  }

  public static double getSizeInKb(String videoPath) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{videoPath}, null, changeQuickRedirect, true, 28921);
    if (result.isSupported) {
      return (Double) result.result;
    }
    long size = getSize(videoPath);
    // Missing files (-1) and empty files both give 0; for example, 3072 bytes gives 3072 / 1024.0
    // = 3.0.
    return size <= 0 ? 0 : size / 1024.0;
  }

  public static boolean isFileExists(String path) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{path}, null, changeQuickRedirect, true, 28916);
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    // Any string not starting with '/', null and empty included, is treated as a Uri; isUriExists
    // returns false for null and empty.
    if (!isAbsolutePath(path)) {
      return isUriExists(path);
    }
    if (TextUtils.isEmpty(path)) {
      return false;
    }
    return new File(path).exists();
  }

  public static boolean isUriExists(String path) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{path}, null, changeQuickRedirect, true, 28923);
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    if (TextUtils.isEmpty(path)) {
      return false;
    }
    // Existence of a Uri string is decided by BdFileSystem using the application context.
    return BdFileSystem.isUriExists(AppContextManager.INSTANCE.getApplicationContext(), Uri.parse(path));
  }

  public static boolean isAbsolutePath(String path) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{path}, null, changeQuickRedirect, true, 28919);
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    if (path == null || TextUtils.isEmpty(path)) {
      return false;
    }
    return path.startsWith("/");
  }

  public static long getSize(String path) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{path}, null, changeQuickRedirect, true, 28917);
    if (result.isSupported) {
      return (Long) result.result;
    }
    if (TextUtils.isEmpty(path)) {
      return -1;
    }
    if (isAbsolutePath(path)) {
      if (path.matches("[a-zA-z]+://[^\\s]*")) {
        try {
          URL url = new URL(path);
          HttpsURLConnection conn = (HttpsURLConnection) url.openConnection();
          conn.setRequestProperty("Accept-Encoding", "identity");
          conn.connect();
          if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
            return conn.getContentLength();
          }
          return -1;
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
      // Absolute paths are measured by File.length, and a missing file gives -1.
      return getFileLength(toFile(path));
    } else {
      // Every other string is measured by UriUtils.getFileSize against the application context.
      return UriUtils.getFileSize(AppContextManager.INSTANCE.getApplicationContext(), Uri.parse(path));
    }
  }

  public static String normalizePath(String path) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{path}, null, changeQuickRedirect, true, 28933);
    if (result.isSupported) {
      return (String) result.result;
    }
    // path must not be null, because length() is called on it directly.
    int n = path.length();
    char[] v = path.toCharArray();
    char prevChar = 0;
    // k is the write index and never passes i, so each write into v lands on a character that has
    // already been read.
    int k = 0;
    for (int i = 0; i < n; i++) {
      char c = v[i];
      // Remove duplicate slashes.
      if ((c == '/') && (prevChar == '/')) {
        continue;
      }
      // Put this character into the new position in our character array.
      v[k++] = c;
      prevChar = c;
    }
    // Drop a trailing slash.
    if ((prevChar == '/') && (n > 1)) {
      --k;
    }
    // When nothing was removed, the original string instance is returned unchanged.
    return ((k != n) ? new String(v, 0, k) : path);
  }

  public static boolean isRegularFile(String filePath) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{filePath}, null, changeQuickRedirect, true, 28934);
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    if (TextUtils.isEmpty(filePath)) {
      return false;
    }
    // For a Uri string only existence is checked; only absolute paths are also required to be a
    // regular file rather than a directory.
    if (!isAbsolutePath(filePath)) {
      return isUriExists(filePath);
    }
    File sourceFile = new File(filePath);
    return sourceFile.exists() && sourceFile.isFile();
  }

  public static boolean writeFileBytesToUri(String filePath, Uri toUri) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{filePath, toUri}, null, changeQuickRedirect, true, 28932);
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    InputStream inputStream = null;
    try {
      File file = new File(filePath);
      inputStream = new FileInputStream(file);
      // As in copyFileToDir, the file is decrypted into memory first and the decrypted bytes are
      // written to toUri.
      byte[] bytesDec = AesDecryptor.decrypt(inputStream);
      return writeBytesToUri(bytesDec, toUri);
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      try {
        if (inputStream != null) {
          inputStream.close();
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return false;
  }

  public static String getPathFromUri(Context context, String uri) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{context, uri}, null, changeQuickRedirect, true, 28922);
    if (result.isSupported) {
      return (String) result.result;
    }
    if (TextUtils.isEmpty(uri)) {
      return "";
    }
    // Strings that are not content Uris are handed to the image module's path converter; only
    // content Uris go through the query below.
    if (!uri.startsWith("content://")) {
      return ImageModuleProvider.getPathConverter().toFilePath(uri);
    }
    Cursor cursor = null;
    String path = "";
    try {
      ContentResolver cr = context.getContentResolver();
      cursor = queryContentResolver(cr, Uri.parse(uri), null, null, null, null);
      if (cursor == null) {
        return "";
      }
      // getColumnIndexOrThrow throws if the cursor lacks a column, and that exception reaches the
      // caller after the finally block closes the cursor.
      int nameIndex = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME);
      int relativePathIndex = -1;
      int dataIndex = -1;

      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        relativePathIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.RELATIVE_PATH);
      } else {
        dataIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
      }

      if (cursor.moveToFirst()) {
        String name = cursor.getString(nameIndex);
        String relativePath = "";
        if (isAndroidQOrLater()) {
          // path is still empty here, so it becomes the row's RELATIVE_PATH, such as
          // "Pictures/IM/".
          path = cursor.getString(relativePathIndex) + path;
        } else {
          String data = cursor.getString(dataIndex);
          // The external storage root and every occurrence of the display name are stripped from
          // DATA, so "<root>/DCIM/x.jpg" with name "x.jpg" leaves "DCIM/".
          data = data.replace(Environment.getExternalStorageDirectory().getPath() + "/", "")
              .replace(name, "");
          path = data + path;
        }
        // A '/' is added only when path lacks a trailing one, so "DCIM/" plus "x.jpg" becomes
        // "DCIM/x.jpg".
        if (path.endsWith("/")) {
          relativePath = path + name;
        } else {
          relativePath = path + "/" + name;
        }
        // The result is rebuilt under the external storage root, e.g. "<root>/DCIM/x.jpg", and
        // normalizePath collapses any doubled slashes left by the joins.
        return !TextUtils.isEmpty(relativePath) ? normalizePath(Environment.getExternalStorageDirectory().getPath() + "/" + relativePath) : "";
      } else {
        return "";
      }
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
  }

  /**
   * Copies srcFile to destFile.
   */
  public static void copyFile(String srcFile, String destFile) {
    if (PatchProxy.proxy(new Object[]{srcFile, destFile}, null, changeQuickRedirect, true, 28924).isSupported) {
      return;
    }
    InputStream inputStream = null;
    OutputStream outputStream = null;
    try {
      File file = new File(srcFile);
      // A missing source makes this a silent no-op; since the method returns nothing, callers
      // can't tell whether the copy succeeded.
      if (!file.exists()) {
        return;
      }
      inputStream = new FileInputStream(file);
      // FileOutputStream creates or truncates destFile; its parent directory must already exist.
      outputStream = new FileOutputStream(destFile);
      byte[] buffer = new byte[2048];
      int length;
      while ((length = inputStream.read(buffer)) != -1) {
        outputStream.write(buffer, 0, length);
      }
      outputStream.flush();
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      if (inputStream != null) {
        try {
          inputStream.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
      if (outputStream != null) {
        try {
          outputStream.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
  }

  public static boolean copyStream(InputStream in, OutputStream out) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{in, out}, null, changeQuickRedirect, true, 28935);
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    // A null argument returns false without closing the other stream, so the caller keeps
    // ownership of it in that case only.
    if (in == null || out == null) {
      return false;
    }
    try {
      byte[] buffer = new byte[1024];
      int length;
      while ((length = in.read(buffer)) != -1) {
        out.write(buffer, 0, length);
      }
      out.flush();
      // Once both streams are non-null, they are closed on every path, success or failure, so
      // callers must not reuse them after this call.
      out.close();
      // The output is already closed; only the input is left for the cleanup below.
      out = null;
      // in stays non-null, so the finally block closes it again after a successful copy.
      in.close();
      return true;
    } catch (Exception e) {
      e.printStackTrace();
      return false;
    } finally {
      try {
        if (out != null) {
          out.close();
        }
        if (in != null) {
          in.close();
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  public static boolean copyStreamToDir(InputStream in, String dirPath, String fileName) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{in, dirPath, fileName}, null, changeQuickRedirect, true, 28920);
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    // On this early return in is not closed; on every later path, including a failed mkdirs, the
    // finally block below closes it.
    if (in == null || StringUtils.isEmpty(dirPath) || StringUtils.isEmpty(fileName)) {
      return false;
    }
    FileOutputStream outputStream = null;
    try {
      File dir = new File(dirPath);
      if (!dir.exists()) {
        if (!dir.mkdirs()) {
          return false;
        }
      }
      File file = new File(dir, fileName);
      outputStream = new FileOutputStream(file);
      // copyStream closes both streams itself, so the closes in the finally block repeat them.
      return copyStream(in, outputStream);
    } catch (Exception e) {
      e.printStackTrace();
      return false;
    } finally {
      try {
        if (outputStream != null) {
          outputStream.close();
        }
        if (in != null) {
          in.close();
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Wraps ContentResolver.query in the ApiNames hooks under id 240004. enter runs first,
   * beforeCall may supply the cursor, and afterCall receives the real one. The returned cursor may
   * be null, and the caller must close it.
   */
  public static Cursor queryContentResolver(ContentResolver cr, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{cr, uri, projection, selection, selectionArgs, sortOrder}, null, changeQuickRedirect, true, 28927);
    if (result.isSupported) {
      return (Cursor) result.result;
    }
    ApiNames.enter(240004);
    // The hook may answer the query itself instead of the resolver.
    Pair<Boolean, Object> hooker = ApiNames.beforeCall(cr, new Object[]{uri, projection, selection, selectionArgs, sortOrder}, 240004, "android.database.Cursor", false, null);
    if (hooker.first) {
      return (Cursor) hooker.second;
    }

    // The real query runs only when beforeCall did not answer.
    Cursor cursor = cr.query(uri, projection, selection, selectionArgs, sortOrder);
    ApiNames.afterCall(cursor, cr, new Object[]{uri, projection, selection, selectionArgs, sortOrder}, 240004, "com_ss_android_ugc_aweme_im_sdk_utils_FileUtils_android_content_ContentResolver_query(Landroid/content/ContentResolver;Landroid/net/Uri;[Ljava/lang/String;Ljava/lang/String;[Ljava/lang/String;Ljava/lang/String;)Landroid/database/Cursor;");
    return cursor;
  }

  /**
   * The file at path, open for reading at any offset; null when it can't be opened.
   */
  public static java.io.RandomAccessFile open(String path) {
    try {
      // Mode "r" throws FileNotFoundException, an IOException, for a missing file or a directory,
      // and that becomes null here.
      return new java.io.RandomAccessFile(path, "r");
    } catch (IOException e) {
      return null;
    }
  }

  /**
   * Samples of a file for its digest: up to 8 KiB from its start, its middle and its end. The file
   * is closed afterwards. Null when the file is null or nothing could be read.
   */
  public static byte[] readBytes(java.io.RandomAccessFile file) {
    if (file == null) {
      return null;
    }
    try {
      long length = file.length();
      // Each sample is at most 8192 bytes, and shorter for smaller files; e.g. a length of 100
      // gives a chunk of 100.
      int chunk = (int) Math.min(8192, length);
      // An empty file gives a chunk of 0 and returns null without reading anything.
      if (chunk <= 0) {
        return null;
      }
      byte[] bytes = new byte[chunk * 3];
      // For a length of 20000 the offsets are 0, 5904 and 11808 into a 24576-byte array; for a
      // length of 100 all three are 0, so the same bytes appear three times.
      long[] offsets = {0, (length - chunk) / 2, length - chunk};
      for (int i = 0; i < offsets.length; i++) {
        file.seek(offsets[i]);
        // If the file has become shorter than its recorded length, readFully throws EOFException
        // and the result is null.
        file.readFully(bytes, i * chunk, chunk);
      }
      return bytes;
    } catch (IOException e) {
      return null;
    } finally {
      try {
        // The file is closed on every path, including success, so a RandomAccessFile passed in
        // can't be read again afterwards.
        file.close();
      } catch (IOException ignored) {
        // nothing left to read
      }
    }
  }
}

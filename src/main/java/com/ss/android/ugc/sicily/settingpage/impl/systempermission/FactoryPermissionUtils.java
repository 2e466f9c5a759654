/*
 * Opens a settings screen where the user can grant this app's permissions, picking a target from
 * Build.MANUFACTURER, Build.VERSION.SDK_INT and system properties read through a getprop shell
 * call. The get…Intent methods only build an Intent, or return null when the device does not
 * qualify. Each single-target open… method chooses one builder and passes its result to
 * startSettingIntent, which turns a null Intent or a failed launch into false.
 * openPermissionManager chains those open… methods so that the first screen that actually starts
 * wins. Every method first calls PatchProxy.proxy and, when that reports isSupported, returns the
 * supplied result instead of running its own logic.
 */
package com.ss.android.ugc.sicily.settingpage.impl.systempermission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.helios.sdk.ApiNames;
import com.ss.android.ugc.sicily.common.utils.LogUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class FactoryPermissionUtils {
  /**
   * Passed to PatchProxy.proxy at the top of every method here; when the returned result reports
   * isSupported, its value replaces the method's own logic.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Returns the major number of the OS version system property, so "3.1" splits into "3" and
   * yields 3. Any other manufacturer, or a null property read, gives 0, which callers treat as the
   * lowest version.
   */
  public static int getVivoOsVersion() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], (Object)null, changeQuickRedirect, true, 66620);
    if (result.isSupported) {
      return ((Integer)result.result).intValue();
    } else if (!Build.MANUFACTURER.equals("vivo")) {
      return 0;
    } else {
      String version = getSystemProperty("ro.vivo.os.version");
      // The dot is escaped because split takes a regular expression, and a bare dot would match
      // every character.
      return version != null ? Integer.parseInt(version.split("\\.")[0]) : 0;
    }
  }

  /**
   * True only on the one manufacturer checked, and there only when the release property is not
   * exactly "8.1.0". A null release compares unequal through TextUtils.equals, so it still counts
   * as supported.
   */
  public static boolean isMiuiPermissionSupported() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], (Object)null, changeQuickRedirect, true, 66616);
    if (result.isSupported) {
      return ((Boolean)result.result).booleanValue();
    } else if (!Build.MANUFACTURER.equals("Xiaomi")) {
      return false;
    } else {
      String release = getSystemProperty("ro.build.version.release");
      return !TextUtils.equals(release, "8.1.0");
    }
  }

  /**
   * Generic system settings action. The Intent is never null, which is why it serves as the last
   * step in openPermissionManager.
   */
  public static Intent getSettingsIntent(Context context) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, (Object)null, changeQuickRedirect, true, 66618);
    if (result.isSupported) {
      return (Intent)result.result;
    } else {
      return new Intent("android.settings.SETTINGS");
    }
  }

  /**
   * Targets a fixed component by package and class name with no extras, so the screen that opens
   * is not scoped to this app.
   */
  public static Intent getHuaweiPermissionIntent(Context context) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, (Object)null, changeQuickRedirect, true, 66632);
    if (result.isSupported) {
      return (Intent)result.result;
    } else {
      Intent intent = new Intent();
      intent.setClassName("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity");
      return intent;
    }
  }

  public static Intent getMiuiPermissionIntent(Context context) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, (Object)null, changeQuickRedirect, true, 66624);
    if (result.isSupported) {
      return (Intent)result.result;
    } else if (!isMiuiPermissionSupported()) {
      return null;
    } else {
      Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
      intent.addCategory("android.intent.category.DEFAULT");
      // Putting the package name in the extra scopes the permission editor to this app.
      intent.putExtra("extra_pkgname", context.getPackageName());
      return intent;
    }
  }

  public static Intent getVivoPermissionIntent(Context context) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, (Object)null, changeQuickRedirect, true, 66626);
    if (result.isSupported) {
      return (Intent)result.result;
    } else if (getVivoOsVersion() < 3) {
      return null;
    } else {
      Intent intent = new Intent();
      intent.setClassName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.PurviewTabActivity");
      intent.putExtra("packagename", context.getPackageName());
      intent.putExtra("tabId", "1");
      return intent;
    }
  }

  public static Intent getIqooSecureIntent(Context context) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, (Object)null, changeQuickRedirect, true, 66634);
    if (result.isSupported) {
      return (Intent)result.result;
    } else {
      Intent intent = new Intent();
      intent.setClassName("com.iqoo.secure", "com.iqoo.secure.MainGuideActivity");
      return intent;
    }
  }

  public static Intent getOppoPermissionIntent(Context context) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, (Object)null, changeQuickRedirect, true, 66621);
    if (result.isSupported) {
      return (Intent)result.result;
    } else {
      int sdkInt = Build.VERSION.SDK_INT;
      Intent intent = null;
      // Only API 23 gets an Intent; every other SDK level returns null.
      if (sdkInt == 23) {
        intent = new Intent();
        intent.setClassName("com.coloros.safecenter", "com.coloros.safecenter.permission.PermissionAppAllPermissionActivity");
        intent.putExtra("packageName", context.getPackageName());
      }

      return intent;
    }
  }

  public static Intent getSamsungPermissionIntent(Context context) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, (Object)null, changeQuickRedirect, true, 66619);
    if (result.isSupported) {
      return (Intent)result.result;
    } else {
      int sdkInt = Build.VERSION.SDK_INT;
      Intent intent = null;
      // Only API 22 gets an Intent; every other SDK level returns null.
      if (sdkInt == 22) {
        intent = new Intent();
        intent.setClassName("com.sec.android.app.capabilitymanager", "com.sec.android.app.cm.ui.CMApplicationListActivity");
        intent.putExtra("packageName", context.getPackageName());
      }

      return intent;
    }
  }

  public static Intent getAppDetailsIntent(Context context) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, (Object)null, changeQuickRedirect, true, 66629);
    if (result.isSupported) {
      return (Intent)result.result;
    } else {
      // The data URI takes the form package:<this app's package>, for example
      // package:com.example.app, which the app-details action uses to pick the app.
      Uri uri = Uri.parse("package:" + context.getPackageName());
      return new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", uri);
    }
  }

  /**
   * Only the SDK threshold depends on the manufacturer. The single name matched below gets the
   * app-details screen from API 22, while every other device gets it from API 23. Below the
   * threshold the Intent stays null and the method returns false.
   */
  public static boolean openAppInfoSetting(Activity activity) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, (Object)null, changeQuickRedirect, true, 66630);
    if (result.isSupported) {
      return ((Boolean)result.result).booleanValue();
    } else {
      StringBuilder builder = new StringBuilder();
      String manufacturer = Build.MANUFACTURER;
      builder.append("Try to open ");
      builder.append(manufacturer);
      builder.append(" App info setting");
      String message = builder.toString();
      byte branch = -1;
      Intent intent = null;
      // The hashCode switch is only a pre-filter; the equals check inside the case decides, so a
      // different string with the same hash still falls through to the default branch.
      switch(manufacturer.hashCode()) {
      case 2432928:
        if (manufacturer.equals("OPPO")) {
          branch = 0;
        }
      }

      switch(branch) {
      case 0:
        if (Build.VERSION.SDK_INT >= 22) {
          intent = getAppDetailsIntent(activity);
        }
        break;
      default:
        if (Build.VERSION.SDK_INT >= 23) {
          intent = getAppDetailsIntent(activity);
        }
      }

      return startSettingIntent(intent, message, activity);
    }
  }

  /**
   * The Intent is always built, so the result depends only on whether startActivity succeeds.
   */
  public static boolean openGeneralSetting(Activity activity) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, (Object)null, changeQuickRedirect, true, 66622);
    if (result.isSupported) {
      return (Boolean)result.result;
    } else {
      Intent intent = getSettingsIntent(activity);
      StringBuilder builder = new StringBuilder();
      builder.append("Try to open ");
      builder.append(Build.MANUFACTURER);
      builder.append(" setting");
      return startSettingIntent(intent, builder.toString(), activity);
    }
  }

  /**
   * Three manufacturers map to their own permission-screen builders. Any other manufacturer leaves
   * the Intent null, so the method returns false without logging.
   */
  public static boolean openPermissionSetting(Activity activity) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, (Object)null, changeQuickRedirect, true, 66623);
    if (result.isSupported) {
      return ((Boolean)result.result).booleanValue();
    } else {
      StringBuilder builder = new StringBuilder();
      String manufacturer = Build.MANUFACTURER;
      builder.append("Try to open ");
      builder.append(manufacturer);
      builder.append(" permission setting");
      String message = builder.toString();
      byte branch = -1;
      int hashCode = manufacturer.hashCode();
      Intent intent;
      // Uses the same hash-then-equals matching as the switches elsewhere, written as nested ifs;
      // branch stays -1 when nothing matches.
      if (hashCode != 1864941562) {
        if (hashCode != 3620012) {
          if (hashCode == 2141820391 && manufacturer.equals("HUAWEI")) {
            branch = 0;
          }
        } else if (manufacturer.equals("vivo")) {
          branch = 2;
        }
      } else if (manufacturer.equals("samsung")) {
        branch = 1;
      }

      switch(branch) {
      case 0:
        intent = getHuaweiPermissionIntent(activity);
        break;
      case 1:
        intent = getSamsungPermissionIntent(activity);
        break;
      case 2:
        intent = getVivoPermissionIntent(activity);
        break;
      default:
        intent = null;
      }

      return startSettingIntent(intent, message, activity);
    }
  }

  /**
   * Tries each target in a fixed order and stops at the first one that starts: the per-app
   * permission editor, app info, the vendor permission screen, the vendor manager app, then
   * general settings. A null activity returns false before any attempt.
   */
  public static boolean openPermissionManager(Activity activity) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, (Object)null, changeQuickRedirect, true, 66617);
    if (result.isSupported) {
      return ((Boolean)result.result).booleanValue();
    } else if (activity == null) {
      return false;
    } else if (openAppPermissionSetting(activity)) {
      return true;
    } else if (openAppInfoSetting(activity)) {
      return true;
    } else if (openPermissionSetting(activity)) {
      return true;
    } else if (openManagerSoftware(activity)) {
      return true;
    } else {
      return openGeneralSetting(activity);
    }
  }

  /**
   * Three manufacturers get an app-scoped permission Intent. Each builder can still return null
   * for an unsupported OS or SDK version, in which case this method returns false and
   * openPermissionManager moves to app info.
   */
  public static boolean openAppPermissionSetting(Activity activity) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, (Object)null, changeQuickRedirect, true, 66625);
    if (result.isSupported) {
      return ((Boolean)result.result).booleanValue();
    } else {
      StringBuilder builder = new StringBuilder();
      String manufacturer = Build.MANUFACTURER;
      builder.append("Try to open ");
      builder.append(manufacturer);
      builder.append(" App permission setting");
      String message = builder.toString();
      byte branch = -1;
      Intent intent;
      switch(manufacturer.hashCode()) {
      case -1675632421:
        if (manufacturer.equals("Xiaomi")) {
          branch = 0;
        }
        break;
      case 2432928:
        if (manufacturer.equals("OPPO")) {
          branch = 1;
        }
        break;
      case 3620012:
        if (manufacturer.equals("vivo")) {
          branch = 2;
        }
      }

      switch(branch) {
      case 0:
        intent = getMiuiPermissionIntent(activity);
        break;
      case 1:
        intent = getOppoPermissionIntent(activity);
        break;
      case 2:
        intent = getVivoSoftPermissionIntent(activity);
        break;
      default:
        intent = null;
      }

      return startSettingIntent(intent, message, activity);
    }
  }

  /**
   * Only one manufacturer gets an Intent here, from getIqooSecureIntent; every other device
   * returns false.
   */
  public static boolean openManagerSoftware(Activity activity) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, (Object)null, changeQuickRedirect, true, 66615);
    if (result.isSupported) {
      return ((Boolean)result.result).booleanValue();
    } else {
      StringBuilder builder = new StringBuilder();
      String manufacturer = Build.MANUFACTURER;
      builder.append("Try to open ");
      builder.append(manufacturer);
      builder.append(" manager software");
      String message = builder.toString();
      boolean isVivo = false;
      Intent intent;
      if (manufacturer.hashCode() == 3620012 && manufacturer.equals("vivo")) {
        isVivo = true;
      }

      if (isVivo) {
        intent = getIqooSecureIntent(activity);
      } else {
        intent = null;
      }

      return startSettingIntent(intent, message, activity);
    }
  }

  /**
   * Chooses the target by OS major version. Version 2 or lower uses the first component, and that
   * includes the 0 returned when the property is missing. Exactly 3 uses the second component, and
   * 4 or higher returns null.
   */
  public static Intent getVivoSoftPermissionIntent(Context context) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, (Object)null, changeQuickRedirect, true, 66633);
    if (result.isSupported) {
      return (Intent)result.result;
    } else {
      int osVersion = getVivoOsVersion();
      Intent intent = new Intent();
      if (osVersion <= 2) {
        intent.setClassName("com.iqoo.secure", "com.iqoo.secure.safeguard.SoftPermissionDetailActivity");
        intent.setAction("secure.intent.action.softPermissionDetail");
        intent.putExtra("packagename", context.getPackageName());
        return intent;
      } else if (osVersion <= 3) {
        intent.setClassName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.SoftPermissionDetailActivity");
        intent.setAction("secure.intent.action.softPermissionDetail");
        intent.putExtra("packagename", context.getPackageName());
        return intent;
      } else {
        return null;
      }
    }
  }

  /**
   * Runs getprop <key> and returns only the first output line. An IOException gives null, and so
   * does output that ends before any line. The process is destroyed in finally on every path.
   */
  public static String getSystemProperty(String key) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, (Object)null, changeQuickRedirect, true, 66628);
    if (result.isSupported) {
      return (String)result.result;
    } else {
      BufferedReader reader = null;
      Process process = null;
      try {
        process = execCommand(Runtime.getRuntime(), "getprop " + key);
        InputStream inputStream = process.getInputStream();
        reader = new BufferedReader(new InputStreamReader(inputStream), 1024);
        String line = reader.readLine();
        // The reader is closed here and again in finally. Closing an already closed BufferedReader
        // has no effect, so the second close only matters when readLine throws.
        reader.close();
        return line;
      } catch (IOException e) {
        return null;
      } finally {
        if (reader != null) {
          try {
            reader.close();
          } catch (IOException e) {
            // ignored
          }
        }
        if (process != null) {
          process.destroy();
        }
      }
    }
  }

  /**
   * Returns false for a null Intent without logging. Otherwise it logs the message at level 3 and
   * starts the Activity. Any Exception from startActivity, such as ActivityNotFoundException when
   * the target component is absent, is logged and becomes false so the caller can try the next
   * option.
   */
  public static boolean startSettingIntent(Intent intent, String message, Activity activity) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{intent, message, activity}, (Object)null, changeQuickRedirect, true, 66631);
    if (result.isSupported) {
      return ((Boolean)result.result).booleanValue();
    } else if (intent == null) {
      return false;
    } else {
      LogUtils.logWithLevel(3, "FactoryPermissionUtils", message);

      try {
        activity.startActivity(intent);
        return true;
      } catch (Exception e) {
        LogUtils.logThrowable(e);
      }

      return false;
    }
  }

  public static Process execCommand(Runtime runtime, String command) throws IOException {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{runtime, command}, null, changeQuickRedirect, true, 66627);
    if (result.isSupported) {
      return (Process) result.result;
    } else {
      ApiNames.enter(102900);
      // Helios may intercept the call and supply the result itself
      Pair pair = ApiNames.beforeCall(runtime, new Object[]{command}, 102900, "java.lang.Process", false, null);
      // When pair.first is false the real exec runs and afterCall receives the new process.
      // Otherwise exec is skipped and pair.second is returned as the Process.
      if (!(Boolean) pair.first) {
        Process process = runtime.exec(command);
        ApiNames.afterCall(process, runtime, new Object[]{command}, 102900,
            "com_ss_android_ugc_sicily_settingpage_impl_systempermission_FactoryPermissionUtilsV2_java_lang_Runtime_exec(Ljava/lang/Runtime;Ljava/lang/String;)Ljava/lang/Process;");
        return process;
      }
      return (Process) pair.second;
    }
  }
}

/*
 * Implements ICertService by configuring the cert SDK's shared ConfigManager and launching its
 * verification page. startCert skips the work when FaceVerifyManager already reports VERIFIED and
 * no scene is given. Otherwise it runs one-time setup through a lazy initializer, merges default
 * and caller params, starts the SDK, then registers a CallbackWrapper as the result listener.
 * Outcomes return through CertResultCallback, which feeds the wrapper and so updates the shared
 * verify status.
 */
package com.ss.android.ugc.sicily.account.impl.cert;

import android.app.Activity;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.bytedcert.contract.DefaultContract;
import com.ss.android.bytedcert.manager.ConfigManager;
import com.ss.android.ugc.ServiceLookup;
import com.ss.android.ugc.sicily.account.api.VerifyStatus;
import com.ss.android.ugc.sicily.account.api.cert.CertCallback;
import com.ss.android.ugc.sicily.account.api.cert.CertTrigger;
import com.ss.android.ugc.sicily.account.api.cert.ICertService;
import com.ss.android.ugc.sicily.account.impl.faceverify.FaceVerifyManager;
import com.ss.android.ugc.sicily.app.AppInfo2;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class CertServiceImpl implements ICertService {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * A Kotlin Lazy around InitChecker. The first getInitialized call runs init once for this
   * instance, and the Boolean is cached for later calls.
   */
  public final Lazy initializedDelegate;

  public CertServiceImpl() {
    this.initializedDelegate = LazyKt.lazy(new InitChecker());
  }

  private final void detectCertConflict() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45807).isSupported) {
      return;
    }

    ConfigManager.getInstance().conflictCallback = NoOpCallback.INSTANCE;
  }

  /**
   * Baseline params: a fixed scene, mode "0" and the app type as cert_app_id. startCert lays the
   * caller's map on top of these.
   */
  private final HashMap<String, String> genCertInfo() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45804);
    if (patchProxyResult.isSupported) {
      return (HashMap<String, String>)patchProxyResult.result;
    }

    HashMap<String, String> map = new HashMap<>();
    map.put("scene", "sicily_face_identification");
    map.put("mode", "0");
    map.put("cert_app_id", String.valueOf(AppInfo2.instance.getType()));
    return map;
  }

  private final boolean init() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45805);
    if (patchProxyResult.isSupported) {
      return ((Boolean) patchProxyResult.result).booleanValue();
    }

    // Installs the SDK's default contract on the shared ConfigManager. Returning true is what lets
    // the requirement check in startCert pass.
    ConfigManager.getInstance().contract = new DefaultContract();
    return true;
  }

  public static final boolean initOf(CertServiceImpl impl) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{impl}, null, changeQuickRedirect, true, 45801);
    if (patchProxyResult.isSupported) {
      return ((Boolean) patchProxyResult.result).booleanValue();
    }

    return impl.init();
  }

  private final void setCertInfo(CertTrigger certTrigger) {
    if (PatchProxy.proxy(new Object[]{certTrigger}, this, changeQuickRedirect, false, 45803).isSupported) {
      return;
    }

    ConfigManager.getInstance().setParams(MapsKt.hashMapOf(TuplesKt.to("scene", certTrigger.getScene()), TuplesKt.to("mode", certTrigger.getMode()), TuplesKt.to("cert_app_id", String.valueOf(AppInfo2.instance.getType()))));
  }

  // Returns the plugin-provided service if there is one, else a lazily created local instance.
  public static ICertService createICertServicebyMonsterPlugin(boolean z) {
    Object obj = ServiceLookup.getService(ICertService.class, z);
    if (obj != null) return (ICertService) obj;

    // Double-checked locking on the ICertService class object, so concurrent callers create at
    // most one local CertServiceImpl.
    if (ServiceLookup.cachedServiceLowerH == null) {
      synchronized (ICertService.class) {
        if (ServiceLookup.cachedServiceLowerH == null) {
          ServiceLookup.cachedServiceLowerH = new CertServiceImpl();
        }
      }
    }
    return (CertServiceImpl) ServiceLookup.cachedServiceLowerH;
  }

  @Override
  public void startCert(Activity activity, CertCallback certCallback, HashMap<String, String> hashMap) {
    if (PatchProxy.proxy(new Object[]{activity, certCallback, hashMap}, this, changeQuickRedirect, false, 45802).isSupported) {
      return;
    }

    // A caller without a scene returns silently when the user is already verified, and its
    // callback is never invoked. Passing any scene, e.g. {"scene":"x"}, forces a new verification.
    if (FaceVerifyManager.INSTANCE.getSubject().getValue() == VerifyStatus.VERIFIED && (hashMap == null || hashMap.get("scene") == null)) {
      return;
    }

    // Calling getInitialized runs the lazy init on first use. A false result throws
    // IllegalArgumentException before anything is configured.
    if (!getInitialized()) {
      String str = ("Failed requirement.").toString();
      throw new IllegalArgumentException(str);
    } else {
      HashMap<String, String> hashMap2 = genCertInfo();
      if (hashMap != null) {
        // Caller values override the defaults key by key. For example, {"mode":"1"} yields scene
        // sicily_face_identification, mode 1 and the app's cert_app_id.
        hashMap2.putAll(hashMap);
      }

      // The params and page URL are written to the shared ConfigManager before start, so they are
      // already set when the SDK begins.
      ConfigManager.getInstance().setParams(hashMap2);
      // The verification page is served from the app's API host; the params above go on its query.
      ConfigManager.getInstance().certPageUrl = "https://" + AppInfo2.getStringHolder().text + "/cert/page/";
      ConfigManager.getInstance().start(activity);
      // The result listener is installed only after start returns, and it replaces whatever an
      // earlier startCert left there.
      CertResultHandler.INSTANCE.setCallback(new CallbackWrapper(certCallback));
    }
  }

  private final boolean getInitialized() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45806);
    return patchProxyResult.isSupported?((Boolean) patchProxyResult.result).booleanValue():((Boolean) this.initializedDelegate.getValue()).booleanValue();
  }

  /**
   * Initializer for initializedDelegate. invoke boxes the Boolean from initOf, which runs init on
   * the outer instance.
   */
  final class InitChecker extends Lambda implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;

    InitChecker() {
      super(0);
    }

    @Override
    public Object invoke() {
      return this.invokeBoolean();
    }

    public final boolean invokeBoolean() {
      PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45798);
      return patchProxyResult.isSupported?((Boolean) patchProxyResult.result).booleanValue():CertServiceImpl.initOf(CertServiceImpl.this);
    }
  }
}

/*
 * Implements LocationController on top of the BDLocation SDK. The constructor first configures the
 * SDK globally in initSdk, covering logging, host info, network and HTTP adapters, the monitor,
 * the locale and the trace callback. Only then does it build a BDLocationClient and seed
 * lastLocation from that client's last known fix. Location requests go through requestLocation2,
 * whose SDK callbacks land in handleLocation or handleLocationError. Those two methods convert SDK
 * results with toLocationInfo, keep the newest fix in lastLocation, toggle ErrorCodeChecker and
 * notify the caller's listener. Permission prompts go to the client, and background switches go to
 * a lazily created BackgroundProvider that is shared with the SDK.
 */
package com.ss.android.ugc.aweme.location;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.widget.Toast;

import com.bytedance.bdlocation.BDLocation;
import com.bytedance.bdlocation.bytelocation.ByteLocationConfig;
import com.bytedance.bdlocation.client.BDLocationClient;
import com.bytedance.bdlocation.client.BDLocationConfig;
import com.bytedance.bdlocation.client.BDLocationException;
import com.bytedance.bdlocation.intf.ILocationHostInfo;
import com.bytedance.bdlocation.log.Logger;
import com.bytedance.bdlocation.netwok.ILocationNetworkApi;
import com.bytedance.bdlocation.netwok.model.LocationResult;
import com.bytedance.bdlocation.netwok.model.PlaceInfo;
import com.bytedance.bdlocation.utils.BackgroundProvider;
import com.bytedance.bdlocation.utils.permissionutils.RequestPermissionUtils;
import com.bytedance.bpea.basics.Cert;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.retrofit2.client.Header;
import com.ss.android.ugc.sicily.common.utils.privacy.PrivacyPolicyAgreementProxy;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.utils.permission.PermissionSettings;
import com.ss.android.ugc.sicily.platform.permission.callback.PermissionCallback;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.StringsKt;

@kotlin.Metadata
public final class LocationManager2 implements LocationController {
  /**
   * Null-checked at every use. It is assigned at the end of the constructor by createClient.
   */
  public BDLocationClient client;
   public boolean foreground;
  /**
   * Kotlin lazy backed by BackgroundProviderFactory. The provider is first built when initSdk
   * calls getBackgroundProvider during construction.
   */
  public final Lazy backgroundProvider;
  /**
   * Holds 600 unless the options' cacheExpireSeconds is positive, in which case it takes that
   * value.
   */
  public long cacheTimeout;
   /**
    * Created at the end of initSdk from the options' stateListener, and attached to the client
    * before each request in requestLocation2.
    */
   public LocationTraceCallback traceController;
   /**
    * Most recent fix as converted by toLocationInfo. It is seeded in createClient from the
    * client's last known location and replaced by every non-empty result in handleLocation.
    */
   public com.ss.android.ugc.aweme.location.LocationResult2 lastLocation;
   public final Map<Object, BDLocationClient.LocationNotification> locationNotifications;
   public final Application application;
   public final LocationOptions config;
   public final boolean toastEnabled;
  /**
   * Passed to initSdk for BDLocationConfig.init; the request methods take their own Cert argument
   * instead.
   */
  public final Cert cert;
  public static ChangeQuickRedirect changeQuickRedirect;

  private final String getSdkName(){
    return "BDLocationImpl";
  }

  /**
   * Returns exactly what LocationControllerHelper.isFineLocationDenied gives for this context.
   * requestLocation2 skips the request when this returns true and permission checking is enabled.
   */
  @Override
   public boolean isAvailable(Context context) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{
        context}, this, changeQuickRedirect, false, 32171);
    if (result.isSupported) {
      return (boolean) result.result;
    }
    return LocationController.LocationControllerHelper.isFineLocationDenied(this, context);
  }

  /**
   * Stops the client's location work. It does nothing when no client exists or when PatchProxy
   * handles the call.
   */
  @Override
   public void clear() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32163).isSupported) {
      return;
    }
    BDLocationClient bDLocationClient = this.client;
    if (bDLocationClient != null) {
      bDLocationClient.stopLocation();
    }
    return;
  }

  /**
   * Builds the SDK client under the fixed name from getSdkName and reads its last known location
   * without a Cert, so lastLocation is filled before any request. With no known fix, lastLocation
   * keeps its current value, which is null in a new instance.
   */
  private final BDLocationClient createClient(){
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32174);
    if (result.isSupported) {
      return (BDLocationClient) result.result;
    }
    String sdkName = getSdkName();
    BDLocationClient bDLocationClient = new BDLocationClient(sdkName);
    BDLocation it = bDLocationClient.getLastKnowLocation();
    if (it != null) {
      LocationResult2 locationInfo = toLocationInfo(it);
      this.lastLocation = locationInfo;

    }
    return bDLocationClient;
  }

  @Override
   public void setEnabled(boolean z){
    this.foreground = z;
  }

   /**
    * Reads the last known fix for the given Cert and converts it on every call. Returns null when
    * there is no client or no fix, and, unlike handleLocation, leaves lastLocation untouched.
    */
   @Override
  public com.ss.android.ugc.aweme.location.LocationResult2 getLocation(Cert cert) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{cert}, this, changeQuickRedirect, false, 32164);
    if (result.isSupported) {
      return (LocationResult2) result.result;
    }
    BDLocationClient bDLocationClient = this.client;
    if (bDLocationClient != null) {
      BDLocation lastKnowLocation = bDLocationClient.getLastKnowLocation(cert);
      if (lastKnowLocation != null) {
        LocationResult2 locationInfo = this.toLocationInfo(lastKnowLocation);
        return locationInfo;
      }
    }

    return null;
  }

  /**
   * Forwards the flag to onAppBackgroundSwitch on the same BackgroundProvider that initSdk
   * registered with BDLocationConfig.
   */
  @Override
   public void setDebugEnabled(boolean z) {
    if (PatchProxy.proxy(new Object[]{
        new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 32167).isSupported) {
      return;
    }
    this.getBackgroundProvider().onAppBackgroundSwitch(z);
    return;
  }

  private final BackgroundProvider getBackgroundProvider(){
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32162);
    if (result.isSupported) {
      return (BackgroundProvider) result.result;
    }
    return (BackgroundProvider) this.backgroundProvider.getValue();
  }

  /**
   * Copies an SDK fix into a new LocationResult2, which is always marked with setGaode(true).
   * City, district and province codes come from the SDK's LocationResult when it is present.
   */
  private final com.ss.android.ugc.aweme.location.LocationResult2 toLocationInfo(final BDLocation bDLocation) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{
        bDLocation}, this, changeQuickRedirect, false, 32179);
    if (result.isSupported) {
      return (LocationResult2) result.result;
    }
    LocationResult2 locationResult2 = new LocationResult2();
    locationResult2.setGaode(true);
    // Rounding goes through String.valueOf so BigDecimal works on the printed decimal digits
    // rather than the binary double. For example, 116.3974285 becomes 116.397429 with HALF_UP at 6
    // places, and 39.9087654 becomes 39.908765.
    BigDecimal bigDecimal = new BigDecimal(String.valueOf(bDLocation.getLatitude()));
    locationResult2.setLatitude(bigDecimal.setScale(6, RoundingMode.HALF_UP).doubleValue());
    BigDecimal bigDecimal2 = new BigDecimal(String.valueOf(bDLocation.getLongitude()));
    locationResult2.setLongitude(bigDecimal2.setScale(6, RoundingMode.HALF_UP).doubleValue());
    locationResult2.setCountry(bDLocation.getCountry());
    locationResult2.setProvince(bDLocation.getAdministrativeArea());
    locationResult2.setCity(bDLocation.getCity());
    locationResult2.setDistrict(bDLocation.getDistrict());
    locationResult2.setAddress(bDLocation.getAddress());
    locationResult2.setTime(bDLocation.getLocationMs());
    locationResult2.setAccuracy(bDLocation.getAccuracy());
    LocationResult locationResult = bDLocation.getLocationResult();
    // Becomes null when the SDK result or its city entry is missing, so a fix without a resolved
    // city still converts.
    locationResult2.setCityCode(locationResult != null && locationResult.city != null ? locationResult.city.localID : null);
    LocationResult locationResult3 = bDLocation.getLocationResult();
    locationResult2.setDistrictCode(locationResult3 != null && locationResult3.district != null ? locationResult3.district.localID : null);
    locationResult2.setFromCache(bDLocation.isCache());
    LocationResult locationResult4 = bDLocation.getLocationResult();
    if (locationResult4 != null) {
      // Only the first subdivision supplies the province code, and a null first entry sets the
      // code to null. When subdivisions are missing or empty, setProvinceCode is not called at
      // all.
      PlaceInfo[] subdivisions = locationResult4.subdivisions;
      if (subdivisions != null && subdivisions.length != 0) {
        String str = null;
        LocationResult locationResult6 = bDLocation.getLocationResult();
        if (locationResult6 != null) {
          PlaceInfo[] placeInfoArr = locationResult6.subdivisions;
          if (placeInfoArr != null) {
            PlaceInfo placeInfo = placeInfoArr[0];
            if (placeInfo != null) {
              str = placeInfo.localID;
            }
          }
        }
        locationResult2.setProvinceCode(str);
      }
    }
    return locationResult2;
  }

  /**
   * Starts an SDK location request unless permission checking is enabled and isAvailable returns
   * true; in that case it returns without ever calling the listener. The anonymous callback
   * forwards results to handleLocation or handleLocationError with the same listener.
   */
  private final void requestLocation2(Cert cert, LocationResultListener listener){
    if (PatchProxy.proxy(new Object[]{
        cert, listener}, this, changeQuickRedirect, false, 32156).isSupported) {
      return;
    }
    if (!(PermissionSettings.isPermissionCheckEnabled() && isAvailable(this.application))) {
      BDLocationClient bDLocationClient = this.client;
      if (bDLocationClient != null) {
        // The trace callback is set again before every request, not once at construction.
        bDLocationClient.setTraceCallback(this.traceController);
      }
      BDLocationClient bDLocationClient2 = this.client;
      if (bDLocationClient2 != null) {
        bDLocationClient2.getLocation(new BDLocationClient.Callback(){
          public static ChangeQuickRedirect changeQuickRedirect;

          @Override
          public void onLocationChanged(BDLocation bDLocation) {
            if (PatchProxy.proxy(new Object[]{
                bDLocation}, this, changeQuickRedirect, false, 32144).isSupported) {
              return;
            }
            handleLocation(bDLocation,listener);
          }

          @Override
          public void onError(BDLocationException err) {
            if (PatchProxy.proxy(new Object[]{
                err}, this, changeQuickRedirect, false, 32145).isSupported) {
              return;
            }
            handleLocationError(err,listener);
          }

        }, cert);

      }
    }
  }

  /**
   * Sets the SDK's global configuration. The log printer, base URL from config.appKey, host info,
   * log switch and background provider are set before BDLocationConfig.init, and the network API,
   * locale, monitor, HTTP client and boot time after it. The constructor runs this before
   * createClient.
   */
  private final void initSdk(Application application, Cert cert){
    if (PatchProxy.proxy(new Object[]{
        application, cert}, this, changeQuickRedirect, false, 32173).isSupported) {
      return;
    }
    Logger.addPrinter(new LocationLogPrinter());
    BDLocationConfig.setBaseUrl(this.config.appKey);
    BDLocationConfig.setHostInfo(LocationManager2.LocationHostInfo.INSTANCE);
    Logger.setEnabled(this.config.enableLog);
    BDLocationConfig.setAppBackgroundProvider(getBackgroundProvider());
    BDLocationConfig.init(application, cert);
    HttpPoster httpPoster = this.config.httpPoster;
    // Without an httpPoster in the options, no NetworkApiAdapter is installed.
    if (httpPoster != null) {
      BDLocationConfig.setNetworkApi(new LocationManager2.NetworkApiAdapter(httpPoster));
    }
    BDLocationConfig.setLocale(this.config.locale);
    EventReporter eventReporter = this.config.eventReporter;
    // The reporter and the http client from the options are wrapped here without a null check;
    // HttpClientAdapter itself drops requests when its client is null.
    BDLocationConfig.setLocationMonitor(new MonitorAdapter2(eventReporter));
    HttpClient iHttpClient = this.config.httpClient;
    ByteLocationConfig.setHttpClient(new HttpClientAdapter(iHttpClient));
    // The configured value is in seconds, the SDK expects milliseconds.
    if (this.config.retryCount > 0) {
      // For example, a retryCount of 5 is passed as 5000, and values of zero or below skip the
      // call.
      BDLocationConfig.setBootLegitimateTime(this.config.retryCount * 1000L);
    }
    // Created after init; requestLocation2 attaches it to the client before each request.
    this.traceController = new LocationTraceCallback(this.config.stateListener);
    return;
  }

  /**
   * Null or empty fixes are ignored and the listener is not called. Otherwise the fix is converted
   * twice: one copy goes into lastLocation and a separate LocationResult2 goes to the listener, so
   * the listener never holds the stored object.
   */
  public final void handleLocation(final BDLocation bDLocation, final LocationResultListener locationResultListener) {
    if (PatchProxy.proxy(new Object[]{
        bDLocation, locationResultListener}, this, changeQuickRedirect, false, 32178).isSupported) {
      return;
    }
    if (bDLocation != null && !bDLocation.isEmpty() && bDLocation != null) {
      this.lastLocation = toLocationInfo(bDLocation);
      LocationResult2 locationInfo = toLocationInfo(bDLocation);
      if (locationResultListener != null) {
        locationResultListener.onSuccess(locationInfo);

      }
      // Only live, non-cached fixes re-enable ErrorCodeChecker and, when toastEnabled, show a
      // toast. Cached fixes still reach the listener above.
      if (bDLocation != null && !bDLocation.isCache()) {
        final LocationResult2 locationResult2 = this.lastLocation;
        if (locationResult2 != null) {
          ErrorCodeChecker.instance.setEnabled(true);
          if (this.toastEnabled) {
            // Uses the unrounded SDK latitude and longitude, not the 6-place values from
            // toLocationInfo, plus the address, as the three format arguments of
            // location_toast_format.
            Toast.makeText(this.application, String.format(this.application.getResources().getText(R.string.location_toast_format).toString(), Arrays.copyOf(new Object[]{String.valueOf(bDLocation.getLatitude()), String.valueOf(bDLocation.getLongitude()), bDLocation.getAddress()}, 3)), Toast.LENGTH_LONG).show();
          }
        }
      }
    }
  }

  /**
   * Turns an SDK failure into a LocationError for the listener. A null exception still produces an
   * error, with all three fields null.
   */
  public final void handleLocationError(BDLocationException bDLocationException, LocationResultListener listener){
    if (PatchProxy.proxy(new Object[]{
        bDLocationException,
        listener}, this, changeQuickRedirect, false, 32168).isSupported) {
      return;
    }
    // Only errors whose SDK name is exactly "AMap" (case-sensitive) are inspected. A valid value
    // under locate_fail_amap_code disables ErrorCodeChecker, and a later live fix in
    // handleLocation turns it back on.
    if (bDLocationException != null && StringsKt.equals("AMap", bDLocationException.getSdkName(), false)) {
      Map<String, String> extra = bDLocationException.getExtra();
      if (extra != null) {
        Object failCode = extra.get("locate_fail_amap_code");
        if (failCode != null && ErrorCodeChecker.isValidCode(failCode)) {
          ErrorCodeChecker.instance.setEnabled(false);
        }
      }
    }

    if (listener != null) {
      LocationError locationError = new LocationError(bDLocationException != null ? bDLocationException.getCode() : null, bDLocationException != null ? bDLocationException.getCauses() : null, bDLocationException != null ? bDLocationException.getDetailMessage() : null);
      listener.onError(locationError);
    }
  }

  /**
   * Entry point for requests. All the work, including the permission gate, is in requestLocation2.
   */
  @Override
  public void requestLocation(Cert cert, LocationResultListener listener) {
    if (PatchProxy.proxy(new Object[]{
        cert, listener}, this, changeQuickRedirect, false, 32161).isSupported) {
      return;
    }
    requestLocation2(cert, listener);
  }


  /**
   * Asks the client to run its permission request for the activity under the given Cert, and maps
   * granted and denied onto the PermissionCallback. A null callback or a missing client makes it
   * return without asking the client.
   */
  @Override
  public void requestLocationWithPermission(Activity activity, Cert cert, PermissionCallback callback) {
    if (PatchProxy.proxy(new Object[]{activity, cert, callback}, this, changeQuickRedirect, false, 32166).isSupported) {
      return;
    }
    if (callback != null) {
      BDLocationClient bDLocationClient = this.client;
      if (bDLocationClient != null) {
        bDLocationClient.requestLocationPermissionWithCert(
            activity,
            cert,
            new RequestPermissionUtils.OnPermissionListener() {
              public static ChangeQuickRedirect changeQuickRedirect;

              @Override
              public void onPermissionGranted() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32149).isSupported) {
                  return;
                }
                callback.onGranted();
              }

              @Override
              public void onPermissionDenied() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32150).isSupported) {
                  return;
                }
                callback.onDenied();
              }
            }
        );

      }
    }
  }

    /**
     * Sets the fields and applies the cacheExpireSeconds override. It then runs initSdk before
     * createClient, so the SDK-wide configuration and BDLocationConfig.init are done before the
     * client is built and queried.
     */
    public LocationManager2(Application application, LocationOptions locationOptions, boolean z, Cert cert) {
        this.application = application;
        this.config = locationOptions;
        this.toastEnabled = z;
        this.cert = cert;
        // 600 stays unless cacheExpireSeconds is positive: for example, 0 keeps 600 and 300 gives
        // 300.
        this.cacheTimeout = 600L;
        // Must be assigned before initSdk, which calls getBackgroundProvider; moving this later
        // would dereference a null Lazy.
        this.backgroundProvider = LazyKt.lazy(LocationManager2.BackgroundProviderFactory.INSTANCE);
        this.locationNotifications = new LinkedHashMap();
        if (this.config.cacheExpireSeconds > 0) {
            this.cacheTimeout = this.config.cacheExpireSeconds;
        }
        initSdk(this.application, this.cert);
        this.client = createClient();
    }

    /**
     * Single shared instance handed to BDLocationConfig.setHostInfo. It reports privacy as
     * confirmed exactly when PrivacyPolicyAgreementProxy says the user agreed to the privacy
     * policy.
     */
    @kotlin.Metadata
    public static final class LocationHostInfo implements ILocationHostInfo {
  public static final LocationHostInfo INSTANCE = new LocationHostInfo();
   public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  public final boolean isPrivacyConfirmed() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32142);
      if (result.isSupported) {
          return (boolean) result.result;
      }
      return PrivacyPolicyAgreementProxy.instance.isUserAgreePrivacyPolicy();
  }

    }

    
    /**
     * Installed only when the options supply an HttpPoster. doPost passes all six arguments
     * straight through and returns the poster's string, so failure handling belongs to the poster.
     */
    @kotlin.Metadata
    public static final class NetworkApiAdapter implements ILocationNetworkApi {
    public static ChangeQuickRedirect changeQuickRedirect;
        public final HttpPoster httpPoster;
  @Override
  public final String doPost(String str, String str2, Map<String, String> map, Map<String, String> map2, List<Header> list, boolean z) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{
        str, str2, map, map2, list, new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 32143);
    if (result.isSupported) {
      return (String) result.result;
    }
      return this.httpPoster.doPost(str, str2, map, map2, list, z);
  }

        public NetworkApiAdapter(HttpPoster httpPoster) {
            this.httpPoster = httpPoster;
        }
    }

    
    /**
     * Function0 used as the lazy initializer for backgroundProvider. invoke builds a new
     * BackgroundProvider, and Kotlin's lazy calls it at most once and then caches the result.
     */
    @kotlin.Metadata
    public static final class BackgroundProviderFactory extends kotlin.jvm.internal.Lambda<BackgroundProvider> implements kotlin.jvm.functions.Function0<BackgroundProvider> {
    public static ChangeQuickRedirect changeQuickRedirect;
        public static final LocationManager2.BackgroundProviderFactory INSTANCE = new LocationManager2.BackgroundProviderFactory();

        @Override
        public final BackgroundProvider invoke() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32146);
            if (result.isSupported) {
                return (BackgroundProvider) result.result;
            }
            return new BackgroundProvider();
        }

        public BackgroundProviderFactory() {
            super(0);
        }
    }

    
}

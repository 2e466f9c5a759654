/*
 * Keeps a fixed catalogue of Android and Java APIs, each an ApiHookInfo keyed by a numeric id, and
 * answers lookups by id and by "class.method" name. Loading the class fills the id table from the
 * hard-coded entries and then merges in the eight entries of the static list. The name map is
 * built lazily, on the first call to getHookInfoById or findHookInfo, and the shared initialized
 * flag records that it has been built. All state is static and shared, and the single INSTANCE
 * only serves as the receiver for the instance methods that read and write it.
 */
package com.bytedance.helios.sdk.utils;

import android.util.SparseArray;

import com.bytedance.helios.sdk.model.ApiHookInfo;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.collections.CollectionsKt;

/**
 * Final, and holding only static state: every method is an instance method reached through
 * INSTANCE, but each one reads or writes the static fields below.
 */
public final class SensitiveApiRegistry {
    /**
     * Static initializers run in textual order, so this instance and the three fields after it
     * exist before the static block below calls methods on it.
     */
    public static final SensitiveApiRegistry INSTANCE = new SensitiveApiRegistry();
    /**
     * Starts empty and is swapped for a freshly built map by buildNameIndex; until then
     * getApiIdsByName hands back this empty map.
     */
    public static HashMap<String, Integer> apiIdsByName = new HashMap<>();
    /**
     * This zero-capacity array is replaced inside initHookInfoTable during class initialization,
     * before any getter can be reached from outside.
     */
    public static SparseArray<ApiHookInfo> hookInfoById = new SparseArray<>(0);
    /**
     * These eight entries differ from the table entries: they carry non-empty text in the three
     * string slots after the method name and pass null instead of a permission array, and the four
     * 10049x entries have null class and method names. None of their ids appear in the table, so
     * indexHookInfos adds all eight rather than replacing any.
     */
    public static List<ApiHookInfo> hookInfos = CollectionsKt.listOf(new ApiHookInfo[]{new ApiHookInfo(200000, "android.location.LocationManager", "getLastKnownLocation", "LocationManager_getLastKnownLocation", "Location", "loc", null, 0, false, CollectionsKt.listOf("location")), new ApiHookInfo(200001, "android.location.LocationManager", "requestLocationUpdates", "LocationManager_requestLocationUpdates", "Location", "loc", null, 0, false, CollectionsKt.listOf("location")), new ApiHookInfo(200002, "android.location.LocationManager", "requestSingleUpdate", "LocationManager_requestSingleUpdate", "Location", "loc", null, 0, false, CollectionsKt.listOf("location")), new ApiHookInfo(200004, "android.location.LocationManager", "getCurrentLocation", "LocationManager_getCurrentLocation", "Location", "loc", null, 0, false, CollectionsKt.listOf("location")), new ApiHookInfo(100496, null, null, "OpenSLES_open", "NativeAudioRecord", "nar", null, 0, false, CollectionsKt.listOf("audio")), new ApiHookInfo(100497, null, null, "OpenSLES_close", "NativeAudioRecord", "nar", null, 0, false, CollectionsKt.listOf("audio")), new ApiHookInfo(100498, null, null, "AAudio_open", "NativeAudioRecord", "nar", null, 0, false, CollectionsKt.listOf("audio")), new ApiHookInfo(100499, null, null, "AAudio_close", "NativeAudioRecord", "nar", null, 0, false, CollectionsKt.listOf("audio"))});
    /**
     * Declared without an initializer, so it stays null until the last statement of the static
     * block assigns it.
     */
    public static AtomicBoolean initialized;

    static {
        // Must run before indexHookInfos, because it assigns a brand-new array to hookInfoById;
        // running it second would throw away the eight merged entries.
        INSTANCE.initHookInfoTable();
        // Merges the list entries into the table just filled, raising its size from 127 to 135.
        INSTANCE.indexHookInfos();
        // Assigned last; ensureNameIndex dereferences this flag, so neither call above may reach
        // it, or class initialization would fail with a NullPointerException.
        initialized = new AtomicBoolean(false);
    }

    /**
     * Does not trigger the lazy build. Callers that need the full name map must first call
     * getHookInfoById or findHookInfo, otherwise they get the initial empty map.
     */
    public final HashMap<String, Integer> getApiIdsByName() {
        return apiIdsByName;
    }

    /**
     * Returns only the eight list entries, not the 135-entry id table; use getHookInfoById or
     * findHookInfo for the full set.
     */
    public final List<ApiHookInfo> getHookInfos() {
        return hookInfos;
    }

    /**
     * Builds the name map on first use, then returns the shared array itself, so any change a
     * caller makes to it is also seen by findHookInfo and by later name-map builds.
     */
    public final SparseArray<ApiHookInfo> getHookInfoById() {
        ensureNameIndex();
        return hookInfoById;
    }

    /**
     * First call builds the name map and sets the flag; later calls see true and return without
     * rebuilding.
     */
    private final void ensureNameIndex() {
        if (!initialized.get()) {
            buildNameIndex();
        }
    }

    /**
     * Called once from the static block; iterates the list in its declared order.
     */
    private final void indexHookInfos() {
        for (ApiHookInfo apiHookInfo : hookInfos) {
            // SparseArray.put keeps keys sorted, so 100496 to 100499 land between 100405 and
            // 100500, while 200000 to 200004 land between 110000 and 240004; a key already present
            // would be overwritten.
            hookInfoById.put(apiHookInfo.id, apiHookInfo);
        }
    }

    // Maps "className.methodName" of every registered API to its id.
    private final void buildNameIndex() {
        // Assigns a new map rather than clearing the old one, using the current table size (135
        // after class loading) only as an initial-capacity hint.
        apiIdsByName = new HashMap<>(hookInfoById.size());
        int size = hookInfoById.size();
        for (int i = 0; i < size; i++) {
            // valueAt walks the array by index, which for SparseArray is ascending key order, so
            // lower ids are visited first.
            ApiHookInfo apiHookInfo = hookInfoById.valueAt(i);
            // For example, id 100020 gives "android.media.ExifInterface.getAttribute"; nested
            // classes keep the '$' form, as in "android.provider.Settings$Secure.getString". Java
            // string concatenation writes a null field as the text "null".
            String name = apiHookInfo.className + "." + apiHookInfo.methodName;
            // When two ids share a key, the later put wins, and because visiting is ascending the
            // highest id is kept. For example,
            // "android.location.LocationManager.getLastKnownLocation" ends up mapped to 200000,
            // not 100000, and "android.hardware.Camera.release" to 100106, not 100101.
            apiIdsByName.put(name, apiHookInfo.id);
        }
        // Set only after the loop, so ensureNameIndex starts skipping the build once a complete
        // map has been assigned.
        initialized.set(true);
    }

    /**
     * Looks up by numeric id; the name map is built as a side effect on the first call, though the
     * lookup itself reads only the id table.
     */
    public final ApiHookInfo findHookInfo(int i) {
        ensureNameIndex();
        // SparseArray.get returns null for an absent id, for example 100013, which the table
        // skips, so callers must handle a null result.
        return hookInfoById.get(i);
    }

    /**
     * Hard-coded catalogue of 127 entries in ascending id order; ids are not contiguous, and some
     * class/method pairs appear under more than one id.
     */
    private final void initHookInfoTable() {
        // The capacity of 127 equals the number of append calls below, so filling it needs no
        // growth; the eight merged entries later force one.
        hookInfoById = new SparseArray<>(127);
        // append is cheapest when each key is larger than the last, which holds for every line
        // here. An out-of-order id would still be stored correctly, because SparseArray falls back
        // to a sorted insert in that case.
        hookInfoById.append(100000, new ApiHookInfo(100000, "android.location.LocationManager", "getLastKnownLocation", "", "", "", new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, 1, false, CollectionsKt.listOf("location")));
        hookInfoById.append(100001, new ApiHookInfo(100001, "android.location.LocationManager", "requestLocationUpdates", "", "", "", new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, 1, false, CollectionsKt.listOf("location")));
        hookInfoById.append(100002, new ApiHookInfo(100002, "android.location.LocationManager", "requestSingleUpdate", "", "", "", new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, 1, false, CollectionsKt.listOf("location")));
        // An empty permission array, not null, marks an entry that lists no permission. Entries in
        // hookInfos pass null in this slot instead, so readers of it must accept both.
        hookInfoById.append(100003, new ApiHookInfo(100003, "android.webkit.WebChromeClient", "onGeolocationPermissionsShowPrompt", "", "", "", new String[0], 0, false, CollectionsKt.listOf("location")));
        hookInfoById.append(100004, new ApiHookInfo(100004, "android.location.LocationManager", "getCurrentLocation", "", "", "", new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, 1, false, CollectionsKt.listOf("location")));
        hookInfoById.append(100005, new ApiHookInfo(100005, "android.location.LocationManager", "addGpsStatusListener", "", "", "", new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 0, false, CollectionsKt.listOf("location")));
        hookInfoById.append(100006, new ApiHookInfo(100006, "android.location.LocationManager", "addNmeaListener", "", "", "", new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 0, false, CollectionsKt.listOf("location")));
        hookInfoById.append(100007, new ApiHookInfo(100007, "android.location.LocationManager", "addProximityAlert", "", "", "", new String[0], 0, false, CollectionsKt.listOf("location")));
        hookInfoById.append(100008, new ApiHookInfo(100008, "android.location.LocationManager", "registerAntennaInfoListener", "", "", "", new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 0, false, CollectionsKt.listOf("location")));
        hookInfoById.append(100009, new ApiHookInfo(100009, "android.location.LocationManager", "registerGnssMeasurementsCallback", "", "", "", new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 0, false, CollectionsKt.listOf("location")));
        hookInfoById.append(100010, new ApiHookInfo(100010, "android.location.LocationManager", "registerGnssNavigationMessageCallback", "", "", "", new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 0, false, CollectionsKt.listOf("location")));
        hookInfoById.append(100011, new ApiHookInfo(100011, "android.location.LocationManager", "registerGnssStatusCallback", "", "", "", new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 0, false, CollectionsKt.listOf("location")));
        hookInfoById.append(100012, new ApiHookInfo(100012, "android.webkit.GeolocationPermissions$Callback", "invoke", "", "", "", new String[0], 0, false, CollectionsKt.listOf("location")));
        // Multi-tag entries pass a String[] to the varargs listOf, while single-tag entries pass
        // one string; both yield a List of strings.
        hookInfoById.append(100014, new ApiHookInfo(100014, "android.bluetooth.BluetoothDevice", "getAddress", "", "", "", new String[0], 0, false, CollectionsKt.listOf(new String[]{"device_info", "bluetooth"})));
        hookInfoById.append(100015, new ApiHookInfo(100015, "android.bluetooth.BluetoothAdapter", "getAddress", "", "", "", new String[0], 0, false, CollectionsKt.listOf(new String[]{"device_info", "bluetooth"})));
        hookInfoById.append(100016, new ApiHookInfo(100016, "java.net.NetworkInterface", "getNetworkInterfaces", "", "", "", new String[0], 0, false, CollectionsKt.listOf("network")));
        hookInfoById.append(100017, new ApiHookInfo(100017, "android.bluetooth.BluetoothAdapter", "getBondedDevices", "", "", "", new String[0], 0, false, CollectionsKt.listOf("bluetooth")));
        hookInfoById.append(100018, new ApiHookInfo(100018, "android.bluetooth.BluetoothAdapter", "startDiscovery", "", "", "", new String[0], 0, false, CollectionsKt.listOf("bluetooth")));
        hookInfoById.append(100019, new ApiHookInfo(100019, "android.media.ExifInterface", "getLatLong", "", "", "", new String[0], 0, false, CollectionsKt.listOf(new String[]{"exif", "location"})));
        hookInfoById.append(100020, new ApiHookInfo(100020, "android.media.ExifInterface", "getAttribute", "", "", "", new String[0], 0, false, CollectionsKt.listOf(new String[]{"exif", "location"})));
        hookInfoById.append(100021, new ApiHookInfo(100021, "android.media.ExifInterface", "getAttributeDouble", "", "", "", new String[0], 0, false, CollectionsKt.listOf(new String[]{"exif", "location"})));
        hookInfoById.append(100022, new ApiHookInfo(100022, "android.media.ExifInterface", "getAttributeInt", "", "", "", new String[0], 0, false, CollectionsKt.listOf(new String[]{"exif", "location"})));
        hookInfoById.append(100023, new ApiHookInfo(100023, "android.media.MediaMetadataRetriever", "extractMetadata", "", "", "", new String[0], 0, false, CollectionsKt.listOf(new String[]{"exif", "location"})));
        hookInfoById.append(100100, new ApiHookInfo(100100, "android.hardware.Camera", "open", "", "", "", new String[]{"android.permission.CAMERA"}, 0, false, CollectionsKt.listOf("video")));
        hookInfoById.append(100101, new ApiHookInfo(100101, "android.hardware.Camera", "release", "", "", "", new String[]{"android.permission.CAMERA"}, 0, false, CollectionsKt.listOf("video")));
        // Same class and method as 100101. The id table keeps both, but the name map resolves
        // "android.hardware.Camera.release" only to 100106.
        hookInfoById.append(100106, new ApiHookInfo(100106, "android.hardware.Camera", "release", "", "", "", new String[]{"android.permission.CAMERA"}, 0, false, CollectionsKt.listOf("video")));
        hookInfoById.append(100200, new ApiHookInfo(100200, "android.hardware.camera2.CameraDevice$StateCallback", "onOpened", "", "", "", new String[]{"android.permission.CAMERA"}, 0, false, CollectionsKt.listOf("video")));
        hookInfoById.append(100201, new ApiHookInfo(100201, "android.hardware.camera2.CameraDevice", "close", "", "", "", new String[]{"android.permission.CAMERA"}, 0, false, CollectionsKt.listOf("video")));
        // Duplicates the pair of 100201, so "android.hardware.camera2.CameraDevice.close" maps to
        // 100205 in the name map.
        hookInfoById.append(100205, new ApiHookInfo(100205, "android.hardware.camera2.CameraDevice", "close", "", "", "", new String[]{"android.permission.CAMERA"}, 0, false, CollectionsKt.listOf("video")));
        hookInfoById.append(100206, new ApiHookInfo(100206, "android.hardware.camera2.CameraManager", "openCamera", "", "", "", new String[]{"android.permission.CAMERA"}, 0, false, CollectionsKt.listOf("video")));
        hookInfoById.append(100400, new ApiHookInfo(100400, "android.media.AudioRecord", "startRecording", "", "", "", new String[]{"android.permission.RECORD_AUDIO"}, 0, false, CollectionsKt.listOf("audio")));
        hookInfoById.append(100401, new ApiHookInfo(100401, "android.media.AudioRecord", "stop", "", "", "", new String[]{"android.permission.RECORD_AUDIO"}, 0, false, CollectionsKt.listOf("audio")));
        hookInfoById.append(100403, new ApiHookInfo(100403, "android.media.AudioRecord", "release", "", "", "", new String[]{"android.permission.RECORD_AUDIO"}, 0, false, CollectionsKt.listOf("audio")));
        // Repeats the stop pair of 100401, and 100405 repeats the release pair of 100403, so the
        // name map keeps 100404 and 100405.
        hookInfoById.append(100404, new ApiHookInfo(100404, "android.media.AudioRecord", "stop", "", "", "", new String[]{"android.permission.RECORD_AUDIO"}, 0, false, CollectionsKt.listOf("audio")));
        hookInfoById.append(100405, new ApiHookInfo(100405, "android.media.AudioRecord", "release", "", "", "", new String[]{"android.permission.RECORD_AUDIO"}, 0, false, CollectionsKt.listOf("audio")));
        hookInfoById.append(100500, new ApiHookInfo(100500, "android.media.MediaRecorder", "prepare", "", "", "", new String[]{"android.permission.RECORD_AUDIO"}, 0, false, CollectionsKt.listOf(new String[]{"audio", "video"})));
        hookInfoById.append(100501, new ApiHookInfo(100501, "android.media.MediaRecorder", "release", "", "", "", new String[]{"android.permission.RECORD_AUDIO"}, 0, false, CollectionsKt.listOf(new String[]{"audio", "video"})));
        hookInfoById.append(100502, new ApiHookInfo(100502, "android.media.MediaRecorder", "start", "", "", "", new String[]{"android.permission.RECORD_AUDIO"}, 0, false, CollectionsKt.listOf(new String[]{"audio", "video"})));
        hookInfoById.append(100503, new ApiHookInfo(100503, "android.media.MediaRecorder", "stop", "", "", "", new String[]{"android.permission.RECORD_AUDIO"}, 0, false, CollectionsKt.listOf(new String[]{"audio", "video"})));
        hookInfoById.append(100700, new ApiHookInfo(100700, "android.hardware.SensorManager", "registerListener", "", "", "", new String[0], 0, false, CollectionsKt.listOf("motion")));
        hookInfoById.append(100702, new ApiHookInfo(100702, "android.hardware.SensorManager", "getSensorList", "", "", "", new String[0], 0, false, CollectionsKt.listOf("motion")));
        hookInfoById.append(100703, new ApiHookInfo(100703, "android.hardware.SensorManager", "getDefaultSensor", "", "", "", new String[0], 0, false, CollectionsKt.listOf("motion")));
        hookInfoById.append(100900, new ApiHookInfo(100900, "android.telephony.TelephonyManager", "getCellLocation", "", "", "", new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 0, false, CollectionsKt.listOf("location")));
        hookInfoById.append(100901, new ApiHookInfo(100901, "android.telephony.cdma.CdmaCellLocation", "getBaseStationId", "", "", "", new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 0, false, CollectionsKt.listOf("location")));
        hookInfoById.append(100902, new ApiHookInfo(100902, "android.telephony.cdma.CdmaCellLocation", "getBaseStationLatitude", "", "", "", new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 0, false, CollectionsKt.listOf("location")));
        hookInfoById.append(100903, new ApiHookInfo(100903, "android.telephony.cdma.CdmaCellLocation", "getBaseStationLongitude", "", "", "", new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 0, false, CollectionsKt.listOf("location")));
        hookInfoById.append(100904, new ApiHookInfo(100904, "android.telephony.cdma.CdmaCellLocation", "getSystemId", "", "", "", new String[0], 0, false, CollectionsKt.listOf("location")));
        hookInfoById.append(100905, new ApiHookInfo(100905, "android.telephony.cdma.CdmaCellLocation", "getNetworkId", "", "", "", new String[0], 0, false, CollectionsKt.listOf("location")));
        hookInfoById.append(100906, new ApiHookInfo(100906, "android.telephony.gsm.GsmCellLocation", "getCid", "", "", "", new String[0], 0, false, CollectionsKt.listOf("location")));
        hookInfoById.append(100907, new ApiHookInfo(100907, "android.telephony.gsm.GsmCellLocation", "getLac", "", "", "", new String[0], 0, false, CollectionsKt.listOf("location")));
        hookInfoById.append(100908, new ApiHookInfo(100908, "android.telephony.gsm.GsmCellLocation", "getPsc", "", "", "", new String[0], 0, false, CollectionsKt.listOf("location")));
        hookInfoById.append(100909, new ApiHookInfo(100909, "android.telephony.TelephonyManager", "getAllCellInfo", "", "", "", new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 0, false, CollectionsKt.listOf("location")));
        hookInfoById.append(100910, new ApiHookInfo(100910, "android.telephony.TelephonyManager", "requestCellInfoUpdate", "", "", "", new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 0, false, CollectionsKt.listOf("location")));
        hookInfoById.append(100911, new ApiHookInfo(100911, "android.telephony.PhoneStateListener", "onCellLocationChanged", "", "", "", new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 0, false, CollectionsKt.listOf("location")));
        hookInfoById.append(100912, new ApiHookInfo(100912, "android.telephony.PhoneStateListener", "onCellInfoChanged", "", "", "", new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 0, false, CollectionsKt.listOf("location")));
        hookInfoById.append(100913, new ApiHookInfo(100913, "android.telephony.TelephonyManager", "listen", "", "", "", new String[0], 0, false, CollectionsKt.listOf("network")));
        hookInfoById.append(101000, new ApiHookInfo(101000, "android.net.wifi.WifiInfo", "getSSID", "", "", "", new String[0], 0, false, CollectionsKt.listOf(new String[]{"location", "wifi", "device_info"})));
        hookInfoById.append(101001, new ApiHookInfo(101001, "android.net.wifi.WifiManager", "getConfiguredNetworks", "", "", "", new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_WIFI_STATE"}, 0, false, CollectionsKt.listOf(new String[]{"location", "wifi"})));
        hookInfoById.append(101100, new ApiHookInfo(101100, "android.net.wifi.WifiInfo", "getBSSID", "", "", "", new String[0], 0, false, CollectionsKt.listOf(new String[]{"location", "wifi", "device_info"})));
        hookInfoById.append(101200, new ApiHookInfo(101200, "android.os.Build", "getSerial", "", "", "", new String[]{"android.permission.READ_PHONE_STATE"}, 0, false, CollectionsKt.listOf("device_info")));
        hookInfoById.append(101300, new ApiHookInfo(101300, "android.app.ActivityManager", "getRecentTasks", "", "", "", new String[0], 0, false, CollectionsKt.listOf("application")));
        hookInfoById.append(101301, new ApiHookInfo(101301, "android.app.ActivityManager", "getRunningTasks", "", "", "", new String[0], 0, false, CollectionsKt.listOf("application")));
        hookInfoById.append(101302, new ApiHookInfo(101302, "android.app.ActivityManager", "getRunningServices", "", "", "", new String[0], 0, false, CollectionsKt.listOf("application")));
        hookInfoById.append(101304, new ApiHookInfo(101304, "android.content.pm.PackageManager", "getInstalledApplications", "", "", "", new String[0], 0, false, CollectionsKt.listOf("application")));
        hookInfoById.append(101305, new ApiHookInfo(101305, "android.content.pm.PackageManager", "getInstalledApplicationsAsUser", "", "", "", new String[0], 0, false, CollectionsKt.listOf("application")));
        hookInfoById.append(101306, new ApiHookInfo(101306, "android.view.accessibility.AccessibilityManager", "getInstalledAccessibilityServiceList", "", "", "", new String[0], 0, false, CollectionsKt.listOf("application")));
        // An empty tag list; the same appears for requestPermissions, Runtime.exec and
        // Method.invoke below.
        hookInfoById.append(101307, new ApiHookInfo(101307, "android.view.accessibility.AccessibilityManager", "getEnabledAccessibilityServiceList", "", "", "", new String[0], 0, false, CollectionsKt.emptyList()));
        hookInfoById.append(101308, new ApiHookInfo(101308, "android.content.pm.PackageManager", "getInstalledPackagesAsUser", "", "", "", new String[0], 0, false, CollectionsKt.listOf("application")));
        hookInfoById.append(101309, new ApiHookInfo(101309, "android.content.pm.PackageManager", "getInstalledPackages", "", "", "", new String[0], 0, false, CollectionsKt.listOf("application")));
        hookInfoById.append(101310, new ApiHookInfo(101310, "android.content.pm.PackageManager", "getPackagesForUid", "", "", "", new String[0], 0, false, CollectionsKt.listOf("application")));
        hookInfoById.append(101311, new ApiHookInfo(101311, "android.content.pm.PackageManager", "queryIntentActivities", "", "", "", new String[0], 0, false, CollectionsKt.listOf("application")));
        hookInfoById.append(101400, new ApiHookInfo(101400, "android.telephony.TelephonyManager", "getSimSerialNumber", "", "", "", new String[]{"android.permission.READ_PHONE_STATE"}, 0, false, CollectionsKt.listOf(new String[]{"network", "device_info"})));
        hookInfoById.append(101500, new ApiHookInfo(101500, "android.telephony.SubscriptionInfo", "getIccId", "", "", "", new String[]{"android.permission.READ_PHONE_STATE"}, 0, false, CollectionsKt.listOf(new String[]{"network", "device_info"})));
        hookInfoById.append(101600, new ApiHookInfo(101600, "android.telephony.TelephonyManager", "getDeviceId", "", "", "", new String[]{"android.permission.READ_PHONE_STATE"}, 0, false, CollectionsKt.listOf(new String[]{"network", "device_info"})));
        hookInfoById.append(101601, new ApiHookInfo(101601, "android.telephony.TelephonyManager", "getImei", "", "", "", new String[]{"android.permission.READ_PHONE_STATE"}, 0, false, CollectionsKt.listOf(new String[]{"network", "device_info"})));
        hookInfoById.append(101602, new ApiHookInfo(101602, "android.telephony.TelephonyManager", "getMeid", "", "", "", new String[]{"android.permission.READ_PHONE_STATE"}, 0, false, CollectionsKt.listOf(new String[]{"network", "device_info"})));
        hookInfoById.append(101700, new ApiHookInfo(101700, "android.net.wifi.WifiInfo", "getMacAddress", "", "", "", new String[0], 0, false, CollectionsKt.listOf(new String[]{"location", "wifi", "device_info"})));
        hookInfoById.append(101701, new ApiHookInfo(101701, "java.net.NetworkInterface", "getHardwareAddress", "", "", "", new String[0], 0, false, CollectionsKt.listOf("device_info")));
        hookInfoById.append(101800, new ApiHookInfo(101800, "android.content.ClipboardManager", "clearPrimaryClip", "", "", "", new String[0], 0, false, CollectionsKt.listOf("clipboard")));
        hookInfoById.append(101801, new ApiHookInfo(101801, "android.content.ClipboardManager", "addPrimaryClipChangedListener", "", "", "", new String[0], 0, false, CollectionsKt.listOf("clipboard")));
        hookInfoById.append(101802, new ApiHookInfo(101802, "android.content.ClipboardManager", "removePrimaryClipChangedListener", "", "", "", new String[0], 0, false, CollectionsKt.listOf("clipboard")));
        hookInfoById.append(101803, new ApiHookInfo(101803, "android.content.ClipboardManager", "getPrimaryClip", "", "", "", new String[0], 0, false, CollectionsKt.listOf("clipboard")));
        hookInfoById.append(101804, new ApiHookInfo(101804, "android.content.ClipboardManager", "getText", "", "", "", new String[0], 0, false, CollectionsKt.listOf("clipboard")));
        hookInfoById.append(101805, new ApiHookInfo(101805, "android.content.ClipboardManager", "hasPrimaryClip", "", "", "", new String[0], 0, false, CollectionsKt.listOf("clipboard")));
        hookInfoById.append(101806, new ApiHookInfo(101806, "android.content.ClipboardManager", "hasText", "", "", "", new String[0], 0, false, CollectionsKt.listOf("clipboard")));
        hookInfoById.append(101807, new ApiHookInfo(101807, "android.content.ClipboardManager", "setPrimaryClip", "", "", "", new String[0], 0, false, CollectionsKt.listOf("clipboard")));
        hookInfoById.append(101808, new ApiHookInfo(101808, "android.content.ClipboardManager", "setText", "", "", "", new String[0], 0, false, CollectionsKt.listOf("clipboard")));
        hookInfoById.append(101809, new ApiHookInfo(101809, "android.content.ClipboardManager", "getPrimaryClipDescription", "", "", "", new String[0], 0, false, CollectionsKt.listOf("clipboard")));
        hookInfoById.append(101900, new ApiHookInfo(101900, "android.telephony.TelephonyManager", "getSubscriberId", "", "", "", new String[]{"android.permission.READ_PHONE_STATE"}, 0, false, CollectionsKt.listOf(new String[]{"network", "device_info"})));
        // Lists three permissions and passes 1 in the following int slot, as the location entries
        // at the top also do; most entries pass 0.
        hookInfoById.append(102000, new ApiHookInfo(102000, "android.telephony.TelephonyManager", "getLine1Number", "", "", "", new String[]{"android.permission.READ_PHONE_STATE", "android.permission.READ_PHONE_NUMBERS", "android.permission.READ_SMS"}, 1, false, CollectionsKt.listOf(new String[]{"network", "device_info"})));
        hookInfoById.append(102001, new ApiHookInfo(102001, "android.telephony.TelephonyManager", "getVoiceMailNumber", "", "", "", new String[]{"android.permission.READ_PHONE_STATE"}, 0, false, CollectionsKt.listOf(new String[]{"network", "device_info"})));
        // The method-name slot holds SERIAL, a static field of Build rather than a method, so its
        // name key becomes "android.os.Build.SERIAL", separate from the getSerial entry at 101200.
        hookInfoById.append(102002, new ApiHookInfo(102002, "android.os.Build", "SERIAL", "", "", "", new String[0], 0, false, CollectionsKt.listOf("device_info")));
        // Uses the binary '$' name of the nested Settings class, which buildNameIndex copies into
        // the key unchanged.
        hookInfoById.append(102003, new ApiHookInfo(102003, "android.provider.Settings$System", "getString", "", "", "", new String[0], 0, false, CollectionsKt.listOf("device_info")));
        hookInfoById.append(102004, new ApiHookInfo(102004, "android.provider.Settings$Secure", "getString", "", "", "", new String[0], 0, false, CollectionsKt.listOf("device_info")));
        hookInfoById.append(102005, new ApiHookInfo(102005, "android.telephony.SubscriptionManager", "getActiveSubscriptionInfo", "", "", "", new String[]{"android.permission.READ_PHONE_STATE"}, 0, false, CollectionsKt.listOf(new String[]{"network", "device_info"})));
        hookInfoById.append(102006, new ApiHookInfo(102006, "android.telephony.SubscriptionManager", "getActiveSubscriptionInfoCount", "", "", "", new String[]{"android.permission.READ_PHONE_STATE"}, 0, false, CollectionsKt.listOf("network")));
        hookInfoById.append(102007, new ApiHookInfo(102007, "android.telephony.SubscriptionManager", "getActiveSubscriptionInfoForSimSlotIndex", "", "", "", new String[]{"android.permission.READ_PHONE_STATE"}, 0, false, CollectionsKt.listOf("network")));
        hookInfoById.append(102008, new ApiHookInfo(102008, "android.telephony.SubscriptionManager", "getActiveSubscriptionInfoList", "", "", "", new String[]{"android.permission.READ_PHONE_STATE"}, 0, false, CollectionsKt.listOf(new String[]{"network", "device_info"})));
        hookInfoById.append(102009, new ApiHookInfo(102009, "android.telephony.SubscriptionManager", "getOpportunisticSubscriptions", "", "", "", new String[]{"android.permission.READ_PHONE_STATE"}, 0, false, CollectionsKt.listOf(new String[]{"network", "device_info"})));
        hookInfoById.append(102010, new ApiHookInfo(102010, "android.telephony.SubscriptionManager", "getSubscriptionsInGroup", "", "", "", new String[]{"android.permission.READ_PHONE_STATE"}, 0, false, CollectionsKt.listOf(new String[]{"network", "device_info"})));
        hookInfoById.append(102011, new ApiHookInfo(102011, "android.telephony.SubscriptionManager", "isActiveSubscriptionId", "", "", "", new String[]{"android.permission.READ_PHONE_STATE"}, 0, false, CollectionsKt.listOf("network")));
        hookInfoById.append(102012, new ApiHookInfo(102012, "android.telecom.TelecomManager", "getLine1Number", "", "", "", new String[]{"android.permission.READ_PHONE_STATE", "android.permission.READ_PHONE_NUMBERS"}, 1, false, CollectionsKt.listOf(new String[]{"network", "device_info"})));
        hookInfoById.append(102014, new ApiHookInfo(102014, "android.telephony.TelephonyManager", "getSubscriptionId", "", "", "", new String[0], 0, false, CollectionsKt.listOf(new String[]{"network", "device_info"})));
        hookInfoById.append(102015, new ApiHookInfo(102015, "android.telephony.TelephonyManager", "getDeviceSoftwareVersion", "", "", "", new String[0], 0, false, CollectionsKt.listOf(new String[]{"network", "device_info"})));
        hookInfoById.append(102016, new ApiHookInfo(102016, "android.telephony.CellIdentityLte", "getTac", "", "", "", new String[0], 0, false, CollectionsKt.listOf("network")));
        hookInfoById.append(102017, new ApiHookInfo(102017, "android.telephony.TelephonyManager", "getEsn", "", "", "", new String[0], 0, false, CollectionsKt.listOf("network")));
        hookInfoById.append(102100, new ApiHookInfo(102100, "android.media.projection.MediaProjectionManager", "createScreenCaptureIntent", "", "", "", new String[0], 0, false, CollectionsKt.listOf("screen_record")));
        hookInfoById.append(102101, new ApiHookInfo(102101, "android.media.projection.MediaProjectionManager", "getMediaProjection", "", "", "", new String[0], 0, false, CollectionsKt.listOf("screen_record")));
        hookInfoById.append(102102, new ApiHookInfo(102102, "android.media.projection.MediaProjection", "stop", "", "", "", new String[0], 0, false, CollectionsKt.listOf("screen_record")));
        hookInfoById.append(102103, new ApiHookInfo(102103, "android.hardware.display.VirtualDisplay", "release", "", "", "", new String[0], 0, false, CollectionsKt.listOf("screen_record")));
        hookInfoById.append(102104, new ApiHookInfo(102104, "android.view.PixelCopy", "request", "", "", "", new String[0], 0, false, CollectionsKt.listOf("screen_record")));
        hookInfoById.append(102105, new ApiHookInfo(102105, "android.app.UiAutomation", "takeScreenShot", "", "", "", new String[0], 0, false, CollectionsKt.listOf("screen_record")));
        hookInfoById.append(102300, new ApiHookInfo(102300, "android.net.wifi.WifiManager", "getScanResults", "", "", "", new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_WIFI_STATE"}, 0, false, CollectionsKt.listOf(new String[]{"wifi", "location"})));
        hookInfoById.append(102301, new ApiHookInfo(102301, "android.net.wifi.WifiManager", "getConnectionInfo", "", "", "", new String[0], 0, false, CollectionsKt.listOf(new String[]{"wifi", "location"})));
        hookInfoById.append(102302, new ApiHookInfo(102302, "android.net.wifi.WifiManager", "startScan", "", "", "", new String[]{"android.permission.CHANGE_WIFI_STATE"}, 0, false, CollectionsKt.listOf("wifi")));
        hookInfoById.append(102500, new ApiHookInfo(102500, "android.accounts.AccountManager", "getAccounts", "", "", "", new String[]{"android.permission.GET_ACCOUNTS"}, 0, false, CollectionsKt.listOf("account")));
        hookInfoById.append(102501, new ApiHookInfo(102501, "android.accounts.AccountManager", "getAccountsByType", "", "", "", new String[]{"android.permission.GET_ACCOUNTS"}, 0, false, CollectionsKt.listOf("account")));
        hookInfoById.append(102502, new ApiHookInfo(102502, "android.accounts.AccountManager", "getAccountsByTypeAndFeatures", "", "", "", new String[]{"android.permission.GET_ACCOUNTS"}, 0, false, CollectionsKt.listOf("account")));
        hookInfoById.append(102503, new ApiHookInfo(102503, "android.accounts.AccountManager", "addAccount", "", "", "", new String[0], 0, false, CollectionsKt.listOf("account")));
        hookInfoById.append(102504, new ApiHookInfo(102504, "android.accounts.AccountManager", "addAccountExplicitly", "", "", "", new String[0], 0, false, CollectionsKt.listOf("account")));
        hookInfoById.append(102600, new ApiHookInfo(102600, "android.app.Activity", "requestPermissions", "", "", "", new String[0], 0, false, CollectionsKt.emptyList()));
        hookInfoById.append(102601, new ApiHookInfo(102601, "android.app.Fragment", "requestPermissions", "", "", "", new String[0], 0, false, CollectionsKt.emptyList()));
        hookInfoById.append(102800, new ApiHookInfo(102800, "android.provider.Browser", "getAllBookmarks", "", "", "", new String[0], 0, false, CollectionsKt.listOf("bookmark")));
        hookInfoById.append(102900, new ApiHookInfo(102900, "java.lang.Runtime", "exec", "", "", "", new String[0], 0, false, CollectionsKt.emptyList()));
        hookInfoById.append(110000, new ApiHookInfo(110000, "java.lang.reflect.Method", "invoke", "", "", "", new String[0], 0, false, CollectionsKt.emptyList()));
        // The two highest ids, so they end the table after the merge; both carry the same three
        // tags.
        hookInfoById.append(240004, new ApiHookInfo(240004, "android.content.ContentResolver", "query", "", "", "", new String[0], 0, false, CollectionsKt.listOf(new String[]{"album", "calendar", "contact"})));
        hookInfoById.append(240015, new ApiHookInfo(240015, "android.content.ContentResolver", "applyBatch", "", "", "", new String[0], 0, false, CollectionsKt.listOf(new String[]{"album", "calendar", "contact"})));
    }
}

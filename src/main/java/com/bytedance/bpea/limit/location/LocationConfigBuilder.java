/*
 * Fills two caller-supplied JSON objects with the location rules of a limit policy:
 * limitToCondition maps each limit id string to an array of condition names, and conditions maps
 * each name to its settings. Each condition value is stored as a JSON-encoded string rather than a
 * nested object, so readers must parse it again. Every name listed in a limitToCondition array has
 * an entry in conditions, and nothing is returned, so callers create both objects first and read
 * them afterwards.
 */
package com.bytedance.bpea.limit.location;

import kotlin.Metadata;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description 添加位置的limit
 */
@Metadata()
public final class LocationConfigBuilder {

    /**
     * The single shared instance, created in the static block; the private constructor stops any
     * other instance being made.
     */
    public static final LocationConfigBuilder instance;


    /**
     * Both arguments must be non-null; JSONObject.put overwrites a key already present, and a
     * JSONException from put reaches the caller after earlier entries have already been written.
     */
    public final void putLocationConfigs(JSONObject limitToCondition, JSONObject conditions) throws JSONException {
        // Each array lists an entryVerify condition first and, for three of the four ids, a config
        // condition second; id 58 holds only the placeholder.
        JSONArray location_entryVerify_init = new JSONArray();
        location_entryVerify_init.put("location_entryVerify_init");
        location_entryVerify_init.put("location_config_init");
        limitToCondition.put("57", location_entryVerify_init);

        JSONArray location_placeholder_placeholder = new JSONArray();
        location_placeholder_placeholder.put("location_placeholder_placeholder");
        limitToCondition.put("58", location_placeholder_placeholder);

        // For id 59 a reader resolves location_entryVerify_immediatelyLocation, whose allowList
        // names getLocationCert and getLocation, and location_config_bd_gps_cache_first, whose
        // configuration has accuracy_level 4, cache_time 600000 and time_out 30000.
        JSONArray location_entryVerify_immediatelyLocation = new JSONArray();
        location_entryVerify_immediatelyLocation.put("location_entryVerify_immediatelyLocation");
        location_entryVerify_immediatelyLocation.put("location_config_bd_gps_cache_first");
        limitToCondition.put("59", location_entryVerify_immediatelyLocation);

        JSONArray location_entryVerify_getCache = new JSONArray();
        location_entryVerify_getCache.put("location_entryVerify_getCache");
        location_entryVerify_getCache.put("location_config_highAccuracyCache");
        limitToCondition.put("60", location_entryVerify_getCache);

        // Config entries carry type config and a params.configuration object; each pair whose
        // names end in cache_first and immediately differs only in cache_time, 600000 against 0.
        conditions.put("location_config_bd_gps_cache_first", "{\"params\":{\"configuration\":{\"accuracy_level\":4,\"cache_time\":600000,\"locate_accuracy\":0,\"time_out\":30000}},\"type\":\"config\"}");
        conditions.put("location_config_bd_gps_immediately", "{\"params\":{\"configuration\":{\"accuracy_level\":4,\"cache_time\":0,\"locate_accuracy\":0,\"time_out\":30000}},\"type\":\"config\"}");
        conditions.put("location_config_bd_without_gps_cache_first", "{\"params\":{\"configuration\":{\"accuracy_level\":3,\"cache_time\":600000,\"locate_accuracy\":0,\"time_out\":30000}},\"type\":\"config\"}");
        conditions.put("location_config_bd_without_gps_immediately", "{\"params\":{\"configuration\":{\"accuracy_level\":3,\"cache_time\":0,\"locate_accuracy\":0,\"time_out\":30000}},\"type\":\"config\"}");
        conditions.put("location_config_ble_config", "{\"params\":{\"configuration\":{\"ble_scan_interval\":2000,\"ble_scan_time\":2000,\"ble_upload_num\":50,\"classic_scan_time\":2000,\"gps_cache_time\":60000,\"location_interval\":60000,\"scan_timeout_ms\":1800000,\"shake_upload_ble\":true,\"shake_upload_wifi\":true,\"start_location_task\":true,\"wifi_scan_interval\":10000}},\"type\":\"config\"}");
        conditions.put("location_config_ble_upload_config", "{\"params\":{\"configuration\":{\"cache_time\":75000,\"geocode_mode\":2,\"locate_accuracy\":0,\"location_mode\":2,\"single_is_upload\":false,\"time_out\":10000,\"trigger_type\":1}},\"type\":\"config\"}");
        // These two entries repeat the settings of the earlier keys with the same suffix, except
        // that locate_accuracy is 1 instead of 0.
        conditions.put("location_config_gaode_gps_immediately", "{\"params\":{\"configuration\":{\"accuracy_level\":4,\"cache_time\":0,\"locate_accuracy\":1,\"time_out\":30000}},\"type\":\"config\"}");
        conditions.put("location_config_gaode_without_gps_cache_first", "{\"params\":{\"configuration\":{\"accuracy_level\":3,\"cache_time\":600000,\"locate_accuracy\":1,\"time_out\":30000}},\"type\":\"config\"}");
        conditions.put("location_config_highAccuracyCache", "{\"params\":{\"configuration\":{\"accuracyLevel\":4}},\"type\":\"config\"}");
        conditions.put("location_config_highAccuracyContinuous", "{\"params\":{\"configuration\":{\"accuracy_level\":4}},\"type\":\"config\"}");
        // This configuration is the config condition paired with location_entryVerify_init under
        // id 57.
        conditions.put("location_config_init", "{\"params\":{\"configuration\":{\"allow_fetch_config_at_start\":false,\"allow_locate_fallback\":true,\"allow_upload_byte_location_info\":true,\"allow_write_poi_cache\":true,\"chinese_channel\":true,\"debug_able\":true,\"error_code_for_amap_location\":\"\",\"error_code_list_for_fallback\":[2,6,7,11],\"is_gps_collect\":false,\"is_upload\":true,\"is_upload_location\":true,\"is_upload_wifi\":true,\"location_delay_upload\":10,\"location_legitimate_time\":20,\"location_update_interval\":600,\"report_at_start\":true,\"report_bss_max\":30,\"report_gps\":true,\"report_interval_seconds\":600,\"report_wifi_max\":30,\"update_switch_of_indoor_location\":true,\"upload_bass_site\":true,\"upload_wifi\":true,\"use_bytelocation\":true,\"wifi_collect\":false}},\"type\":\"config\"}");
        conditions.put("location_config_lowAccuracyCache", "{\"params\":{\"configuration\":{\"accuracyLevel\":3}},\"type\":\"config\"}");
        conditions.put("location_config_lowAccuracyContinuous", "{\"params\":{\"configuration\":{\"accuracy_level\":3}},\"type\":\"config\"}");
        // Entries of type entryVerify carry a params.allowList array of names;
        // location_entryVerify_getLocationByBleToUpload and
        // location_entryVerify_immediatelyLocation list two each, and every other entryVerify
        // entry lists one.
        conditions.put("location_entryVerify_continuousLocation", "{\"params\":{\"allowList\":[\"startLocation\"]},\"type\":\"entryVerify\"}");
        conditions.put("location_entryVerify_geocode", "{\"params\":{\"allowList\":[\"getBdGisResult\"]},\"type\":\"entryVerify\"}");
        conditions.put("location_entryVerify_getCache", "{\"params\":{\"allowList\":[\"getLastKnowLocation\"]},\"type\":\"entryVerify\"}");
        conditions.put("location_entryVerify_getLocationByBle", "{\"params\":{\"allowList\":[\"startScanTask\"]},\"type\":\"entryVerify\"}");
        conditions.put("location_entryVerify_getLocationByBleToUpload", "{\"params\":{\"allowList\":[\"getLocationCert\",\"startShakeUpload\"]},\"type\":\"entryVerify\"}");
        conditions.put("location_entryVerify_immediatelyLocation", "{\"params\":{\"allowList\":[\"getLocationCert\",\"getLocation\"]},\"type\":\"entryVerify\"}");
        conditions.put("location_entryVerify_init", "{\"params\":{\"allowList\":[\"init\"]},\"type\":\"entryVerify\"}");
        conditions.put("location_entryVerify_requestPermission", "{\"params\":{\"allowList\":[\"requestLocationPermissionWithCert\"]},\"type\":\"entryVerify\"}");
        conditions.put("location_entryVerify_subscribeLocationChange", "{\"params\":{\"allowList\":[\"addNotification\"]},\"type\":\"entryVerify\"}");
        // The four subscribe-level entries differ only in range: country 0, province 1, city 2,
        // district 3.
        conditions.put("location_locationChangeSubscribeConfig_city_level", "{\"params\":{\"configuration\":{\"range\":2}},\"type\":\"config\"}");
        conditions.put("location_locationChangeSubscribeConfig_country_level", "{\"params\":{\"configuration\":{\"range\":0}},\"type\":\"config\"}");
        conditions.put("location_locationChangeSubscribeConfig_district_level", "{\"params\":{\"configuration\":{\"range\":3}},\"type\":\"config\"}");
        conditions.put("location_locationChangeSubscribeConfig_province_level", "{\"params\":{\"configuration\":{\"range\":1}},\"type\":\"config\"}");
        // The placeholder entry, the sole condition for id 58, has type placeholder and an empty
        // params.placeholder object.
        conditions.put("location_placeholder_placeholder", "{\"params\":{\"placeholder\":{}},\"type\":\"placeholder\"}");
    }

    private LocationConfigBuilder() {
    }

    static {
        LocationConfigBuilder builder = new LocationConfigBuilder();
        instance = builder;
    }
}

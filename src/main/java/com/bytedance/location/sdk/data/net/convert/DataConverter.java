/*
 * Maps location data across three models: protobuf messages from the server (GeoLocation, Poi,
 * Settings, DataMiningRsp), the SDK's own entities (LocateResult, Poi2, SdkConfig, ResponseStatus)
 * and the client-facing LocationData with its nested LocationResult. toEntity turns a GeoLocation
 * into a LocateResult, using convertPois for both POI and AOI lists, and toLocationResult turns
 * that LocateResult into LocationData, so a server result reaches the client by calling them in
 * that order. Boxed numbers are unwrapped through SafeParseUtil, and a nested section that is null
 * in the source is left unset in the result. toSettingsEntity, the one instance method, builds the
 * SdkConfig used by SettingsFetchTask.
 */
package com.bytedance.location.sdk.data.net.convert;

import android.text.TextUtils;

import com.bytedance.bdlocation.netwok.model.LocationResult;
import com.bytedance.bdlocation.netwok.model.Place;
import com.bytedance.bdlocation.netwok.model.PlaceInfo;
import com.bytedance.common.utility.collection.CollectionUtils;
import com.bytedance.location.sdk.client.LocationData;
import com.bytedance.location.sdk.data.net.entity.City;
import com.bytedance.location.sdk.data.net.entity.Continent;
import com.bytedance.location.sdk.data.net.entity.Country;
import com.bytedance.location.sdk.data.net.entity.District;
import com.bytedance.location.sdk.data.net.entity.LocateResult;
import com.bytedance.location.sdk.data.net.entity.LocationInfo2;
import com.bytedance.location.sdk.data.net.entity.Place2;
import com.bytedance.location.sdk.data.net.entity.Poi2;
import com.bytedance.location.sdk.data.net.entity.ResponseStatus;
import com.bytedance.location.sdk.data.net.entity.SdkConfig;
import com.bytedance.location.sdk.data.net.entity.Subdivision2;
import com.bytedance.location.sdk.data.net.entity.pb.DataMiningRsp;
import com.bytedance.location.sdk.data.net.entity.pb.GeoLocation;
import com.bytedance.location.sdk.data.net.entity.pb.Poi;
import com.bytedance.location.sdk.data.net.entity.pb.Settings;
import com.bytedance.location.sdk.data.net.entity.pb.Subdivision;
import com.bytedance.location.sdk.module.util.SafeParseUtil;

import java.util.ArrayList;
import java.util.List;

public class DataConverter {

    /**
     * Precondition: pois must not be null, as size() is called at once; toEntity only passes
     * non-null, non-empty lists. Null entries and entries with a null or empty id are skipped, so
     * the result can be shorter than the input, and an input made only of such entries gives an
     * empty list rather than null. Input order is kept.
     */
    public static List<Poi2> convertPois(List<Poi> pois) {
        List<Poi2> poiEntityList = new ArrayList<>();
        int size = pois.size();
        for (int i = 0; i < size; i++) {
            Poi poi = pois.get(i);
            if (poi == null) {
                continue;
            }

            String id = poi.id;
            if (TextUtils.isEmpty(id)) {
                continue;
            }

            Poi2 poiEntity = new Poi2();
            poiEntity.id = id;
            poiEntity.name = poi.name;
            // Latitude and longitude are copied only when present; otherwise the Poi2 field keeps
            // the value a new Poi2 starts with. coordinateSystem is copied as is, null included.
            if (poi.latitude != null) {
                poiEntity.latitude = poi.latitude;
            }

            if (poi.longitude != null) {
                poiEntity.longitude = poi.longitude;
            }
            poiEntity.coordinateSystem = poi.coordinateSystem;

            poiEntityList.add(poiEntity);
        }
        return poiEntityList;
    }

    /**
     * Precondition: location must not be null, since its fields are read without a check. Each
     * nested section (continent, country, subdivisions, city, district, place, latLng) is
     * converted only when present, so an absent section stays unset in the LocateResult. Strings
     * and lists are copied by reference, and boxed numbers go through SafeParseUtil.
     */
    public static LocateResult toEntity(GeoLocation location) {
        LocateResult data = new LocateResult();
        data.isp = location.ISP;
        if (!(location.continent == null)) {
            Continent continent = new Continent();
            continent.asciName = location.continent.ASCIName;
            continent.regionCode = location.continent.code;
            continent.geoNameId = SafeParseUtil.unboxLong(location.continent.geoNameID);
            continent.name = location.continent.name;

            data.continent = continent;
        }

        if (!(location.country == null)) {
            Country country = new Country();
            country.asciName = location.country.ASCIName;
            country.regionCode = location.country.code;
            country.geoNameId = SafeParseUtil.unboxLong(location.country.geoNameID);
            country.name = location.country.name;
            data.country = country;
        }

        // An empty subdivision list is treated like a missing one and leaves data.subdivisions
        // unset; otherwise order is kept.
        if (location.subdivisions != null && !(location.subdivisions.isEmpty())) {
            List<Subdivision2> subdivisions = new ArrayList<>();
            int subdivisionsCount = location.subdivisions.size();
            for (int i = 0; i < subdivisionsCount; i++) {
                Subdivision subdivision = location.subdivisions.get(i);
                Subdivision2 subdivision2 = new Subdivision2();
                subdivision2.asciName = subdivision.ASCIName;
                subdivision2.regionCode = subdivision.code;
                subdivision2.geoNameId = SafeParseUtil.unboxLong(subdivision.geoNameID);
                subdivision2.localId = subdivision.localID;
                subdivision2.name = subdivision.name;
                subdivisions.add(subdivision2);
            }

            data.subdivisions = subdivisions;
        }

        if (!(location.city == null)) {
            City city = new City();
            city.asciName = location.city.ASCIName;
            city.regionCode = location.city.code;
            city.geoNameId = SafeParseUtil.unboxLong(location.city.geoNameID);
            city.localId = location.city.localID;
            // metropolitanCode is unwrapped to a number here, and toLocationResult turns it back
            // into text.
            city.metroCode = SafeParseUtil.unboxLong(location.city.metropolitanCode);
            city.name = location.city.name;

            data.city = city;
        }

        if (!(location.district == null)) {
            District district = new District();
            district.asciName = location.district.ASCIName;
            district.regionCode = location.district.code;
            district.geoNameId = SafeParseUtil.unboxLong(location.district.geoNameID);
            district.localId = location.district.localID;
            district.name = location.district.name;

            data.district = district;
        }
        if (!(location.place == null)) {
            Place2 place2 = new Place2();
            // addressLines and areasOfInterest are assigned as the same list objects, not copied
            // element by element.
            place2.addressLines = location.place.addressLines;
            place2.adminArea = location.place.adminArea;
            place2.areasOfInterest = location.place.areasOfInterest;
            place2.featureCode = location.place.featureCode;
            place2.geoNameId = SafeParseUtil.unboxLong(location.place.geoNameID);
            place2.locality = location.place.locality;
            place2.name = location.place.name;
            place2.postalCode = location.place.postalCode;
            place2.subAdminArea = location.place.subAdminArea;
            place2.subLocality = location.place.subLocality;
            place2.subThoroughfare = location.place.subThoroughfare;
            place2.thoroughfare = location.place.thoroughfare;
            place2.timeZone = location.place.timeZone;

            data.place = place2;
        }

        // All coordinate fields, the accuracies and the timestamp are unwrapped through
        // SafeParseUtil; provider and coordinate are copied as strings.
        if (!(location.latLng == null)) {
            LocationInfo2 locationInfo2 = new LocationInfo2();
            locationInfo2.accuracy = SafeParseUtil.unboxDouble(location.latLng.accuracy);
            locationInfo2.altitude = SafeParseUtil.unboxDouble(location.latLng.altitude);
            locationInfo2.altitudeAccuracy = SafeParseUtil.unboxDouble(location.latLng.altitudeAccuracy);
            locationInfo2.latitude = SafeParseUtil.unboxDouble(location.latLng.latitude);
            locationInfo2.longitude = SafeParseUtil.unboxDouble(location.latLng.longitude);
            locationInfo2.provider = location.latLng.provider;
            locationInfo2.timestamp = SafeParseUtil.unboxLong(location.latLng.timestamp);
            locationInfo2.coordinate = location.latLng.coordinate;
            data.latLng = locationInfo2;
        }

        if (!(location.locateType == null)) {
            // Stores the number from getValue() rather than the enum object.
            data.locateType = location.locateType.getValue();
        }
        if (!(location.isDisputed == null)) {
            // When isDisputed is absent, data.disputed keeps the value a new LocateResult starts
            // with.
            data.disputed = location.isDisputed;
        }
        // Read whether or not the top-level timestamp was set, unlike the nested sections above.
        data.timestamp = SafeParseUtil.unboxLong(location.timestamp);

        // POIs and AOIs share the Poi message type and convertPois; each list is set only when it
        // is non-empty.
        List<Poi> pois = location.pois;
        if (!(pois == null || pois.isEmpty())) {
            data.pois = convertPois(pois);
        }

        List<Poi> aois = location.aois;
        if (!(aois == null || aois.isEmpty())) {
            data.aois = convertPois(aois);
        }

        return data;
    }

    /**
     * Null input gives null. Only status and message are copied, and the long status is narrowed
     * to int by a cast, so a value outside the int range would wrap.
     */
    public static ResponseStatus convertDataMiningRsp(DataMiningRsp dataMiningRsp) {
        if (dataMiningRsp == null) {
            return null;
        }

        ResponseStatus status = new ResponseStatus();
        status.statusCode = (int)SafeParseUtil.unboxLong(dataMiningRsp.status);
        status.message = dataMiningRsp.message;

        return status;
    }

    /**
     * Builds two views side by side: flat fields on LocationData set through its chained setters,
     * and a LocationResult of PlaceInfo objects that is attached as locationData.locationResult at
     * the end. Null input gives null, and each absent section is skipped in both views.
     */
    public static LocationData toLocationResult(LocateResult locateResult) {
        if (locateResult == null) {
            return null;
        }

        LocationData locationData = new LocationData();
        LocationResult locationResult = new LocationResult();

        locationData.isp = locateResult.isp;
        locationData.disputed = locateResult.disputed;

        locationResult.isp = locateResult.isp;
        locationResult.isDisputed = locateResult.disputed;

        LocationInfo2 latLng = locateResult.latLng;
        if (latLng != null) {
            // Coordinates go only to LocationData; LocationResult gets none here. The coordinate
            // string becomes the source tag.
            locationData.setAccuracy(latLng.accuracy).setAltitude(latLng.altitude).setAltitudeAccuracy(latLng.altitudeAccuracy)
                    .setLatitude(latLng.latitude).setLongitude(latLng.longitude).setSourceTag(latLng.coordinate);
        }
        Continent continent = locateResult.continent;
        if (continent != null) {
            PlaceInfo continent2 = new PlaceInfo();
            continent2.name = continent.name;
            continent2.code = continent.regionCode;
            continent2.asciName = continent.asciName;
            continent2.geoNameID = continent.geoNameId;
            locationResult.continent = continent2;
            // The client view keeps only the continent name; code, asciName and geoNameID live
            // only in LocationResult.
            locationData.setContinent(continent2.name);
        }
        Country country = locateResult.country;
        if (country != null) {
            PlaceInfo country2 = new PlaceInfo();
            country2.name = country.name;
            country2.code = country.regionCode;
            country2.asciName = country.asciName;
            country2.geoNameID = country.geoNameId;
            locationResult.country = country2;
            locationData.setCountry(country2.name);
            // The country code on LocationData is the regionCode, the same value as
            // PlaceInfo.code.
            locationData.setCountryCode(country2.code);
        }
        List<Subdivision2> subdivisions = locateResult.subdivisions;
        // The array is sized for every entry, but a null entry is skipped without moving index, so
        // trailing slots stay null. Example: [a, null, b] gives ps = {a, b, null} and a name list
        // [a, b].
        if (!(CollectionUtils.isEmpty(subdivisions))) {
            List<String> list = new ArrayList<>(subdivisions.size());
            PlaceInfo[] ps = new PlaceInfo[subdivisions.size()];
            int index = 0;
            for (Subdivision2 subdivision : subdivisions) {
                if (subdivision == null) {
                    continue;
                }

                PlaceInfo placeInfo = new PlaceInfo();
                placeInfo.name = subdivision.name;
                placeInfo.localID = subdivision.localId;
                placeInfo.geoNameID = subdivision.geoNameId;
                placeInfo.asciName = subdivision.asciName;
                placeInfo.code = subdivision.regionCode;
                ps[index++] = placeInfo;
                list.add(placeInfo.name);
            }
            locationData.setSubdivisions(list);
            locationResult.subdivisions = ps;
        }
        City city = locateResult.city;
        if (city != null) {
            PlaceInfo city2 = new PlaceInfo();
            city2.name = city.name;
            city2.code = city.regionCode;
            city2.asciName = city.asciName;
            city2.geoNameID = city.geoNameId;
            city2.localID = city.localId;
            // Both fields are numbers turned into text: metroCode 501 becomes "501", and the city
            // code on LocationData comes from geoNameID, e.g. 123 becomes "123", not from
            // regionCode.
            city2.metropolitanCode = city.metroCode + "";
            locationResult.city = city2;
            locationData.setCity(city2.name);
            locationData.setCityCode("" + city2.geoNameID);
        }
        District district = locateResult.district;
        if (district != null) {
            PlaceInfo districtInfo = new PlaceInfo();
            districtInfo.name = district.name;
            districtInfo.code = district.regionCode;
            districtInfo.asciName = district.asciName;
            districtInfo.geoNameID = district.geoNameId;
            districtInfo.localID = district.localId;
            locationResult.district = districtInfo;
            // Only the district name reaches LocationData; the other district fields appear only
            // in LocationResult.
            locationData.setDistrict(districtInfo.name);

        }
        Place2 place = locateResult.place;
        if (place != null) {
            // Place.geoNameID is text, so the long is joined to an empty string. thoroughfare is
            // not copied into Place but goes to LocationData as the street, and addressLines go
            // only to LocationData.
            Place p = new Place();
            p.name = place.name;
            p.geoNameID = place.geoNameId + "";
            p.adminArea = place.adminArea;
            p.areasOfInterest = place.areasOfInterest;
            p.featureCode = place.featureCode;
            p.locality = place.locality;
            p.postalCode = place.postalCode;
            p.subAdminArea = place.subAdminArea;
            p.subLocality = place.subLocality;
            p.subThoroughfare = place.subThoroughfare;
            p.timeZone = place.timeZone;
            locationResult.place = p;

            List<String> addressLines = place.addressLines;
            if (!(CollectionUtils.isEmpty(addressLines))) {
                // Only the first address line becomes the address; later lines are not carried
                // into LocationData.
                locationData.setAddress(addressLines.get(0));
            }
            locationData.setStreet(place.thoroughfare);
        }
        // Written to both views even when no place data exists: as text in LocationResult and as a
        // number in LocationData.
        locationResult.timestamp = String.valueOf(locateResult.timestamp);
        locationData.setTimestamp(locateResult.timestamp);

        locationData.locationType = locateResult.locateType;
        // The POI list goes to poiEntities and the AOI list to poiEntityList; either is null when
        // toEntity received none.
        locationData.poiEntities = locateResult.pois;

        locationData.poiEntityList = locateResult.aois;
        locationData.locationResult = locationResult;
        return locationData;
    }

    /**
     * Null settings give null. Each sub-config is created only when its section is present, so an
     * absent section leaves that SdkConfig field as constructed. Source and target field names do
     * not match, e.g. cachedWifiNum feeds maxCacheSize and cellCacheExpireDay feeds ttlMinutes, so
     * the pairing written below is the mapping itself and both sides must change together.
     */
    public SdkConfig toSettingsEntity(Settings settings) {
        if (settings == null) {
            return null;
        }

        SdkConfig sdkConfig = new SdkConfig();
        if (settings.locate != null) {
            SdkConfig.LocateConfig locateConfig = new SdkConfig.LocateConfig();
            locateConfig.maxCacheSize = SafeParseUtil.unboxLong(settings.locate.cachedWifiNum);
            locateConfig.batchSize = SafeParseUtil.unboxLong(settings.locate.cachedCellNum);
            locateConfig.ttlMinutes = SafeParseUtil.unboxLong(settings.locate.cellCacheExpireDay);
            locateConfig.minSources = SafeParseUtil.unboxLong(settings.locate.wifiCacheExpireDay);
            locateConfig.confidenceThreshold = SafeParseUtil.unboxDouble(settings.locate.wifiMatched);
            // Each flag passes its own current value as the second argument to parseBoolean, so
            // that value is the fallback for that flag.
            locateConfig.wifiEnabled = SafeParseUtil.parseBoolean(settings.locate.allowUseWifiCache, locateConfig.wifiEnabled);
            locateConfig.fallbackEnabled = SafeParseUtil.parseBoolean(settings.locate.allowUseCellCache, locateConfig.fallbackEnabled);
            locateConfig.scale = SafeParseUtil.unboxDouble(settings.locate.wifiMatchedForIndoor);
            locateConfig.poiEnabled = SafeParseUtil.parseBoolean(settings.locate.allowUseWifiCacheForIndoor, locateConfig.poiEnabled);
            locateConfig.rangeLimit = SafeParseUtil.unboxLong(settings.locate.cachedWifiNumForIndoor);
            locateConfig.retryCount = SafeParseUtil.unboxLong(settings.locate.wifiCacheExpireDayForIndoor);
            locateConfig.aoiEnabled = SafeParseUtil.parseBoolean(settings.locate.allowWritePoiCache, locateConfig.aoiEnabled);
            locateConfig.cacheEnabled = SafeParseUtil.parseBoolean(settings.locate.allowUploadLocationInfo, locateConfig.cacheEnabled);
            // These three are assigned directly without SafeParseUtil, so their source and target
            // types must stay compatible.
            locateConfig.excludedCellIds = settings.locate.gnssAccuracyMeter;
            locateConfig.excludedWifiIds = settings.locate.wifiAccuracyMeter;
            locateConfig.excludedPoiIds = settings.locate.cellAccuracyMeter;
            sdkConfig.locate = locateConfig;
        }

        if (settings.geoCode != null) {
            SdkConfig.GeoCodeConfig geoCodeConfig = new SdkConfig.GeoCodeConfig();
            geoCodeConfig.cacheSize = SafeParseUtil.unboxLong(settings.geoCode.cacheNum);
            geoCodeConfig.expireDays = SafeParseUtil.unboxLong(settings.geoCode.cacheExpireDay);
            sdkConfig.geoCode = geoCodeConfig;
        }

        if (settings.dataMining != null) {
            SdkConfig.DataMiningConfig dataMiningConfig = new SdkConfig.DataMiningConfig();
            // As in locate, values land in differently named fields: distanceDiffMeter feeds
            // batchSize and maxNum feeds minCells.
            dataMiningConfig.batchSize = SafeParseUtil.unboxLong(settings.dataMining.distanceDiffMeter);
            dataMiningConfig.sampleRate = SafeParseUtil.unboxDouble(settings.dataMining.wifiMatched);
            dataMiningConfig.minCells = SafeParseUtil.unboxLong(settings.dataMining.maxNum);
            dataMiningConfig.windowMinutes = SafeParseUtil.unboxLong(settings.dataMining.reportIntervalMinute);
            dataMiningConfig.maxBytes = SafeParseUtil.unboxLong(settings.dataMining.bufMaxLen);
            sdkConfig.dataMining = dataMiningConfig;
        }

        if (settings.deviceLocTrack != null) {
            SdkConfig.DeviceTrackConfig deviceTrackConfig = new SdkConfig.DeviceTrackConfig();
            // recordIntervalMinute feeds minCount and reportIntervalHour feeds retentionHours.
            deviceTrackConfig.minCount = SafeParseUtil.unboxLong(settings.deviceLocTrack.recordIntervalMinute);
            deviceTrackConfig.maxCount = SafeParseUtil.unboxLong(settings.deviceLocTrack.maxNum);
            deviceTrackConfig.retentionHours = SafeParseUtil.unboxLong(settings.deviceLocTrack.reportIntervalHour);
            sdkConfig.deviceLocTrack = deviceTrackConfig;
        }

        if (settings.SDKStatusReport != null) {
            SdkConfig.StatusReportConfig statusReportConfig = new SdkConfig.StatusReportConfig();
            // Unlike the sections above, this section and errCacheReport copy values directly,
            // without SafeParseUtil.
            statusReportConfig.enabled = settings.SDKStatusReport.enabled;
            statusReportConfig.intervalHours = settings.SDKStatusReport.reportIntervalHour;
            sdkConfig.sdkStatusReport = statusReportConfig;
        }

        if (settings.errCacheReport != null) {
            SdkConfig.ErrCacheConfig errCacheConfig = new SdkConfig.ErrCacheConfig();
            // The pairing crosses: enableCacheReport sets uploadEnabled and enableErrorReport sets
            // enabled.
            errCacheConfig.uploadEnabled = settings.errCacheReport.enableCacheReport;
            errCacheConfig.enabled = settings.errCacheReport.enableErrorReport;
            errCacheConfig.maxRecords = settings.errCacheReport.maxNum;
            errCacheConfig.intervalHours = settings.errCacheReport.reportIntervalHour;
            sdkConfig.errCacheReport = errCacheConfig;
        }

        return sdkConfig;
    }
}

/*
 * Converts SDK model objects into builder-built network request messages: LocateRequest becomes a
 * DataMiningReq, and LocationParam becomes a LocateReq. Each public method first copies the scalar
 * fields. It then hands the nested cell, wifi and position data to the private helpers toCells,
 * toWifis and toLatLng, which build one message per element. The class keeps no state, so its
 * methods can be called in any order. A null top-level argument returns null, and the list helpers
 * turn a null or empty list into an empty list rather than null.
 */
package com.bytedance.location.sdk.data.net.convert;

import com.bytedance.location.sdk.data.net.entity.pb.Cell;
import com.bytedance.location.sdk.data.net.entity.pb.DataMiningReq;
import com.bytedance.location.sdk.data.net.entity.pb.DeviceData;
import com.bytedance.location.sdk.data.net.entity.pb.GeoCodeType;
import com.bytedance.location.sdk.data.net.entity.pb.LatLng;
import com.bytedance.location.sdk.data.net.entity.pb.LocateReq;
import com.bytedance.location.sdk.data.net.entity.pb.RadioType;
import com.bytedance.location.sdk.data.net.entity.pb.Wifi;
import com.bytedance.location.sdk.module.model.CellInfo2;
import com.bytedance.location.sdk.module.model.DeviceData2;
import com.bytedance.location.sdk.module.model.LatLngInfo;
import com.bytedance.location.sdk.module.model.LocateRequest;
import com.bytedance.location.sdk.module.model.LocationParam;
import com.bytedance.location.sdk.module.model.WifiInfo2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RequestConverter {

    /**
     * Returns null for null input, so the caller's latLng setter receives null; every other field
     * is copied one to one, with no unit or coordinate conversion.
     */
    private LatLng toLatLng(LatLngInfo latLngModel) {
        if (latLngModel == null) {
            return null;
        }
        return new LatLng.Builder()
                .accuracy(latLngModel.accuracy)
                .altitude(latLngModel.altitude)
                .altitudeAccuracy(latLngModel.altitudeAccuracy)
                .latitude(latLngModel.latitude)
                .longitude(latLngModel.longitude)
                .provider(latLngModel.provider)
                .timestamp(latLngModel.timestamp)
                .coordinate(latLngModel.coordinate)
                .build();
    }

    /**
     * Returns the shared immutable empty list for null or empty input. Null elements are skipped,
     * so three entries with one null yield two Wifi messages.
     */
    private List<Wifi> toWifis(List<WifiInfo2> wifiInfoList) {
        if (wifiInfoList == null || wifiInfoList.isEmpty()) {
            return Collections.emptyList();
        }
        // Sized to the input count, which is an upper bound because null entries are skipped.
        List<Wifi> wifis = new ArrayList<>(wifiInfoList.size());
        for (WifiInfo2 wifiInfo : wifiInfoList) {
            if (wifiInfo == null) {
                continue;
            }
            // channel and rssi are widened to long for the message fields.
            Wifi wifi = new Wifi.Builder()
                    .BSSID(wifiInfo.bssid)
                    .channel((long) wifiInfo.channel)
                    .isCurrent(wifiInfo.current)
                    .RSSI((long) wifiInfo.rssi)
                    .SSID(wifiInfo.ssid)
                    .Timestamp(wifiInfo.timestamp)
                    .build();
            wifis.add(wifi);
        }
        return wifis;
    }

    /**
     * Each element's fields are read directly with no null check, so the list must not contain
     * null entries; null or empty lists still return the shared empty list.
     */
    private List<Cell> toCells(List<CellInfo2> cellInfoList) {
        if (cellInfoList == null || cellInfoList.isEmpty()) {
            return Collections.emptyList();
        }
        List<Cell> wifis = new ArrayList<>(cellInfoList.size());
        for (CellInfo2 cellInfo2 : cellInfoList) {
            // radioType arrives as a code and is mapped through RadioType.fromValue; every other
            // field is copied unchanged.
            Cell cell = new Cell.Builder()
                    .BID(cellInfo2.basestationId)
                    .CI(cellInfo2.ci)
                    .CID(cellInfo2.cid)
                    .EARFCN(cellInfo2.earfcn)
                    .isCurrent(cellInfo2.current)
                    .LAC(cellInfo2.lac)
                    .LAT(cellInfo2.latitude)
                    .LNG(cellInfo2.longitude)
                    .MCC(cellInfo2.mcc)
                    .MNC(cellInfo2.mnc)
                    .NID(cellInfo2.networkId)
                    .PCI(cellInfo2.pci)
                    .PSC(cellInfo2.psc)
                    .RSS(cellInfo2.rss)
                    .RSSI(cellInfo2.rssi)
                    .radioType(RadioType.fromValue(cellInfo2.radioType))
                    .SID(cellInfo2.systemId)
                    .TAC(cellInfo2.tac)
                    .build();
            wifis.add(cell);
        }
        return wifis;
    }

    /**
     * deviceDatas is set only when the source list is non-empty; otherwise the builder's own
     * default is left in place.
     */
    public DataMiningReq toDataMiningReq(LocateRequest request) {
        if (request == null) {
            return null;
        }
        DataMiningReq.Builder builder = new DataMiningReq.Builder();
        // mcc is widened to long; the SDK version, platform and timestamp are copied as they are.
        builder.MCC((long) request.mcc).SDKVersion(request.sdkVersion).platForm(request.platform).timestamp(request.timestamp);

        List<DeviceData2> dataList = request.deviceDatas;
        if (dataList != null && !dataList.isEmpty()) {
            List<DeviceData> wifis = new ArrayList<>(dataList.size());
            // Null devices are skipped, so two devices plus one null produce two DeviceData
            // entries; each device's cells, wifis and position go through the same helpers as
            // toLocateReq.
            for (DeviceData2 device : dataList) {
                if (device == null) {
                    continue;
                }
                DeviceData busiDeviceData = new DeviceData.Builder()
                        .cells(toCells(device.cells))
                        .wifis(toWifis(device.wifis))
                        .latLng(toLatLng(device.latLng))
                        .timestamp(device.timestamp)
                        .build();
                wifis.add(busiDeviceData);
            }
            builder.deviceDatas(wifis);
        }

        return builder.build();
    }

    /**
     * Unlike toDataMiningReq, cells and wifis are always set, as empty lists when the source is
     * absent, while latLng can be set to null.
     */
    public LocateReq toLocateReq(LocationParam param) {
        if (param == null) {
            return null;
        }
        LocateReq.Builder builder = new LocateReq.Builder();
        // geoCodeType is mapped from its code via GeoCodeType.fromValue; mcc and mnc are widened
        // to long.
        builder.geoCodeType(GeoCodeType.fromValue(param.geoCodeType))
                .ISOLanguage(param.isoLanguage)
                .MCC((long) param.mcc)
                .MNC((long) param.mnc)
                .timestamp(param.timestamp)
                .requestAois(param.requestAoi)
                .requestPois(param.requestPoi)
                .poiBizInfo(param.poiBizInfo)
                .scene(param.scene);

        builder.cells(toCells(param.cells));
        builder.wifis(toWifis(param.wifis));
        builder.latLng(toLatLng(param.latLng));
        return builder.build();
    }
}

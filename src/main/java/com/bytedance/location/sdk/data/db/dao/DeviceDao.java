package com.bytedance.location.sdk.data.db.dao;

import com.bytedance.location.sdk.data.db.entity.DeviceData2;

import java.util.List;

public interface DeviceDao {

    void insert(DeviceData2 deviceData);

    List<String> getAllUniqueIds();

    // Removes the given records.
    void insertAll(List<DeviceData2> deviceData);

    /**
     * Returns at most size rows, oldest create_time first.
     */
    List<DeviceData2> getEarliest(long size);

}

/*
 * Declares inserting DeviceData, listing their unique ids, deleting a batch and fetching the
 * earliest-created rows up to a count.
 */
package com.bytedance.location.sdk.data.db.dao;

import com.bytedance.location.sdk.data.db.entity.DeviceData;

import java.util.List;

public interface DeviceDao {

    void insert(DeviceData deviceData);

    List<String> getAllUniqueIds();

    void deleteAll(List<DeviceData> deviceData);

    List<DeviceData> getEarliest(long size);

}

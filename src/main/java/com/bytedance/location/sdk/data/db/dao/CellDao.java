package com.bytedance.location.sdk.data.db.dao;

import com.bytedance.location.sdk.data.db.entity.CellData;

import java.util.List;

public interface CellDao {
    void insert(CellData cellData);

    List<CellData> getAll();

    // Removes the given records.
    void insertAll(List<CellData> cellData);

    void delete(CellData cellData);

    /**
     * Returns the row with the smallest create_time, or null when the table is empty.
     */
    CellData getEarliest();

}

/*
 * Declares the insert, list, single and batch delete, and oldest-record lookup on CellData that
 * CellDaoImpl carries out.
 */
package com.bytedance.location.sdk.data.db.dao;

import com.bytedance.location.sdk.data.db.entity.CellData;

import java.util.List;

public interface CellDao {
    void insert(CellData cellData);

    List<CellData> getAll();

    void deleteAll(List<CellData> cellData);

    void delete(CellData cellData);

    CellData getOldest();

}

package com.bytedance.location.sdk.data.db.entity;

import java.util.Date;

/**
 * A row of cell_data: a cell and the location it was seen at, both encrypted with the row key.
 */
public class CellData {
    public String key;
    public String cellPayload;
    public String locationPayload;
    public Date createdAt;
    public Date updatedAt;

    public CellData(String key) {
        this.key = key;
    }
}

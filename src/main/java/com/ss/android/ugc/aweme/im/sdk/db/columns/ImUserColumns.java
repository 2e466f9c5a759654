/*
 * Each constant pairs a column that upgrades add to the IM user table with the SQL type it is
 * added with; the constructor sets both once from the constant's arguments.
 */
package com.ss.android.ugc.aweme.im.sdk.db.columns;

/**
 * Columns the database upgrades add to the IM user table, each with its SQL type.
 */
public enum ImUserColumns {
    COLUMN_SORT_WEIGHT("sort_weight", "TEXT"),
    COLUMN_INITIAL_LETTER("initial_letter", "TEXT"),
    COLUMN_SHORT_ID("short_id", "TEXT"),
    COLUMN_REMARK_PINYIN("remark_pinyin", "TEXT"),
    COLUMN_REMARK_INITIAL("remark_initial", "TEXT"),
    COLUMN_NICK_NAME_PINYIN("nick_name_pinyin", "TEXT"),
    COLUMN_NICK_NAME_INITIAL("nick_name_initial", "TEXT"),
    COLUMN_COMMERCE_USER_LEVEL("commerce_user_level", "INTEGER"),
    COLUMN_SEC_UID("sec_uid", "TEXT"),
    COLUMN_CONTACT_NAME("contact_name", "TEXT"),
    COLUMN_CONTACT_NAME_PINYIN("contact_name_pinyin", "TEXT"),
    COLUMN_CONTACT_NAME_INITIAL("contact_name_initial", "TEXT"),
    COLUMN_USER_SHARE_STATUS("share_status", "INTEGER"),
    COLUMN_USER_FRIEND_REC_TYPE("friend_rec_type", "INTEGER"),
    COLUMN_USER_FRIEND_REC_TIME("friend_rec_time", "INTEGER"),
    COLUMN_USER_BLOCK_STATUS("block_status", "INTEGER");

    /**
     * The column name as written in SQL, for example "sec_uid" for COLUMN_SEC_UID.
     */
    public String key;

    /**
     * The SQL type of the column, which is either "TEXT" or "INTEGER" for every constant here.
     */
    public String type;

    ImUserColumns(String key, String type) {
        this.key = key;
        this.type = type;
    }
}

package com.bytedance.im.core.internal.db.migration;

import com.bytedance.im.core.internal.db.ConversationDao;
import com.bytedance.im.core.internal.db.ConversationSettingStore;
import com.bytedance.im.core.internal.db.wrapper.SqlBatch;

/**
 * The version 7 step: makes sure the conversation core and setting tables stand.
 */
public class ConversationMigration {

    public static void createTables(SqlBatch batch) {
        batch.execSQL(ConversationDao.getCreateTableSql());
        batch.execSQL(ConversationSettingStore.getCreateTableSql());
    }
}

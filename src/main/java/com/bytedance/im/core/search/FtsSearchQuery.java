/*
 * Finds conversations whose stored name contains a keyword with a SQL LIKE query on the
 * conversation table, through a shared singleton. Each matching row becomes a core info object
 * holding the id and name. Any error is logged rather than thrown.
 */
package com.bytedance.im.core.search;

import android.text.TextUtils;

import com.bytedance.im.core.internal.database.ImDbHelper;
import com.bytedance.im.core.internal.db.ConversationDao;
import com.bytedance.im.core.internal.db.wrapper.DbCursor;
import com.bytedance.im.core.internal.db.wrapper.SqlBatch;
import com.bytedance.im.core.internal.utils.ImLogger;
import com.bytedance.im.core.model.ConversationCoreInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds conversations by their stored name.
 */
public class FtsSearchQuery {
    private static final FtsSearchQuery INSTANCE = new FtsSearchQuery();

    public static FtsSearchQuery getInstance() {
        return INSTANCE;
    }

    /** The core info (id and name) of each conversation whose name holds the keyword; empty for an empty keyword. */
    public List<ConversationCoreInfo> queryConversations(String keyword) {
        List<ConversationCoreInfo> list = new ArrayList<>();
        SqlBatch db = ImDbHelper.getInstance().getSqliteDatabase();
        if (db == null || TextUtils.isEmpty(keyword)) {
            return list;
        }
        // Backslashes are escaped first so the ones added before % and _ are not doubled. For
        // example, 50%_a becomes %50\%\_a%, which matches those characters literally anywhere in
        // the name.
        String pattern = "%" + keyword.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_") + "%";
        DbCursor cursor = null;
        try {
            // The pattern is passed as a bound argument, and escape '\' tells LIKE which character
            // marks a literal.
            cursor = db.rawQuery("select " + ConversationDao.CoreColumns.COLUMN_ID.key + "," + ConversationDao.CoreColumns.COLUMN_NAME.key
                    + " from " + ConversationDao.TABLE + " where " + ConversationDao.CoreColumns.COLUMN_NAME.key + " like ? escape '\\'",
                    new String[]{pattern});
            while (cursor.moveToNext()) {
                ConversationCoreInfo info = new ConversationCoreInfo();
                info.setConversationId(cursor.getString(0));
                info.setName(cursor.getString(1));
                list.add(info);
            }
        } catch (Exception e) {
            ImLogger.e("FtsSearchQuery queryConversations", e);
        } finally {
            // The cursor is closed on success and on failure alike; after a failure the rows read
            // so far are still returned.
            ImDbHelper.closeCursor(cursor);
        }
        return list;
    }
}

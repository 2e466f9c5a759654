package com.bytedance.im.core.internal.db.wrapper;

import com.tencent.wcdb.database.SQLiteStatement;

/**
 * A compiled statement on the IM database.
 */
public class SqlStatement {

    public final SQLiteStatement statement;

    public SqlStatement(SQLiteStatement statement) {
        this.statement = statement;
    }

    public void close() {
        statement.close();
    }
}

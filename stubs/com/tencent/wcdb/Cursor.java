// Stand-in for the WCDB library's cursor (its native part can't load on the JVM): an Android cursor.
package com.tencent.wcdb;

public interface Cursor extends android.database.Cursor {
}

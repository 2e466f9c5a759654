/*
 * Stores act_token in the union store, then reads it the two ways a sibling app would. The first
 * is a query on the package's luckydog provider authority, whose first column holds the encoded
 * value. The second is an intent with the package's DataUnionActivity action; the screen answers
 * through the ResultReceiver in key_result_receiver, then finishes. A key the store lacks gives a
 * cursor with no row.
 */
package com.bytedance.ug.sdk.luckydog.dataunion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.bytedance.ug.sdk.luckydog.dataunion.api.DataUnionActivity;
import com.bytedance.ug.sdk.luckydog.dataunion.api.UnionValueCodec;
import com.bytedance.ug.sdk.luckydog.dataunion.utils.DataUnionProviderUtils;
import com.bytedance.ug.sdk.luckydog.dataunion.utils.UnionSpStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The data union's share with sibling apps (DataUnionProvider, DataUnionActivity): a value of the
 * union store reaches a sibling, encoded, through the exported provider and through the union
 * screen, which a sibling's lookup finds by the action the SDK sends; a key the store lacks gets
 * no row.
 */
@RunWith(RobolectricTestRunner.class)
public class DataUnionShareTest {
    @Test
    public void siblingReadsStoredValueThroughProviderAndScreen() {
        ShadowChoreographer.setPaused(true);
        Context app = RuntimeEnvironment.getApplication();
        UnionSpStore.getInstance(app).putValue("act_token", "tok-1");
        // The authority is built from the package name, so it follows whatever application id runs
        // the test.
        Uri uri = Uri.parse("content://" + app.getPackageName() + ".luckydog/device_token");
        Cursor cursor = DataUnionProviderUtils.queryProvider(app.getContentResolver(), uri, new String[]{"act_token"}, null, null, null);
        assertTrue(cursor.moveToFirst());
        // The cell comes back encoded; decoding its bytes must give the plain value.
        assertEquals("tok-1", UnionValueCodec.decodeValue(cursor.getString(0).getBytes()));
        cursor.close();
        // This query goes straight to the resolver and names a key the store lacks, so it must
        // yield no first row.
        cursor = app.getContentResolver().query(uri, new String[]{"other"}, null, null, null);
        assertFalse(cursor.moveToFirst());
        cursor.close();

        Intent intent = new Intent(app.getPackageName() + ".luckydog.DataUnionActivity").setPackage(app.getPackageName());
        assertTrue(DataUnionProviderUtils.isIntentResolvable(app, intent));
        Bundle[] answer = new Bundle[1];
        // The receiver has a null handler, so onReceiveResult runs on the thread that sends. That
        // lets answer be filled during create.
        intent.putExtra("key_result_receiver", new ResultReceiver(null) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                answer[0] = resultData;
            }
        }).putExtra("key_union_value_key", "act_token");
        // Only create is run: the screen sends its answer and finishes there, so isFinishing is
        // already true.
        assertTrue(Robolectric.buildActivity(DataUnionActivity.class, intent).create().get().isFinishing());
        assertEquals("tok-1", UnionValueCodec.decodeValue(answer[0].getString("key_union_value_key").getBytes()));
    }
}

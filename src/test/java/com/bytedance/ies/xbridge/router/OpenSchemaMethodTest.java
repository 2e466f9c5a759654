/*
 * Runs OpenSchemaMethod with a notice schema and a null last argument, recording each callback as
 * a word. The list must then hold exactly one error and no success.
 */
package com.bytedance.ies.xbridge.router;

import static org.junit.Assert.assertEquals;

import com.bytedance.ies.xbridge.model.results.StorageResult;
import com.bytedance.ies.xbridge.page.base.OpenBridge;
import com.bytedance.ies.xbridge.params.OpenSchemaParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * x.open from a container that gives the bridge no host context answers with one error only.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenSchemaMethodTest {
    @Test
    public void noHostContextAnswersOneError() {
        // A list rather than a flag, so a second error or a success coming after the error also
        // shows up.
        List<String> answers = new ArrayList<>();
        OpenSchemaParams params = new OpenSchemaParams();
        params.setSchema("sicily://message/notice");
        new OpenSchemaMethod().execute(params, new OpenBridge.OpenCallback() {
            @Override
            public void onError(int code, String msg) {
                answers.add("error");
            }

            @Override
            public void onSuccess(StorageResult result, String msg) {
                answers.add("success");
            }
        }, null);
        // List equality checks count and order, so a repeated error fails as well.
        assertEquals(List.of("error"), answers);
    }
}

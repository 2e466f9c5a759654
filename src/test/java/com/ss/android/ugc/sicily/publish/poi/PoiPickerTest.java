/*
 * Runs the publish page's location picker against a network hook in place of a server. The hook
 * answers only the POI search path, with one POI, and fails every other request. Then the tools
 * set-up, the privacy agreement and the location permissions run, and an image picked in the media
 * chooser yields the creation model that builds the publish page. Clicking the location row opens
 * the picker dialog. The test polls its list until the Riverside Park row appears, taps it, and
 * checks that the dialog closed and that the row shows that name.
 */
package com.ss.android.ugc.sicily.publish.poi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.retrofit2.client.Request;
import com.bytedance.retrofit2.client.Response;
import com.bytedance.retrofit2.t;
import com.bytedance.ttnet.utils.RetrofitUtils;
import com.ss.android.ugc.aweme.shortvideo.preview.EditPreviewComponentTest;
import com.ss.android.ugc.sicily.R;
import com.ss.android.ugc.sicily.common.utils.json.JsonUtils;
import com.ss.android.ugc.sicily.common.utils.privacy.PrivacyPolicyAgreementProxy;
import com.ss.android.ugc.sicily.publish.AVExternalServiceImpl;
import com.ss.android.ugc.sicily.publish.AVInitializerImpl;
import com.ss.android.ugc.sicily.publish.album.AlbumOutServiceImpl;
import com.ss.android.ugc.sicily.publish.album.ui.MediaChooseActivity;
import com.ss.android.ugc.sicily.publish.data.CreationModel;
import com.ss.android.ugc.sicily.publish.data.CreationModelIntentsKt;
import com.ss.android.ugc.sicily.publish.ui.ImagesPublishActivity;

import java.io.IOException;
import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/**
 * The publish page's location row: the POI picker (the publish services' external service) asks
 * the server for POIs and lists them; the one tapped becomes the post's location and the picker
 * closes.
 */
@RunWith(RobolectricTestRunner.class)
public class PoiPickerTest {
    /**
     * One POI, with id p1 and the name Riverside Park, which is the name the polling loop later
     * looks for in the list.
     */
    private static final String NEARBY = "{\"status_code\":0,\"has_more\":false,\"poi_list\":[{\"poi_id\":\"p1\",\"poi_name\":\"Riverside Park\"}]}";

    @Test
    public void tappedPoiBecomesThePostsLocation() throws Exception {
        ShadowChoreographer.setPaused(true);
        // The server's part: the POI search is answered, anything else fails as offline.
        RetrofitUtils.a(chain -> {
            Request request = chain.a();
            // Only paths under the POI search prefix get an answer; any other request throws
            // IOException, as if the device were offline.
            if (!request.getPath().startsWith("/sicily/v1/poi/search/")) {
                throw new IOException("offline");
            }
            // The answer has status 200 and a body that Gson parses from NEARBY into a
            // PoiSearchResponse, so the picker receives exactly the one POI.
            return new t<>(new Response(request.getUrl(), 200, "OK", Collections.emptyList(), null), JsonUtils.INSTANCE.getGson().fromJson(NEARBY, PoiSearchResponse.class));
        });
        // The tools set-up that the app's start runs, with location allowed.
        AVInitializerImpl tools = (AVInitializerImpl) AVInitializerImpl.createIAVInitializerbyMonsterPlugin(false);
        // Waits at most 100 rounds for the tools set-up to finish; each round sleeps 100 ms of
        // real time and then runs 100 ms of main-looper time.
        for (int i = 0; i < 100 && !tools.hasAvEnvInited; i++) {
            settle();
        }
        AVExternalServiceImpl.createIExternalServicebyMonsterPlugin(false).draftService();
        // Agreement and permissions come before the page is built, so the location row can open
        // the picker.
        PrivacyPolicyAgreementProxy.instance.agreePrivacyPolicy();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AlbumOutServiceImpl.createIAlbumOutServicebyMonsterPlugin(false).startMediaChooseActivity(host, new Intent());
        MediaChooseActivity chooser = EditPreviewComponentTest.pickImage(host);
        CreationModel model = CreationModelIntentsKt.getCreationModel(shadowOf(chooser).getNextStartedActivity());
        // The publish page gets the model under the "args" extra, as the chooser's intent carried
        // it.
        ImagesPublishActivity page = Robolectric.buildActivity(ImagesPublishActivity.class, new Intent().putExtra("args", model)).setup().get();

        // Clicking the row opens the picker as a dialog, which ShadowDialog then reports as the
        // latest one.
        page.findViewById(R.id.fl_location).performClick();
        View poi = null;
        for (int i = 0; i < 100 && poi == null; i++) {
            settle();
            RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.rv_poi_location_search);
            // A RecyclerView makes no child rows until it is measured and laid out; a spec of 0 is
            // UNSPECIFIED, and the 1080 by 1920 frame gives the rows room.
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            for (int j = 0; j < list.getChildCount(); j++) {
                TextView name = list.getChildAt(j).findViewById(R.id.poi_item_name);
                // contentEquals compares any CharSequence, so the check also holds when the text
                // view keeps styled text.
                if (name != null && "Riverside Park".contentEquals(name.getText())) {
                    // The clickable part is the row's content view, not its name view.
                    poi = list.getChildAt(j).findViewById(R.id.poi_item_content);
                }
            }
        }
        // The dialog is captured before the tap, so the test can still check it after the tap
        // closes it.
        Dialog picker = ShadowDialog.getLatestDialog();
        poi.performClick();
        settle();
        assertFalse(picker.isShowing());
        assertEquals("Riverside Park", ((TextView) page.findViewById(R.id.tv_location)).getText().toString());
    }

    /**
     * The real-time sleep lets background work such as the network answer progress; the looper
     * idle then runs what that work posted to the main thread.
     */
    private static void settle() throws InterruptedException {
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}

/*
 * Runs the publish page's POI picker against the test API server, which the class starts once.
 * Each test builds the publish page from a picked image, with the privacy policy agreed and
 * location permissions granted, then opens the picker. Names are read by polling the dialog's list
 * until it holds three rows and, when one is asked for, until that one heads the list. One test
 * checks the set of names in any order. The other sets two location fixes in turn and checks which
 * POI comes first after each.
 */
package com.ss.android.ugc.sicily.publish.poi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static server.Screens.settle;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.shortvideo.preview.EditPreviewComponentTest;
import com.ss.android.ugc.sicily.R;
import com.ss.android.ugc.sicily.common.utils.privacy.PrivacyPolicyAgreementProxy;
import com.ss.android.ugc.sicily.publish.AVExternalServiceImpl;
import com.ss.android.ugc.sicily.publish.AVInitializerImpl;
import com.ss.android.ugc.sicily.publish.album.AlbumOutServiceImpl;
import com.ss.android.ugc.sicily.publish.album.ui.MediaChooseActivity;
import com.ss.android.ugc.sicily.publish.data.CreationModel;
import com.ss.android.ugc.sicily.publish.data.CreationModelIntentsKt;
import com.ss.android.ugc.sicily.publish.ui.ImagesPublishActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import server.TestServers;

/**
 * The publish page's location row against the API server: the POI picker lists the POIs of the
 * server's data file (stubs/server/api/poi.json); with a location fix, the nearest of them first.
 */
@RunWith(RobolectricTestRunner.class)
public class PoiServerListTest {
    @BeforeClass
    public static void servers() throws Exception {
        // Runs once before every test of the class, so both tests share one server.
        TestServers.start();
    }

    /** The publish page of a picked image, with location permission granted. */
    private static ImagesPublishActivity publishPage() throws Exception {
        ShadowChoreographer.setPaused(true);
        AVInitializerImpl tools = (AVInitializerImpl) AVInitializerImpl.createIAVInitializerbyMonsterPlugin(false);
        // Waits up to 100 rounds for the tools set-up before any publish service is used.
        settle(() -> tools.hasAvEnvInited, 100);
        AVExternalServiceImpl.createIExternalServicebyMonsterPlugin(false).draftService();
        PrivacyPolicyAgreementProxy.instance.agreePrivacyPolicy();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AlbumOutServiceImpl.createIAlbumOutServicebyMonsterPlugin(false).startMediaChooseActivity(host, new Intent());
        MediaChooseActivity chooser = EditPreviewComponentTest.pickImage(host);
        CreationModel model = CreationModelIntentsKt.getCreationModel(shadowOf(chooser).getNextStartedActivity());
        return Robolectric.buildActivity(ImagesPublishActivity.class, new Intent().putExtra("args", model)).setup().get();
    }

    /** The names the picker lists, once it lists three (and, when first is given, that one first). */
    private static List<String> names(String first) throws Exception {
        List<String> names = new ArrayList<>();
        // The loop ends after 100 rounds or once three names are read and, if first is set,
        // names.get(0) equals it. Because the size check comes first, get(0) only runs when the
        // list holds at least three names.
        for (int i = 0; i < 100 && (names.size() < 3 || (first != null && !first.equals(names.get(0)))); i++) {
            // The condition never holds, so only the count of 1 ends this wait.
            settle(() -> false, 1);
            // Each round reads a fresh snapshot, so rows from earlier rounds never pile up.
            names.clear();
            RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.rv_poi_location_search);
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            for (int j = 0; j < list.getChildCount(); j++) {
                TextView name = list.getChildAt(j).findViewById(R.id.poi_item_name);
                if (name != null) {
                    names.add(name.getText().toString());
                }
            }
        }
        // After 100 rounds without a match, the last snapshot comes back, and the caller's
        // assertion then fails on it.
        return names;
    }

    @Test
    public void pickerListsTheServersPois() throws Exception {
        ImagesPublishActivity page = publishPage();
        page.findViewById(R.id.fl_location).performClick();
        // In any order: a location fix that an earlier test of the run gave orders them by distance.
        List<String> names = names(null);
        // Sorting alphabetically removes any distance order from the comparison.
        Collections.sort(names);
        assertEquals(Arrays.asList("Hilltop Cafe", "Old Town Library", "Riverside Park"), names);
    }

    /** The device's location fix at this point. */
    private static void fix(LocationManager manager, double latitude, double longitude) {
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        // The fix carries the current time, so it is fresh when the page asks for a location.
        fix.setTime(System.currentTimeMillis());
        // Robolectric hands the fix to the manager's listeners and keeps it as the last known
        // location.
        shadowOf(manager).simulateLocation(fix);
    }

    @Test
    public void nearbyListStartsWithThePlaceNearestTheFix() throws Exception {
        ImagesPublishActivity page = publishPage();
        LocationManager manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        // Location and the network provider are both switched on, so the network-provider fix
        // counts.
        shadowOf(manager).setLocationEnabled(true);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        fix(manager, 39.919, 116.414);
        page.findViewById(R.id.fl_location).performClick();
        // Asking for Hilltop Cafe keeps polling until the list reorders for this fix.
        assertEquals(Arrays.asList("Hilltop Cafe", "Old Town Library", "Riverside Park"), names("Hilltop Cafe"));
        // Dismissing the dialog lets the next click open a new one, which getLatestDialog then
        // returns.
        ShadowDialog.getLatestDialog().dismiss();
        // The second fix lies 0.010 lower in latitude and 0.010 lower in longitude than the first,
        // which puts Old Town Library at the head of the list.
        fix(manager, 39.909, 116.404);
        page.findViewById(R.id.fl_location).performClick();
        // Only the head is checked here; the full order after this fix is not asserted.
        assertEquals("Old Town Library", names("Old Town Library").get(0));
    }
}

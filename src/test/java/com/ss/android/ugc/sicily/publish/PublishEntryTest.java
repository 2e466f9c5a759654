/*
 * Checks the creation entry one hop at a time: each step starts an activity that Robolectric
 * records, the test builds the next activity from that recorded intent, and it answers the
 * chooser's system pick through receiveResult. Picked images are real 4×3 PNG files written into
 * the chooser's cache dir, so the editor's intent carries items whose width and count can be
 * asserted. Each test gets a fresh host, so the started-activity queue only holds that test's
 * intents.
 */
package com.ss.android.ugc.sicily.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ss.android.ugc.asve.AVEnv;
import com.ss.android.ugc.asve.VESDKInitializer;
import com.ss.android.ugc.sicily.R;
import com.ss.android.ugc.sicily.account.impl.login.ui.LoginActivity;
import com.ss.android.ugc.sicily.publish.album.ui.MediaChooseActivity;
import com.ss.android.ugc.sicily.publish.data.CreationModel;
import com.ss.android.ugc.sicily.publish.data.CreationModelIntentsKt;
import com.ss.android.ugc.sicily.publish.edit.ui.ImageEditingActivity;
import com.ss.android.ugc.sicily.publish.ui.ImagesPublishActivity;
import com.ss.android.ugc.sicily.publishapi.ShootPageParams;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * Starting a creation: signed out, the publish service asks for the sign-in first; the video SDK
 * is set up before; a new creation opens the media chooser, whose picked image goes to the image
 * editor, whose next opens the publish page, and a cancelled pick opens nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishEntryTest {
    /**
     * Rebuilt before every test; getNextStartedActivity on it returns only what the current test
     * started.
     */
    private FragmentActivity host;

    @Before
    public void openHost() {
        ShadowChoreographer.setPaused(true);
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /** The topic page's publish button calls startCreation on the registered external service. */
    @Test
    public void creationWhileSignedOutOpensSignIn() {
        // No session is set in this test, so the creation is turned into a start of the sign-in
        // page.
        AVExternalServiceImpl.createIExternalServicebyMonsterPlugin(false).publishOutService().startCreation(host, new ShootPageParams());
        assertEquals(LoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    /** The "new creation" answer of the restore-or-new choice opens the chooser with the shoot parameters. */
    @Test
    public void newCreationImportsThePickedImageIntoTheEditor() throws Exception {
        // The third argument is what comes back as enterFrom on the editor's intent further down.
        ShootPageParams params = new ShootPageParams(null, null, "topic", null);
        // The intent this starts is used to build the chooser, which at once asks the system for
        // content with ACTION_GET_CONTENT.
        new PublishOutService.EnterEditCallback(host, params).invoke(false);
        Intent open = shadowOf(host).getNextStartedActivity();
        MediaChooseActivity chooser = Robolectric.buildActivity(MediaChooseActivity.class, open).setup().get();
        Intent pick = shadowOf(chooser).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        File png = new File(chooser.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // Width 4 and height 3 make the width of 4 asserted below tie the editor's first item
            // to this file.
            Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A single pick comes back as the result's data Uri; the two-picture test below returns
        // ClipData instead.
        shadowOf(chooser).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        Intent edit = shadowOf(chooser).getNextStartedActivity();
        assertEquals(ImageEditingActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(4, CreationModelIntentsKt.getCreationModel(edit).getImageAlbumData().getImageAlbumItems().get(0).getWidth());
        assertEquals("topic", ((ShootPageParams) edit.getSerializableExtra("extra_creation_arguments")).enterFrom);
        // After handing the image to the editor, the chooser finishes, so going back skips it.
        assertTrue(chooser.isFinishing());
    }

    /** The publish services set the video SDK up first: its config is set and its initializer has run. */
    @Test
    public void creationSetsUpTheVideoSdk() {
        // Only fetching the publish service, with no creation started, is enough for the config
        // and the initializer flag to be set.
        AVExternalServiceImpl.createIExternalServicebyMonsterPlugin(false).publishOutService();
        assertNotNull(AVEnv.instance.getConfig());
        assertTrue(VESDKInitializer.initialized);
    }

    /** Two pictures picked go to the editor, whose next opens the publish page with its texts. */
    @Test
    public void nextInTheEditorOpensThePublishPage() throws Exception {
        new PublishOutService.EnterEditCallback(host, new ShootPageParams()).invoke(false);
        MediaChooseActivity chooser = Robolectric.buildActivity(MediaChooseActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        ClipData picked = null;
        for (String name : new String[]{"first.png", "second.png"}) {
            File png = new File(chooser.getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(png)) {
                Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // The first file creates the ClipData and the second is added as an item, giving the
            // two items counted on the publish intent.
            if (picked == null) {
                picked = ClipData.newRawUri(name, Uri.fromFile(png));
            } else {
                picked.addItem(new ClipData.Item(Uri.fromFile(png)));
            }
        }
        Intent result = new Intent();
        result.setClipData(picked);
        // The pick intent the chooser started is taken from its queue here, so the next call
        // returns the editor's intent.
        shadowOf(chooser).receiveResult(shadowOf(chooser).getNextStartedActivity(), Activity.RESULT_OK, result);
        ImageEditingActivity editor = Robolectric.buildActivity(ImageEditingActivity.class, shadowOf(chooser).getNextStartedActivity()).create().start().resume().get();
        editor.findViewById(R.id.next).performClick();
        Intent open = shadowOf(editor).getNextStartedActivity();
        assertEquals(ImagesPublishActivity.class.getName(), open.getComponent().getClassName());
        // Both picked images reach the publish page's model under "args".
        assertEquals(2, ((CreationModel) open.getSerializableExtra("args")).getImageAlbumData().getImageAlbumItems().size());
        ImagesPublishActivity page = Robolectric.buildActivity(ImagesPublishActivity.class, open).setup().get();
        // The send and location labels are read from the built page, checking it laid out its
        // texts from resources.
        assertEquals("发布", ((TextView) page.findViewById(R.id.tv_send)).getText().toString());
        assertEquals("添加位置", ((TextView) page.findViewById(R.id.tv_location)).getText().toString());
    }

    @Test
    public void cancelledPickOpensNothing() {
        new PublishOutService.EnterEditCallback(host, new ShootPageParams()).invoke(false);
        MediaChooseActivity chooser = Robolectric.buildActivity(MediaChooseActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // A cancelled result with no data intent is what the system returns when the pick is
        // backed out of.
        shadowOf(chooser).receiveResult(shadowOf(chooser).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        // The pick intent was already taken from the queue, so null here means the chooser started
        // no editor.
        assertNull(shadowOf(chooser).getNextStartedActivity());
        assertTrue(chooser.isFinishing());
    }
}

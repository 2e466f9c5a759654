package com.ss.android.ugc.sicily.settingpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ss.android.ugc.sicily.R;
import com.ss.android.ugc.sicily.common.utils.DisplayUtils;
import com.ss.android.ugc.sicily.settingpage.impl.systempermission.SettingSystemPermissionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/**
 * The privacy settings lead to the system permissions, whose rows explain each permission in a
 * dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class SystemPermissionPageTest {
    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    @Test
    public void permissionRowShowsItsExplanation() throws Exception {
        Activity privacy = SettingPageTest.openRoute("//setting/privacy");
        String entry = DisplayUtils.getString(R.string.setting_system_permission);
        for (TextView row : SettingPageTest.rows(privacy)) {
            if (entry.contentEquals(row.getText())) {
                ((View) row.getParent()).performClick();
            }
        }
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SettingSystemPermissionActivity.class.getName(), intent.getComponent().getClassName());
        TextView camera = SettingPageTest.rows(SettingPageTest.open(intent)).get(0);
        assertEquals(DisplayUtils.getString(2131757679), camera.getText().toString());
        ((View) camera.getParent()).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        TextView message = dialog.findViewById(R.id.dialog_message);
        assertEquals(DisplayUtils.getString(2131757680), message.getText().toString());
    }
}

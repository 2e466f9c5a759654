package com.ss.android.ugc.sicily.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.ss.android.ugc.sicily.R;
import com.ss.android.ugc.sicily.common.utils.privacy.PrivacyPolicyAgreementProxy;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;
import com.ss.android.ugc.sicily.share.api.ShareFacade;
import com.ss.android.ugc.sicily.share.api.ShareScene;
import com.ss.android.ugc.sicily.share.api.model.SicilyShareItem;
import com.ss.android.ugc.sicily.video.ui.activity.VideoDetailActivity;

import java.time.Duration;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The share panel of a video: it opens with its header and actions; once the privacy policy is
 * agreed, "Copy link" copies the item's share text with the link's share parameters (offline the
 * link is not shortened).
 */
@RunWith(RobolectricTestRunner.class)
public class SharePanelTest {
    @Test
    public void copyLinkCopiesTheShareText() throws Exception {
        ShadowChoreographer.setPaused(true);
        PrivacyPolicyAgreementProxy.instance.agreePrivacyPolicy();
        FragmentActivity host = Robolectric.buildActivity(VideoDetailActivity.class, new Intent().putExtra("id", "42")).setup().get();
        SicilyStruct item = new Gson().fromJson("{\"feed_type\":\"SicilyVideoType\",\"video\":{\"aweme_id\":\"42\","
                + "\"share_info\":{\"share_url\":\"https://share.example/v/42?a=1\",\"share_link_desc\":\"Look: %s\"}}}", SicilyStruct.class);
        ShareFacade.INSTANCE.show(host.getSupportFragmentManager(), ShareScene.VIDEO_DETAIL, new SicilyShareItem(item), params -> Unit.INSTANCE);
        DialogFragment panel = null;
        ViewGroup actions = null;
        for (int i = 0; i < 50 && (actions == null || actions.getChildCount() == 0); i++) {
            settle();
            panel = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("share");
            actions = panel == null || panel.getView() == null ? null : panel.getView().findViewById(R.id.action_container);
        }
        assertTrue(panel.getDialog().isShowing());
        assertEquals("分享面板", ((TextView) panel.getView().findViewById(R.id.sicily_share_title)).getText().toString());
        for (int i = 0; i < actions.getChildCount(); i++) {
            if ("Copy link".contentEquals(((TextView) actions.getChildAt(i).findViewById(R.id.title_text)).getText())) {
                actions.getChildAt(i).performClick();
            }
        }
        ClipboardManager clipboard = host.getSystemService(ClipboardManager.class);
        for (int i = 0; i < 50 && !clipboard.hasPrimaryClip(); i++) {
            settle();
        }
        assertEquals("Look: https://share.example/v/42?a=1&utm_source=link&utm_campaign=client_share&utm_medium=android&app=aweme",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    private static void settle() throws InterruptedException {
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
}

/*
 * Declares a contract with no code of its own. Three methods each take a response object together
 * with panel info, one returns a View, and one takes nothing and returns nothing. Implementers
 * supply all the behavior.
 */
package com.ss.android.ugc.aweme.im.sdk.redpacket.panel;

import android.view.View;

import com.ss.android.ugc.aweme.im.sdk.redpacket.helper.FromPanelInfo;
import com.ss.android.ugc.aweme.im.sdk.redpacket.helper.SimplePanelInfo;
import com.ss.android.ugc.aweme.im.sdk.redpacket.info.RedPacketDetailResponse;
import com.ss.android.ugc.aweme.im.sdk.redpacket.info.RedPacketOpenResponse;

import kotlin.Metadata;

@Metadata
public interface RedPacketPanel {
    void bindDetail(RedPacketOpenResponse redPacketOpenResponse, SimplePanelInfo simplePanelInfo);

    void bindSendData(RedPacketOpenResponse redPacketOpenResponse, FromPanelInfo fromPanelInfo);

    void bindSendInfo(RedPacketDetailResponse redPacketDetailResponse, FromPanelInfo fromPanelInfo);

    View getPanelView();

    void hidePanel();
}

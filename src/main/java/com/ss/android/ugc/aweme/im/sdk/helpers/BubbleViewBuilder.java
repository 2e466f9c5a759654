/*
 * Turns a list of contacts into the invitation bubble and hands it to the bubble callback. It logs
 * the contacts' display names. With fewer than two contacts it reports null. Otherwise it inflates
 * a layout showing the first two avatars and a fixed notice text, wraps it in a DmtBubbleView and
 * records the show. Through invoke it also works as a one-argument Kotlin function.
 */
package com.ss.android.ugc.aweme.im.sdk.helpers;

import android.app.Activity;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.bubble.DmtBubbleView;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.utils.ConversationSettingsManager;
import com.ss.android.ugc.aweme.im.service.service.IImMixBusinessService;

import com.ss.android.ugc.aweme.im.service.model.IMContact;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

@Metadata
public final class BubbleViewBuilder implements Function1 {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final IImMixBusinessService.BubbleCallback callback;
    
    public final Activity hostActivity;
    
    public BubbleViewBuilder(IImMixBusinessService.BubbleCallback callback, Activity hostActivity) {
        this.callback = callback;
        this.hostActivity = hostActivity;
    }

    @Override
    public Object invoke(Object contacts) {
        showBubble((List<IMContact>) contacts);
        return Unit.INSTANCE;
    }
    
    public void showBubble(List<IMContact> contacts) {
        if (PatchProxy.proxy(new Object[] { contacts }, this, changeQuickRedirect, false, 27760).isSupported)
            return; 
        StringBuilder stringBuilder = new StringBuilder("ImMixBusinessService getCreateChatV2BubbleView invoke: ");
        // collectionSizeOrDefault returns the list's size for a Collection (10 otherwise); the
        // value only presizes the list of display names that is logged.
        int i = CollectionsKt.collectionSizeOrDefault(contacts, 10);
        Collection collection = new ArrayList(i);
        Iterator<IMContact> iterator = contacts.iterator();
        while (iterator.hasNext())
            ((Collection<String>)collection).add(iterator.next().getDisplayName()); 
        AppLogger.log(stringBuilder.append(collection).toString());
        // Two avatars are required: a list of 0 or 1 contacts, such as the empty list from the
        // load-failure path, yields null.
        if (contacts.size() < 2) {
            this.callback.onBubbleViewCreated(null);
            return;
        } 
        View view = View.inflate(this.hostActivity, 2131493492, null);
        RemoteImageView remoteImageView2 = view.findViewById(2131298443);
        RemoteImageView remoteImageView1 = view.findViewById(2131298444);
        DmtTextView dmtTextView = view.findViewById(R.id.general_notice_content);
        // Contacts past the first two are not shown; index 0 fills the first image view looked up
        // and index 1 the second.
        ImFrescoHelper.loadImageFromModel(remoteImageView2, contacts.get(0).getDisplayAvatar());
        ImFrescoHelper.loadImageFromModel(remoteImageView1, contacts.get(1).getDisplayAvatar());
        dmtTextView.setText("邀请好友群聊");
        IImMixBusinessService.BubbleCallback bubbleCallback = this.callback;
        // The bubble is built without an arrow, with a 5000 ms duration and with outside touch
        // disabled.
        bubbleCallback.onBubbleViewCreated((new DmtBubbleView.Builder(this.hostActivity)).setShowArrow(false).setContentView(view).setDuration(5000L).setOutsideTouchable(false).build());
        // Called only after a bubble has been delivered, so the null paths are never recorded as a
        // show.
        ConversationSettingsManager.getInstance().markShown();
    }
}

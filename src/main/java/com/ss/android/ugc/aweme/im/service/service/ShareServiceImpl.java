/*
 * Implements ShareService on top of ShareMessageSender and a RelationsListLoader. shareImage
 * passes the whole contact list to the sender in a single call. showSharePanel subscribes to the
 * loader and then refreshes it. Each contact list the callback receives clears the config's
 * container and rebuilds it with one plain TextView per contact. Tapping a row sends the package
 * to that one contact, then runs the config's selection callback and, if it is configured, the
 * dismiss callback.
 */
package com.ss.android.ugc.aweme.im.service.service;

import android.view.View;
import android.widget.TextView;

import com.ss.android.ugc.aweme.im.sdk.relations.core.ContactListLoader;
import com.ss.android.ugc.aweme.im.sdk.relations.core.RelationsListLoader;
import com.ss.android.ugc.aweme.im.sdk.relations.core.state.RelationViewState;
import com.ss.android.ugc.aweme.im.sdk.share.helper.ShareMessageSender;
import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.im.service.share.ImageSharePackage;
import com.ss.android.ugc.aweme.im.service.share.SharePanelConfig;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The ShareService that IIMService hands out; images go out through ShareMessageSender.
 */
public class ShareServiceImpl implements ShareService {
    @Override
    public void shareImage(ImageSharePackage sharePackage, List<IMContact> contacts) {
        // Every argument other than the contacts and the package is passed as null.
        ShareMessageSender.send(contacts, null, sharePackage, null, null);
    }

    /**
     * The recent contacts, as the share panel loads them, one row each in the config's container.
     * A tap sends the package to that contact and reports it; with autoDismiss the panel is then
     * dismissed.
     */
    @Override
    public void showSharePanel(final SharePanelConfig config) {
        // State 1, as in the share panel's own loader. extraEnabled is set before subscribing, and
        // the load begins only after the callback is registered.
        RelationViewState viewState = new RelationViewState(1, false);
        viewState.extraEnabled = true;
        ContactListLoader.subscribe$default(new RelationsListLoader("ShareService-showSharePanel", viewState), new Function2<List<? extends IMContact>, Boolean, Unit>() {
            @Override
            public Unit invoke(List<? extends IMContact> contacts, Boolean hasMore) {
                // Clearing first means each delivered list replaces the rows rather than being
                // appended to them.
                config.container.removeAllViews();
                for (final IMContact contact : contacts) {
                    TextView row = new TextView(config.container.getContext());
                    row.setText(contact.getDisplayName());
                    row.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Each tap sends to a single contact only, even though the sender
                            // accepts a list.
                            ShareMessageSender.send(Collections.singletonList(contact), null, config.sharePackage, null, null);
                            if (config.onContactSelected != null) {
                                config.onContactSelected.invoke(contact);
                            }
                            // The dismiss callback runs only when autoDismiss is true and
                            // onDismiss is set; otherwise the panel stays open after the send.
                            if (config.autoDismiss && config.onDismiss != null) {
                                config.onDismiss.invoke();
                            }
                        }
                    });
                    config.container.addView(row);
                }
                return Unit.INSTANCE;
            }
        }, null, null, null, 14, null).refresh();
    }
}

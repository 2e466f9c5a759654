/*
 * Connects a RelationBaseFragment, held in the inherited presenter field, to a contact-loading
 * model and forwards the model's callbacks to it. The constructor picks a ContactRelationLoader
 * when the first flag is set and a SearchRelationsLoader otherwise, giving either one a
 * RelationViewState built from the other flags. loadInitialData reuses contacts the model already
 * holds or asks it to refresh. Later pages arrive through onLoadMoreSuccess, and queries sent by
 * search come back in onSearchResult. Load and search errors are only logged, so the view is left
 * unchanged.
 */
package com.ss.android.ugc.aweme.im.sdk.relations;

import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import com.ss.android.ugc.aweme.im.sdk.PresenterHost;
import com.ss.android.ugc.aweme.im.sdk.relations.core.ContactListLoader;
import com.ss.android.ugc.aweme.im.sdk.relations.core.ContactRelationLoader;
import com.ss.android.ugc.aweme.im.sdk.relations.core.ContactSearchPresenter;
import com.ss.android.ugc.aweme.im.sdk.relations.core.SearchRelationsLoader;
import com.ss.android.ugc.aweme.im.sdk.relations.core.SearchResultListener;
import com.ss.android.ugc.aweme.im.sdk.relations.core.contacts.ContactLoadCallback;
import com.ss.android.ugc.aweme.im.sdk.relations.core.state.RelationViewState;
import com.ss.android.ugc.aweme.framework.log.AppLogger;

import com.ss.android.ugc.aweme.im.service.model.IMContact;

import java.util.List;

public class RelationPresenter extends PresenterHost<RelationBaseFragment> implements ContactLoadCallback<IMContact>, SearchResultListener {
    public static ChangeQuickRedirect patchRedirect;
    public ContactSearchPresenter model;

    public void reloadData() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 26182).isSupported) {
            // Asks the model for the next page; the result arrives in onLoadMoreSuccess or
            // onLoadMoreError.
            this.model.loadMore();
        }
    }

    public void release() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 26174).isSupported) {
            ContactListLoader contactListLoader = this.model;
            if (contactListLoader != null) {
                // The listener is cleared before reset, so this presenter is detached before the
                // model's state is discarded.
                contactListLoader.clearListener();
                this.model.reset();
            }
        }
    }

    public void loadInitialData() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 26175).isSupported) {
            if (this.presenter != null) {
                this.presenter.onPresenterReady();
            }
            // Contacts the model already holds are shown at once, along with the model's hasMore
            // value. Only an empty list triggers refresh, whose result comes back through
            // onLoadSuccess or onLoadError.
            List<IMContact> copyContacts = this.model.copyContacts();
            if (!copyContacts.isEmpty()) {
                onLoadSuccess(copyContacts, this.model.hasMore());
            } else {
                this.model.refresh();
            }
        }
    }

    @Override // com.ss.android.ugc.aweme.im.sdk.relations.core.contacts.ContactLoadCallback
    public void onLoadError(Throwable th) {
        if (!PatchProxy.proxy(new Object[]{th}, this, patchRedirect, false, 26176).isSupported) {
            AppLogger.logError(th);
        }
    }

    @Override // com.ss.android.ugc.aweme.im.sdk.relations.core.contacts.ContactLoadCallback
    public void onLoadMoreError(Throwable th) {
        if (!PatchProxy.proxy(new Object[]{th}, this, patchRedirect, false, 26184).isSupported) {
            AppLogger.logError(th);
        }
    }

    @Override // com.ss.android.ugc.aweme.im.sdk.relations.core.SearchResultListener
    public void onSearchError(Throwable th) {
        if (!PatchProxy.proxy(new Object[]{th}, this, patchRedirect, false, 26181).isSupported) {
            AppLogger.logError(th);
        }
    }

    public void search(CharSequence charSequence) {
        // A null or empty query is ignored, so nothing is sent to the model for it.
        if (!PatchProxy.proxy(new Object[]{charSequence}, this, patchRedirect, false, 26177).isSupported && !TextUtils.isEmpty(charSequence)) {
            this.model.setQuery(charSequence.toString());
        }
    }

    @Override // com.ss.android.ugc.aweme.im.sdk.relations.core.SearchResultListener
    public void onSearchResult(List<IMContact> list, String str) {
        if (!PatchProxy.proxy(new Object[]{list, str}, this, patchRedirect, false, 26178).isSupported) {
            ((RelationBaseFragment) this.presenter).showSearchResult(list, str);
        }
    }

    @Override // com.ss.android.ugc.aweme.im.sdk.relations.core.contacts.ContactLoadCallback
    public void onLoadMoreSuccess(List<IMContact> list, boolean z) {
        // The page in list is not used. The fragment gets a copy of every contact the model now
        // holds, because showContacts replaces the adapter's whole list; the hasMore flag is
        // ignored.
        if (!PatchProxy.proxy(new Object[]{list, Byte.valueOf(z ? (byte) 1 : 0)}, this, patchRedirect, false, 26180).isSupported) {
            ((RelationBaseFragment) this.presenter).showContacts(this.model.copyContacts());
        }
    }

    @Override // com.ss.android.ugc.aweme.im.sdk.relations.core.contacts.ContactLoadCallback
    public void onLoadSuccess(List<IMContact> list, boolean z) {
        if (!PatchProxy.proxy(new Object[]{list, Byte.valueOf(z ? (byte) 1 : 0)}, this, patchRedirect, false, 26183).isSupported) {
            ((RelationBaseFragment) this.presenter).showContacts(list);
        }
    }

    public RelationPresenter(RelationBaseFragment relationBaseFragment, boolean z, boolean z2, boolean z3, boolean z4) {
        super(relationBaseFragment);
        // The second flag both selects the first argument (2 or 0) and marks the state as checked;
        // the fourth flag sets isEnabled.
        RelationViewState relationViewState = new RelationViewState(z2 ? 2 : 0, z3);
        if (z2) {
            relationViewState.isChecked = true;
        }
        relationViewState.isEnabled = z4;
        if (z) {
            this.model = new ContactRelationLoader("RelationPresenter-SortWeightRelationModel", relationViewState);
        } else {
            this.model = new SearchRelationsLoader("RelationPresenter-LegacyRelationModel", relationViewState);
        }
        this.model.setListener(this);
        // The cast selects the SearchResultListener overload of setListener, so this presenter is
        // registered as both the load listener and the search listener.
        this.model.setListener((SearchResultListener) this);
    }
}

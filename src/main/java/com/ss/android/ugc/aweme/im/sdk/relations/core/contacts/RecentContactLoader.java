/*
 * Builds the recent-contact list for sharing, made of users and conversations, in the order of a
 * ShareSortInfoResponse. Everything happens only while ImModeChecker.isNever() is true. The
 * constructor reads the sort info and puts every usable entry's key into uidList, and also into
 * either secUidList or convIdList. loadItems then fills contactMap, looking users up in
 * IMUserDatabase by secUid and conversations up in ConversationManager by id. It walks uidList to
 * collect the found objects in sort order and hands them to ShareCandidates. The converter from
 * getConverter turns each object into an IMContact. A user passes through as is, a conversation
 * becomes an IMConversation, and anything else becomes null.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.core.contacts;

import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationCoreInfo;
import com.bytedance.ies.im.core.api.conversation.ConversationManager;
import com.bytedance.ies.im.core.api.util.ImUtils;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImModeChecker;
import com.ss.android.ugc.aweme.im.sdk.group.management.GroupMemberManager;
import com.ss.android.ugc.aweme.im.sdk.group.GroupManager;
import com.ss.android.ugc.aweme.im.sdk.relations.core.fetch.RelationFetchConfig;
import com.ss.android.ugc.aweme.im.sdk.relations.index.ShareCandidates;
import com.ss.android.ugc.aweme.im.sdk.storage.db.IMUserDatabase;
import com.ss.android.ugc.aweme.im.service.share.model.ShareSortInfoResponse;
import com.ss.android.ugc.aweme.R;

import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.im.service.model.IMConversation;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class RecentContactLoader extends BaseLoader<Object, IMContact> {
	public static ChangeQuickRedirect changeQuickRedirect;
	public static final Companion companion = new Companion(null);
	// Users and conversations found for the sorted keys, keyed by secUid or conversation id
	public final Lazy contactMap;
	/**
	 * Conversation short ids from sort entries that have no secUid, in sort order. They feed
	 * loadConversationsByConvId.
	 */
	public final Lazy convIdList;
	/**
	 * Passed with the loaded items to ShareCandidates.buildContacts.
	 */
	public final String source;
	// All keys (secUids and conversation ids) in the order given by the sort info
	public final Lazy<List<String>> uidList;
	/**
	 * secUids from sort entries, in sort order. They are used as the user-database query in
	 * loadContactsBySecUid.
	 */
	public final Lazy<List<String>> secUidList;
	/**
	 * Set only in the constructor, and only when isNever() is true. Otherwise it stays null, which
	 * makes hasMore return false.
	 */
	public ShareSortInfoResponse sortInfo;

	/**
	 * Creates its single loader when the factory is constructed. createLoader and getLoader return
	 * that same instance on every call, so all callers share its lists and map.
	 */
	public static final class Factory extends BaseLoader.BaseLoaderFactory {
		public static ChangeQuickRedirect changeQuickRedirect;
		public final RecentContactLoader loader;

		public Factory(String source) {
			this.loader = new RecentContactLoader(source);
		}

		public BaseLoader getLoaderInstance() {
			return this.loader;
		}

		@Override
		public BaseLoader createLoader() {
			return getLoader();
		}

		public RecentContactLoader getLoader() {
			PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27140);
			if (result.isSupported) {
				return (RecentContactLoader) result.result;
			}
			return this.loader;
		}
	}

	private HashMap<String, Object> getContactMap() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27156);
		if (result.isSupported) {
			return (HashMap) result.result;
		}
		return (HashMap) contactMap.getValue();
	}

	@Override
	public Function1<Object, IMContact> getConverter() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27159);
		if (result.isSupported) {
			return (Function1) result.result;
		}
		final class ConvertFunction extends FunctionReference implements Function1 {
			public static ChangeQuickRedirect changeQuickRedirect;

			ConvertFunction(RecentContactLoader recentContactLoader) {
				super(1, recentContactLoader);
			}

			@Override
			public final IMContact invoke(Object obj) {
				PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 27141);
				if (result.isSupported) {
					return (IMContact) result.result;
				}
				// receiver is the loader given to the constructor, so conversion runs on that
				// loader's convertObject.
				return RecentContactLoader.convert((RecentContactLoader) this.receiver, obj);
			}

			@Override
			public final String getName() {
				return "convert";
			}

			@Override
			public final KDeclarationContainer getOwner() {
				PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27142);
				if (result.isSupported) {
					return (KDeclarationContainer) result.result;
				}
				return Reflection.getOrCreateKotlinClass(RecentContactLoader.class);
			}

			@Override
			public final String getSignature() {
				return "convert(Ljava/lang/Object;)Lcom/ss/android/ugc/aweme/im/service/model/IMContact;";
			}
		}
		return (Function1) new ConvertFunction(this);
	}

	private List<String> getConvIdList() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27154);
		if (result.isSupported) {
			return (List) result.result;
		}
		return (List) convIdList.getValue();
	}

	private List<String> getSecUidList() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27158);
		if (result.isSupported) {
			return (List) result.result;
		}
		return secUidList.getValue();
	}

	private List<String> getUidList() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27153);
		if (result.isSupported) {
			return (List) result.result;
		}
		return uidList.getValue();
	}

	@Override
	public List<Object> initialItems() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27148);
		if (result.isSupported) {
			return (List) result.result;
		}
		throw new UnsupportedOperationException("Mixed not support load more");
	}

	@Override
	public boolean hasMore() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27151);
		if (result.isSupported) {
			return (Boolean) result.result;
		}
		if (super.hasMore() && this.sortInfo != null) {
			boolean hasSortInfo = false;
			ShareSortInfoResponse shareSortInfoResponse = this.sortInfo;
			if (ImUtils.isNotEmpty(shareSortInfoResponse.sortInfoList)) {
				hasSortInfo = true;
			}
			if (hasSortInfo) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Static bridge that the function reference from getConverter calls. It forwards to the
	 * private convertObject.
	 */
	public static final IMContact convert(RecentContactLoader recentContactLoader, Object obj) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{recentContactLoader, obj}, null, changeQuickRedirect, true, 27150);
		if (result.isSupported) {
			return (IMContact) result.result;
		}
		return recentContactLoader.convertObject(obj);
	}

	/**
	 * The four lazy fields are assigned before the sort loop because the loop reads them through
	 * their getters.
	 */
	public RecentContactLoader(String source) {
		this.source = source;
		this.uidList = LazyKt.lazy(UidListInitializer.INSTANCE);
		this.secUidList = LazyKt.lazy(SecUidListInitializer.INSTANCE);
		this.convIdList = LazyKt.lazy(ConvIdListInitializer.INSTANCE);
		this.contactMap = LazyKt.lazy(ContactMapInitializer.INSTANCE);
		// When the check is false, sortInfo stays null and all the lists stay empty.
		if (ImModeChecker.INSTANCE.isNever()) {
			this.sortInfo = RelationFetchConfig.INSTANCE.getSortInfo();
			ShareSortInfoResponse shareSortInfoResponse = this.sortInfo;
			if (shareSortInfoResponse != null) {
				List<ShareSortInfoResponse.SortInfo> list = shareSortInfoResponse.sortInfoList;
				if (list != null && ImUtils.isNotEmpty(list)) {
					for (ShareSortInfoResponse.SortInfo shareSortInfo : list) {
						// A non-empty secUid wins, and convShortId is considered only when secUid
						// is empty. Null entries and entries with neither value are skipped.
						// Example: entries {secUid a}, {convShortId c1}, {secUid b, convShortId
						// c2} give uidList [a, c1, b], secUidList [a, b] and convIdList [c1].
						if (!TextUtils.isEmpty(shareSortInfo != null ? shareSortInfo.secUid : null)) {
							List<String> uidList = getUidList();
							uidList.add(shareSortInfo.secUid);
							List<String> secUidList = getSecUidList();
							secUidList.add(shareSortInfo.secUid);
						} else {
							String convShortId = null;
							if (shareSortInfo != null) {
								convShortId = shareSortInfo.convShortId;
							}
							if (!TextUtils.isEmpty(convShortId)) {
								List<String> uidList = getUidList();
								uidList.add(shareSortInfo.convShortId);
								List<String> convIdList = getConvIdList();
								convIdList.add(shareSortInfo.convShortId);
							}
						}
					}
				}
			}
		}
	}

	@Override
	public List<Object> loadItems() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27152);
		if (result.isSupported) {
			return (List) result.result;
		}
		List<Object> items = new ArrayList<>();
		// Both lookups must run before the walk because the walk reads only contactMap. Keys with
		// no found object are dropped. A key repeated in uidList adds the same object once per
		// repeat.
		if (ImModeChecker.INSTANCE.isNever()) {
			loadContactsBySecUid();
			loadConversationsByConvId();
			for (String uid : getUidList()) {
				Object contact = getContactMap().get(uid);
				if (contact != null) {
					items.add(contact);
				}
			}
			// Called even when items is empty.
			sendToCandidates(items);
		}
		return items;
	}

	private void sendToCandidates(List<Object> list) {
		if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 27149).isSupported) {
			return;
		}
		ShareCandidates.INSTANCE.buildContacts(list, this.source);
	}

	/**
	 * A Conversation goes through convertConversation, which may itself return null. An IMUser is
	 * returned as its IMContact type. Any other object, including null, yields null.
	 */
	private IMContact convertObject(Object obj) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 27157);
		if (result.isSupported) {
			return (IMContact) result.result;
		}
		if (obj instanceof Conversation) {
			return convertConversation((Conversation) obj);
		}
		if (!(obj instanceof IMUser)) {
			return null;
		}
		return (IMContact) obj;
	}

	private IMConversation convertConversation(Conversation conversation) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{conversation}, this, changeQuickRedirect, false, 27155);
		if (result.isSupported) {
			return (IMConversation) result.result;
		}
		// A conversation that GroupMemberManager reports as an unavailable group converts to null.
		if (GroupMemberManager.isUnavailableGroup(conversation)) {
			return null;
		}
		IMConversation imConversation = new IMConversation();
		imConversation.setConversationId(conversation.getConversationId());
		imConversation.setConversationType(conversation.getConversationType());
		imConversation.setConversationMemberCount(conversation.getMemberCount());
		imConversation.setStickTop(conversation.isStickTop());
		UrlModel conversationAvatar = GroupManager.getInstance().getConversationAvatar(conversation);
		if (conversationAvatar != null) {
			imConversation.setConversationAvatar(conversationAvatar);
		}
		ConversationCoreInfo coreInfo = conversation.getCoreInfo();
		if (coreInfo != null) {
			// An empty core-info name falls back to the default group-chat string resource. With
			// no core info at all, the name is left unset.
			if (TextUtils.isEmpty(coreInfo.getName())) {
				imConversation.setConversationName(AppContextManager.INSTANCE.getApplicationContext().getString(R.string.im_group_chat_default_name));
			} else {
				imConversation.setConversationName(coreInfo.getName());
			}
		}
		imConversation.setType(1);
		return imConversation;
	}

	private void loadContactsBySecUid() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27160).isSupported) {
			return;
		}
		// Returns early so the database is never queried with an empty key list.
		if (getSecUidList().isEmpty()) {
			return;
		}
		List<IMUser> queryUsers = IMUserDatabase.getInstance().queryUsers(getSecUidList(), 0, 0, null);
		if (ImUtils.isNotEmpty(queryUsers)) {
			for (IMUser imUser : queryUsers) {
				// Users with a null or empty secUid are skipped. If two users share a secUid, the
				// later one overwrites the earlier in contactMap.
				if (!TextUtils.isEmpty(imUser != null ? imUser.getSecUid() : null)) {
					getContactMap().put(imUser.getSecUid(), imUser);
				}
			}
		}
	}

	private void loadConversationsByConvId() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27147).isSupported) {
			return;
		}
		if (getConvIdList().isEmpty()) {
			return;
		}
		// Each id gets its own lookup in ConversationManager. Ids with no conversation, or whose
		// conversation has an empty id, add nothing.
		for (String convId : getConvIdList()) {
			Conversation conversation = ConversationManager.Companion.getInstance().getConversationByConvId(convId);
			if (conversation != null && !TextUtils.isEmpty(conversation.getConversationId())) {
				// The entry is keyed by the conversation's own getConversationId. The walk in
				// loadItems finds it only when that id equals the short id stored in uidList.
				getContactMap().put(conversation.getConversationId(), conversation);
			}
		}
	}

	/**
	 * Holds no state. The constructor that takes a DefaultConstructorMarker just delegates to the
	 * no-argument one.
	 */
	public static final class Companion {
		public Companion(DefaultConstructorMarker defaultConstructorMarker) {
			this();
		}

		public Companion() {
		}
	}
}

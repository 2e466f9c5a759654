/*
 * Models a fan-group member by merging an IMUser profile, a ConversationParticipant membership
 * record that carries the group alias, and optional ActiveInfo. Name getters pick the first
 * non-empty value along fixed fallback chains over remark name, alias, nickname and uid. setMember
 * derives lowercase pinyin, initials and an index label from the alias for search and sorting.
 * getSortWeight fills a cached key lazily. Activity methods compare the member's inactive time
 * with the threshold list from FansGroupActiveManager's config. equals and hashCode cover user,
 * aliasPinyin, aliasInitial, sortWeight and member.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.groupchat.member;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.ConversationParticipant;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.im.sdk.group.fansgroup.active.api.ActiveConfigResponse;
import com.ss.android.ugc.aweme.im.sdk.group.fansgroup.active.api.InactiveThreshold;
import com.ss.android.ugc.aweme.im.sdk.group.fansgroup.active.db.ActiveInfo;
import com.ss.android.ugc.aweme.im.sdk.group.fansgroup.active.manager.FansGroupActiveManager;
import com.ss.android.ugc.aweme.im.sdk.relations.index.ContactIndexer;
import com.ss.android.ugc.aweme.im.sdk.relations.index.RelationSearchUtils;

import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.io.Serializable;
import java.util.List;

import kotlin.Metadata;
import kotlin.TypeCastException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class FansGroupMember extends IMContact implements FansGroupMemberInfo, Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * When null, activeInfoValid is false, getActiveTag is "", inActiveStageIndex is -1 and
     * isInActive is false.
     */
    public ActiveInfo activeInfo;
    /**
     * aliasPinyin, aliasInitial and aliasInitialLetter are set by setMember from a non-empty
     * alias, or directly through their setters.
     */
    public String aliasInitial;
    public String aliasInitialLetter;
    public String aliasPinyin;
    public ConversationParticipant member;
    public int relationListItemTypeWhenSearch;
    /**
     * Lazy cache filled by getSortWeight. It takes part in equals and hashCode, so the first
     * getSortWeight call that fills it can change this object's hash.
     */
    public String sortWeight;
    public IMUser user;

    public final ActiveInfo getActiveInfo() {
        return this.activeInfo;
    }

    public final String getAliasInitial() {
        return this.aliasInitial;
    }

    public final String getAliasInitialLetter() {
        return this.aliasInitialLetter;
    }

    public final String getAliasPinyin() {
        return this.aliasPinyin;
    }

    public final ConversationParticipant getMember() {
        return this.member;
    }

    public final int getRelationListItemTypeWhenSearch() {
        return this.relationListItemTypeWhenSearch;
    }

    public final IMUser getUser() {
        return this.user;
    }

    /**
     * Profile getters delegate to user and return null while user is unset.
     */
    @Override
    public UrlModel getDisplayAvatar() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12611);
        if (proxyResult.isSupported) {
            return (UrlModel) proxyResult.result;
        }
        IMContact iMContact = this.user;
        if (iMContact != null) {
            return iMContact.getDisplayAvatar();
        }
        return null;
    }

    @Override
    public String getDisplayName() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12612);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return getMemberDisplayName();
    }

    @Override
    public String getNickName() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12600);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        IMContact iMContact = this.user;
        if (iMContact != null) {
            return iMContact.getNickName();
        }
        return null;
    }

    @Override
    public String getSecUid() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12607);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        IMContact iMContact = this.user;
        if (iMContact != null) {
            return iMContact.getSecUid();
        }
        return null;
    }

    @Override
    public String getUserName() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12610);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        IMContact iMContact = this.user;
        if (iMContact != null) {
            return iMContact.getUserName();
        }
        return null;
    }

    @Override
    public String toUidString() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12598);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        IMContact iMContact = this.user;
        if (iMContact != null) {
            return iMContact.toUidString();
        }
        return null;
    }

    public final boolean activeInfoValid() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12596);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        ActiveInfo activeInfo = this.activeInfo;
        // False without activeInfo; otherwise ActiveInfo decides.
        return activeInfo != null && activeInfo.activeInfoValid();
    }

    public final String getActiveTag() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12593);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Never returns null: a missing ActiveInfo or missing tag both give "".
        ActiveInfo activeInfo = this.activeInfo;
        if (activeInfo == null) {
            return "";
        }
        String activeTag = activeInfo.getActiveTag();
        if (activeTag == null) {
            activeTag = "";
        }
        return activeTag;
    }

    public final long getUid() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12609);
        if (proxyResult.isSupported) {
            return (Long) proxyResult.result;
        }
        // The user takes priority over the member. If a user is set but its uid is null, the
        // result is -1 and the member's uid is not consulted. A non-numeric user uid makes
        // Long.parseLong throw NumberFormatException.
        long fallbackUid = -1L;
        if (this.user != null) {
            long userUid = fallbackUid;
            IMUser iMUser = this.user;
            if (iMUser != null) {
                String uid = iMUser.getUid();
                if (uid != null) {
                    userUid = Long.parseLong(uid);
                }
            }
            return userUid;
        }
        ConversationParticipant conversationParticipant = this.member;
        if (conversationParticipant != null) {
            return conversationParticipant.getUid();
        }
        return fallbackUid;
    }

    /**
     * Order is group alias, then nickname, then the user's uid as text, then "", and the remark
     * name is never used. For example, alias "" with nickname "Kit" gives "Kit", and alias "" with
     * an empty nickname and uid "42" gives "42".
     */
    public final String getGroupMentionName() {
        String nickName;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12602);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        ConversationParticipant conversationParticipant = this.member;
        CharSequence alias = conversationParticipant != null ? conversationParticipant.getAlias() : null;
        if (alias == null || alias.length() == 0) {
            IMContact iMContact = this.user;
            if (iMContact != null) {
                nickName = iMContact.getNickName();
            } else {
                nickName = null;
            }
            if (nickName == null || nickName.length() == 0) {
                IMUser iMUser = this.user;
                if (iMUser == null || iMUser.getUid() == null) {
                    return "";
                }
                return String.valueOf(iMUser.getUid());
            }
            IMContact userContact = this.user;
            if (userContact == null) {
                return null;
            }
            return userContact.getNickName();
        }
        ConversationParticipant currentMember = this.member;
        if (currentMember == null) {
            return null;
        }
        return currentMember.getAlias();
    }

    public final String getInitialLetter() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12603);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        ConversationParticipant conversationParticipant = this.member;
        CharSequence alias;
        // The block runs when there is no member, the alias is null, or the alias is non-empty.
        // Inside it, the user's initial letter is used if the user has a non-empty remark name,
        // and aliasInitialLetter otherwise. An alias that is exactly empty skips the block and
        // goes straight to the user's initial letter.
        if (conversationParticipant == null || (alias = conversationParticipant.getAlias()) == null || alias.length() != 0) {
            IMUser iMUser = this.user;
            if (iMUser == null) {
                return this.aliasInitialLetter;
            }
            CharSequence remarkName = iMUser.getRemarkName();
            if (remarkName == null || remarkName.length() <= 0) {
                return this.aliasInitialLetter;
            }
        }
        IMUser iMUser = this.user;
        // Null when there is no user.
        return iMUser != null ? iMUser.getInitialLetter() : null;
    }

    /**
     * Fallback order is remark name, then group alias, then nickname, then the uid as text, then
     * "". Each step is taken only if the previous value is null or empty. For example, remark ""
     * with alias "Ann" gives "Ann", and a missing user with an empty alias gives "".
     */
    public final String getMemberDisplayName() {
        String str;
        String alias;
        String nickName;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12608);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        IMUser iMUser = this.user;
        if (iMUser != null) {
            str = iMUser.getRemarkName();
        } else {
            str = null;
        }
        if (str == null || str.length() == 0) {
            ConversationParticipant conversationParticipant = this.member;
            if (conversationParticipant != null) {
                alias = conversationParticipant.getAlias();
            } else {
                alias = null;
            }
            if (alias == null || alias.length() == 0) {
                IMContact iMContact = this.user;
                if (iMContact != null) {
                    nickName = iMContact.getNickName();
                } else {
                    nickName = null;
                }
                if (nickName == null || nickName.length() == 0) {
                    IMUser userWithUid = this.user;
                    if (userWithUid == null || userWithUid.getUid() == null) {
                        return "";
                    }
                    return String.valueOf(userWithUid.getUid());
                }
                IMContact userContact = this.user;
                if (userContact == null) {
                    return null;
                }
                return userContact.getNickName();
            }
            ConversationParticipant currentMember = this.member;
            if (currentMember == null) {
                return null;
            }
            return currentMember.getAlias();
        }
        IMUser currentUser = this.user;
        if (currentUser == null) {
            return null;
        }
        return currentUser.getRemarkName();
    }

    /**
     * Alias first, then nickname, with no uid step and no remark name. The result is never null:
     * every missing value collapses to "".
     */
    public final String getRefMsgHintName() {
        String nickName;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12606);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        boolean hasAlias = true;
        ConversationParticipant conversationParticipant = this.member;
        CharSequence alias = conversationParticipant != null ? conversationParticipant.getAlias() : null;
        if (alias == null || alias.length() == 0) {
            hasAlias = false;
        }
        if (hasAlias) {
            ConversationParticipant currentMember = this.member;
            if (currentMember != null) {
                String memberAlias = currentMember.getAlias();
                if (memberAlias != null) {
                    return memberAlias;
                }
            }
            return "";
        } else {
            IMContact iMContact = this.user;
            if (iMContact != null) {
                nickName = iMContact.getNickName();
            } else {
                nickName = null;
            }
            if (nickName == null || nickName.length() == 0) {
                return "";
            }
            IMContact userContact = this.user;
            if (userContact != null) {
                String userNickName = userContact.getNickName();
                if (userNickName != null) {
                    return userNickName;
                }
            }
            return "";
        }
    }

    public final String getSortWeight() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12594);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        ConversationParticipant conversationParticipant = this.member;
        String weight = null;
        CharSequence alias;
        // Same branch test as getInitialLetter: no member, null alias or non-empty alias enters
        // the block. Inside it, a non-empty user remark name falls through to the user's sort
        // weight.
        if (conversationParticipant == null || (alias = conversationParticipant.getAlias()) == null || alias.length() != 0) {
            IMUser iMUser = this.user;
            CharSequence remarkName;
            if (iMUser == null || (remarkName = iMUser.getRemarkName()) == null || remarkName.length() <= 0) {
                CharSequence charSequence = this.sortWeight;
                // Computes the key from the member's alias only while the cache is null or empty,
                // then reuses it. Writing the field here changes equals and hashCode results.
                if (charSequence == null || charSequence.length() == 0) {
                    ContactIndexer instance = ContactIndexer.getInstance();
                    ConversationParticipant currentMember = this.member;
                    this.sortWeight = instance.getSortKey(currentMember != null ? currentMember.getAlias() : null);
                }
                return this.sortWeight;
            }
        }
        IMUser iMUser = this.user;
        if (iMUser != null) {
            weight = iMUser.getSortWeight();
        }
        // Null when there is no user.
        return weight;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12595);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        IMUser iMUser = this.user;
        int i = 0;
        // Combines user, aliasPinyin, aliasInitial, sortWeight and member with multiplier 31,
        // matching the fields equals compares. activeInfo, aliasInitialLetter and the search item
        // type do not affect it.
        int hashCode = (((iMUser != null ? iMUser.hashCode() : 0) * 31) + (this.aliasPinyin != null ? this.aliasPinyin.hashCode() : 0)) * 31;
        if (this.aliasInitial != null) {
            i = this.aliasInitial.hashCode();
        }
        int i2 = (hashCode + i) * 31;
        CharSequence charSequence = this.sortWeight;
        int i3 = (i2 + (charSequence != null ? charSequence.hashCode() : 0)) * 31;
        ConversationParticipant conversationParticipant = this.member;
        return i3 + (conversationParticipant != null ? conversationParticipant.hashCode() : 0);
    }

    /**
     * Returns the index of the first configured threshold, in list order, whose seconds is
     * strictly below the member's inactive time. Null seconds and a null inactive time count as 0.
     * It returns -1 with no ActiveInfo, no config, no list, or no threshold exceeded. For example,
     * thresholds [86400, 604800] with inactive time 100000 give 0, and inactive time 50000 gives
     * -1.
     */
    public final int inActiveStageIndex() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12597);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        ActiveInfo activeInfo = this.activeInfo;
        if (activeInfo != null) {
            ActiveConfigResponse activeConfig = FansGroupActiveManager.INSTANCE.getActiveInfo();
            if (activeConfig != null) {
                List<InactiveThreshold> list = activeConfig.inactiveThresholdConf;
                if (list != null) {
                    int i = 0;
                    for (InactiveThreshold threshold : list) {
                        int i2 = i + 1;
                        // Guards the int counter against wrapping past Integer.MAX_VALUE by
                        // throwing.
                        if (i < 0) {
                            CollectionsKt.throwIndexOverflow();
                        }
                        long thresholdSeconds = threshold.seconds != null ? threshold.seconds.longValue() : 0L;
                        long inactiveSeconds = 0L;
                        Long inactiveTime = activeInfo.getInactiveTime();
                        if (inactiveTime != null) {
                            inactiveSeconds = inactiveTime;
                        }
                        if (thresholdSeconds < inactiveSeconds) {
                            return i;
                        }
                        i = i2;
                    }
                }
            }
        }
        return -1;
    }

    public final boolean isInActive() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12605);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        ActiveInfo activeInfo = this.activeInfo;
        if (activeInfo != null) {
            ActiveConfigResponse activeConfig = FansGroupActiveManager.INSTANCE.getActiveInfo();
            if (activeConfig != null) {
                List<InactiveThreshold> list = activeConfig.inactiveThresholdConf;
                if (list != null && !list.isEmpty()) {
                    // Inactive once past the last configured threshold.
                    Long lastSeconds = list.get(list.size() - 1).seconds;
                    long lastThreshold = lastSeconds != null ? lastSeconds.longValue() : 0L;
                    Long inactiveTime = activeInfo.getInactiveTime();
                    if (lastThreshold < (inactiveTime != null ? inactiveTime.longValue() : 0L)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public final String toSimpleString() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12601);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Starts with the superclass hashCode, not the field-based hashCode above, and then adds
        // the uid, activeInfo and aliasPinyin.
        return super.hashCode() + " " + toUidString() + " ac=" + this.activeInfo + " aliasPinyin=" + this.aliasPinyin + " ";
    }

    public final void setActiveInfo(ActiveInfo activeInfo) {
        this.activeInfo = activeInfo;
    }

    public final void setAliasInitial(String str) {
        this.aliasInitial = str;
    }

    public final void setAliasInitialLetter(String str) {
        this.aliasInitialLetter = str;
    }

    public final void setAliasPinyin(String str) {
        this.aliasPinyin = str;
    }

    public final void setRelationListItemTypeWhenSearch(int i) {
        this.relationListItemTypeWhenSearch = i;
    }

    /**
     * Does not touch the alias-derived fields or the sortWeight cache.
     */
    public final void setUser(IMUser iMUser) {
        this.user = iMUser;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        Class<?> otherClass;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 12604);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        if (this == obj) {
            return true;
        }
        Class<?> cls = getClass();
        if (obj != null) {
            otherClass = obj.getClass();
        } else {
            otherClass = null;
        }
        if (!Intrinsics.areEqual(cls, otherClass)) {
            return false;
        }
        if (obj != null) {
            FansGroupMember fansGroupMember = (FansGroupMember) obj;
            if (!Intrinsics.areEqual(this.user, fansGroupMember.user)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.aliasPinyin, (Object) fansGroupMember.aliasPinyin)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.aliasInitial, (Object) fansGroupMember.aliasInitial)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.sortWeight, (Object) fansGroupMember.sortWeight)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.member, fansGroupMember.member)) {
                return false;
            }
            return true;
        }
        throw new TypeCastException("null cannot be cast to non-null type");
    }

    /**
     * The member is always stored, but the search keys are derived only from a non-empty alias.
     * With a null member or an empty alias, the previous aliasPinyin, aliasInitial and
     * aliasInitialLetter stay as they were. A null result from RelationSearchUtils throws
     * TypeCastException after the member has already been replaced.
     */
    public final void setMember(ConversationParticipant conversationParticipant) {
        if (PatchProxy.proxy(new Object[]{conversationParticipant}, this, changeQuickRedirect, false, 12599).isSupported) {
            return;
        }
        this.member = conversationParticipant;
        if (conversationParticipant == null) {
            return;
        }
        CharSequence alias = conversationParticipant.getAlias();
        if (alias != null && alias.length() > 0) {
            String pinyin = RelationSearchUtils.getPinyin(conversationParticipant.getAlias());
            if (pinyin == null) {
                throw new TypeCastException("null cannot be cast to non-null type");
            }
            this.aliasPinyin = pinyin.toLowerCase();
            String initials = RelationSearchUtils.getInitial(conversationParticipant.getAlias());
            if (initials == null) {
                throw new TypeCastException("null cannot be cast to non-null type");
            }
            this.aliasInitial = initials.toLowerCase();
            this.aliasInitialLetter = ContactIndexer.getInstance().getLabel(conversationParticipant.getAlias());
        }
    }

    public static void relationListItemTypeWhenSearch$annotations() {
    }
}

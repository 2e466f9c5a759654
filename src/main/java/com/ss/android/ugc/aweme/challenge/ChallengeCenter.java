/*
 * Keeps an ordered record of challenges offered under a type and status, with a count of how many
 * times each wrapper was offered, and answers filtered queries over them. Each offer wraps the
 * challenge in a new ChallengeWrapper, appends it to b and raises its count in c. Each removal
 * takes wrappers out of b and lowers or drops the matching count, so b and c must change together.
 * Queries walk b in insertion order and return newly built lists of the wrapped challenges, and
 * the whole object round-trips through a Parcel via writeToParcel and ChallengeCenterCreator. Most
 * methods first call PatchProxy.proxy with their own id; when that result is supported they skip
 * the body and return the proxied result where they have one.
 */
package com.ss.android.ugc.aweme.challenge;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.shortvideo.AVChallenge;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import kotlin.Metadata;
import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 保存用户选择的挑战, 以及每个挑战的插入次数
 */
@Metadata
public final class ChallengeCenter implements IChallengeCenter, Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Parcelable factory that rebuilds a ChallengeCenter from a Parcel, reading fields in exactly
     * the order writeToParcel writes them.
     */
    public static final Parcelable.Creator<ChallengeCenter> CREATOR = new ChallengeCenterCreator();

    /**
     * Every offered wrapper in insertion order. The same challenge may appear several times, and
     * every removal from this list must also update c.
     */
    @SerializedName("b")
    public final ArrayList<ChallengeWrapper> b;

    /**
     * Offer count per wrapper, keyed by ChallengeWrapper equality, so equal wrappers share one
     * entry. A key stays only while its count is at least 1. The removal paths read counts with
     * MapsKt.getValue, which throws if the key is missing.
     */
    @SerializedName("c")
    public final HashMap<ChallengeWrapper, Integer> c;

    /**
     * 清空数据
     */
    public void clear() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3771).isSupported) {
            return;
        }
        // Both collections are emptied together so that no count outlives its list entries.
        this.b.clear();
        this.c.clear();
    }

    /**
     * 获取所有挑战(无过滤)
     */
    public List<AVChallenge> getChallenges() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3766);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        // Duplicates are kept: a challenge offered twice appears twice, in offer order.
        ArrayList arrayList = new ArrayList();
        Iterator<ChallengeWrapper> iterator = this.b.iterator();
        while (iterator.hasNext()) {
            arrayList.add(iterator.next().getChallenge());
        }
        return arrayList;
    }

    /**
     * 获取所有挑战(返回一个没有冗余挑战的列表)
     */
    public ArrayList<AVChallenge> getNonRedundantChallenges() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3767);
        if (proxy.isSupported) {
            return (ArrayList) proxy.result;
        }
        // A LinkedHashSet drops later equal challenges but keeps first-seen order. For b holding
        // A, B, A the result is [A, B].
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        Iterator<ChallengeWrapper> iterator = this.b.iterator();
        while (iterator.hasNext()) {
            linkedHashSet.add(iterator.next().getChallenge());
        }
        return new ArrayList(linkedHashSet);
    }

    /**
     * 清空所有挑战的用户数和播放量
     */
    public final void clearViewUserCount() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3772).isSupported) {
            return;
        }
        // Zeroes the counters on the AVChallenge objects themselves rather than on copies.
        Iterator<ChallengeWrapper> iterator = this.b.iterator();
        while (iterator.hasNext()) {
            ChallengeWrapper challengeWrapper = iterator.next();
            challengeWrapper.getChallenge().userCount = 0;
            challengeWrapper.getChallenge().viewCount = 0L;
        }
        // Keys of c are walked too, because they need not be the same objects as the wrappers in
        // b.
        for (Map.Entry<ChallengeWrapper, Integer> next : this.c.entrySet()) {
            next.getKey().getChallenge().userCount = 0;
            next.getKey().getChallenge().viewCount = 0L;
        }
    }

    /**
     * 删除指定挑战
     */
    public void removeChallenge(List<? extends AVChallenge> challenges) {
        if (PatchProxy.proxy(new Object[]{challenges}, this, changeQuickRedirect, false, 3765).isSupported) {
            return;
        }
        // Each element goes through the single-challenge removal, so each listed challenge loses
        // only its latest occurrence, and a challenge listed twice loses two. The list must be
        // non-null.
        Iterator<? extends AVChallenge> iterator = challenges.iterator();
        while (iterator.hasNext()) {
            removeChallenge(iterator.next());
        }
    }

    public ArrayList<AVChallenge> getChallenges(
        IChallengeCenter.ChallengeType challengeType) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{challengeType}, this, changeQuickRedirect, false, 3776);
        if (proxy.isSupported) {
            return (ArrayList) proxy.result;
        }
        ArrayList arrayList = new ArrayList();
        ArrayList filter = new ArrayList();
        // Matching uses == on the enum, so a null type selects only wrappers whose type is null.
        for (ChallengeWrapper challengeWrapper : this.b) {
            if (challengeWrapper.getType() == challengeType) {
                filter.add(challengeWrapper);
            }
        }
        Iterator it = filter.iterator();
        while (it.hasNext()) {
            arrayList.add(((ChallengeWrapper) it.next()).getChallenge());
        }
        return arrayList;
    }

    public boolean hasChallenge(AVChallenge challenge) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{challenge}, this, changeQuickRedirect, false, 3774);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // A null challenge yields false. Otherwise the first wrapper whose challenge equals it
        // under Intrinsics.areEqual answers true.
        if (challenge != null) {
            Iterable<ChallengeWrapper> iterable = this.b;
            if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                for (ChallengeWrapper challengeWrapper : iterable) {
                    if (Intrinsics.areEqual(challengeWrapper.getChallenge(), challenge)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public void removeChallenge(IChallengeCenter.ChallengeType challengeType) {
        if (PatchProxy.proxy(new Object[]{challengeType}, this, changeQuickRedirect, false, 3769).isSupported) {
            return;
        }
        // Removal goes through the list iterator so that b can shrink while it is walked. Every
        // wrapper of the given type is removed, and each removal lowers its count by one.
        ListIterator<ChallengeWrapper> listIterator = this.b.listIterator();
        while (listIterator.hasNext()) {
            ChallengeWrapper next = listIterator.next();
            if (next.getType() == challengeType) {
                // A count of 1 means this was the last occurrence, so the key is dropped rather
                // than stored as 0, keeping every count in c at least 1.
                if (((Number) MapsKt.getValue(this.c, next)).intValue() == 1) {
                    this.c.remove(next);
                } else {
                    this.c.put(next, Integer.valueOf(((Number) MapsKt.getValue(this.c, next)).intValue() - 1));
                }
                listIterator.remove();
            }
        }
    }

    /**
     * 删除最后一次插入的该挑战, 插入次数归零时返回 true
     */
    public boolean removeChallenge(AVChallenge challenge) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{challenge}, this, changeQuickRedirect, false, 3770);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        boolean z = false;
        // Starts past the end and walks backwards, so only the most recent occurrence of the
        // challenge is removed; the break stops after that one.
        ListIterator<ChallengeWrapper> listIterator = this.b.listIterator(this.b.size());
        while (listIterator.hasPrevious()) {
            ChallengeWrapper previous = listIterator.previous();
            if (Intrinsics.areEqual(previous.getChallenge(), challenge)) {
                // If an equal wrapper was offered twice, its count is 2. The first call lowers it
                // to 1 and returns false; the second drops the key and returns true.
                if (((Number) MapsKt.getValue(this.c, previous)).intValue() == 1) {
                    this.c.remove(previous);
                    z = true;
                } else {
                    this.c.put(previous, Integer.valueOf(((Number) MapsKt.getValue(this.c, previous)).intValue() - 1));
                }
                listIterator.remove();
                break;
            }
        }
        return z;
    }

    public List<AVChallenge> getChallenges(
        IChallengeCenter.ChallengeStatus challengeStatus) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{challengeStatus}, this, changeQuickRedirect, false, 3775);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        // A null status returns a read-only empty list, which the two-argument overloads then
        // treat as excluding nothing.
        if (challengeStatus == null) {
            return CollectionsKt.emptyList();
        }
        ArrayList arrayList = new ArrayList();
        ArrayList filter = new ArrayList();
        for (ChallengeWrapper challengeWrapper : this.b) {
            if (challengeWrapper.getStatus() == challengeStatus) {
                filter.add(challengeWrapper);
            }
        }
        Iterator it = filter.iterator();
        while (it.hasNext()) {
            arrayList.add(((ChallengeWrapper) it.next()).getChallenge());
        }
        return arrayList;
    }

    /**
     * Uses the given collections directly as its state; readFromParcel hands over the list and map
     * it built this way.
     */
    public ChallengeCenter(ArrayList<ChallengeWrapper> arrayList, HashMap<ChallengeWrapper, Integer> hashMap) {
        this.b = arrayList;
        this.c = hashMap;
    }

    public ArrayList<AVChallenge> getChallenges(IChallengeCenter.ChallengeStatus challengeStatus, IChallengeCenter.ChallengeStatus challengeStatus2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{challengeStatus, challengeStatus2}, this, changeQuickRedirect, false, 3768);
        if (proxy.isSupported) {
            return (ArrayList) proxy.result;
        }
        // Only a null first status short-circuits; a null second status excludes nothing.
        if (challengeStatus == null) {
            return new ArrayList<>();
        }
        // Wrappers with the first status are kept only when their challenge is not also held under
        // the second status. Example: A is offered under EDIT and SHOOT, B under EDIT only; asking
        // for EDIT minus SHOOT gives [B].
        List<AVChallenge> challenges = getChallenges(challengeStatus2);
        ArrayList arrayList = new ArrayList();
        ArrayList filter = new ArrayList();
        for (ChallengeWrapper challengeWrapper : this.b) {
            if (challengeWrapper.getStatus() == challengeStatus) {
                filter.add(challengeWrapper);
            }
        }
        ArrayList arrayList2 = new ArrayList();
        for (Object obj : filter) {
            if (!challenges.contains(((ChallengeWrapper) obj).getChallenge())) {
                arrayList2.add(obj);
            }
        }
        Iterator it = arrayList2.iterator();
        while (it.hasNext()) {
            arrayList.add(((ChallengeWrapper) it.next()).getChallenge());
        }
        return arrayList;
    }

    public ArrayList<AVChallenge> getChallenges(IChallengeCenter.ChallengeType challengeType, IChallengeCenter.ChallengeStatus challengeStatus) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{challengeType, challengeStatus}, this, changeQuickRedirect, false, 3773);
        if (proxy.isSupported) {
            return (ArrayList) proxy.result;
        }
        // Same exclusion as the status pair, but the kept set is chosen by type: wrappers of
        // challengeType whose challenge is not held under challengeStatus with any type.
        List<AVChallenge> challenges = getChallenges(challengeStatus);
        ArrayList arrayList = new ArrayList();
        ArrayList filter = new ArrayList();
        for (ChallengeWrapper challengeWrapper : this.b) {
            if (challengeWrapper.getType() == challengeType) {
                filter.add(challengeWrapper);
            }
        }
        ArrayList arrayList2 = new ArrayList();
        for (Object obj : filter) {
            if (!challenges.contains(((ChallengeWrapper) obj).getChallenge())) {
                arrayList2.add(obj);
            }
        }
        Iterator it = arrayList2.iterator();
        while (it.hasNext()) {
            arrayList.add(((ChallengeWrapper) it.next()).getChallenge());
        }
        return arrayList;
    }

    public void offerChallenges(IChallengeCenter.ChallengeType challengeType, IChallengeCenter.ChallengeStatus challengeStatus, List<? extends AVChallenge> challenges) {
        if (PatchProxy.proxy(new Object[]{challengeType, challengeStatus, challenges}, this, changeQuickRedirect, false, 3779).isSupported) {
            return;
        }
        // A null list is ignored, and offerChallenge skips null elements, so nulls never reach b.
        if (challenges != null) {
            Iterator<? extends AVChallenge> it = challenges.iterator();
            while (it.hasNext()) {
                offerChallenge(challengeType, challengeStatus, it.next());
            }
        }
    }

    public void offerChallenge(IChallengeCenter.ChallengeType challengeType, IChallengeCenter.ChallengeStatus challengeStatus, AVChallenge challenge) {
        if (PatchProxy.proxy(new Object[]{challengeType, challengeStatus, challenge}, this, changeQuickRedirect, false, 3778).isSupported) {
            return;
        }
        if (challenge != null) {
            ChallengeWrapper challengeWrapper = new ChallengeWrapper(challengeType, challengeStatus, challenge);
            this.b.add(challengeWrapper);
            // A new wrapper is made on every call. The existing count is raised only when
            // ChallengeWrapper equality finds an equal key; otherwise a fresh key with count 1 is
            // added.
            this.c.put(challengeWrapper, this.c.containsKey(challengeWrapper) ? Integer.valueOf(((Number) MapsKt.getValue(this.c, challengeWrapper)).intValue() + 1) : 1);
        }
    }

    /**
     * Kotlin default-argument bridge. Bit 1 of the mask replaces the list with a new empty
     * ArrayList, and bit 2 replaces the map with a new HashMap, whatever was passed in.
     */
    public ChallengeCenter(ArrayList arrayList, HashMap hashMap, int i, DefaultConstructorMarker jVar) {
        this((i & 1) != 0 ? new ArrayList() : arrayList, (i & 2) != 0 ? new HashMap() : hashMap);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content mask is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        if (PatchProxy.proxy(new Object[]{parcel, Integer.valueOf(i)}, this, changeQuickRedirect, false, 3777).isSupported) {
            return;
        }
        // The layout is the list size and each wrapper, then the map size and each key followed by
        // its int count. readFromParcel must read back in exactly this order.
        parcel.writeInt(this.b.size());
        for (ChallengeWrapper challengeWrapper : this.b) {
            challengeWrapper.writeToParcel(parcel, 0);
        }
        parcel.writeInt(this.c.size());
        // HashMap iteration order is unspecified, but here it does not matter because each key
        // travels with its own count.
        for (Map.Entry<ChallengeWrapper, Integer> next : this.c.entrySet()) {
            next.getKey().writeToParcel(parcel, 0);
            parcel.writeInt(next.getValue().intValue());
        }
    }

    @Metadata
    public static final class ChallengeCenterCreator implements Parcelable.Creator {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public Object createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return newChallengeCenterArray(i);
        }

        public final ChallengeCenter readFromParcel(Parcel parcel) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parcel}, this, changeQuickRedirect, false, 3764);
            if (proxy.isSupported) {
                return (ChallengeCenter) proxy.result;
            }
            int readInt = parcel.readInt();
            // Each loop counts down its size prefix. The map is rebuilt from its own reads, so
            // lookups in c match the entries of b by equality, not identity.
            ArrayList arrayList = new ArrayList(readInt);
            for (; readInt != 0; readInt--) {
                arrayList.add(ChallengeWrapper.CREATOR.createFromParcel(parcel));
            }
            int readInt2 = parcel.readInt();
            HashMap hashMap = new HashMap(readInt2);
            for (; readInt2 != 0; readInt2--) {
                hashMap.put(ChallengeWrapper.CREATOR.createFromParcel(parcel), Integer.valueOf(parcel.readInt()));
            }
            return new ChallengeCenter(arrayList, hashMap);
        }

        public final ChallengeCenter[] newChallengeCenterArray(int i) {
            return new ChallengeCenter[i];
        }
    }

    public ChallengeCenter() {
        // Mask 3 sets both default bits, so the center starts with a fresh empty list and map.
        this(null, null, 3, null);
    }
}

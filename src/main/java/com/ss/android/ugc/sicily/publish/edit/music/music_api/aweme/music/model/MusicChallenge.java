/*
 * Models a music-related challenge that Gson fills from JSON and that passes between Android
 * components as a Parcelable. Identity rests on cid and challengeName: equals compares both, and
 * hashCode prefers cid, then the name. The Parcel constructor and writeToParcel must keep one
 * field order, because a Parcel is read back by position. hashCode, equals, getDisplayCount, isNew
 * and writeToParcel first ask PatchProxy and return its result when isSupported is set.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MusicChallenge implements Parcelable, Serializable {

	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * CREATOR rebuilds instances from a Parcel through create, which calls the Parcel constructor,
	 * and sizes arrays through createArray. The raw Creator type is why createFromParcel and
	 * newArray return Object.
	 */
	public static final Parcelable.Creator<MusicChallenge> CREATOR = new Parcelable.Creator() {
		public static ChangeQuickRedirect authSuccess;

		public MusicChallenge[] createArray(int i) {
			return new MusicChallenge[i];
		}

		@Override
		public Object createFromParcel(Parcel parcel) {
			return create(parcel);
		}

		@Override
		public Object[] newArray(int i) {
			return createArray(i);
		}

		public MusicChallenge create(Parcel parcel) {
			PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{parcel}, this, authSuccess, false, 56906);
			return patchProxyResult.isSupported ? (MusicChallenge) patchProxyResult.result : new MusicChallenge(parcel);
		}
	};
	@SerializedName("anchor")
	public ChallengeAnchor anchor;
	@SerializedName("cha_name")
	public String challengeName;
	@SerializedName("cid")
	public String cid;
	@SerializedName("group_id")
	public String groupId;
	@SerializedName("is_commerce")
	public boolean isCommerce;
	/**
	 * Boxed, so it can hold null. writeToParcel writes null as 0, and the Parcel constructor reads
	 * that back as false, so a round trip never yields null.
	 */
	@SerializedName("is_status")
	public Boolean mStatus = false;
	@SerializedName("mentioned_users")
	public List<AVTaskMentionedUser> mentionedUsers;
	@SerializedName("music_id")
	public String musicId;
	@SerializedName("mv_id")
	public String mvId;
	@SerializedName("sticker_id")
	public String stickerId;
	@SerializedName("tag")
	public int tag;
	@SerializedName("task_id")
	public String taskId;
	@SerializedName("type")
	public int type;
	@SerializedName("user_count")
	public int userCount;
	/**
	 * -1 marks an unset view count, which getDisplayCount treats as missing.
	 */
	@SerializedName("view_count")
	public long viewCount = -1;

	public ChallengeAnchor getAnchor() {
		return this.anchor;
	}

	public String getChallengeName() {
		return this.challengeName;
	}

	public String getCid() {
		return this.cid;
	}

	// Falls back to the user count while no view count is set.
	public long getDisplayCount() {
		PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 56907);
		if (patchProxyResult.isSupported) {
			return ((Long) patchProxyResult.result).longValue();
		}
		long viewCount = getViewCount();
		// Any negative value counts as unset: viewCount -1 with userCount 250 gives 250, while
		// viewCount 0 gives 0.
		return viewCount < 0 ? (long) getUserCount() : viewCount;
	}

	public String getGroupId() {
		return this.groupId;
	}

	public List<AVTaskMentionedUser> getMentionedUsers() {
		return this.mentionedUsers;
	}

	public String getMusicId() {
		return this.musicId;
	}

	public String getMvId() {
		return this.mvId;
	}

	public Boolean getStatus() {
		return this.mStatus;
	}

	public String getStickerId() {
		return this.stickerId;
	}

	public String getTaskId() {
		return this.taskId;
	}

	public int getUserCount() {
		return this.userCount;
	}

	public long getViewCount() {
		return this.viewCount;
	}

	@Override
	public int hashCode() {
		PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 56908);
		if (patchProxyResult.isSupported) {
			return ((Integer) patchProxyResult.result).intValue();
		}
		// A non-null cid alone decides the hash, so objects that equals matches (same cid and
		// name) hash alike. Without a cid, the name's hash is used.
		String str = this.cid;
		if (str != null) {
			return str.hashCode();
		}
		String str2 = this.challengeName;
		return str2 != null ? str2.hashCode() : super.hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 56909);
		if (patchProxyResult.isSupported) {
			return ((Boolean) patchProxyResult.result).booleanValue();
		}
		if (obj instanceof MusicChallenge) {
			MusicChallenge challenge = (MusicChallenge) obj;
			// TextUtils.equals treats two nulls as equal, so two challenges that both have a null
			// cid match on the name alone, e.g. name "dance" on both sides.
			if (TextUtils.equals(challenge.cid, this.cid) && TextUtils.equals(challenge.challengeName, this.challengeName)) {
				return true;
			}
		}
		return false;
	}

	public boolean isCommerce() {
		return this.isCommerce;
	}

	public boolean isNew(String str) {
		boolean z = true;
		PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 56910);
		if (patchProxyResult.isSupported) {
			return ((Boolean) patchProxyResult.result).booleanValue();
		}
		// A challenge counts as new only when it has no cid and its name equals a non-empty str.
		// For example, cid "" with name "dance" and str "dance" gives true, while any non-empty
		// cid, or str null or "", gives false.
		if (!TextUtils.isEmpty(this.cid) || TextUtils.isEmpty(str) || !str.equals(this.challengeName)) {
			z = false;
		}
		return z;
	}

	/**
	 * Reads fields in exactly the order writeToParcel writes them. Adding or moving a field needs
	 * the same change in both places, or every later read gets shifted data.
	 */
	public MusicChallenge(Parcel parcel) {
		this.cid = parcel.readString();
		this.isCommerce = parcel.readByte() != 0;
		this.challengeName = parcel.readString();
		this.type = parcel.readInt();
		this.stickerId = parcel.readString();
		this.viewCount = parcel.readLong();
		this.userCount = parcel.readInt();
		this.mentionedUsers = parcel.createTypedArrayList(AVTaskMentionedUser.CREATOR);
		this.musicId = parcel.readString();
		this.mvId = parcel.readString();
		this.taskId = parcel.readString();
		this.mStatus = parcel.readByte() != 0;
		this.anchor = (ChallengeAnchor) parcel.readSerializable();
		this.tag = parcel.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public MusicChallenge() {
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		if (!PatchProxy.proxy(new Object[]{parcel, new Integer(i)}, this, changeQuickRedirect, false, 56911).isSupported) {
			parcel.writeString(this.cid);
			parcel.writeByte((byte) (this.isCommerce ? 1 : 0));
			parcel.writeString(this.challengeName);
			parcel.writeInt(this.type);
			parcel.writeString(this.stickerId);
			parcel.writeLong(this.viewCount);
			parcel.writeInt(this.userCount);
			parcel.writeTypedList(this.mentionedUsers);
			parcel.writeString(this.musicId);
			parcel.writeString(this.mvId);
			parcel.writeString(this.taskId);
			Boolean bool = this.mStatus;
			parcel.writeByte((byte) (bool == null || !bool.booleanValue() ? 0 : 1));
			parcel.writeSerializable(this.anchor);
			parcel.writeInt(this.tag);
		}
	}
}

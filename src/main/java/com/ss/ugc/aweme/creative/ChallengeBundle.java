/*
 * Groups three single challenge references and two challenge lists into a Gson-mapped,
 * Serializable bean. The masked constructor replaces each flagged argument with a default and
 * delegates to the full constructor. The no-argument constructor flags all five arguments, so the
 * three references start null and both lists start as new empty ArrayLists.
 */
package com.ss.ugc.aweme.creative;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.challenge.ChallengeCenter;
import com.ss.android.ugc.aweme.discover.model.Challenge;
import com.ss.android.ugc.aweme.infosticker.StickerChallenge;
import com.ss.android.ugc.aweme.shortvideo.AVChallenge;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public class ChallengeBundle implements Serializable {

	@SerializedName("record_challenge")
	
	public Challenge recordChallenge;

	@SerializedName("challenge_center")
	
	public ChallengeCenter challengeCenter;

	@SerializedName("sticker_challenge")
	
	public StickerChallenge stickerChallenge;

	@SerializedName("current_bind_challenge_infos")
	
	public List<BindChallengeEntry> currentBindChallengeInfos;

	@SerializedName("challenge_list")
	
	public List<AVChallenge> challengeList;

	public ChallengeBundle(
			Challenge recordChallenge,
			ChallengeCenter challengeCenter,
			StickerChallenge stickerChallenge,
			List<BindChallengeEntry> currentBindChallengeInfos,
			List<AVChallenge> challengeList) {
		// Stores the arguments without null handling, so a null list passed here stays null
		// instead of taking the empty-list default.
		this.recordChallenge = recordChallenge;
		this.challengeCenter = challengeCenter;
		this.stickerChallenge = stickerChallenge;
		this.currentBindChallengeInfos = currentBindChallengeInfos;
		this.challengeList = challengeList;
	}

	// Every argument whose bit is set in mask is replaced by its default value.
	public ChallengeBundle(
			Challenge recordChallenge,
			ChallengeCenter challengeCenter,
			StickerChallenge stickerChallenge,
			List<BindChallengeEntry> currentBindChallengeInfos,
			List<AVChallenge> challengeList,
			int mask,
			DefaultConstructorMarker marker) {
		// Bits 0 to 2 (values 1, 2 and 4) reset the three references to null. Bits 3 and 4 (values
		// 8 and 16) swap in a new empty ArrayList. With mask 0x18, both lists are fresh and the
		// three references are kept as passed.
		this((mask & 1) != 0 ? null : recordChallenge,
				(mask & 2) != 0 ? null : challengeCenter,
				(mask & 4) != 0 ? null : stickerChallenge,
				(mask & 8) != 0 ? new ArrayList<>() : currentBindChallengeInfos,
				(mask & 0x10) != 0 ? new ArrayList<>() : challengeList);
	}

	public ChallengeBundle() {
		// 31 is 0x1F, one bit for each of the five parameters, so all five placeholder nulls are
		// replaced by defaults.
		this(null, null, null, null, null, 31, null);
	}

	public final ChallengeCenter getChallengeCenter() {
		return challengeCenter;
	}

	public final List<AVChallenge> getChallengeList() {
		// Returns the live list rather than a copy, so edits made through it show up in this
		// bundle.
		return challengeList;
	}

	public final List<BindChallengeEntry> getCurrentBindChallengeInfos() {
		return currentBindChallengeInfos;
	}

	public final Challenge getRecordChallenge() {
		return recordChallenge;
	}

	public final StickerChallenge getStickerChallenge() {
		return stickerChallenge;
	}

	public final void setChallengeCenter(ChallengeCenter challengeCenter) {
		this.challengeCenter = challengeCenter;
	}

	public final void setChallengeList(List<AVChallenge> list) {
		challengeList = list;
	}

	public final void setCurrentBindChallengeInfos(List<BindChallengeEntry> list) {
		currentBindChallengeInfos = list;
	}

	public final void setRecordChallenge(Challenge challenge) {
		recordChallenge = challenge;
	}

	public final void setStickerChallenge(StickerChallenge stickerChallenge) {
		this.stickerChallenge = stickerChallenge;
	}
}

/*
 * Holds a challenge's anchor data, which Gson fills from the JSON keys named in the SerializedName
 * annotations. The class is Serializable so that MusicChallenge can put it into a Parcel with
 * writeSerializable.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.Serializable;

public class ChallengeAnchor implements Serializable {
	@SerializedName("content")
	public String content;
	@SerializedName("icon")
	public UrlModel icon;
	@SerializedName("id")
	public String id;
	@SerializedName("mp_url")
	public String mpUrl;
	@SerializedName("open_url")
	public String openUrl;
	@SerializedName("title")
	public String title;
	/**
	 * Starts at -1, so JSON without a "type" key leaves -1 instead of 0. This works because Gson
	 * can run the implicit no-argument constructor, which applies field initializers.
	 */
	@SerializedName("type")
	public int type = -1;
	@SerializedName("web_url")
	public String webUrl;

	public String getContent() {
		return this.content;
	}

	public UrlModel getIcon() {
		return this.icon;
	}

	public String getId() {
		return this.id;
	}

	public String getMpUrl() {
		return this.mpUrl;
	}

	public String getOpenUrl() {
		return this.openUrl;
	}

	public String getTitle() {
		return this.title;
	}

	public int getType() {
		return this.type;
	}

	public String getWebUrl() {
		return this.webUrl;
	}

	public void setContent(String str) {
		this.content = str;
	}

	public void setIcon(UrlModel urlModel) {
		this.icon = urlModel;
	}

	public void setId(String str) {
		this.id = str;
	}

	public void setMpUrl(String str) {
		this.mpUrl = str;
	}

	public void setOpenUrl(String str) {
		this.openUrl = str;
	}

	public void setTitle(String str) {
		this.title = str;
	}

	public void setType(int i) {
		this.type = i;
	}

	public void setWebUrl(String str) {
		this.webUrl = str;
	}
}

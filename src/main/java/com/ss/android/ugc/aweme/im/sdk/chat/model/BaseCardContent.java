package com.ss.android.ugc.aweme.im.sdk.chat.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.model.UrlModel;

/**
 * An app card: title, icon, a description for when the app is installed and one for when it is
 * not, the source line, the hint shown in the session list, and the event reported on show.
 */
public class BaseCardContent extends BaseContent {
    @SerializedName("title")
    public String title;
    @SerializedName("icon")
    public UrlModel icon;
    @SerializedName("installed_desc")
    public String installedDesc;
    @SerializedName("uninstall_desc")
    public String unInstallDesc;
    @SerializedName("source_title")
    public String sourceTitle;
    @SerializedName("hint")
    public String hint;
    @SerializedName("event")
    public Event event;

    /** What the card reports; appStatus names the app status event. */
    public static class Event implements java.io.Serializable {
        @SerializedName("app_status")
        public String appStatus;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public UrlModel getIcon() {
        return this.icon;
    }

    public void setIcon(UrlModel icon) {
        this.icon = icon;
    }

    public String getInstalledDesc() {
        return this.installedDesc;
    }

    public void setInstalledDesc(String installedDesc) {
        this.installedDesc = installedDesc;
    }

    public String getUnInstallDesc() {
        return this.unInstallDesc;
    }

    public void setUnInstallDesc(String unInstallDesc) {
        this.unInstallDesc = unInstallDesc;
    }

    public String getSourceTitle() {
        return this.sourceTitle;
    }

    public void setSourceTitle(String sourceTitle) {
        this.sourceTitle = sourceTitle;
    }

    public String getHint() {
        return this.hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public Event getEvent() {
        return this.event;
    }

    public void setEvent(Event event) {
        this.event = event;
    }
}

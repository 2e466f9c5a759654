/*
 * Maps one general notice from JSON into twelve public fields covering text, sender details,
 * links, images, a display form and an action, and gives it value semantics. equals, hashCode and
 * toString each consult PatchProxy.proxy first and return its result when isSupported is set.
 * equals and hashCode walk the same twelve fields in the same order, so objects that compare equal
 * hash equal. Every constructor ends in the full twelve-argument constructor: the mask constructor
 * substitutes defaults, and the no-argument constructor asks for every default at once.
 */
package com.ss.android.ugc.aweme.notice.repo.list.bean;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class GeneralNoticeStruct2 {

    /**
     * Static and shared across instances; each override passes it to PatchProxy.proxy with the
     * override's own argument array.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("action")
    public ActionStruct actionStruct;

    @SerializedName("content")
    public String content;

    @SerializedName("hint")
    public String hint;

    @SerializedName("image_url")
    public UrlModel imageUrl;

    /**
     * message_extra is kept as raw text; nothing in this class parses it.
     */
    @SerializedName("message_extra")
    public String messageExtra;

    @SerializedName("schema_text")
    public String schemaText;

    @SerializedName("schema_url")
    public String schemaUrl;

    @SerializedName("sender_image_url")
    public UrlModel senderImageUrl;

    /**
     * sender_image_url_s is kept as a plain String, whereas sender_image_url maps to a UrlModel
     * object.
     */
    @SerializedName("sender_image_url_s")
    public String senderImageStaticUrl;

    @SerializedName("sender_name")
    public String senderName;

    /**
     * A plain int, so it is never null; through the no-argument constructor it starts at 3 rather
     * than 0, unlike every other field, which starts null.
     */
    @SerializedName("show_form")
    public int showForm;

    @SerializedName("title")
    public String title;

    @Override
    public final boolean equals(Object obj) {
        // When a patch result is supported it is returned directly and none of the comparisons
        // below run.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect,
                false, 33684);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (this == obj) {
            return true;
        }
        // Fields are checked from title through actionStruct, with the primitive showForm compared
        // by ==, and the first mismatch ends the chain. Intrinsics.areEqual lets two null fields
        // match and otherwise defers to equals on this object's value, so UrlModel and
        // ActionStruct equality rests on their own equals.
        if ((obj instanceof GeneralNoticeStruct2) && Intrinsics.areEqual((Object) this.title,
                (Object) ((GeneralNoticeStruct2) obj).title) && Intrinsics.areEqual((Object) this.content,
                (Object) ((GeneralNoticeStruct2) obj).content) && Intrinsics.areEqual((Object) this.hint,
                        (Object) ((GeneralNoticeStruct2) obj).hint) && Intrinsics
                                .areEqual(this.senderImageUrl,
                                        ((GeneralNoticeStruct2) obj).senderImageUrl) && Intrinsics
                                                .areEqual((Object) this.senderImageStaticUrl,
                                                        (Object) ((GeneralNoticeStruct2) obj).senderImageStaticUrl) && Intrinsics
                                                                .areEqual((Object) this.senderName,
                                                                        (Object) ((GeneralNoticeStruct2) obj).senderName) && Intrinsics
                                                                                .areEqual((Object) this.schemaUrl,
                                                                                        (Object) ((GeneralNoticeStruct2) obj).schemaUrl) && Intrinsics
                                                                                                .areEqual((Object) this.schemaText,
                                                                                                        (Object) ((GeneralNoticeStruct2) obj).schemaText) && Intrinsics
                                                                                                                .areEqual((Object) this.messageExtra,
                                                                                                                        (Object) ((GeneralNoticeStruct2) obj).messageExtra) && Intrinsics
                                                                                                                                .areEqual(this.imageUrl,
                                                                                                                                        ((GeneralNoticeStruct2) obj).imageUrl) && this.showForm == ((GeneralNoticeStruct2) obj).showForm && Intrinsics
                                                                                                                                                .areEqual(this.actionStruct,
                                                                                                                                                        ((GeneralNoticeStruct2) obj).actionStruct)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode;
        // Starts at 0 so that a null actionStruct adds nothing to the final sum.
        int actionHash = 0;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false, 33683);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Builds the usual 31-based polynomial over the fields in equals order: each step
        // multiplies the running total by 31 and adds the next field's hash, with null fields
        // adding 0 and int overflow simply wrapping.
        String title = this.title;
        if (title != null) {
            hashCode = title.hashCode();
        } else {
            hashCode = 0;
        }
        // After this step the title hash carries one factor of 31; by the return it carries
        // eleven, one for each later field.
        int titlePart = hashCode * 31;
        String content = this.content;
        if (content != null) {
            hashCode = content.hashCode();
        } else {
            hashCode = 0;
        }
        int contentSum = hashCode + titlePart;
        int contentPart = contentSum * 31;
        String hint = this.hint;
        if (hint != null) {
            hashCode = hint.hashCode();
        } else {
            hashCode = 0;
        }
        int hintSum = hashCode + contentPart;
        int hintPart = hintSum * 31;
        UrlModel senderImageUrl = this.senderImageUrl;
        if (senderImageUrl != null) {
            hashCode = senderImageUrl.hashCode();
        } else {
            hashCode = 0;
        }
        int senderImageUrlSum = hashCode + hintPart;
        int senderImageUrlPart = senderImageUrlSum * 31;
        String senderImageStaticUrl = this.senderImageStaticUrl;
        if (senderImageStaticUrl != null) {
            hashCode = senderImageStaticUrl.hashCode();
        } else {
            hashCode = 0;
        }
        int senderImageStaticUrlSum = hashCode + senderImageUrlPart;
        int senderImageStaticUrlPart = senderImageStaticUrlSum * 31;
        String senderName = this.senderName;
        if (senderName != null) {
            hashCode = senderName.hashCode();
        } else {
            hashCode = 0;
        }
        int senderNameSum = hashCode + senderImageStaticUrlPart;
        int senderNamePart = senderNameSum * 31;
        String schemaUrl = this.schemaUrl;
        if (schemaUrl != null) {
            hashCode = schemaUrl.hashCode();
        } else {
            hashCode = 0;
        }
        int schemaUrlSum = hashCode + senderNamePart;
        int schemaUrlPart = schemaUrlSum * 31;
        String schemaText = this.schemaText;
        if (schemaText != null) {
            hashCode = schemaText.hashCode();
        } else {
            hashCode = 0;
        }
        int schemaTextSum = hashCode + schemaUrlPart;
        int schemaTextPart = schemaTextSum * 31;
        String messageExtra = this.messageExtra;
        if (messageExtra != null) {
            hashCode = messageExtra.hashCode();
        } else {
            hashCode = 0;
        }
        int messageExtraSum = hashCode + schemaTextPart;
        int messageExtraPart = messageExtraSum * 31;
        UrlModel imageUrl = this.imageUrl;
        if (imageUrl != null) {
            hashCode = imageUrl.hashCode();
        } else {
            hashCode = 0;
        }
        int imageUrlSum = hashCode + messageExtraPart;
        // Integer.valueOf(showForm).hashCode() equals showForm itself. With every reference field
        // null and showForm 3, this gives (0 * 31 + 3) * 31 = 93, and with no actionStruct that is
        // the returned hash.
        int showFormPart = ((imageUrlSum * 31) + Integer.valueOf(this.showForm).hashCode()) * 31;
        ActionStruct actionStruct = this.actionStruct;
        if (actionStruct != null) {
            actionHash = actionStruct.hashCode();
        }
        // actionStruct is the last term and the only one not multiplied by 31.
        return showFormPart + actionHash;
    }

    @Override
    public final String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false, 33686);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Fields appear in constructor order, and null references print as the word null through
        // string concatenation.
        return "GeneralNoticeStruct(title=" + this.title + ", content=" + this.content + ", hint="
                + this.hint + ", senderImageUrl=" + this.senderImageUrl + ", senderImageStaticUrl="
                + this.senderImageStaticUrl + ", senderName=" + this.senderName + ", schemaUrl="
                + this.schemaUrl + ", schemaText=" + this.schemaText + ", messageExtra="
                + this.messageExtra + ", imageUrl=" + this.imageUrl + ", showForm=" + this.showForm
                + ", actionStruct=" + this.actionStruct + ")";
    }

    /**
     * Stores each argument as given, with no checks or copies, so the fields share references with
     * the caller's objects.
     */
    public GeneralNoticeStruct2(String title, String content, String hint, UrlModel senderImageUrl,
            String senderImageStaticUrl, String senderName, String schemaUrl, String schemaText,
            String messageExtra, UrlModel imageUrl, int showForm, ActionStruct actionStruct) {
        this.title = title;
        this.content = content;
        this.hint = hint;
        this.senderImageUrl = senderImageUrl;
        this.senderImageStaticUrl = senderImageStaticUrl;
        this.senderName = senderName;
        this.schemaUrl = schemaUrl;
        this.schemaText = schemaText;
        this.messageExtra = messageExtra;
        this.imageUrl = imageUrl;
        this.showForm = showForm;
        this.actionStruct = actionStruct;
    }

    // Each set bit of the mask replaces the matching argument with its default.
    public GeneralNoticeStruct2(String title, String content, String hint,
            UrlModel senderImageUrl, String senderImageStaticUrl, String senderName,
            String schemaUrl, String schemaText, String messageExtra, UrlModel imageUrl,
            int showForm, ActionStruct actionStruct, int mask, DefaultConstructorMarker marker) {
        // Bits follow parameter order, 1 for title through 2048 for actionStruct, and a set bit
        // replaces that argument. Every reference default is null, and only showForm has a
        // non-null default, 3. For example, mask 1024 keeps all given values but forces showForm
        // to 3, and mask 3 nulls only title and content.
        this((mask & 1) != 0 ? null : title, (mask & 2) != 0 ? null : content,
                (mask & 4) != 0 ? null : hint,
                (mask & 8) != 0 ? null : senderImageUrl, (mask & 16) != 0 ? null : senderImageStaticUrl,
                (mask & 32) != 0 ? null : senderName, (mask & 64) != 0 ? null : schemaUrl,
                (mask & 128) != 0 ? null : schemaText, (mask & 256) != 0 ? null
                        : messageExtra, (mask & 512) != 0 ? null : imageUrl, (mask & 1024) != 0 ? 3 : showForm,
                (mask & 2048) != 0 ? null : actionStruct);
    }

    public GeneralNoticeStruct2() {
        // 4095 is the sum of all twelve bits from 1 through 2048, so every value passed here is
        // discarded: all references end up null and showForm becomes 3, not the 0 written here.
        this(null, null, null, null, null, null, null, null, null, null, 0, null, 4095, null);
    }
}

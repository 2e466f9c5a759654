/*
 * A protobuf message, encoded and decoded with the Wire library, carrying an int template id (tag
 * 1), a template string (tag 2) and a repeated list of strings (tag 3), with Gson names on the
 * same fields. Reading goes through the adapter's decode into a Builder, whose build feeds the
 * four-argument constructor; newBuilder goes the other way when a copy is to be edited. Tags the
 * adapter does not recognise are kept as unknown-field bytes through decode, newBuilder and
 * encode, and they count in equals and hashCode. Most methods first offer the call to
 * PatchProxy.proxy and use a supported result instead of their own body.
 */
package com.ss.android.ugc.aweme;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import okio.ByteString;

public final class RecommendTemplateStruct extends Message<RecommendTemplateStruct, RecommendTemplateStruct.Builder> {
    /**
     * One shared adapter, handed to every instance's Message super-constructor.
     */
    public static final ProtoAdapter<RecommendTemplateStruct> ADAPTER = new ProtoAdapter_RecommendTemplateStruct();
    public static final long serialVersionUID = 0;
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("template")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2)
    public String template;
    @SerializedName("template_id")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 1)
    public int templateId;
    @SerializedName("value_list")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REPEATED, tag = 3)
    public List<String> valueList;

    public static final class ProtoAdapter_RecommendTemplateStruct extends ProtoAdapter<RecommendTemplateStruct> {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final int encodedSize(RecommendTemplateStruct recommendTemplateStruct) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{recommendTemplateStruct}, this, changeQuickRedirect, false, 2623);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            // Must add up exactly what encode writes: tags 1, 2 and 3 plus the raw unknown-field
            // bytes. If it does not, a length prefix computed from it would disagree with the
            // bytes actually written.
            return ProtoAdapter.INT32.encodedSizeWithTag(1, recommendTemplateStruct.templateId) + ProtoAdapter.STRING.encodedSizeWithTag(2, recommendTemplateStruct.template) + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, recommendTemplateStruct.valueList) + recommendTemplateStruct.unknownFields().size();
        }

        public ProtoAdapter_RecommendTemplateStruct() {
            super(FieldEncoding.LENGTH_DELIMITED, RecommendTemplateStruct.class);
        }

        @Override
        public final void encode(ProtoWriter protoWriter, RecommendTemplateStruct recommendTemplateStruct) throws IOException {
            if (!PatchProxy.proxy(new Object[]{protoWriter, recommendTemplateStruct}, this, changeQuickRedirect, false, 2624).isSupported) {
                // Fields are written in tag order 1, 2, 3, with each valueList element as its own
                // tag-3 entry, followed by any unknown fields kept from decoding.
                ProtoAdapter.INT32.encodeWithTag(protoWriter, 1, recommendTemplateStruct.templateId);
                ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, recommendTemplateStruct.template);
                ProtoAdapter.STRING.asRepeated().encodeWithTag(protoWriter, 3, recommendTemplateStruct.valueList);
                protoWriter.writeBytes(recommendTemplateStruct.unknownFields());
            }
        }

        @Override
        public final RecommendTemplateStruct decode(ProtoReader protoReader) throws IOException {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{protoReader}, this, changeQuickRedirect, false, 2625);
            if (proxy.isSupported) {
                return (RecommendTemplateStruct) proxy.result;
            }
            Builder builder = new Builder();
            // The token from beginMessage must go back to endMessage after the loop, so the reader
            // resumes after this message.
            long beginMessage = protoReader.beginMessage();
            while (true) {
                int nextTag = protoReader.nextTag();
                // nextTag returns -1 once this message's bytes are used up, which ends the loop.
                if (nextTag == -1) {
                    break;
                } else if (nextTag == 1) {
                    // If tag 1 or tag 2 appears more than once, each later value overwrites the
                    // earlier one, so the last one read wins.
                    builder.template_id(ProtoAdapter.INT32.decode(protoReader));
                } else if (nextTag == 2) {
                    builder.template(ProtoAdapter.STRING.decode(protoReader));
                } else if (nextTag != 3) {
                    FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                    builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                } else {
                    // Each tag-3 entry appends one string in arrival order; for example, entries
                    // "a", "b", "c" give value_list [a, b, c].
                    builder.value_list.add(ProtoAdapter.STRING.decode(protoReader));
                }
            }
            protoReader.endMessage(beginMessage);
            return builder.build();
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<RecommendTemplateStruct, Builder> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String template;
        public int template_id;
        /**
         * Starts as an empty mutable list so decode can append tag-3 strings to it directly.
         */
        public List<String> value_list = Internal.newMutableList();

        @Override
        public final RecommendTemplateStruct build() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2622);
            if (proxy.isSupported) {
                return (RecommendTemplateStruct) proxy.result;
            }
            // Integer.valueOf of the primitive id is never null, so the constructor's unboxing
            // cannot fail here. buildUnknownFields collects whatever decode added through
            // addUnknownField.
            return new RecommendTemplateStruct(Integer.valueOf(this.template_id), this.template, this.value_list, super.buildUnknownFields());
        }

        public final Builder template(String str) {
            this.template = str;
            return this;
        }

        public final Builder value_list(List<String> list) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 2620);
            if (proxy.isSupported) {
                return (Builder) proxy.result;
            }
            // Rejects a list containing null elements, then stores the caller's list itself as
            // value_list.
            Internal.checkElementsNotNull(list);
            this.value_list = list;
            return this;
        }

        public final Builder template_id(Integer templateId) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{templateId}, this, changeQuickRedirect, false, 2621);
            if (proxy.isSupported) {
                return (Builder) proxy.result;
            }
            // A null argument leaves the current id unchanged rather than resetting it to 0.
            if (templateId != null) {
                this.template_id = templateId.intValue();
            }
            return this;
        }
    }

    @Override
    public final Builder newBuilder() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2628);
        if (proxy.isSupported) {
            return (Builder) proxy.result;
        }
        Builder builder = new Builder();
        // The builder gets the same values, and Internal.copyOf gives it its own list, so
        // appending through the builder leaves this message's list alone.
        builder.template_id = this.templateId;
        builder.template = this.template;
        builder.value_list = Internal.copyOf("valueList", this.valueList);
        // Unknown fields are carried over so that a message rebuilt from this builder re-encodes
        // them.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public final int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2626);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // this.hashCode is a cache inherited from Message, where 0 means not yet computed. A
        // message whose real hash is 0 is therefore recomputed on every call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Objects.hash boxes templateId and combines it with template and valueList, and the hash
        // of the unknown-field bytes is added on top.
        result = unknownFields().hashCode() + Objects.hash(new Object[]{this.templateId, this.template, this.valueList});
        this.hashCode = result;
        return result;
    }

    @Override
    public final String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2629);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        StringBuilder stringBuilder = new StringBuilder();
        // Every part starts with ", ", and the first two characters are later replaced by the
        // class name and a brace. For example, id 5 with a null template and an empty list gives
        // "RecommendTemplateStruct{template_id=5}".
        stringBuilder.append(", template_id=");
        stringBuilder.append(this.templateId);
        if (this.template != null) {
            stringBuilder.append(", template=");
            stringBuilder.append(this.template);
        }
        // Both constructors leave valueList non-null, so isEmpty is called without a null check.
        if (!this.valueList.isEmpty()) {
            stringBuilder.append(", value_list=");
            stringBuilder.append(this.valueList);
        }
        return stringBuilder.replace(0, 2, "RecommendTemplateStruct{").append('}').toString();
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equal = false;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 2627);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RecommendTemplateStruct)) {
            return false;
        }
        RecommendTemplateStruct recommendTemplateStruct = (RecommendTemplateStruct) obj;
        // Unknown fields take part too, so two messages with equal declared fields but different
        // unrecognised bytes are unequal.
        if (unknownFields().equals(recommendTemplateStruct.unknownFields()) && Internal.equals(this.templateId, recommendTemplateStruct.templateId) && Internal.equals(this.template, recommendTemplateStruct.template) && this.valueList.equals(recommendTemplateStruct.valueList)) {
            equal = true;
        }
        return equal;
    }

    public RecommendTemplateStruct() {
        super(ADAPTER, ByteString.EMPTY);
        // Uses an empty list rather than null so that toString, equals and hashCode can call
        // methods on it on a default instance.
        this.valueList = Collections.emptyList();
    }

    public RecommendTemplateStruct(Integer templateId, String template, List<String> list) {
        this(templateId, template, list, ByteString.EMPTY);
    }

    public RecommendTemplateStruct(Integer templateId, String template, List<String> list, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // Unboxing means a null templateId throws NullPointerException here.
        this.templateId = templateId;
        this.template = template;
        // The message keeps an immutable copy, so later changes to the caller's list do not show
        // up in it.
        this.valueList = Internal.immutableCopyOf("valueList", list);
    }
}

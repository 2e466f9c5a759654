/*
 * Converts UserProfileStructV2, which carries one double, headModelScore, under tag 1, to and from
 * protobuf through Wire. decode reads that single tag and skips all others. build() copies the
 * score onto a new UserProfileStructV2 only when it was present. Methods that call
 * PatchProxy.proxy return the proxy's result when it reports isSupported.
 */
package com.ss.android.ugc.aweme.feed.model;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ProtobufUserProfileStructV2Adapter extends ProtoAdapter<UserProfileStructV2> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public Double head_model_score(UserProfileStructV2 obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 7588);
        return proxy.isSupported ? (Double) proxy.result : obj.headModelScore;
    }

    public ProtobufUserProfileStructV2Adapter() {
        super(FieldEncoding.LENGTH_DELIMITED, UserProfileStructV2.class);
    }

    @Override
    public int encodedSize(UserProfileStructV2 value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 7591);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // A double is written as a fixed 64-bit value after a one-byte key for tag 1, so a present
        // score takes nine bytes.
        return ProtoAdapter.DOUBLE.encodedSizeWithTag(1, head_model_score(value));
    }

    @Override
    public void encode(ProtoWriter writer, UserProfileStructV2 value) throws IOException {
        if (!PatchProxy.proxy(new Object[]{writer, value}, this, changeQuickRedirect, false, 7589).isSupported) {
            ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, head_model_score(value));
        }
    }

    @Override
    public UserProfileStructV2 decode(ProtoReader reader) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{reader}, this, changeQuickRedirect, false, 7590);
        if (proxy.isSupported) {
            return (UserProfileStructV2) proxy.result;
        }
        Builder builder = new Builder();
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag != -1) {
                // Every tag other than 1 is skipped and discarded. If tag 1 repeats, the setter
                // overwrites and the last score wins.
                if (tag != 1) {
                    reader.skip();
                } else {
                    builder.setHeadModelScore(ProtoAdapter.DOUBLE.decode(reader));
                }
            } else {
                reader.endMessage(token);
                return builder.build();
            }
        }
    }

    public static final class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public Double headModelScore;

        public final Builder setHeadModelScore(Double headModelScore) {
            this.headModelScore = headModelScore;
            return this;
        }

        /**
         * A supported proxy result replaces the whole build; otherwise a new object is created on
         * every call.
         */
        public final UserProfileStructV2 build() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7587);
            if (proxy.isSupported) {
                return (UserProfileStructV2) proxy.result;
            }
            UserProfileStructV2 userProfileStructV2 = new UserProfileStructV2();
            Double d = this.headModelScore;
            // A null score, meaning tag 1 never appeared, leaves headModelScore at the value the
            // new object was constructed with.
            if (d != null) {
                userProfileStructV2.headModelScore = d;
            }
            return userProfileStructV2;
        }
    }
}

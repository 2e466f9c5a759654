/*
 * Converts StoryStructV2, which pairs one Aweme with an unread flag, to and from protobuf through
 * Wire. encode and encodedSize read both fields through the story and unread accessors, writing
 * tag 1 through Aweme.ADAPTER and tag 2 as a bool. decode fills the nested Builder, and build()
 * copies its non-null values onto a new StoryStructV2. Methods that call PatchProxy.proxy return
 * the proxy's result in place of their own body when it reports isSupported.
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

public final class ProtobufStoryStructV2Adapter extends ProtoAdapter<StoryStructV2> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Reads the field directly, while unread goes through PatchProxy first.
     */
    public Aweme story(StoryStructV2 obj) {
        return obj.story;
    }

    public Boolean unread(StoryStructV2 obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 7584);
        return proxy.isSupported ? (Boolean) proxy.result : obj.unread;
    }

    public ProtobufStoryStructV2Adapter() {
        super(FieldEncoding.LENGTH_DELIMITED, StoryStructV2.class);
    }

    @Override
    public int encodedSize(StoryStructV2 value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 7586);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Must list the same two tags and adapters as encode, since Wire uses this size as the
        // length prefix whenever a story is embedded, for example as one tag-1 entry of a group's
        // story_list.
        return Aweme.ADAPTER.encodedSizeWithTag(1, story(value)) + ProtoAdapter.BOOL.encodedSizeWithTag(2, unread(value));
    }

    @Override
    public void encode(ProtoWriter writer, StoryStructV2 value) throws IOException {
        if (!PatchProxy.proxy(new Object[]{writer, value}, this, changeQuickRedirect, false, 7583).isSupported) {
            // The nested Aweme is written through its own adapter as a length-delimited message
            // under tag 1.
            Aweme.ADAPTER.encodeWithTag(writer, 1, story(value));
            ProtoAdapter.BOOL.encodeWithTag(writer, 2, unread(value));
        }
    }

    @Override
    public StoryStructV2 decode(ProtoReader reader) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{reader}, this, changeQuickRedirect, false, 7585);
        if (proxy.isSupported) {
            return (StoryStructV2) proxy.result;
        }
        Builder builder = new Builder();
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag != -1) {
                switch (tag) {
                    case 1:
                        // A repeated tag 1 replaces the earlier Aweme rather than merging into it,
                        // so only the last story in the input is kept.
                        builder.setStory(Aweme.ADAPTER.decode(reader));
                        break;
                    case 2:
                        builder.setUnread(ProtoAdapter.BOOL.decode(reader));
                        break;
                    default:
                        // Tags other than 1 and 2 are skipped and not retained, so they are lost
                        // on re-encoding.
                        reader.skip();
                        break;
                }
            } else {
                reader.endMessage(token);
                return builder.build();
            }
        }
    }

    public static final class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public Aweme story;
        public Boolean unread;

        public final Builder setStory(Aweme story) {
            this.story = story;
            return this;
        }

        public final Builder setUnread(Boolean unread) {
            this.unread = unread;
            return this;
        }

        /**
         * Copies only non-null builder values onto a fresh StoryStructV2, so a missing tag 2
         * leaves unread at the value the new object was constructed with.
         */
        public final StoryStructV2 build() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7582);
            if (proxy.isSupported) {
                return (StoryStructV2) proxy.result;
            }
            StoryStructV2 storyStructV2 = new StoryStructV2();
            Aweme aweme = this.story;
            if (aweme != null) {
                storyStructV2.story = aweme;
            }
            Boolean bool = this.unread;
            if (bool != null) {
                storyStructV2.unread = bool;
            }
            return storyStructV2;
        }
    }
}

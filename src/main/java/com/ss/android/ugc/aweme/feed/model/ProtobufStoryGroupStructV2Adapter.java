/*
 * Converts StoryGroupStructV2 objects to and from the protobuf wire format through Wire's
 * ProtoAdapter API. encodedSize and encode read every field through the per-field accessor methods
 * and emit the fields under tags 1 to 13 in that order. decode accepts tags in any order, feeds
 * them into the nested Builder, and build() copies the result onto a fresh StoryGroupStructV2. The
 * two repeated fields, tags 1 and 13, hand each element to StoryStructV2.ADAPTER and
 * StoryIdStruct.ADAPTER. Every method that calls PatchProxy.proxy returns the proxy's result
 * instead of running its own body when that result reports isSupported.
 */
package com.ss.android.ugc.aweme.feed.model;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.List;

public final class ProtobufStoryGroupStructV2Adapter extends ProtoAdapter<StoryGroupStructV2> {
    /**
     * Passed to every PatchProxy.proxy call in the adapter methods; nothing in this class assigns
     * it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Field accessors used by encodedSize and encode. This one, folder_id, has_insert_id,
     * has_insert_create_time and story_id_list read the field directly, while the others first
     * consult PatchProxy.
     */
    public List<StoryStructV2> story_list(StoryGroupStructV2 obj) {
        return obj.storyList;
    }

    public Integer offset(StoryGroupStructV2 obj) {
        // When the proxy reports isSupported, its result is cast to Integer and returned in place
        // of obj.offset, so a result of any other type fails here with ClassCastException.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 7578);
        return proxy.isSupported ? (Integer) proxy.result : obj.offset;
    }

    public Integer total(StoryGroupStructV2 obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 7580);
        return proxy.isSupported ? (Integer) proxy.result : obj.total;
    }

    public Long min_cursor(StoryGroupStructV2 obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 7579);
        return proxy.isSupported ? (Long) proxy.result : obj.minCursor;
    }

    public Long max_cursor(StoryGroupStructV2 obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 7571);
        return proxy.isSupported ? (Long) proxy.result : obj.maxCursor;
    }

    public String folder_id(StoryGroupStructV2 obj) {
        return obj.folderId;
    }

    public Long head_cursor(StoryGroupStructV2 obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 7572);
        return proxy.isSupported ? (Long) proxy.result : obj.headCursor;
    }

    public Long tail_cursor(StoryGroupStructV2 obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 7576);
        return proxy.isSupported ? (Long) proxy.result : obj.tailCursor;
    }

    public Boolean need_normal(StoryGroupStructV2 obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 7577);
        return proxy.isSupported ? (Boolean) proxy.result : obj.needNormal;
    }

    public String has_insert_id(StoryGroupStructV2 obj) {
        return obj.hasInsertId;
    }

    public Integer is_ttl_story(StoryGroupStructV2 obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 7581);
        return proxy.isSupported ? (Integer) proxy.result : obj.isTtlStory;
    }

    public String has_insert_create_time(StoryGroupStructV2 obj) {
        return obj.hasInsertCreateTime;
    }

    public List<StoryIdStruct> story_id_list(StoryGroupStructV2 obj) {
        return obj.storyIdList;
    }

    /**
     * LENGTH_DELIMITED makes a StoryGroupStructV2 travel as a length-prefixed embedded message
     * when it appears as a field of another message; the class argument binds this adapter to that
     * type.
     */
    public ProtobufStoryGroupStructV2Adapter() {
        super(FieldEncoding.LENGTH_DELIMITED, StoryGroupStructV2.class);
    }

    @Override
    public int encodedSize(StoryGroupStructV2 value) {
        // A supported proxy result replaces the whole size computation, so it must agree with
        // whatever encode writes for the same value.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 7575);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Sums the tagged size of every field, and it must list exactly the tags and adapters that
        // encode uses. Wire writes this total as the length prefix of an embedded message, so any
        // mismatch would corrupt the bytes that follow. For the repeated fields, asRepeated()
        // counts one tagged entry per element, so a story_list of three stories adds three tag-1
        // entries.
        return StoryStructV2.ADAPTER.asRepeated().encodedSizeWithTag(1, story_list(value)) + ProtoAdapter.INT32.encodedSizeWithTag(2, offset(value)) + ProtoAdapter.INT32.encodedSizeWithTag(3, total(value)) + ProtoAdapter.INT64.encodedSizeWithTag(4, min_cursor(value)) + ProtoAdapter.INT64.encodedSizeWithTag(5, max_cursor(value)) + ProtoAdapter.STRING.encodedSizeWithTag(6, folder_id(value)) + ProtoAdapter.INT64.encodedSizeWithTag(7, head_cursor(value)) + ProtoAdapter.INT64.encodedSizeWithTag(8, tail_cursor(value)) + ProtoAdapter.BOOL.encodedSizeWithTag(9, need_normal(value)) + ProtoAdapter.STRING.encodedSizeWithTag(10, has_insert_id(value)) + ProtoAdapter.INT32.encodedSizeWithTag(11, is_ttl_story(value)) + ProtoAdapter.STRING.encodedSizeWithTag(12, has_insert_create_time(value)) + StoryIdStruct.ADAPTER.asRepeated().encodedSizeWithTag(13, story_id_list(value));
    }

    @Override
    public void encode(ProtoWriter writer, StoryGroupStructV2 value) throws IOException {
        // The fields are written only when the proxy is not supported; when it is supported, this
        // method writes nothing at all.
        if (!PatchProxy.proxy(new Object[]{writer, value}, this, changeQuickRedirect, false, 7574).isSupported) {
            // Each element of story_list is written as its own tag-1 entry, and decode reads those
            // entries back one at a time.
            StoryStructV2.ADAPTER.asRepeated().encodeWithTag(writer, 1, story_list(value));
            ProtoAdapter.INT32.encodeWithTag(writer, 2, offset(value));
            ProtoAdapter.INT32.encodeWithTag(writer, 3, total(value));
            ProtoAdapter.INT64.encodeWithTag(writer, 4, min_cursor(value));
            ProtoAdapter.INT64.encodeWithTag(writer, 5, max_cursor(value));
            ProtoAdapter.STRING.encodeWithTag(writer, 6, folder_id(value));
            ProtoAdapter.INT64.encodeWithTag(writer, 7, head_cursor(value));
            ProtoAdapter.INT64.encodeWithTag(writer, 8, tail_cursor(value));
            ProtoAdapter.BOOL.encodeWithTag(writer, 9, need_normal(value));
            ProtoAdapter.STRING.encodeWithTag(writer, 10, has_insert_id(value));
            ProtoAdapter.INT32.encodeWithTag(writer, 11, is_ttl_story(value));
            ProtoAdapter.STRING.encodeWithTag(writer, 12, has_insert_create_time(value));
            // Tag 13 comes last, matching the final term of encodedSize.
            StoryIdStruct.ADAPTER.asRepeated().encodeWithTag(writer, 13, story_id_list(value));
        }
    }

    @Override
    public StoryGroupStructV2 decode(ProtoReader reader) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{reader}, this, changeQuickRedirect, false, 7573);
        if (proxy.isSupported) {
            // A supported result replaces the whole decode, and this method then never touches the
            // reader.
            return (StoryGroupStructV2) proxy.result;
        }
        Builder builder = new Builder();
        // The token from beginMessage must be handed back to endMessage, which closes this
        // message's bounds once all of its tags are read.
        long token = reader.beginMessage();
        while (true) {
            // nextTag returns -1 at the end of this message, and that is the only way out of the
            // loop.
            int tag = reader.nextTag();
            if (tag != -1) {
                switch (tag) {
                    case 1:
                        // Repeated field: each tag-1 entry appends one decoded StoryStructV2 in
                        // input order. For example, input with tags 1, 1, 13 yields a story_list
                        // of two and a story_id_list of one.
                        builder.story_list.add(StoryStructV2.ADAPTER.decode(reader));
                        break;
                    case 2:
                        // Scalar setters overwrite the previous value, so if tag 2 appears twice,
                        // the later value is kept.
                        builder.setOffset(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 3:
                        builder.setTotal(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 4:
                        builder.setMinCursor(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 5:
                        builder.setMaxCursor(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 6:
                        builder.setFolderId(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 7:
                        builder.setHeadCursor(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 8:
                        builder.setTailCursor(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 9:
                        builder.setNeedNormal(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 10:
                        builder.setHasInsertId(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 11:
                        builder.setIsTtlStory(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 12:
                        builder.setHasInsertCreateTime(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 13:
                        builder.story_id_list.add(StoryIdStruct.ADAPTER.decode(reader));
                        break;
                    default:
                        // Unknown tags are skipped and discarded. The Builder keeps no record of
                        // them, so re-encoding a decoded group drops those fields.
                        reader.skip();
                        break;
                }
            } else {
                // endMessage runs before build(), so if it throws, no partial group is returned.
                reader.endMessage(token);
                return builder.build();
            }
        }
    }

    /**
     * Mutable holder that decode fills tag by tag. The scalar fields start null, which means the
     * tag was not seen. Both lists start as empty mutable lists so decode can append to them
     * directly.
     */
    public static final class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public Integer offset;
        public Integer total;
        public Long minCursor;
        public Long maxCursor;
        public String folderId;
        public Long headCursor;
        public Long tailCursor;
        public Boolean needNormal;
        public String hasInsertId;
        public Integer isTtlStory;
        public String hasInsertCreateTime;
        public List<StoryStructV2> story_list = Internal.newMutableList();
        public List<StoryIdStruct> story_id_list = Internal.newMutableList();

        /**
         * Each setter stores its argument as given, null included, and returns this so calls can
         * be chained.
         */
        public final Builder setOffset(Integer offset) {
            this.offset = offset;
            return this;
        }

        public final Builder setTotal(Integer total) {
            this.total = total;
            return this;
        }

        public final Builder setMinCursor(Long minCursor) {
            this.minCursor = minCursor;
            return this;
        }

        public final Builder setMaxCursor(Long maxCursor) {
            this.maxCursor = maxCursor;
            return this;
        }

        public final Builder setFolderId(String folderId) {
            this.folderId = folderId;
            return this;
        }

        public final Builder setHeadCursor(Long headCursor) {
            this.headCursor = headCursor;
            return this;
        }

        public final Builder setTailCursor(Long tailCursor) {
            this.tailCursor = tailCursor;
            return this;
        }

        public final Builder setNeedNormal(Boolean needNormal) {
            this.needNormal = needNormal;
            return this;
        }

        public final Builder setHasInsertId(String hasInsertId) {
            this.hasInsertId = hasInsertId;
            return this;
        }

        public final Builder setIsTtlStory(Integer isTtlStory) {
            this.isTtlStory = isTtlStory;
            return this;
        }

        public final Builder setHasInsertCreateTime(String hasInsertCreateTime) {
            this.hasInsertCreateTime = hasInsertCreateTime;
            return this;
        }

        /**
         * Creates a new StoryGroupStructV2 and copies over only non-null values, so any field
         * absent from the input keeps the value the new object was constructed with.
         */
        public final StoryGroupStructV2 build() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7569);
            if (proxy.isSupported) {
                return (StoryGroupStructV2) proxy.result;
            }
            StoryGroupStructV2 storyGroupStructV2 = new StoryGroupStructV2();
            // The builder's own list object is assigned, not copied, so adding to
            // builder.story_list after build() also changes the built group's storyList. The same
            // holds for story_id_list.
            List<StoryStructV2> list = this.story_list;
            // As initialized the list is not null; this check matters only if a caller sets the
            // public field to null.
            if (list != null) {
                storyGroupStructV2.storyList = list;
            }
            Integer num = this.offset;
            if (num != null) {
                storyGroupStructV2.offset = num;
            }
            Integer num2 = this.total;
            if (num2 != null) {
                storyGroupStructV2.total = num2;
            }
            Long l = this.minCursor;
            if (l != null) {
                storyGroupStructV2.minCursor = l;
            }
            Long l2 = this.maxCursor;
            if (l2 != null) {
                storyGroupStructV2.maxCursor = l2;
            }
            String str = this.folderId;
            if (str != null) {
                storyGroupStructV2.folderId = str;
            }
            Long l3 = this.headCursor;
            if (l3 != null) {
                storyGroupStructV2.headCursor = l3;
            }
            Long l4 = this.tailCursor;
            if (l4 != null) {
                storyGroupStructV2.tailCursor = l4;
            }
            Boolean bool = this.needNormal;
            if (bool != null) {
                storyGroupStructV2.needNormal = bool;
            }
            String str2 = this.hasInsertId;
            if (str2 != null) {
                storyGroupStructV2.hasInsertId = str2;
            }
            Integer num3 = this.isTtlStory;
            if (num3 != null) {
                storyGroupStructV2.isTtlStory = num3;
            }
            String str3 = this.hasInsertCreateTime;
            if (str3 != null) {
                storyGroupStructV2.hasInsertCreateTime = str3;
            }
            List<StoryIdStruct> list2 = this.story_id_list;
            if (list2 != null) {
                storyGroupStructV2.storyIdList = list2;
            }
            return storyGroupStructV2;
        }
    }
}

/*
 * Converts live-preview notice data between LiveNoticeStruct objects and protobuf wire bytes. It
 * handles the same LiveNoticeStruct type that the sticker adapter encodes under tag 10. encode and
 * encodedSize read five fields through the accessor methods, in tag order 1, 3, 4, 5, 6. decode
 * gathers tags into a LiveNoticeStructBuilder, whose build copies the non-null values into a new
 * struct. Each accessor, overridden method and build first calls PatchProxy and returns its result
 * when isSupported is true.
 */
package com.ss.android.ugc.aweme.sticker.data;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

/**
 * Declared LENGTH_DELIMITED, so this struct is written as a length prefix followed by its fields
 * when nested.
 */
public final class ProtobufLivePreviewStructV2Adapter extends ProtoAdapter<LiveNoticeStruct> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ProtobufLivePreviewStructV2Adapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LiveNoticeStruct.class);
    }

    /**
     * Proto tag 5 is backed by hasSubscribe. This accessor is the one place the proto name and the
     * Java name are tied together for encoding.
     */
    public Boolean has_clicked_btn(LiveNoticeStruct liveNoticeStruct) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{liveNoticeStruct}, this, changeQuickRedirect, false, 39869);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        return liveNoticeStruct.hasSubscribe;
    }

    /**
     * Proto tag 4 is backed by canSubscribe.
     */
    public Boolean is_show_btn(LiveNoticeStruct liveNoticeStruct) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{liveNoticeStruct}, this, changeQuickRedirect, false, 39875);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        return liveNoticeStruct.canSubscribe;
    }

    /**
     * Tag 1, written as INT64 varint. A negative value would take ten varint bytes.
     */
    public Long live_start_time(LiveNoticeStruct liveNoticeStruct) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{liveNoticeStruct}, this, changeQuickRedirect, false, 39874);
        if (proxy.isSupported) {
            return (Long) proxy.result;
        }
        return liveNoticeStruct.liveStartTime;
    }

    /**
     * Tag 6, the room identifier, also written as INT64.
     */
    public Long room_id(LiveNoticeStruct liveNoticeStruct) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{liveNoticeStruct}, this, changeQuickRedirect, false, 39868);
        if (proxy.isSupported) {
            return (Long) proxy.result;
        }
        return liveNoticeStruct.roomId;
    }

    /**
     * Tag 3, written as INT32.
     */
    public Integer status(LiveNoticeStruct liveNoticeStruct) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{liveNoticeStruct}, this, changeQuickRedirect, false, 39870);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        return liveNoticeStruct.status;
    }

    @Override
    public LiveNoticeStruct decode(ProtoReader unprotoReader) throws java.io.IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{unprotoReader}, this, changeQuickRedirect, false, 39871);
        if (proxy.isSupported) {
            return (LiveNoticeStruct) proxy.result;
        }
        LiveNoticeStructBuilder liveNoticeStructBuilder = new LiveNoticeStructBuilder();
        long beginMessage = unprotoReader.beginMessage();
        while (true) {
            int nextTag = unprotoReader.nextTag();
            // The nested checks act as a switch. Tags 1, 3, 4, 5 and 6 go to their setters, and
            // every other tag is skipped. Reading stops only at -1, when endMessage closes the
            // token from beginMessage.
            if (nextTag != -1) {
                if (nextTag != 1) {
                    if (nextTag != 3) {
                        if (nextTag != 4) {
                            if (nextTag != 5) {
                                if (nextTag != 6) {
                                    unprotoReader.skip();
                                } else {
                                    // A later occurrence of the same tag overwrites the earlier
                                    // one: tag 6 read as 10 and then 20 leaves roomId at 20.
                                    liveNoticeStructBuilder.setRoomId(INT64.decode(unprotoReader));
                                }
                            } else {
                                liveNoticeStructBuilder.setHasSubscribe(BOOL.decode(unprotoReader));
                            }
                        } else {
                            liveNoticeStructBuilder.setCanSubscribe(BOOL.decode(unprotoReader));
                        }
                    } else {
                        liveNoticeStructBuilder.setStatus(INT32.decode(unprotoReader));
                    }
                } else {
                    liveNoticeStructBuilder.setLiveStartTime(INT64.decode(unprotoReader));
                }
            } else {
                // The builder is read only after endMessage, so a malformed length is reported
                // before any struct is returned.
                unprotoReader.endMessage(beginMessage);
                return liveNoticeStructBuilder.build();
            }
        }
    }

    @Override
    public int encodedSize(LiveNoticeStruct liveNoticeStruct) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{liveNoticeStruct}, this, changeQuickRedirect, false, 39872);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Null fields add zero bytes. Example: only canSubscribe=true and roomId=300 set. Tag 4
        // costs one tag byte plus one bool byte, giving 2. Tag 6 costs one tag byte plus two
        // varint bytes, since 300 needs nine bits, giving 3. Total 5.
        return INT64.encodedSizeWithTag(1, live_start_time(liveNoticeStruct)) + INT32.encodedSizeWithTag(3, status(liveNoticeStruct)) + BOOL.encodedSizeWithTag(4, is_show_btn(liveNoticeStruct)) + BOOL.encodedSizeWithTag(5, has_clicked_btn(liveNoticeStruct)) + INT64.encodedSizeWithTag(6, room_id(liveNoticeStruct));
    }

    @Override
    public void encode(ProtoWriter writer, LiveNoticeStruct liveNoticeStruct) throws java.io.IOException {
        // Writes in the same tag order that encodedSize sums. Nothing is written when the proxy
        // reports support.
        if (!PatchProxy.proxy(new Object[]{writer, liveNoticeStruct}, this, changeQuickRedirect, false, 39873).isSupported) {
            INT64.encodeWithTag(writer, 1, live_start_time(liveNoticeStruct));
            INT32.encodeWithTag(writer, 3, status(liveNoticeStruct));
            BOOL.encodeWithTag(writer, 4, is_show_btn(liveNoticeStruct));
            BOOL.encodeWithTag(writer, 5, has_clicked_btn(liveNoticeStruct));
            INT64.encodeWithTag(writer, 6, room_id(liveNoticeStruct));
        }
    }

    /**
     * Mutable holder that decode fills through chained setters. Every field is boxed, so null
     * marks a tag that was never read.
     */
    public static final class LiveNoticeStructBuilder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public Boolean canSubscribe;
        public Boolean hasSubscribe;
        public Long liveStartTime;
        public Integer status;
        public Long roomId;

        public LiveNoticeStructBuilder setLiveStartTime(Long l) {
            this.liveStartTime = l;
            return this;
        }

        public LiveNoticeStructBuilder setStatus(Integer num) {
            this.status = num;
            return this;
        }

        public LiveNoticeStructBuilder setCanSubscribe(Boolean bool) {
            this.canSubscribe = bool;
            return this;
        }

        public LiveNoticeStructBuilder setHasSubscribe(Boolean bool) {
            this.hasSubscribe = bool;
            return this;
        }

        public LiveNoticeStructBuilder setRoomId(Long l) {
            this.roomId = l;
            return this;
        }

        /**
         * A null builder value leaves the new struct with whatever its constructor assigned. A
         * non-null value replaces it.
         */
        public LiveNoticeStruct build() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39867);
            if (proxy.isSupported) {
                return (LiveNoticeStruct) proxy.result;
            }
            // A new struct per call, so repeated build calls give separate objects with equal
            // values.
            LiveNoticeStruct liveNoticeStruct = new LiveNoticeStruct();
            Long liveStartTime = this.liveStartTime;
            if (liveStartTime != null) {
                liveNoticeStruct.liveStartTime = liveStartTime;
            }
            Integer status = this.status;
            if (status != null) {
                liveNoticeStruct.status = status;
            }
            Boolean canSubscribe = this.canSubscribe;
            if (canSubscribe != null) {
                liveNoticeStruct.canSubscribe = canSubscribe;
            }
            Boolean hasSubscribe = this.hasSubscribe;
            if (hasSubscribe != null) {
                liveNoticeStruct.hasSubscribe = hasSubscribe;
            }
            Long roomId = this.roomId;
            if (roomId != null) {
                // Copied last, after the other fields. Order does not matter here, since each
                // assignment targets a different field.
                liveNoticeStruct.roomId = roomId;
            }
            return liveNoticeStruct;
        }
    }
}

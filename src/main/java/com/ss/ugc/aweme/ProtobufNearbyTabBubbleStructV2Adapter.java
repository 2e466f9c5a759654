/*
 * Converts NearbyTabBubbleStruct objects to and from protobuf bytes: three strings on tags 1 to 3,
 * an int32 on tag 4 and a repeated int32 list on tag 5. Accessor methods read the fields for
 * encodedSize and encode, which must list the same tags with the same adapters. decode gathers
 * values into NearbyTabBubbleBuilder, and build writes them onto a new NearbyTabBubbleStruct. Tags
 * outside 1 to 5 are skipped and not preserved, so a decode followed by an encode drops them.
 */
package com.ss.ugc.aweme;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.List;

public final class ProtobufNearbyTabBubbleStructV2Adapter extends ProtoAdapter<NearbyTabBubbleStruct> {
    public ProtobufNearbyTabBubbleStructV2Adapter() {
        super(FieldEncoding.LENGTH_DELIMITED, NearbyTabBubbleStruct.class);
    }

    public List<Integer> life_bubble_show_condition(NearbyTabBubbleStruct nearbyTabBubbleStruct) {
        return nearbyTabBubbleStruct.lifeBubbleShowCondition;
    }

    public String nearby_diamond_message(NearbyTabBubbleStruct nearbyTabBubbleStruct) {
        return nearbyTabBubbleStruct.nearbyDiamondMessage;
    }

    public String nearby_tab_bubble_message(NearbyTabBubbleStruct nearbyTabBubbleStruct) {
        return nearbyTabBubbleStruct.nearbyTabBubbleMessage;
    }

    public String nearby_tab_bubble_text(NearbyTabBubbleStruct nearbyTabBubbleStruct) {
        return nearbyTabBubbleStruct.nearbyTabBubbleText;
    }

    public Integer nearby_tab_bubble_type(NearbyTabBubbleStruct nearbyTabBubbleStruct) {
        return nearbyTabBubbleStruct.nearbyTabBubbleType;
    }

    public final int encodedSize(NearbyTabBubbleStruct nearbyTabBubbleStruct) {
        // Adds each field's tagged size, using the repeated form of INT32 for the list so it is
        // sized the same way encode writes it; no unknown bytes are counted because none are
        // written.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, nearby_tab_bubble_text(nearbyTabBubbleStruct)) + ProtoAdapter.STRING.encodedSizeWithTag(2, nearby_tab_bubble_message(nearbyTabBubbleStruct)) + ProtoAdapter.STRING.encodedSizeWithTag(3, nearby_diamond_message(nearbyTabBubbleStruct)) + ProtoAdapter.INT32.encodedSizeWithTag(4, nearby_tab_bubble_type(nearbyTabBubbleStruct)) + ProtoAdapter.INT32.asRepeated().encodedSizeWithTag(5, life_bubble_show_condition(nearbyTabBubbleStruct));
    }

    public final void encode(ProtoWriter protoWriter, NearbyTabBubbleStruct nearbyTabBubbleStruct) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, nearby_tab_bubble_text(nearbyTabBubbleStruct));
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, nearby_tab_bubble_message(nearbyTabBubbleStruct));
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 3, nearby_diamond_message(nearbyTabBubbleStruct));
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 4, nearby_tab_bubble_type(nearbyTabBubbleStruct));
        // The repeated adapter writes the whole list under tag 5 in list order.
        ProtoAdapter.INT32.asRepeated().encodeWithTag(protoWriter, 5, life_bubble_show_condition(nearbyTabBubbleStruct));
    }

    public final NearbyTabBubbleStruct decode(ProtoReader protoReader) throws IOException {
        NearbyTabBubbleBuilder nearbyTabBubbleBuilder = new NearbyTabBubbleBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            switch (nextTag) {
                case -1:
                    protoReader.endMessage(beginMessage);
                    return nearbyTabBubbleBuilder.build();
                case 1:
                    nearbyTabBubbleBuilder.setNearbyTabBubbleText(ProtoAdapter.STRING.decode(protoReader));
                    break;
                case 2:
                    nearbyTabBubbleBuilder.setNearbyTabBubbleMessage(ProtoAdapter.STRING.decode(protoReader));
                    break;
                case 3:
                    nearbyTabBubbleBuilder.setNearbyDiamondMessage(ProtoAdapter.STRING.decode(protoReader));
                    break;
                case 4:
                    // nearbyTabBubbleType is an Integer, so if tag 4 never appears the builder
                    // value stays null and build keeps the struct's own default.
                    nearbyTabBubbleBuilder.setNearbyTabBubbleType(ProtoAdapter.INT32.decode(protoReader));
                    break;
                case 5:
                    // Each tag-5 value read is appended, so repeated occurrences accumulate in
                    // wire order instead of overwriting; two tag-5 records holding 3 and 7 give
                    // the list [3, 7].
                    nearbyTabBubbleBuilder.lifeBubbleShowCondition.add(ProtoAdapter.INT32.decode(protoReader));
                    break;
                default:
                    // Unknown tags are consumed and discarded.
                    protoReader.skip();
                    break;
            }
        }
    }

    public static final class NearbyTabBubbleBuilder {
        public String nearbyTabBubbleText;
        public String nearbyTabBubbleMessage;
        public String nearbyDiamondMessage;
        public Integer nearbyTabBubbleType;
        /**
         * Starts as an empty mutable list so decode can append without a null check; no method in
         * this class replaces it.
         */
        public List<Integer> lifeBubbleShowCondition = Internal.newMutableList();

        /**
         * Assigns only non-null values, leaving the struct's defaults for fields the input lacked.
         */
        public final NearbyTabBubbleStruct build() {
            NearbyTabBubbleStruct nearbyTabBubbleStruct = new NearbyTabBubbleStruct();
            String str = this.nearbyTabBubbleText;
            if (str != null) {
                nearbyTabBubbleStruct.nearbyTabBubbleText = str;
            }
            String str2 = this.nearbyTabBubbleMessage;
            if (str2 != null) {
                nearbyTabBubbleStruct.nearbyTabBubbleMessage = str2;
            }
            String str3 = this.nearbyDiamondMessage;
            if (str3 != null) {
                nearbyTabBubbleStruct.nearbyDiamondMessage = str3;
            }
            Integer num = this.nearbyTabBubbleType;
            if (num != null) {
                nearbyTabBubbleStruct.nearbyTabBubbleType = num;
            }
            // Because the list starts non-null and decode only appends, after decode this check
            // passes. The struct then receives the builder's own list object, empty if tag 5 never
            // appeared, replacing any list the struct constructor created.
            List<Integer> list = this.lifeBubbleShowCondition;
            if (list != null) {
                nearbyTabBubbleStruct.lifeBubbleShowCondition = list;
            }
            return nearbyTabBubbleStruct;
        }

        public final NearbyTabBubbleBuilder setNearbyTabBubbleType(Integer num) {
            this.nearbyTabBubbleType = num;
            return this;
        }

        public final NearbyTabBubbleBuilder setNearbyTabBubbleMessage(String str) {
            this.nearbyTabBubbleMessage = str;
            return this;
        }

        public final NearbyTabBubbleBuilder setNearbyDiamondMessage(String str) {
            this.nearbyDiamondMessage = str;
            return this;
        }

        public final NearbyTabBubbleBuilder setNearbyTabBubbleText(String str) {
            this.nearbyTabBubbleText = str;
            return this;
        }
    }
}

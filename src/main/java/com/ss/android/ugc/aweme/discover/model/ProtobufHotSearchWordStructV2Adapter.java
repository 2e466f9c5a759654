/*
 * Converts HotSearchItem objects to and from protobuf wire form using Wire's ProtoAdapter. decode
 * reads tagged fields from a ProtoReader into a HotSearchItemBuilder, and its build copies the
 * non-null values into a fresh HotSearchItem. encode and encodedSize walk the same 22 tags in
 * ascending order through per-field accessor methods. Ad data is the one field that changes form:
 * it travels as a JSON string, is parsed with Gson into AdData on decode and is turned back into
 * JSON on encode. Many methods first call PatchProxy.proxy and return its result instead of
 * running their own body when that result reports isSupported.
 */
package com.ss.android.ugc.aweme.discover.model;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.utils.GsonProvider;

import java.io.IOException;
import java.util.List;

public final class ProtobufHotSearchWordStructV2Adapter extends ProtoAdapter<HotSearchItem> {
  /**
   * Passed as the redirect argument to every PatchProxy.proxy call made by the outer adapter's
   * methods.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  public ProtobufHotSearchWordStructV2Adapter() {
    // LENGTH_DELIMITED means that a HotSearchItem nested in another message, such as each related
    // word under tag 19, goes out as tag, byte length, then body.
    super(FieldEncoding.LENGTH_DELIMITED, HotSearchItem.class);
  }
  /**
   * The plain accessors read a field straight off the message for encode and encodedSize, with no
   * proxy check; the names follow the wire fields, not the HotSearchItem fields.
   */
  public String challenge_id(HotSearchItem message) {
    return message.challengeId;
  }
  /**
   * Reads the field spelled customerLable on HotSearchItem, the same field build fills from
   * customerLabel.
   */
  public String customer_label(HotSearchItem message) {
    return message.customerLable;
  }
  public Long event_time(HotSearchItem message) {
    return message.eventTime;
  }
  /**
   * Tag 10 comes from HotSearchItem.id, which build fills from the builder's groupId.
   */
  public String group_id(HotSearchItem message) {
    return message.id;
  }
  public HotWordGuideInfo hot_word_guide_info(HotSearchItem message) {
    return message.hotWordGuideInfo;
  }
  public String hotlist_param(HotSearchItem message) {
    return message.hotListParam;
  }
  /**
   * Returns the list stored as relatedWordsFromServer, which encode writes as repeated tag 19.
   */
  public List<HotSearchItem> related_words(HotSearchItem message) {
    return message.relatedWordsFromServer;
  }
  public String schema(HotSearchItem message) {
    return message.schema;
  }
  public String search_word(HotSearchItem message) {
    // Tag 4 is taken from realSearchWord, not from word, which goes under tag 1.
    return message.realSearchWord;
  }
  public String sentence_id(HotSearchItem message) {
    return message.sentenceId;
  }
  public String top_aweme_id(HotSearchItem message) {
    return message.topAwemeId;
  }
  public String word(HotSearchItem message) {
    return message.word;
  }
  /**
   * Mutable holder that decode fills tag by tag. Fields stay null until their tag is seen, which
   * lets build tell absent fields from present ones; each setter returns this for chaining.
   */
  public static final class HotSearchItemBuilder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String word;

    public Integer label;

    public Long hotValue;

    public String realSearchWord;

    public String challengeId;

    public UrlModel urlModel;

    // Ad data as received on the wire, in JSON form
    public String adData;

    public Integer position;

    public Integer videoCount;

    /**
     * Ends up in HotSearchItem.id, since HotSearchItem has no groupId field of its own here.
     */
    public String groupId;

    public String topAwemeId;

    public Boolean canExtendDetail;

    public String schema;

    public Integer wordType;

    public Integer roomCount;

    public String sentenceId;

    /**
     * Copied into HotSearchItem.customerLable by build.
     */
    public String customerLabel;

    public Long eventTime;

    /**
     * Set to an empty mutable list by the constructor; decode appends one item per tag-19
     * occurrence instead of replacing it.
     */
    public List<HotSearchItem> relatedWords;

    public HotWordGuideInfo hotWordGuideInfo;

    public Long viewCount;

    public String hotListParam;

    public HotSearchItemBuilder() {
      this.relatedWords = Internal.newMutableList();
    }

    /**
     * Copies each non-null builder field into a new HotSearchItem, so a field whose tag never
     * arrived keeps whatever value HotSearchItem starts with. When PatchProxy.proxy reports
     * isSupported, its result is returned instead and no copying happens.
     */
    public HotSearchItem build() {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 4484);
      if (result.isSupported) {
        return (HotSearchItem) result.result;
      }
      HotSearchItem message = new HotSearchItem();
      if (word != null) {
        message.word = word;
      }
      if (label != null) {
        message.label = label;
      }
      if (hotValue != null) {
        message.hotValue = hotValue;
      }
      if (realSearchWord != null) {
        message.realSearchWord = realSearchWord;
      }
      if (challengeId != null) {
        message.challengeId = challengeId;
      }
      if (urlModel != null) {
        message.urlModel = urlModel;
      }
      // Parses the JSON text with the shared Gson instance. Malformed JSON makes Gson throw here,
      // and the exception leaves decode through build.
      if (adData != null) {
        message.adData = GsonProvider.getDefault().getGson().fromJson(adData, AdData.class);
      }
      if (position != null) {
        message.position = position;
      }
      if (videoCount != null) {
        message.videoCount = videoCount;
      }
      if (groupId != null) {
        // The wire name group_id maps onto the message's id field.
        message.id = groupId;
      }
      if (topAwemeId != null) {
        message.topAwemeId = topAwemeId;
      }
      if (canExtendDetail != null) {
        message.canExtendDetail = canExtendDetail;
      }
      if (schema != null) {
        message.schema = schema;
      }
      if (wordType != null) {
        message.wordType = wordType;
      }
      if (roomCount != null) {
        message.roomCount = roomCount;
      }
      if (sentenceId != null) {
        message.sentenceId = sentenceId;
      }
      if (customerLabel != null) {
        message.customerLable = customerLabel;
      }
      if (eventTime != null) {
        message.eventTime = eventTime;
      }
      // In the decode path relatedWords holds the list from the constructor, so this assigns the
      // builder's own list, empty when no tag 19 was read.
      if (relatedWords != null) {
        message.relatedWordsFromServer = relatedWords;
      }
      if (hotWordGuideInfo != null) {
        message.hotWordGuideInfo = hotWordGuideInfo;
      }
      if (viewCount != null) {
        message.viewCount = viewCount;
      }
      if (hotListParam != null) {
        message.hotListParam = hotListParam;
      }
      return message;
    }

    public HotSearchItemBuilder setUrlModel(UrlModel urlModel) {
      this.urlModel = urlModel;
      return this;
    }

    public HotSearchItemBuilder setPosition(Integer position) {
      this.position = position;
      return this;
    }

    public HotSearchItemBuilder setVideoCount(Integer videoCount) {
      this.videoCount = videoCount;
      return this;
    }

    public HotSearchItemBuilder setWordType(Integer wordType) {
      this.wordType = wordType;
      return this;
    }

    public HotSearchItemBuilder setRoomCount(Integer roomCount) {
      this.roomCount = roomCount;
      return this;
    }

    public HotSearchItemBuilder setTopAwemeId(String topAwemeId) {
      this.topAwemeId = topAwemeId;
      return this;
    }

    public HotSearchItemBuilder setSchema(String schema) {
      this.schema = schema;
      return this;
    }

    public HotSearchItemBuilder setSentenceId(String sentenceId) {
      this.sentenceId = sentenceId;
      return this;
    }

    public HotSearchItemBuilder setCustomerLabel(String customerLabel) {
      this.customerLabel = customerLabel;
      return this;
    }

    public HotSearchItemBuilder setHotListParam(String hotListParam) {
      this.hotListParam = hotListParam;
      return this;
    }

    public HotSearchItemBuilder setHotWordGuideInfo(HotWordGuideInfo hotWordGuideInfo) {
      this.hotWordGuideInfo = hotWordGuideInfo;
      return this;
    }

    public HotSearchItemBuilder setEventTime(Long eventTime) {
      this.eventTime = eventTime;
      return this;
    }

    public HotSearchItemBuilder setViewCount(Long viewCount) {
      this.viewCount = viewCount;
      return this;
    }

    public HotSearchItemBuilder setAdData(String adData) {
      this.adData = adData;
      return this;
    }

    public HotSearchItemBuilder setGroupId(String groupId) {
      this.groupId = groupId;
      return this;
    }

    public HotSearchItemBuilder setCanExtendDetail(Boolean canExtendDetail) {
      this.canExtendDetail = canExtendDetail;
      return this;
    }

    public HotSearchItemBuilder setRealSearchWord(String realSearchWord) {
      this.realSearchWord = realSearchWord;
      return this;
    }

    public HotSearchItemBuilder setChallengeId(String challengeId) {
      this.challengeId = challengeId;
      return this;
    }

    public HotSearchItemBuilder setLabel(Integer label) {
      this.label = label;
      return this;
    }

    public HotSearchItemBuilder setHotValue(Long hotValue) {
      this.hotValue = hotValue;
      return this;
    }

    public HotSearchItemBuilder setWord(String word) {
      this.word = word;
      return this;
    }
  }
  @Override
  public HotSearchItem decode(ProtoReader reader) throws IOException {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{reader}, this, changeQuickRedirect, false, 4489);
    if (result.isSupported) {
      return (HotSearchItem) result.result;
    }
    HotSearchItemBuilder message = new HotSearchItemBuilder();
    // beginMessage and endMessage bracket the read so the reader knows where this message ends;
    // the token has to go back unchanged to endMessage.
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: message.setWord(STRING.decode(reader)); break;
        case 2: message.setLabel(INT32.decode(reader)); break;
        case 3: message.setHotValue(INT64.decode(reader)); break;
        case 4: message.setRealSearchWord(STRING.decode(reader)); break;
        case 5: message.setChallengeId(STRING.decode(reader)); break;
        // The nested UrlModel is decoded by its own adapter, which consumes exactly that field's
        // bytes.
        case 6: message.setUrlModel(UrlModel.ADAPTER.decode(reader)); break;
        // Tag 7 is kept as the raw JSON string at this point; build converts it into AdData.
        case 7: message.setAdData(STRING.decode(reader)); break;
        case 8: message.setPosition(INT32.decode(reader)); break;
        case 9: message.setVideoCount(INT32.decode(reader)); break;
        case 10: message.setGroupId(STRING.decode(reader)); break;
        case 11: message.setTopAwemeId(STRING.decode(reader)); break;
        case 12: message.setCanExtendDetail(BOOL.decode(reader)); break;
        case 13: message.setSchema(STRING.decode(reader)); break;
        case 14: message.setWordType(INT32.decode(reader)); break;
        case 15: message.setRoomCount(INT32.decode(reader)); break;
        case 16: message.setSentenceId(STRING.decode(reader)); break;
        case 17: message.setCustomerLabel(STRING.decode(reader)); break;
        case 18: message.setEventTime(INT64.decode(reader)); break;
        // Each tag-19 occurrence is one nested HotSearchItem, decoded recursively by
        // HotSearchItem.ADAPTER and appended to the list.
        case 19: message.relatedWords.add(HotSearchItem.ADAPTER.decode(reader)); break;
        case 20: message.setHotWordGuideInfo(HotWordGuideInfo.ADAPTER.decode(reader)); break;
        case 21: message.setViewCount(INT64.decode(reader)); break;
        case 22: message.setHotListParam(STRING.decode(reader)); break;
        // Unknown tags are read past and dropped, because the builder has nowhere to keep them.
        default: reader.skip(); break;
      }
    }
    reader.endMessage(token);
    return message.build();
  }
  @Override
  public int encodedSize(HotSearchItem message) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 4487);
    if (result.isSupported) {
      return (Integer) result.result;
    }
    int size = 0;
    size += STRING.encodedSizeWithTag(1, word(message));
    size += INT32.encodedSizeWithTag(2, label(message));
    size += INT64.encodedSizeWithTag(3, hot_value(message));
    size += STRING.encodedSizeWithTag(4, search_word(message));
    size += STRING.encodedSizeWithTag(5, challenge_id(message));
    size += UrlModel.ADAPTER.encodedSizeWithTag(6, word_cover(message));
    // ad_data builds the JSON text here, and encode builds it again, so both see the same string
    // length.
    size += STRING.encodedSizeWithTag(7, ad_data(message));
    size += INT32.encodedSizeWithTag(8, position(message));
    size += INT32.encodedSizeWithTag(9, video_count(message));
    size += STRING.encodedSizeWithTag(10, group_id(message));
    size += STRING.encodedSizeWithTag(11, top_aweme_id(message));
    size += BOOL.encodedSizeWithTag(12, can_extend_detail(message));
    size += STRING.encodedSizeWithTag(13, schema(message));
    size += INT32.encodedSizeWithTag(14, word_type(message));
    size += INT32.encodedSizeWithTag(15, room_count(message));
    size += STRING.encodedSizeWithTag(16, sentence_id(message));
    size += STRING.encodedSizeWithTag(17, customer_label(message));
    size += INT64.encodedSizeWithTag(18, event_time(message));
    // asRepeated sizes every list element as its own tag-19 entry, each with its own tag and
    // length prefix.
    size += HotSearchItem.ADAPTER.asRepeated().encodedSizeWithTag(19, related_words(message));
    size += HotWordGuideInfo.ADAPTER.encodedSizeWithTag(20, hot_word_guide_info(message));
    size += INT64.encodedSizeWithTag(21, view_count(message));
    size += STRING.encodedSizeWithTag(22, hotlist_param(message));
    return size;
  }
  /**
   * Unlike the plain accessors, this getter and the ones after it consult PatchProxy.proxy first
   * and return its result when isSupported.
   */
  public Integer word_type(HotSearchItem message) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 4492);
    if (result.isSupported) {
      return (Integer) result.result;
    }
    return message.wordType;
  }
  /**
   * Tag 6 is read from the message's urlModel field.
   */
  public UrlModel word_cover(HotSearchItem message) {
    return message.urlModel;
  }

  public Integer video_count(HotSearchItem message) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 4497);
    if (result.isSupported) {
      return (Integer) result.result;
    }
    return message.videoCount;
  }

  public Integer position(HotSearchItem message) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 4493);
    if (result.isSupported) {
      return (Integer) result.result;
    }
    return message.position;
  }

  public Integer room_count(HotSearchItem message) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 4490);
    if (result.isSupported) {
      return (Integer) result.result;
    }
    return message.roomCount;
  }

  // Ad data is carried on the wire as JSON
  public String ad_data(HotSearchItem message) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 4495);
    if (result.isSupported) {
      return (String) result.result;
    }
    // Serializes the AdData object with the same shared Gson instance that build uses to parse it.
    return GsonProvider.getDefault().getGson().toJson(message.adData);
  }

  public Integer label(HotSearchItem message) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 4488);
    if (result.isSupported) {
      return (Integer) result.result;
    }
    return message.label;
  }

  public Long hot_value(HotSearchItem message) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 4486);
    if (result.isSupported) {
      return (Long) result.result;
    }
    return message.hotValue;
  }

  public Long view_count(HotSearchItem message) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 4491);
    if (result.isSupported) {
      return (Long) result.result;
    }
    return message.viewCount;
  }

  public Boolean can_extend_detail(HotSearchItem message) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 4496);
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    return message.canExtendDetail;
  }
  @Override
  public void encode(ProtoWriter writer, HotSearchItem message) throws IOException {
    if (PatchProxy.proxy(new Object[]{writer, message}, this, changeQuickRedirect, false, 4494).isSupported) {
      return;
    }
    STRING.encodeWithTag(writer, 1, word(message));
    INT32.encodeWithTag(writer, 2, label(message));
    INT64.encodeWithTag(writer, 3, hot_value(message));
    STRING.encodeWithTag(writer, 4, search_word(message));
    STRING.encodeWithTag(writer, 5, challenge_id(message));
    UrlModel.ADAPTER.encodeWithTag(writer, 6, word_cover(message));
    // The JSON string from ad_data goes out as an ordinary protobuf string, which decode's case 7
    // reads back as text.
    STRING.encodeWithTag(writer, 7, ad_data(message));
    INT32.encodeWithTag(writer, 8, position(message));
    INT32.encodeWithTag(writer, 9, video_count(message));
    STRING.encodeWithTag(writer, 10, group_id(message));
    STRING.encodeWithTag(writer, 11, top_aweme_id(message));
    BOOL.encodeWithTag(writer, 12, can_extend_detail(message));
    STRING.encodeWithTag(writer, 13, schema(message));
    INT32.encodeWithTag(writer, 14, word_type(message));
    INT32.encodeWithTag(writer, 15, room_count(message));
    STRING.encodeWithTag(writer, 16, sentence_id(message));
    STRING.encodeWithTag(writer, 17, customer_label(message));
    INT64.encodeWithTag(writer, 18, event_time(message));
    // Each related item becomes a separate tag-19 field, read back one at a time by decode's case
    // 19.
    HotSearchItem.ADAPTER.asRepeated().encodeWithTag(writer, 19, related_words(message));
    HotWordGuideInfo.ADAPTER.encodeWithTag(writer, 20, hot_word_guide_info(message));
    INT64.encodeWithTag(writer, 21, view_count(message));
    STRING.encodeWithTag(writer, 22, hotlist_param(message));
  }
}

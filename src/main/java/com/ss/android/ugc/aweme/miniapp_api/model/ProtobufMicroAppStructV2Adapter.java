/*
 * Converts a MicroAppStructV2 to and from protobuf wire format with the Wire library, using field
 * numbers 1 to 12 for eleven strings and integers plus one nested MicroAppCard. decode reads tags
 * into a Builder and then calls build; encodedSize and encode read each field through the accessor
 * methods, so both see the same values in the same field order. Each public method first asks
 * PatchProxy, and when the result reports isSupported that result replaces the method's own work.
 */
package com.ss.android.ugc.aweme.miniapp_api.model;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.model.MicroAppCard;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ProtobufMicroAppStructV2Adapter extends ProtoAdapter<MicroAppStructV2> {

  /**
   * Static hook passed to every PatchProxy.proxy call in the adapter; the Builder keeps its own
   * separate field of the same name.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  public ProtobufMicroAppStructV2Adapter() {
    // LENGTH_DELIMITED means that when this struct is nested in another message, it is written as
    // a length prefix followed by its bytes, and that length comes from encodedSize.
    super(FieldEncoding.LENGTH_DELIMITED, MicroAppStructV2.class);
  }

  /**
   * encode and encodedSize read fields only through these accessors, so changing one accessor
   * changes the computed size and the written bytes together.
   */
  public String app_id(MicroAppStructV2 struct) {
    return struct.appId;
  }

  public String app_name(MicroAppStructV2 struct) {
    return struct.appName;
  }

  public MicroAppCard card(MicroAppStructV2 struct) {
    return struct.card;
  }

  public String description(MicroAppStructV2 struct) {
    return struct.description;
  }

  public String icon(MicroAppStructV2 struct) {
    return struct.icon;
  }

  public Integer orientation(MicroAppStructV2 struct) {
    // Unlike the string accessors, orientation, state and type go through PatchProxy first, and a
    // supported result is returned without reading the field.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{struct}, this, changeQuickRedirect, false, 32621);
    if (proxyResult.isSupported) {
      return (Integer) proxyResult.result;
    }
    return struct.orientation;
  }

  public String schema(MicroAppStructV2 struct) {
    return struct.schema;
  }

  public Integer state(MicroAppStructV2 struct) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{struct}, this, changeQuickRedirect, false, 32624);
    if (proxyResult.isSupported) {
      return (Integer) proxyResult.result;
    }
    return struct.state;
  }

  public String summary(MicroAppStructV2 struct) {
    return struct.summary;
  }

  public Integer type(MicroAppStructV2 struct) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{struct}, this, changeQuickRedirect, false, 32622);
    if (proxyResult.isSupported) {
      return (Integer) proxyResult.result;
    }
    return struct.type;
  }

  public String title(MicroAppStructV2 struct) {
    return struct.title;
  }

  public String web_url(MicroAppStructV2 struct) {
    return struct.webUrl;
  }

  @Override
  public MicroAppStructV2 decode(ProtoReader reader) throws IOException {
    // A supported proxy result is returned as the decoded struct without reading anything from the
    // reader.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{reader}, this, changeQuickRedirect, false, 32623);
    if (proxyResult.isSupported) {
      return (MicroAppStructV2) proxyResult.result;
    }
    Builder builder = new Builder();
    // The token from beginMessage must be handed back to endMessage below, which closes the
    // matching nested message.
    long token = reader.beginMessage();
    while (true) {
      int tag = reader.nextTag();
      // nextTag returns -1 once this message's bytes are used up, which ends the loop.
      if (tag == -1) {
        break;
      }
      switch (tag) {
        case 1:
          // If a tag appears twice, the setter is called again and the later value replaces the
          // earlier one.
          builder.setAppId(STRING.decode(reader));
          break;
        case 2:
          builder.setAppName(STRING.decode(reader));
          break;
        case 3:
          builder.setIcon(STRING.decode(reader));
          break;
        case 4:
          builder.setOrientation(INT32.decode(reader));
          break;
        case 5:
          builder.setSchema(STRING.decode(reader));
          break;
        case 6:
          builder.setState(INT32.decode(reader));
          break;
        case 7:
          builder.setSummary(STRING.decode(reader));
          break;
        case 8:
          builder.setType(INT32.decode(reader));
          break;
        case 9:
          builder.setDescription(STRING.decode(reader));
          break;
        case 10:
          builder.setTitle(STRING.decode(reader));
          break;
        case 11:
          // The nested card is decoded by its own adapter, which reads just that field's
          // length-delimited bytes.
          builder.setCard(MicroAppCard.ADAPTER.decode(reader));
          break;
        case 12:
          builder.setWebUrl(STRING.decode(reader));
          break;
        default:
          // Unknown field numbers are skipped rather than failing the decode, and their data is
          // not kept in the result.
          reader.skip();
          break;
      }
    }
    reader.endMessage(token);
    // Fields missing from the input stay null in the builder, and build leaves those struct fields
    // as a new MicroAppStructV2 has them.
    return builder.build();
  }

  @Override
  public int encodedSize(MicroAppStructV2 struct) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{struct}, this, changeQuickRedirect, false, 32619);
    if (proxyResult.isSupported) {
      return (Integer) proxyResult.result;
    }
    // Null fields add 0 to the total. Example: app_id "ab" costs 1 key byte, 1 length byte and 2
    // data bytes, which is 4 bytes. orientation 1 costs 2 bytes, but a negative int32 takes a
    // 10-byte varint. This sum must match what encode writes.
    return STRING.encodedSizeWithTag(1, app_id(struct)) + STRING.encodedSizeWithTag(2, app_name(struct)) + STRING.encodedSizeWithTag(3, icon(struct)) + INT32.encodedSizeWithTag(4, orientation(struct)) + STRING.encodedSizeWithTag(5, schema(struct)) + INT32.encodedSizeWithTag(6, state(struct)) + STRING.encodedSizeWithTag(7, summary(struct)) + INT32.encodedSizeWithTag(8, type(struct)) + STRING.encodedSizeWithTag(9, description(struct)) + STRING.encodedSizeWithTag(10, title(struct)) + MicroAppCard.ADAPTER.encodedSizeWithTag(11, card(struct)) + STRING.encodedSizeWithTag(12, web_url(struct));
  }

  @Override
  public void encode(ProtoWriter writer, MicroAppStructV2 microAppStructV2) throws IOException {
    // When the proxy reports isSupported, the method returns at once and nothing is written.
    if (PatchProxy.proxy(new Object[]{writer, microAppStructV2}, this, changeQuickRedirect, false, 32620).isSupported) {
      return;
    }
    // Fields are written in field-number order, and a null value writes no bytes for its tag.
    STRING.encodeWithTag(writer, 1, app_id(microAppStructV2));
    STRING.encodeWithTag(writer, 2, app_name(microAppStructV2));
    STRING.encodeWithTag(writer, 3, icon(microAppStructV2));
    INT32.encodeWithTag(writer, 4, orientation(microAppStructV2));
    STRING.encodeWithTag(writer, 5, schema(microAppStructV2));
    INT32.encodeWithTag(writer, 6, state(microAppStructV2));
    STRING.encodeWithTag(writer, 7, summary(microAppStructV2));
    INT32.encodeWithTag(writer, 8, type(microAppStructV2));
    STRING.encodeWithTag(writer, 9, description(microAppStructV2));
    STRING.encodeWithTag(writer, 10, title(microAppStructV2));
    MicroAppCard.ADAPTER.encodeWithTag(writer, 11, card(microAppStructV2));
    STRING.encodeWithTag(writer, 12, web_url(microAppStructV2));
  }

  /**
   * Mutable holder that decode fills one field at a time, with one public field per protobuf
   * field.
   */
  public static final class Builder {

    public static ChangeQuickRedirect changeQuickRedirect;
    public String appId;
    public String appName;
    public String description;
    public String icon;
    public Integer orientation;
    public String schema;
    public Integer state;
    public String summary;
    public Integer type;
    public String title;
    public MicroAppCard card;
    public String webUrl;

    /**
     * A supported proxy result is returned in place of a newly built struct.
     */
    public MicroAppStructV2 build() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32618);
      if (proxyResult.isSupported) {
        return (MicroAppStructV2) proxyResult.result;
      }
      MicroAppStructV2 struct = new MicroAppStructV2();
      // Each field is copied only when it is non-null, so an unset builder field never overwrites
      // the struct's starting value with null.
      if (appId != null) {
        struct.appId = appId;
      }
      if (appName != null) {
        struct.appName = appName;
      }
      if (icon != null) {
        struct.icon = icon;
      }
      if (orientation != null) {
        struct.orientation = orientation;
      }
      if (schema != null) {
        struct.schema = schema;
      }
      if (state != null) {
        struct.state = state;
      }
      if (summary != null) {
        struct.summary = summary;
      }
      if (type != null) {
        struct.type = type;
      }
      if (description != null) {
        struct.description = description;
      }
      if (title != null) {
        struct.title = title;
      }
      if (card != null) {
        struct.card = card;
      }
      if (webUrl != null) {
        struct.webUrl = webUrl;
      }
      return struct;
    }

    /**
     * Each setter returns this so that calls can be chained; decode calls one setter for each
     * recognised tag.
     */
    public Builder setAppId(String appId) {
      this.appId = appId;
      return this;
    }

    public Builder setAppName(String appName) {
      this.appName = appName;
      return this;
    }

    public Builder setCard(MicroAppCard card) {
      this.card = card;
      return this;
    }

    public Builder setDescription(String description) {
      this.description = description;
      return this;
    }

    public Builder setIcon(String icon) {
      this.icon = icon;
      return this;
    }

    public Builder setOrientation(Integer orientation) {
      this.orientation = orientation;
      return this;
    }

    public Builder setSchema(String schema) {
      this.schema = schema;
      return this;
    }

    public Builder setState(Integer state) {
      this.state = state;
      return this;
    }

    public Builder setSummary(String summary) {
      this.summary = summary;
      return this;
    }

    public Builder setTitle(String title) {
      this.title = title;
      return this;
    }

    public Builder setType(Integer type) {
      this.type = type;
      return this;
    }

    public Builder setWebUrl(String webUrl) {
      this.webUrl = webUrl;
      return this;
    }
  }
}

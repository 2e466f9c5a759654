/*
 * Converts HotWordGuideInfo, a title, content text and a UrlModel, to and from protobuf form with
 * Wire. decode fills a HotWordGuideInfoBuilder from tags 1 to 3, and build copies its non-null
 * fields into a new HotWordGuideInfo. encode and encodedSize read the same three fields through
 * small accessors, in the same tag order. Each of those methods first calls PatchProxy.proxy and
 * returns its result when that result reports isSupported.
 */
package com.ss.android.ugc.aweme.discover.model;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.IOException;

public final class ProtobufHotWordGuideInfoStructV2Adapter extends ProtoAdapter<HotWordGuideInfo> {
  public static ChangeQuickRedirect changeQuickRedirect;

  public ProtobufHotWordGuideInfoStructV2Adapter() {
    super(FieldEncoding.LENGTH_DELIMITED, HotWordGuideInfo.class);
  }
  public String content(HotWordGuideInfo message) {
    return message.content;
  }
  public String title(HotWordGuideInfo message) {
    return message.title;
  }
  public UrlModel url(HotWordGuideInfo message) {
    return message.url;
  }
  /**
   * Holds decoded values until build; a field stays null when its tag never arrives.
   */
  public static final class HotWordGuideInfoBuilder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String title;

    public String content;

    public UrlModel url;

    public HotWordGuideInfoBuilder() {
    }

    /**
     * Only non-null builder fields are copied, so a missing tag leaves HotWordGuideInfo's own
     * starting value in place.
     */
    public HotWordGuideInfo build() {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 4498);
      if (result.isSupported) {
        return (HotWordGuideInfo) result.result;
      }
      HotWordGuideInfo message = new HotWordGuideInfo();
      if (title != null) {
        message.title = title;
      }
      if (content != null) {
        message.content = content;
      }
      if (url != null) {
        message.url = url;
      }
      return message;
    }

    public HotWordGuideInfoBuilder setUrl(UrlModel url) {
      this.url = url;
      return this;
    }

    public HotWordGuideInfoBuilder setContent(String content) {
      this.content = content;
      return this;
    }

    public HotWordGuideInfoBuilder setTitle(String title) {
      this.title = title;
      return this;
    }
  }
  @Override
  public int encodedSize(HotWordGuideInfo message) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 4499);
    if (result.isSupported) {
      return (Integer) result.result;
    }
    int size = 0;
    size += STRING.encodedSizeWithTag(1, title(message));
    size += STRING.encodedSizeWithTag(2, content(message));
    size += UrlModel.ADAPTER.encodedSizeWithTag(3, url(message));
    return size;
  }
  @Override
  public HotWordGuideInfo decode(ProtoReader reader) throws IOException {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{reader}, this, changeQuickRedirect, false, 4500);
    if (result.isSupported) {
      return (HotWordGuideInfo) result.result;
    }
    HotWordGuideInfoBuilder message = new HotWordGuideInfoBuilder();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: message.setTitle(STRING.decode(reader)); break;
        case 2: message.setContent(STRING.decode(reader)); break;
        case 3: message.setUrl(UrlModel.ADAPTER.decode(reader)); break;
        // Tags other than 1 to 3 are skipped and not kept.
        default: reader.skip(); break;
      }
    }
    reader.endMessage(token);
    return message.build();
  }
  @Override
  public void encode(ProtoWriter writer, HotWordGuideInfo message) throws IOException {
    if (PatchProxy.proxy(new Object[]{writer, message}, this, changeQuickRedirect, false, 4501).isSupported) {
      return;
    }
    STRING.encodeWithTag(writer, 1, title(message));
    STRING.encodeWithTag(writer, 2, content(message));
    UrlModel.ADAPTER.encodeWithTag(writer, 3, url(message));
  }
}

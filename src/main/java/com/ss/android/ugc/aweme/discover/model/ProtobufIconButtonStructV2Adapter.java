/*
 * Converts IconButton, a text label, a UrlModel icon and an action string, to and from protobuf
 * form with Wire. decode reads tags 1 to 3 into an IconButtonBuilder, and build copies its
 * non-null fields into a new IconButton. encode and encodedSize use the same accessors and tag
 * numbers, so the size they report matches the bytes written. Each of those methods first calls
 * PatchProxy.proxy and returns its result when that result reports isSupported.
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

public final class ProtobufIconButtonStructV2Adapter extends ProtoAdapter<IconButton> {
  public static ChangeQuickRedirect changeQuickRedirect;

  public ProtobufIconButtonStructV2Adapter() {
    super(FieldEncoding.LENGTH_DELIMITED, IconButton.class);
  }
  public String action(IconButton message) {
    return message.action;
  }
  public UrlModel icon(IconButton message) {
    return message.icon;
  }
  public String text(IconButton message) {
    return message.text;
  }
  /**
   * Collects decoded fields until build; any field whose tag is missing stays null and is not
   * copied.
   */
  public static final class IconButtonBuilder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String text;

    public UrlModel icon;

    public String action;

    public IconButtonBuilder() {
    }

    /**
     * Copies only non-null fields, so IconButton keeps its own starting value for any absent tag.
     */
    public IconButton build() {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 4502);
      if (result.isSupported) {
        return (IconButton) result.result;
      }
      IconButton message = new IconButton();
      if (text != null) {
        message.text = text;
      }
      if (icon != null) {
        message.icon = icon;
      }
      if (action != null) {
        message.action = action;
      }
      return message;
    }

    public IconButtonBuilder setIcon(UrlModel icon) {
      this.icon = icon;
      return this;
    }

    public IconButtonBuilder setAction(String action) {
      this.action = action;
      return this;
    }

    public IconButtonBuilder setText(String text) {
      this.text = text;
      return this;
    }
  }
  @Override
  public int encodedSize(IconButton message) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 4504);
    if (result.isSupported) {
      return (Integer) result.result;
    }
    int size = 0;
    size += STRING.encodedSizeWithTag(1, text(message));
    size += UrlModel.ADAPTER.encodedSizeWithTag(2, icon(message));
    size += STRING.encodedSizeWithTag(3, action(message));
    return size;
  }
  @Override
  public IconButton decode(ProtoReader reader) throws IOException {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{reader}, this, changeQuickRedirect, false, 4505);
    if (result.isSupported) {
      return (IconButton) result.result;
    }
    IconButtonBuilder message = new IconButtonBuilder();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: message.setText(STRING.decode(reader)); break;
        case 2: message.setIcon(UrlModel.ADAPTER.decode(reader)); break;
        case 3: message.setAction(STRING.decode(reader)); break;
        // Unknown tags are read past and dropped.
        default: reader.skip(); break;
      }
    }
    reader.endMessage(token);
    return message.build();
  }
  @Override
  public void encode(ProtoWriter writer, IconButton message) throws IOException {
    if (PatchProxy.proxy(new Object[]{writer, message}, this, changeQuickRedirect, false, 4503).isSupported) {
      return;
    }
    STRING.encodeWithTag(writer, 1, text(message));
    UrlModel.ADAPTER.encodeWithTag(writer, 2, icon(message));
    STRING.encodeWithTag(writer, 3, action(message));
  }
}

package com.bytedance.creativex.mediaimport.repository.api;

import java.util.ArrayList;
import java.util.List;

/**
 * An image mime type the image query lists. The builder gives the usual still-image types, and GIF
 * as well when asked for.
 */
public enum Criteria {
    JPEG("image/jpeg"),
    PNG("image/png"),
    WEBP("image/webp"),
    BMP("image/bmp"),
    HEIC("image/heic"),
    HEIF("image/heif"),
    GIF("image/gif");

    public static final CriteriaBuilder Companion = new CriteriaBuilder();

    private final String mimeType;

    Criteria(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getMimeType() {
        return this.mimeType;
    }

    public static final class CriteriaBuilder {
        CriteriaBuilder() {
        }

        public static List<Criteria> create$default(CriteriaBuilder builder, boolean withGif, int mask, Object obj) {
            // Bit 0 set: the argument takes its default, no GIF.
            if ((mask & 1) != 0) {
                withGif = false;
            }
            return builder.create(withGif);
        }

        public List<Criteria> create(boolean withGif) {
            List<Criteria> list = new ArrayList<>();
            for (Criteria criteria : values()) {
                if (criteria != GIF || withGif) {
                    list.add(criteria);
                }
            }
            return list;
        }
    }
}

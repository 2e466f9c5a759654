package com.bytedance.ies.xbridge.file;

import java.util.List;

/**
 * What a page asks to choose media with: the kinds of media it takes, such as "image" or
 * "video".
 */
public final class ChooseMediaParams {
    public List<String> mediaTypes;
}

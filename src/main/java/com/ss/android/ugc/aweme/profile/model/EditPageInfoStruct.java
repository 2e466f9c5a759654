package com.ss.android.ugc.aweme.profile.model;

import java.io.Serializable;

/**
 * The edit page a profile card opens, as the card JSON carries it under edit_page_info.
 */
public class EditPageInfoStruct implements Serializable {
}

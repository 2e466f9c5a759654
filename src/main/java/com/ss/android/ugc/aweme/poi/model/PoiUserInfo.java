package com.ss.android.ugc.aweme.poi.model;

import java.io.Serializable;

/**
 * The author of a POI rate, as the rate JSON carries it under user_info.
 */
public class PoiUserInfo implements Serializable {
}

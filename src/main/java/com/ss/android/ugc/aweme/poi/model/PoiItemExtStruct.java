package com.ss.android.ugc.aweme.poi.model;

import java.io.Serializable;

/**
 * The item extension of a POI's ext JSON, carried under item_ext.
 */
public class PoiItemExtStruct implements Serializable {
}

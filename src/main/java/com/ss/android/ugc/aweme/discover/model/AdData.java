package com.ss.android.ugc.aweme.discover.model;

import java.io.Serializable;

/**
 * The ad a hot search word carries, parsed by Gson from its JSON text. No field of it is read yet,
 * so Gson keeps none of its keys.
 */
public class AdData implements Serializable {
}

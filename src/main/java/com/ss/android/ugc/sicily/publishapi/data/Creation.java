package com.ss.android.ugc.sicily.publishapi.data;

import java.io.Serializable;

/**
 * What a publish task carries of the post being created; the creation model implements it.
 */
public interface Creation extends Serializable {
}

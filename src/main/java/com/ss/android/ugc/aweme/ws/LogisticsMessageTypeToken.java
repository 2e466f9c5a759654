/*
 * Captures the HashMap<String, OrderMessage> type so Gson can read the stored per-user logistics
 * message map.
 */
package com.ss.android.ugc.aweme.ws;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.commercialize.model.OrderMessage;

import java.util.HashMap;

import kotlin.Metadata;

@Metadata
public final class LogisticsMessageTypeToken extends TypeToken<HashMap<String, OrderMessage>> {
}

package com.ss.android.ugc.aweme.feed.model;

import java.io.Serializable;

/**
 * The client data of a feed event card ("client_data", sent as a JSON string). No field of it is
 * read yet, so Gson keeps none of its keys.
 */
public class FeedClientData implements Serializable {
}

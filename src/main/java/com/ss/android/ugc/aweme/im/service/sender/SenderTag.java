/*
 * Empty interface that types the tag argument of Sender.send.
 */
package com.ss.android.ugc.aweme.im.service.sender;

public interface SenderTag {
}

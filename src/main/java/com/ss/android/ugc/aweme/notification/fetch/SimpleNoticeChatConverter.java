/*
 * Abstract converter that a subclass fills in to map one BaseNotice and an int to a
 * SessionRequest, with no list struct.
 */
package com.ss.android.ugc.aweme.notification.fetch;

import com.ss.android.ugc.aweme.im.service.session.SessionRequest;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BaseNotice;

import kotlin.Metadata;

@Metadata
public abstract class SimpleNoticeChatConverter extends BaseChatConverter {

    public abstract SessionRequest convert(BaseNotice baseNotice, int i);
}

/*
 * Abstract converter that a subclass fills in to turn one BaseNotice, with an int and the
 * NoticeListStruct it came in, into a SessionRequest.
 */
package com.ss.android.ugc.aweme.notification.fetch;

import com.ss.android.ugc.aweme.im.service.session.SessionRequest;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BaseNotice;
import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeListStruct;

import kotlin.Metadata;

@Metadata
public abstract class NoticeChatConverter extends BaseChatConverter {

    public abstract SessionRequest convert(BaseNotice baseNotice, int i, NoticeListStruct noticeListStruct);
}

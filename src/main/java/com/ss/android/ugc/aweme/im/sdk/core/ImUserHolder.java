/*
 * Mutable bundle of an IMUser with a uid and a sec uid string; the constructor stores all three
 * exactly as given.
 */
package com.ss.android.ugc.aweme.im.sdk.core;

import com.ss.android.ugc.aweme.im.service.model.IMUser;

	public class ImUserHolder {
		public IMUser user;
		public String uid;
		public String secUid;

		public ImUserHolder(IMUser user, String uid, String secUid) {
			this.user = user;
			this.uid = uid;
			this.secUid = secUid;
		}
	}

/*
 * Builds the upload URL list for log sending. It picks the encrypted or plain base list,
 * optionally adds a tt_data marker, and adds common parameters. It then keeps only the
 * requestParamKeys query entries.
 */
package com.bytedance.applog.net;

import com.bytedance.applog.AppLogHelper;
import com.bytedance.applog.UrlConfig;
import com.bytedance.applog.config.ConfigCenter;
import com.bytedance.bdinstall.ParamLevel;

public class HostUrls {

	public static String[] buildUrls(ConfigCenter configCenter, boolean encrypt) {
		UrlConfig urlConfig = configCenter.getUrlConfig();

		String[] origin = encrypt ? urlConfig.encryptSendUrls : urlConfig.sendUrls;

		String[] urls = new String[origin.length];

		boolean encryptQuery = AppLogHelper.isEncryptEnabled();
		for (int i = 0; i < urls.length; i++) {
			urls[i] = origin[i];

			if (encryptQuery) {
				urls[i] = urls[i] + "?tt_data=a";
			}
			urls[i] = AppLogHelper.addCommonParams(configCenter.context, urls[i], true, ParamLevel.L1);
			// Filtering runs last, so any query key outside requestParamKeys is dropped, including
			// ones added just above.
			urls[i] = NetworkHelper.filterQueryParams(urls[i], NetworkHelper.requestParamKeys);
		}

		return urls;
	}
}

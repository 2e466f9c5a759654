/*
 * Contract for supplying the Sender that customizes the enterprise chat input menu.
 */
package com.ss.android.ugc.aweme.im.service;

import com.ss.android.ugc.aweme.im.service.sender.Sender;

import kotlin.Metadata;

@Metadata
public interface IEnterpriseInputMenuCustomizerProvider {
    Sender provideEnterpriseInputMenuCustomizer();
}

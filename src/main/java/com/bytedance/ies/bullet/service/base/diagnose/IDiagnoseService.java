/*
 * Diagnosis service: log records a string at a LoadStage, and with hands out a Diagnoser for a
 * given string.
 */
package com.bytedance.ies.bullet.service.base.diagnose;

import com.bytedance.ies.bullet.service.base.api.IBaseService;
import com.bytedance.ies.bullet.service.base.log.LoadStage;

import kotlin.Metadata;

@Metadata
public interface IDiagnoseService extends IBaseService {
    void log(String str, LoadStage loadStage);

    Diagnoser with(String str);
}

package com.ss.android.ugc.aweme.im.service.service;

/**
 * The ExperimentService that IIMService hands out when the IM module adds nothing to it.
 */
public class ExperimentServiceImpl implements ExperimentService {
}

package com.bytedance.netecho.result

/**
 * Base of the results of the network probes (DNS, ICMP, TCP).
 */
abstract class Result

/*
 * Models converting a protocol path to an absolute path: Request holds the input path, and Result
 * pairs a nullable ResultType with the nullable absolute path.
 */
package com.bytedance.bdp.appbase.service.protocol.file.entity

/**
 * @Description: 协议地址转化为绝对地址
 */
class ProtocolToAbsPathEntity {
    data class Request(val protocolPath: String?) {
        override fun toString(): String {
            return "ProtocolToAbsPathEntity.Request(protocolPath='$protocolPath')"
        }
    }

    data class Result(val type: ResultType?, val absPath: String?) {
        override fun toString(): String {
            return "ProtocolToAbsPathEntity.Result(type=$type, absPath='$absPath')"
        }
    }
}

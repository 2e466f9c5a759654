// Stand-in for the maker's netecho library (native ICMP and TCP probes). TCP connects with a plain
// socket; ICMP uses InetAddress.isReachable, which sends an echo where the process may and else
// tries TCP port 7. The ttl of a reply is not known here and is given as -1.
package com.bytedance.netecho;

import com.bytedance.netecho.result.IcmpDetectResult;
import com.bytedance.netecho.result.IcmpPacketResult;
import com.bytedance.netecho.result.TcpDetectResult;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;

public final class Netecho {
    public static final Netecho INSTANCE = new Netecho();

    public static final int STAGE_NONE = 0;
    public static final int STAGE_RESOLVE = 1;
    public static final int STAGE_PROBE = 2;

    public static final int ERROR_NONE = 0;
    public static final int ERROR_UNKNOWN_HOST = 1;
    public static final int ERROR_IO = 2;
    public static final int ERROR_TIMEOUT = 3;

    public final TcpDetectResult detectTcp(String host, int port, long timeoutMillis) {
        InetAddress address;
        try {
            address = InetAddress.getByName(host);
        } catch (Exception e) {
            return new TcpDetectResult(false, STAGE_RESOLVE, ERROR_UNKNOWN_HOST);
        }
        Socket socket = new Socket();
        try {
            // A timeout of 0 lets connect wait without limit.
            socket.connect(new InetSocketAddress(address, port), (int) timeoutMillis);
            return new TcpDetectResult(true, STAGE_NONE, ERROR_NONE);
        } catch (java.net.SocketTimeoutException e) {
            return new TcpDetectResult(false, STAGE_PROBE, ERROR_TIMEOUT);
        } catch (Exception e) {
            return new TcpDetectResult(false, STAGE_PROBE, ERROR_IO);
        } finally {
            try {
                socket.close();
            } catch (Exception ignore) {
            }
        }
    }

    public final IcmpDetectResult detectIcmp(String host, long timeoutMillis, int count) {
        InetAddress address;
        try {
            address = InetAddress.getByName(host);
        } catch (Exception e) {
            return new IcmpDetectResult(false, null, STAGE_RESOLVE, ERROR_UNKNOWN_HOST);
        }
        // A count of 0 gives an empty array, no reply, STAGE_PROBE and ERROR_NONE. A negative
        // count throws here.
        IcmpPacketResult[] packets = new IcmpPacketResult[count];
        boolean anyReply = false;
        int lastError = ERROR_NONE;
        for (int i = 0; i < count; i++) {
            long start = System.nanoTime();
            boolean reply;
            int error;
            try {
                reply = address.isReachable((int) timeoutMillis);
                error = reply ? ERROR_NONE : ERROR_TIMEOUT;
            } catch (Exception e) {
                reply = false;
                error = ERROR_IO;
            }
            float tripMs = (System.nanoTime() - start) / 1_000_000f;
            packets[i] = new IcmpPacketResult(reply, -1, tripMs, error);
            anyReply |= reply;
            // Example: packets that end timeout, IO, timeout report ERROR_TIMEOUT, the error of
            // the last failed packet.
            if (!reply) {
                lastError = error;
            }
        }
        return new IcmpDetectResult(anyReply, packets, anyReply ? STAGE_NONE : STAGE_PROBE, anyReply ? ERROR_NONE : lastError);
    }
}

package ms.bd.net;

/**
 * The security module's string decoder: the strings of this package are kept encoded and are
 * decoded by its native library at run time.
 */
public final class StringDecryptor {

    private StringDecryptor() {
    }

    public static native Object decrypt(int flag, int index, long key, String seed, byte[] data);
}

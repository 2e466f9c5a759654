/*
 * Turns byte arrays into hexadecimal text. `encode` is the public entry and passes the lowercase
 * alphabet to `encodeWith`, which looks up one character per nibble.
 */
package app.hex;

import kotlin.Metadata;

@Metadata
public final class HexEncoder {
    public static final HexEncoder INSTANCE = new HexEncoder();
    public static String digits = "0123456789ABCDEF";
    public static final String lowerDigits;
    public static final String upperDigits;

    static {
        // The static block sets `digits` and derives both case variants from it, so `upperDigits`
        // and `lowerDigits` are fixed once the class has initialized.
        digits = "0123456789ABCDEF";
        String upperCase = digits.toUpperCase();
        upperDigits = upperCase;
        String lowerCase = digits.toLowerCase();
        lowerDigits = lowerCase;
    }

    // Writes each byte as two digits from the alphabet, high nibble first.
    private final String encodeWith(byte[] bytes, String alphabet) {
        // Each byte yields two characters, so the builder is sized to twice the input length.
        StringBuilder sb = new StringBuilder(bytes.length << 1);
        for (byte value : bytes) {
            // Masking with 255 turns a negative byte such as -1 into 255, which keeps both nibble
            // indexes in the range 0 to 15.
            int unsigned = value & 255;
            sb.append(alphabet.charAt(15 & (unsigned >>> 4)));
            sb.append(alphabet.charAt((unsigned >>> 0) & 15));
        }
        return sb.toString();
    }

    /**
     * Output is always lowercase, e.g. bytes {0x0A, -1} give "0aff".
     */
    public final String encode(byte[] bytes) {
        return encodeWith(bytes, lowerDigits);
    }
}

/*
 * Turns a latitude/longitude pair into a geohash string: each coordinate is floored to an integer
 * cell index, the two indices are bit-interleaved into one long, and the top 5-bit groups are
 * written with a 32-character alphabet. encodeGeohash runs encodeBits, interleave and toBase32 in
 * that order, and all shared state is constant tables.
 */
package com.bytedance.location.sdk.data.geohash;

public class GeoHash {
    /**
     * Each 5-bit group value indexes this array directly, so its order defines the output
     * alphabet.
     */
    public static final char[] digits = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'j', 'k', 'm', 'n', 'p', 'q', 'r', 's', 't', 'u', 'v', 'w', 'x', 'y', 'z'};
    public static final String digitString = new String(GeoHash.digits);
    /**
     * Paired with spreadShifts at the same index and applied from index 4 down to 0 in interleave.
     */
    public static final long[] spreadMasks = new long[]{6148914691236517205L, 3689348814741910323L, 1085102592571150095L, 71777214294589695L, 281470681808895L};
    public static final short[] spreadShifts = new short[]{1, 2, 4, 8, 16};

    public static void checkLongitude(double longitude) {
        if(Double.isNaN(longitude) || longitude < -180.0D || longitude >= 180.0D) {
            throw new IllegalArgumentException("invalid longitude " + longitude + "; must be between " + -180.0D + " and " + 180.0D);
        }
    }

    public static int longitudeIndex(double longitude) {
        if(longitude == 180.0D) {
            longitude = Math.nextAfter(longitude, Double.NEGATIVE_INFINITY);
        }

        return (int)Math.floor(longitude / 8.381903171539307E-8D);
    }

    public static int latitudeIndex(double latitude) {
        // checkLatitude accepts exactly 90, so it is moved to the next lower double before
        // dividing.
        if(latitude == 90.0D) {
            latitude = Math.nextAfter(latitude, Double.NEGATIVE_INFINITY);
        }

        return (int)Math.floor(latitude / 4.190951585769653E-8D);
    }

    public static void checkLatitude(double latitude) {
        if(Double.isNaN(latitude) || latitude < -90.0D || latitude > 90.0D) {
            throw new IllegalArgumentException("invalid latitude " + latitude + "; must be between " + -90.0D + " and " + 90.0D);
        }
    }

    public static long encodeBits(double latitude, double longitude) {
        checkLatitude(latitude);
        checkLongitude(longitude);
        int latInt = latitudeIndex(latitude);
        int lngInt = longitudeIndex(longitude);
        // Flipping the sign bit makes negative indices order below positive ones as unsigned
        // values; latitude fills the even bits and longitude the odd ones, and the shift drops the
        // two lowest bits, leaving 62.
        return interleave(latInt ^ -2147483648, lngInt ^ -2147483648) >>> 2;
    }

    // Spreads the bits of both values and merges them, y taking the odd positions
    public static long interleave(int x, int y) {
        long x0 = (long)x & 4294967295L;
        long y0 = (long)y & 4294967295L;
        x0 = (x0 | x0 << GeoHash.spreadShifts[4]) & GeoHash.spreadMasks[4];
        y0 = (y0 | y0 << GeoHash.spreadShifts[4]) & GeoHash.spreadMasks[4];
        x0 = (x0 | x0 << GeoHash.spreadShifts[3]) & GeoHash.spreadMasks[3];
        y0 = (y0 | y0 << GeoHash.spreadShifts[3]) & GeoHash.spreadMasks[3];
        x0 = (x0 | x0 << GeoHash.spreadShifts[2]) & GeoHash.spreadMasks[2];
        y0 = (y0 | y0 << GeoHash.spreadShifts[2]) & GeoHash.spreadMasks[2];
        x0 = (x0 | x0 << GeoHash.spreadShifts[1]) & GeoHash.spreadMasks[1];
        y0 = (y0 | y0 << GeoHash.spreadShifts[1]) & GeoHash.spreadMasks[1];
        x0 = (x0 | x0 << GeoHash.spreadShifts[0]) & GeoHash.spreadMasks[0];
        y0 = (y0 | y0 << GeoHash.spreadShifts[0]) & GeoHash.spreadMasks[0];
        return x0 | y0 << 1;
    }

    // The low 4 bits hold the character count, the rest the 5-bit groups
    public static final String toBase32(long bits) {
        // The loop fills chars from the last index back, so the lowest 5 bits become the final
        // character.
        int bitLength = (int)bits & 15;
        long value = bits >>> 4;
        char[] chars = new char[bitLength];

        int i = bitLength - 1;
        do {
            chars[i] = digits[(int)(value & 31L)];
            value >>>= 5;
            --i;
        } while(i >= 0);

        return new String(chars);
    }

    /**
     * Takes longitude first, the reverse of encodeBits; numberOfChars is expected to be 1 to 12.
     */
    public static final String encodeGeohash(double longitude, double latitude, int numberOfChars) {
        long bits = encodeBits(latitude, longitude);
        // Keeps numberOfChars*5 bits, then puts the count in the low 4 bits: for 12 chars the
        // shift is 0*5+2 = 2, leaving 60 bits; for 5 chars it is 37, leaving 25.
        long chars = bits >>> (12 - numberOfChars) * 5 + 2 << 4 | (long)numberOfChars;
        return toBase32(chars);
    }
}

package ms.bd.net;

import java.util.Arrays;

/**
 * No APK of the app holds the native library for any of the wanted ABIs. foundAbis names the ABIs
 * it is packed for, or the error met while looking.
 */
public class LibraryLoadException extends UnsatisfiedLinkError {
    public LibraryLoadException(String libName, String[] abis, String[] foundAbis) {
        super(libName + " not found for ABIs " + Arrays.toString(abis) + "; packed for " + Arrays.toString(foundAbis));
    }
}

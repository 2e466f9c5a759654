// Part of the stand-in for the app's servers (server.Servers): the im requests.
package server.im;

import server.Servers;

public final class Im {
    private Im() {
    }

    public static void register(Servers servers) {
    }
}

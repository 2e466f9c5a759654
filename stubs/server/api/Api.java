// Part of the stand-in for the app's servers (server.Servers): the api requests.
package server.api;

import server.Servers;

public final class Api {
    private Api() {
    }

    public static void register(Servers servers) {
    }
}

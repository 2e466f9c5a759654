// Part of the stand-in for the app's servers (server.Servers): the passport requests.
package server.passport;

import server.Servers;

public final class Passport {
    private Passport() {
    }

    public static void register(Servers servers) {
    }
}

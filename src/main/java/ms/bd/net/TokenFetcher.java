package ms.bd.net;

import android.content.Context;

/**
 * Asks the token service for a token on a thread of its own, since binding waits for the
 * connection, and hands it to the listener.
 */
public class TokenFetcher {

    public interface TokenListener {
        void authSuccess(String token);
    }

    public final TokenListener listener;

    public TokenFetcher(TokenListener listener) {
        this.listener = listener;
    }

    public void fetch(final Context context) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                new ServiceBinder(context).bindAndFetch(listener);
            }
        }).start();
    }
}

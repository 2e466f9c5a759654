/*
 * Binds to a fixed external service component and passes the value read from its binder to a
 * listener. The ServiceConnection callback and bindAndFetch meet through a one-slot blocking
 * queue: the callback puts the binder, and bindAndFetch blocks on take until it arrives. It then
 * reads the value with BinderReader, calls authSuccess and unbinds.
 */
package ms.bd.net;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;

public class ServiceBinder {

    /**
     * Capacity one: a second put before a take would block the callback thread.
     */
    public final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);
    public final Context context;
    public ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                binderQueue.put(service);
            } catch (Exception ignored) {}
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {}
    };

    public ServiceBinder(Context context) {
        this.context = context;
    }

    /**
     * Blocks until the service connects, so calling it on the main thread, where
     * onServiceConnected is delivered, would wait forever.
     */
    public void bindAndFetch(TokenFetcher.TokenListener listener) {
        try {
            this.context.getPackageManager().getPackageInfo((String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{}), 0);
        } catch (Exception e) {}

        Intent intent = new Intent();
        intent.setAction((String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{}));
        String pkg = (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});
        String cls = (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});
        ComponentName component = new ComponentName(pkg, cls);
        intent.setComponent(component);

        Context ctx = this.context;
        // Flag 1 is Context.BIND_AUTO_CREATE.
        int flags = 1;
        boolean bound = ctx.bindService(intent, this.connection, flags);
        // When binding is refused, nothing is unbound and the listener is never called.
        if (!bound) {
            return;
        }
        try {
            IBinder binder = binderQueue.take();
            String value = new BinderReader(binder).get();
            if (listener != null) {
                listener.authSuccess(value);
            }
        } catch (Exception ignored) {} finally {
            // Unbinds whether reading succeeded or threw; exceptions reach neither the caller nor
            // the listener.
            context.unbindService(connection);
        }
    }
}

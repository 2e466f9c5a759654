package com.ss.android.ugc.sicily.network.impl.cert;

import c.a.u;
import c.a.w;
import c.a.d.f;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.util.ArrayList;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

class CertificateStore {

  /**
   * Accepts any error and does nothing with it.
   */
  public static final class NoopErrorConsumer<T> implements f {

    public static final NoopErrorConsumer instance = new NoopErrorConsumer();

    @Override
    public void accept(Object throwable) {
    }
  }

  /**
   * Accepts the result and does nothing with it.
   */
  public static final class NoopBooleanConsumer<T> implements f {

    public static final NoopBooleanConsumer instance = new NoopBooleanConsumer();

    @Override
    public void accept(Object installed) {
    }
  }

  public static final class CertificateListProvider extends Lambda<ArrayList<byte[]>> implements Function0<ArrayList<byte[]>> {

    public static final CertificateListProvider INSTANCE = new CertificateListProvider();

    public CertificateListProvider() {
      // Arity 0, matching Function0.
      super(0);
    }

    @Override
    public final ArrayList<byte[]> invoke() {
      return getDecodedCertificates(instance);
    }
  }

  // Makes HttpsURLConnection trust the given certificates by default.
  public static final class TrustManagerInstaller<T> implements w<Boolean> {

    private final ArrayList certificates;

    public TrustManagerInstaller(ArrayList certificates) {
      this.certificates = certificates;
    }

    @Override
    public final void a(u<Boolean> emitter) throws IOException, KeyManagementException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
      KeyStore keyStore = createKeyStore(instance, certificates);
      // The factory trusts only the certificates in this key store; system CAs are not added here.
      TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
      tmf.init(keyStore);
      SSLContext sc = SSLContext.getInstance("TLS");
      // Null key managers mean no client certificate is offered.
      sc.init(null, tmf.getTrustManagers(), new SecureRandom());
      // This applies to the whole process, to every HttpsURLConnection created later that does not
      // set its own factory.
      HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
    }
  }
}

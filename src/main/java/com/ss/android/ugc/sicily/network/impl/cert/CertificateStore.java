/*
 * Turns a bundled list of Base64 certificates into a KeyStore and installs it as the default TLS
 * trust for HttpsURLConnection. The decode runs lazily on the first getCertificates call.
 * loadKeyStoreAsync hands a list to TrustManagerInstaller on the RxJava io scheduler, which builds
 * the store through buildKeyStore and swaps the default SSL socket factory. Each method first asks
 * PatchProxy, and when that result is supported it returns the result without running its own
 * body.
 */
package com.ss.android.ugc.sicily.network.impl.cert;

import android.util.Base64;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Consumer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.Iterator;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class CertificateStore {
  public static ChangeQuickRedirect changeQuickRedirect;

  public static final CertificateStore INSTANCE = new CertificateStore();

  /**
   * The Base64 DER certificates that the app bundles. Their text is not part of this source, so
   * none are bundled here.
   */
  private static final String[] ENCODED_CERTIFICATES = {};

  /**
   * LazyKt.lazy runs decodeCertificates on the first getValue and caches the list, with Kotlin's
   * default synchronized mode, so concurrent first callers share one list.
   */
  private static final Lazy<ArrayList<byte[]>> certificatesLazy = LazyKt.lazy(() -> INSTANCE.decodeCertificates());

  private final ArrayList<byte[]> decodeCertificates() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54273);
    if (result.isSupported) {
      return (ArrayList) result.result;
    }
    ArrayList<byte[]> decodedCertificates = new ArrayList<byte[]>(160);
    long start = System.currentTimeMillis();
    for (String encoded : ENCODED_CERTIFICATES) {
      // Flag 0 is Base64.DEFAULT; a string that is not valid Base64 makes decode throw
      // IllegalArgumentException, which escapes to the caller of getCertificates.
      decodedCertificates.add(Base64.decode(encoded, 0));
    }
    long end = System.currentTimeMillis();
    return decodedCertificates;
  }

  private final KeyStore buildKeyStore(ArrayList<byte[]> decodedCertificates) throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{decodedCertificates}, this, changeQuickRedirect, false, 54274);
    if (result.isSupported) {
      return (KeyStore) result.result;
    }
    KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
    CertificateFactory cf = CertificateFactory.getInstance("X.509");
    // Loading with a null stream creates an empty store; setCertificateEntry throws if the store
    // was never loaded.
    keyStore.load(null, null);
    int index = 0;
    Iterator<byte[]> iterator = decodedCertificates.iterator();

    while(iterator.hasNext()) {
      byte[] decodedCertificate = iterator.next();

      try {
        ByteArrayInputStream bais = new ByteArrayInputStream(decodedCertificate);
        Certificate certificate = cf.generateCertificate(bais);
        // Aliases count only the certificates that parsed: with three inputs where the second
        // fails, the entries are CA-0 and CA-1.
        keyStore.setCertificateEntry("CA-" + index, certificate);
        ++index;
      } catch (Exception e) {
        // Certificates that fail to parse are skipped
      }
    }

    // An empty input list gives an empty store, not an error.
    return keyStore;
  }

  public final void loadKeyStoreAsync(ArrayList<byte[]> decodedCertificate) {
    if (PatchProxy.proxy(new Object[]{decodedCertificate}, this, changeQuickRedirect, false, 54275).isSupported) {
      return;
    }
    // Both the work and the result run on the io scheduler, so the caller never blocks; checked
    // exceptions from TrustManagerInstaller reach NoopErrorConsumer, and the returned Disposable
    // is dropped, so the install cannot be cancelled.
    Single.create(new TrustManagerInstaller(decodedCertificate)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(NoopBooleanConsumer.instance, NoopErrorConsumer.instance);
  }

  public final ArrayList<byte[]> getCertificates() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54271);
    // The first call triggers the one-time decode; every caller gets the same mutable list
    // instance.
    return (ArrayList) (result.isSupported ? result.result : certificatesLazy.getValue());
  }

  /**
   * Discards every error from the async install, so a failed store build or TLS setup leaves the
   * previous default factory in place with no report.
   */
  public static final class NoopErrorConsumer<T> implements Consumer {

    public static final NoopErrorConsumer instance = new NoopErrorConsumer();

    @Override
    public void accept(Object throwable) {
    }
  }

  /**
   * Receives the true emitted on success and discards it.
   */
  public static final class NoopBooleanConsumer<T> implements Consumer {

    public static final NoopBooleanConsumer instance = new NoopBooleanConsumer();

    @Override
    public void accept(Object installed) {
    }
  }

  /**
   * A Kotlin Function0 whose invoke runs a fresh decode each time, bypassing the lazy cache.
   */
  public static final class CertificateListProvider extends Lambda<ArrayList<byte[]>> implements Function0<ArrayList<byte[]>> {

    public static final CertificateListProvider INSTANCE = new CertificateListProvider();

    public CertificateListProvider() {
      super(0);
    }

    @Override
    public final ArrayList<byte[]> invoke() {
      return CertificateStore.INSTANCE.decodeCertificates();
    }
  }

  // Makes HttpsURLConnection trust the given certificates by default.
  public static final class TrustManagerInstaller<T> implements SingleOnSubscribe<Boolean> {

    /**
     * Elements are read as byte[] by buildKeyStore; the cast happens outside its try block, so any
     * other element type raises ClassCastException to the error consumer.
     */
    private final ArrayList certificates;

    public TrustManagerInstaller(ArrayList certificates) {
      this.certificates = certificates;
    }

    @Override
    public final void subscribe(SingleEmitter<Boolean> emitter) throws IOException, KeyManagementException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
      KeyStore keyStore = INSTANCE.buildKeyStore(certificates);
      TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
      tmf.init(keyStore);
      SSLContext sc = SSLContext.getInstance("TLS");
      // No key managers are given, so no client certificate is offered, and trust comes only from
      // the built store, not from the platform's default CAs.
      sc.init(null, tmf.getTrustManagers(), new SecureRandom());
      // This is process-wide but affects only HttpsURLConnection instances created after this
      // call.
      HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
      emitter.onSuccess(true);
    }
  }
}

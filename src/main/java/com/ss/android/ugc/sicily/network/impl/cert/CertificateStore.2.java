package com.ss.android.ugc.sicily.network.impl.cert;

import android.util.Base64;

import c.a.t;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.Iterator;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class CertificateStore {
  public static ChangeQuickRedirect changeQuickRedirect;

  public static final CertificateStore INSTANCE = new CertificateStore();

  /**
   * The certificates are decoded once, on the first unpatched getCertificates call.
   */
  private static final Lazy<ArrayList<byte[]>> certificatesLazy = LazyKt.lazy(() -> INSTANCE.decodeCertificates());

  private final ArrayList<byte[]> decodeCertificates() {
    // When the hotfix proxy reports the call as supported, its result replaces the method body.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54273);
    if (result.isSupported) {
      return (ArrayList) result.result;
    }
    ArrayList<byte[]> decodedCertificates = new ArrayList<byte[]>(160);
    long start = System.currentTimeMillis();
    for (String encoded : ENCODED_CERTIFICATES) {
      decodedCertificates.add(Base64.decode(encoded, 0));
    }
    long end = System.currentTimeMillis();
    return decodedCertificates;
  }

  /**
   * An empty list, or one where no entry parses, yields an empty keystore rather than an error.
   */
  private final KeyStore buildKeyStore(ArrayList<byte[]> decodedCertificates) throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{decodedCertificates}, this, changeQuickRedirect, false, 54274);
    if (result.isSupported) {
      return (KeyStore) result.result;
    }
    KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
    CertificateFactory cf = CertificateFactory.getInstance("X.509");
    // Loading with a null stream initializes an empty keystore, which must happen before
    // setCertificateEntry can be called.
    keyStore.load(null, null);
    int index = 0;
    Iterator<byte[]> iterator = decodedCertificates.iterator();

    while(iterator.hasNext()) {
      byte[] decodedCertificate = iterator.next();

      try {
        ByteArrayInputStream bais = new ByteArrayInputStream(decodedCertificate);
        Certificate certificate = cf.generateCertificate(bais);
        // The index advances only after a successful insert, so aliases stay contiguous even when
        // entries are skipped. For example, three inputs with the second unparsable give CA-0 and
        // CA-1. Each alias must be unique because reusing one replaces the earlier entry.
        keyStore.setCertificateEntry("CA-" + index, certificate);
        ++index;
      } catch (Exception e) {
        // Certificates that fail to parse are skipped
      }
    }

    return keyStore;
  }

  public final void loadKeyStoreAsync(ArrayList<byte[]> decodedCertificate) {
    if (PatchProxy.proxy(new Object[]{decodedCertificate}, this, changeQuickRedirect, false, 54275).isSupported) {
      return;
    }
    t.a(new TrustManagerInstaller(decodedCertificate)).b(c.a.k.a_2.b()).a(c.a.k.a_2.b()).a(NoopBooleanConsumer.instance, NoopErrorConsumer.instance);
  }

  public final ArrayList<byte[]> getCertificates() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54271);
    // Every unpatched call returns the same list instance, so a change made by one caller is seen
    // by all.
    return (ArrayList) (result.isSupported ? result.result : certificatesLazy.getValue());
  }
}

/*
 * An X509TrustManager whose server check builds the platform default TrustManagerFactory on every
 * call and passes the chain to the first X509TrustManager it returns. ApiClient2 installs this
 * class in its TLSv1.2 SSLContext.
 */
package com.quanorix.util;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

// Server certificates are checked against the platform's default trust store.
public class TrustAllManager implements X509TrustManager {
    private static final X509Certificate[] emptyIssuers = new X509Certificate[0];
    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType)
            throws CertificateException {
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType)
            throws CertificateException {
        platformTrustManager().checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // Returns a shared zero-length array, never null.
        return emptyIssuers;
    }

    /**
     * Factory errors are rethrown as CertificateException, so checkServerTrusted fails the
     * handshake rather than passing; a factory with no X509 manager throws as well.
     */
    private static X509TrustManager platformTrustManager() throws CertificateException {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore selects the system's default trusted certificate authorities.
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new CertificateException(e);
        }
        throw new CertificateException("No default X509TrustManager available");
    }
}

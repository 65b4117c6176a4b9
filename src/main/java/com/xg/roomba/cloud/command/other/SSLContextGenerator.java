/*
 * Builds a TLS SSLContext from up to two BKS keystore streams, both opened with the same fixed
 * password. The clientBks stream becomes the trust store and the serverCRT stream becomes the key
 * material. Whichever of the two are present go to SSLContext.init; with neither, the method
 * returns null.
 */
package com.xg.roomba.cloud.command.other;

import com.xg.roomba.cloud.utils.MyLogger;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class SSLContextGenerator {
    private static final String ALGORITHM = "X509";
    private static final String KEY_TYPE = "BKS";
    private static final String PASSWORD = "YOUR_KEYSTORE_PASSWORD";


    /**
     * Checked keystore and TLS exceptions are printed and not rethrown. A failure before
     * SSLContext.getInstance leaves the returned value null.
     */
    public static SSLContext getSslContext(InputStream serverCRT, InputStream clientBks) {
        SSLContext sslContext = null;
        try {
            TrustManagerFactory tmf = null;
            // Trust side: certificates in the clientBks keystore decide which peers are accepted.
            if (clientBks != null) {
                KeyStore trustKeyStore = KeyStore.getInstance(KEY_TYPE);
                trustKeyStore.load(clientBks, PASSWORD.toCharArray());
                tmf = TrustManagerFactory.getInstance(ALGORITHM);
                tmf.init(trustKeyStore);
            }

            KeyManagerFactory keyManagerFactory = null;
            // Key side: the serverCRT keystore supplies this side's own key and certificate,
            // unlocked with the same password as the store.
            if (serverCRT != null) {
                keyManagerFactory = KeyManagerFactory.getInstance(ALGORITHM);

                KeyStore mKeyStore = KeyStore.getInstance(KEY_TYPE);
                mKeyStore.load(serverCRT, PASSWORD.toCharArray());
                keyManagerFactory.init(mKeyStore, PASSWORD.toCharArray());
            }

            sslContext = SSLContext.getInstance("TLS");

            // Three cases: both factories, keys only, or trust only. A null argument makes
            // SSLContext.init fall back to the installed providers' default for that part.
            if (keyManagerFactory != null && tmf != null) {
                sslContext.init(keyManagerFactory.getKeyManagers(), tmf.getTrustManagers(), null);
                MyLogger.commLog().i("keyManager:" + keyManagerFactory + "=111==" + tmf);
            } else if (keyManagerFactory != null) {
                sslContext.init(keyManagerFactory.getKeyManagers(), null, null);
                MyLogger.commLog().i("keyManager:" + keyManagerFactory + "=222==" + tmf);

            } else if (tmf != null) {
                sslContext.init(null, tmf.getTrustManagers(), null);
                MyLogger.commLog().i("keyManager:" + keyManagerFactory + "=333==" + tmf);
            } else {
                return null;
            }

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (CertificateException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (UnrecoverableKeyException e) {
            e.printStackTrace();
        } finally {
            // Only clientBks is closed here; the serverCRT stream is left open for the caller.
            closeStream(clientBks);
        }

        return sslContext;
    }

    /**
     * 关闭流
     */
    private static void closeStream(Closeable... closeables) {
        // Null entries are skipped, and a failing close is printed so the remaining streams still
        // get closed.
        for (Closeable clo : closeables) {
            if (clo != null) {
                try {
                    clo.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


}

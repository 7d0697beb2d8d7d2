/*
 * Posts an XML body to a configurable URL through HttpTask, optionally over TLS checked against a
 * static list of trusted certificates, and delivers the parsed reply to a Handler as message 100.
 * sendRequest builds the headers and HttpConfig; the HttpTask's handleResponse reads the body,
 * optionally Base64-decodes and decrypts it with ApiCrypter, and parses it into a string map. The
 * Observer then loads that map into responseStore and sends it with errorCode in arg1. errorCode
 * and responseCode are instance fields written on the task's side and read by the observer, and
 * trustedCertificates, which the TLS trust manager iterates over, must be set before a TLS
 * request.
 */
package com.velvetec.network;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;

import com.velvetec.client.Error;
import com.velvetec.util.ApiCrypter;
import com.velvetec.util.AppContextHolder;
import com.velvetec.util.DeviceInfo;
import com.velvetec.util.LibraryLogger;
import com.velvetec.util.ResponseParser2;
import com.velvetec.web.http.HttpTask;
import com.velvetec.web.http.TaskContext;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Timer;
import java.util.TimerTask;
import java.util.logging.Logger;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public class ConnectionManager {

    private String url = "http://engine.example/engine/engine.php";
    /**
     * Each path of handleResponse assigns this before returning, and the observer forwards it as
     * msg.arg1.
     */
    private int errorCode = Error.NONE.getCode();
    /**
     * When non-null, every 200 response body is treated as Base64 text of ciphertext and decrypted
     * before parsing.
     */
    private ApiCrypter decryptor = null;
    /**
     * Milliseconds, applied to both the connect and the read timeout.
     */
    private int timeout = 60000; // 60000 by default
    /**
     * The timer from the latest sendRequestDelayed call; each timer cancels itself once its task
     * has run.
     */
    private Timer timer = null;
    /**
     * The observer passes it every response map, including null when no response was produced.
     */
    private final DeviceInfo responseStore = new DeviceInfo();
    private final ResponseParser2 responseParser = new ResponseParser2();

    /**
     * Static, so a set through any instance applies to TLS requests of all instances.
     */
    private static List<X509Certificate> trustedCertificates = null;
    /**
     * Weak, so this manager does not keep the handler alive; replies arriving after it is
     * collected are logged and dropped.
     */
    private WeakReference<Handler> handlerRef;
    private int responseCode = 0;
    private boolean sslEnabled = false;

    public ConnectionManager(Handler handler, ApiCrypter decryptor) {
        this.decryptor = decryptor;
        setHandler(handler);
    }

    private void setHandler(Handler handler) {
        this.handlerRef = new WeakReference<Handler>(handler);
    }

    public void setTrustedCertificates(List<X509Certificate> trustedCertificates) {
        ConnectionManager.trustedCertificates = trustedCertificates;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Runs sendRequest on a new Timer thread after delay milliseconds; the finally cancel ends
     * that thread even if sendRequest throws. A second call replaces the timer field without
     * cancelling the first timer, so both requests still fire.
     */
    public void sendRequestDelayed(final String xml,
                                   final boolean useTls,
                                   final int delay) {
        final Timer requestTimer = new Timer();
        this.timer = requestTimer;
        requestTimer.schedule(
                new TimerTask() {
                    @Override
                    public void run() {
                        try {
                            sendRequest(xml, useTls);
                        } finally {
                            requestTimer.cancel();
                        }
                    }
                },
                delay);
    }

    public void sendRequest(String xml, boolean useTls) {
        this.sslEnabled = useTls;
        Logger.getLogger("VelveTecLibrary").info("ConnectionManager is executing request: " + xml);
        HashMap<String, String> headers = new HashMap<String, String>();

        // With no body, no content headers are set, and null is passed on as the body to execute.
        if (xml != null) {
            headers.put("Content-Type", "text/xml;charset=UTF-8");
            headers.put("Accept", "text/xml;charset=UTF-8");
        }

        try {
            HttpTask.HttpConfig httpConfig = new HttpTask.HttpConfig();
            // Redirects and automatic retries are turned off, so each call makes exactly one
            // attempt at the URL.
            httpConfig.setFollowRedirects(false);
            httpConfig.setRetryCount(0);
            httpConfig.setConnectTimeout(timeout);
            httpConfig.setReadTimeout(timeout);

            if (this.sslEnabled) {
                // TlsSocketFactory's constructor can throw; that lands in the outer catch and no
                // request is executed.
                httpConfig.setSslSocketFactory(new TlsSocketFactory());
            }

            Observer observer = new Observer() {
                @Override
                public void update(Observable arg0, Object arg1) {
                    HashMap<String, String> response = (HashMap<String, String>) arg1;

                    // what 100 tags this reply for the handler; obj is set only when a map exists,
                    // so the receiver sees obj null on every failure and must rely on arg1.
                    Message msg = Message.obtain();
                    msg.what = 100;

                    responseStore.loadFromMap(response);

                    if (response != null) {
                        msg.obj = response;
                    }

                    msg.arg1 = errorCode;

                    Handler handler = handlerRef.get();
                    if (null != handler) {
                        handler.sendMessage(msg);
                    } else {
                        LibraryLogger.exception("The 'update' handler is null");
                    }
                }
            };

            new HttpTask(observer) {
                @Override
                public Object handleResponse(HttpURLConnection connection, TaskContext param) {
                    if (connection != null) {
                        HashMap<String, String> response = null;
                        try {
                            responseCode = connection.getResponseCode();
                            Logger.getLogger("VelveTecLibrary").info(MessageFormat.format("ConnectionManager received a response code: {0}", responseCode));

                            // Only status 200 is parsed; any other status, e.g. 500, sets
                            // SERVER_COMMUNICATION and yields a null map.
                            if (responseCode == 200) {
                                InputStream stream = connection.getInputStream();
                                String streamAsString = DeviceInfo.readStreamToString(stream);
                                if (decryptor != null) {
                                    String decryptedXml = null;
                                    try {
                                        // Base64 NO_WRAP decoding, decryption, then byte-to-String
                                        // conversion with the platform default charset; the bytes
                                        // are converted back with the same charset before parsing.
                                        decryptedXml = new String(decryptor.decrypt(Base64.decode(streamAsString, Base64.NO_WRAP)));
                                    } catch (Exception ex) {
                                        errorCode = Error.UNEXPECTED.getCode();
                                        LibraryLogger.exception("An exception occurred while decrypting response. Error: {0}. Details: {1}", errorCode, ex.getMessage());
                                        // response is still null here, so the observer gets no map
                                        // and errorCode UNEXPECTED.
                                        return response;
                                    }

                                    ByteArrayInputStream ms = new ByteArrayInputStream(decryptedXml.getBytes());
                                    response = responseParser.parse(ms);

                                } else {
                                    response =  responseParser.parse(new ByteArrayInputStream(streamAsString.getBytes()));
                                }

                                // The parsed map must contain a numeric error_code; a missing or
                                // non-numeric value throws, and the catch below turns it into
                                // SERVER_COMMUNICATION with a null result.
                                errorCode = Integer.parseInt(response.get("error_code"));
                                // request_type defaults to send_data and becomes new_keys only for
                                // error code 1 with the no_client message.
                                response.put("request_type", "send_data");

                                if (1 == errorCode && "no_client".equals(response.get("error_message"))) {
                                    LibraryLogger.warning("The GetKeysRequest is not supported. It is an old flow.");
                                    response.put("request_type", "new_keys");
                                }
                            } else {
                                errorCode = Error.SERVER_COMMUNICATION.getCode();
                                LibraryLogger.info("Unexpected HttpStatus code: response_code={0}, response_message={1}", responseCode, connection.getResponseMessage());
                            }

                            return response;
                        } catch (Exception ex) {
                            errorCode = Error.SERVER_COMMUNICATION.getCode();
                            LibraryLogger.exception("An exception occurred while getting response. Details: {0}", ex.getMessage());
                            return null;
                        } finally {
                            // The finally block disconnects on every path once a connection
                            // exists, including the early return after a decryption failure.
                            try {
                                connection.disconnect();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    } else {
                        errorCode = Error.SERVER_COMMUNICATION.getCode();
                        LibraryLogger.critical("An exception occurred while creating HttpUrlConnection.");
                    }

                    return null;
                }
            }
                    .execute(url, headers, xml, "POST", httpConfig, null);

        } catch (Exception ex) {
            // Catches failures while preparing or starting the task, such as TlsSocketFactory
            // construction; this path only logs and sets errorCode, and sends no message itself.
            errorCode = Error.SERVER_COMMUNICATION.getCode();
            LibraryLogger.exception("An exception occurred while sending a request to GeoEngine. Details: {0}", ex.getMessage());
        }
    }

    /**
     * A missing service, no active network, or any other exception ends in the catch and returns
     * false.
     */
    public static boolean isNetworkAvailable() {
        try {
            ConnectivityManager manager = (ConnectivityManager)AppContextHolder.getSystemServiceSafe(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();
            return activeNetworkInfo.isConnectedOrConnecting();
        } catch (Exception ex) {
            // any failure is treated as no network
        }

        return false;
    }

    /**
     * SSLSocketFactory whose SSLContext uses the custom trust manager below; every socket it
     * creates goes through configureSocket, which limits the protocols and performs the handshake
     * at once.
     */
    private class TlsSocketFactory extends HttpTask.BaseSslSocketFactory {
        /**
         * Initialized before the constructor body runs; an unsupported TLS algorithm surfaces as
         * the NoSuchAlgorithmException the constructor declares.
         */
        private final SSLContext sslContext = SSLContext.getInstance("TLS");

        public TlsSocketFactory() throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException, UnrecoverableKeyException {
            X509TrustManager trustManager = new X509TrustManager() {
                private String failureReason;

                @Override
                public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                    // Accepts the server when any certificate in the linked prefix of the chain
                    // passes isCertificateTrusted against any trusted certificate. If the first
                    // certificate is expired, the linked length is 0, nothing is compared, and a
                    // CertificateException with an empty reason is thrown.
                    failureReason = "";

                    if (chain == null || chain.length == 0) {
                        // Empty input is rejected with IllegalArgumentException, not
                        // CertificateException.
                        throw new IllegalArgumentException("null or zero-length certificate chain");
                    }

                    if (authType == null || authType.length() == 0) {
                        throw new IllegalArgumentException("null or zero-length authentication type");
                    }

                    int linkedLength = linkedChainLength(chain);

                    boolean wasTrusted = false;
                    // Trusted certificates form the outer loop and chain positions the inner one;
                    // both stop at the first match, and failureReason keeps the result of the last
                    // comparison made.
                    for (X509Certificate serverCertificate : trustedCertificates) {
                        for (int i = 0; i < linkedLength; i++) {
                            if (isCertificateTrusted(chain[i], serverCertificate)) {
                                wasTrusted = true;
                                break;
                            }
                        }

                        if (wasTrusted) {
                            break;
                        }
                    }

                    if (!wasTrusted) {
                        throw new CertificateException(failureReason);
                    }
                }

                // number of certificates, starting at the server certificate, that are valid and each signed by the next one
                private int linkedChainLength(X509Certificate[] chain) {
                    // Example: for [leaf, intermediate, root] where each certificate is valid, its
                    // issuer name matches the next subject, and the next key verifies it, the
                    // result is 3; a name mismatch at the root gives 2.
                    int length = 0;
                    while (length < chain.length) {
                        X509Certificate certificate = chain[length];
                        try {
                            certificate.checkValidity();
                            if (length > 0) {
                                X509Certificate issued = chain[length - 1];
                                // A name mismatch stops the count without logging; an invalid date
                                // or a failed signature check throws and stops it in the catch.
                                if (!issued.getIssuerX500Principal().equals(certificate.getSubjectX500Principal())) {
                                    break;
                                }
                                issued.verify(certificate.getPublicKey());
                            }
                        } catch (Exception ex) {
                            LibraryLogger.exception("Certificate chain is broken. Details: {0}", ex.getMessage());
                            break;
                        }
                        length++;
                    }
                    return length;
                }

                // A chain certificate passes when it equals the trusted one or is signed by the
                // trusted one's key, and in both cases it must also be currently within its
                // validity dates.
                private boolean isCertificateTrusted(X509Certificate cAsPem, X509Certificate cAsInKeyboardApp) {
                    failureReason = ""; // empy reason is no error
                    if (cAsPem.equals(cAsInKeyboardApp) == false) {
                        try {
                            cAsPem.verify(cAsInKeyboardApp.getPublicKey());
                        } catch (Exception ex) {
                            // verification failure due to throws exception
                            failureReason = "Certificate not trusted. Invalid public key";
                            LibraryLogger.exception("An exception occurred while verifying a SSL-Connection. Details: {0}", ex.getMessage());
                            return false;
                        }
                    }

                    try {
                        // Runs even for an exact match, so an expired copy of a trusted
                        // certificate is rejected.
                        cAsPem.checkValidity();
                    } catch (Exception ex) {
                        // verification failure due to throws exception
                        failureReason = "Certificate not trusted. It has expired";
                        LibraryLogger.exception("Certificate not trusted. Details: {0}", ex.getMessage());
                        return false;
                    }

                    return true;
                }

                @SuppressLint("TrustAllX509TrustManager")
                @Override
                public void checkClientTrusted(java.security.cert.X509Certificate[] arg0, String arg1) throws java.security.cert.CertificateException {
                }

                @Override
                public java.security.cert.X509Certificate[] getAcceptedIssuers() {
                    return null;
                }
            };

            // Null key managers and SecureRandom leave those choices to the provider's defaults,
            // while the trust manager above replaces the default server check.
            sslContext.init(null,
                    new TrustManager[] {trustManager},
                    null);
        }

        @Override
        public String[] getDefaultCipherSuites() {
            return new String[0];
        }

        @Override
        public String[] getSupportedCipherSuites() {
            return new String[0];
        }

        /**
         * Each of the five overloads takes a fresh factory from sslContext and passes the socket
         * through configureSocket, so all of them get the same protocol list and an immediate
         * handshake.
         */
        @Override
        public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
            SSLSocketFactory factory = sslContext.getSocketFactory();
            SSLSocket ss = (SSLSocket)factory.createSocket(socket, host, port, autoClose);
            return configureSocket(ss);
        }

        @Override
        public Socket createSocket(String host, int port) throws IOException {
            SSLSocketFactory factory = sslContext.getSocketFactory();
            SSLSocket ss = (SSLSocket)factory.createSocket(host, port);
            return configureSocket(ss);
        }

        @Override
        public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
            SSLSocketFactory factory = sslContext.getSocketFactory();
            SSLSocket ss = (SSLSocket)factory.createSocket(host, port, localHost, localPort);
            return configureSocket(ss);
        }

        @Override
        public Socket createSocket(InetAddress host, int port) throws IOException {
            SSLSocketFactory factory = sslContext.getSocketFactory();
            SSLSocket ss = (SSLSocket)factory.createSocket(host, port);
            return configureSocket(ss);
        }

        @Override
        public Socket createSocket(InetAddress address, int port,
                                   InetAddress localAddress, int localPort) throws IOException {
            SSLSocketFactory factory = sslContext.getSocketFactory();
            SSLSocket ss = (SSLSocket)factory.createSocket(address, port, localAddress, localPort);
            return configureSocket(ss);
        }

        /**
         * Enables only the listed protocols the socket supports, keeping the list order; e.g. a
         * socket supporting TLSv1.2 and TLSv1.3 gets exactly those two.
         */
        private SSLSocket configureSocket(SSLSocket socket) throws IOException {
            socket.setUseClientMode(true);
            List<String> supported = Arrays.asList(socket.getSupportedProtocols());
            List<String> protocols = new ArrayList<String>();
            for (String protocol : new String[]{"TLSv1", "TLSv1.1", "TLSv1.2", "TLSv1.3"}) {
                if (supported.contains(protocol)) {
                    protocols.add(protocol);
                }
            }
            socket.setEnabledProtocols(protocols.toArray(new String[0]));
            // Handshaking here makes a rejected server certificate surface as an IOException from
            // createSocket, before any request data is written.
            socket.startHandshake();
            return socket;
        }
    }
}

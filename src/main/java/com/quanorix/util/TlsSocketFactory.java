/*
 * Wraps another SSLSocketFactory so that each socket it creates, layered ones included, passes
 * through enableTls12 before it is returned. Cipher suite queries go straight to the delegate.
 */
package com.quanorix.util;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

// Restricts created sockets to TLSv1.2 when the socket supports it.
public class TlsSocketFactory extends SSLSocketFactory {

    /**
     * Builds the actual sockets; ApiClient2 passes the factory from its TLSv1.2 SSLContext.
     */
    private SSLSocketFactory delegate;

    public TlsSocketFactory(SSLSocketFactory delegate) {
        this.delegate = delegate;
    }

    /**
     * Null and non-SSL sockets come back unchanged. When TLSv1.2 is listed, it becomes the only
     * enabled protocol, so a server without it fails the handshake; otherwise the socket keeps the
     * delegate's protocols.
     */
    private static Socket enableTls12(Socket socket) {
        if (socket != null && socket instanceof SSLSocket) {
            SSLSocket loSSLSocket = (SSLSocket) socket;
            if (isTls12Supported(loSSLSocket)) {

                loSSLSocket.setEnabledProtocols(new String[]{"TLSv1.2"});
            }
        }
        return socket;
    }

    private static boolean isTls12Supported(SSLSocket sslSocket)
    {

        // This prints the array's identity string rather than its entries, because arrays do not
        // override toString.
        System.out.println("isTLSServerEnabled :: "+sslSocket.getSupportedProtocols().toString());
        String[] list = sslSocket.getSupportedProtocols();
        // Needs an exact match: a list of TLSv1, TLSv1.1, TLSv1.2 returns true at the third entry.
        for (String protocol: list) {

            if (protocol.equals("TLSv1.2")) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        Socket socket = delegate.createSocket(host, port);
        return enableTls12(socket);
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        Socket socket = delegate.createSocket(host, port, localHost, localPort);
        return enableTls12(socket);
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        Socket socket = delegate.createSocket(host, port);
        return enableTls12(socket);
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException

    {
        Socket socket = delegate.createSocket(address, port, localAddress, localPort);
        return enableTls12(socket);
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    /**
     * Layers TLS over an already connected socket; autoClose decides whether closing the new
     * socket also closes the underlying one.
     */
    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        Socket layered = delegate.createSocket(socket, host, port, autoClose);
        return enableTls12(layered);

    }
}

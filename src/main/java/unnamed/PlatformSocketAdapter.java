/*
 * Factory that builds PlatformSocketImpl adapters for SSL sockets. Its matchesSocket answer
 * decides whether buildSocketAdapter is reached for a socket.
 */
package unnamed;

import javax.net.ssl.SSLSocket;

public final class PlatformSocketAdapter implements SocketAdapterFactory {
    @Override
    public final boolean matchesSocket(SSLSocket sslSocket) {
        boolean enabled = PlatformSupport.enabled;
        return false;
    }

    @Override
    public final SocketAdapter buildSocketAdapter(SSLSocket sslSocket) {
        return new PlatformSocketImpl();
    }
}

/*
 * Holds one token with its expiry time in milliseconds and can clear it.
 */
package elrelix;

public interface TokenStore {
    void saveToken(long expiresAtMillis, String token);

    String getToken();

    void clear();
}

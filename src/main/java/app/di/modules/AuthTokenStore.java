/*
 * Contract for reading and replacing the auth token and reading the refresh token.
 */
package app.di.modules;

public interface AuthTokenStore {
    String getAuthToken();

    void setAuthToken(String token);

    String getRefreshToken();
}

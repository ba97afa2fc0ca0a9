package gx;

/** Told the token that a fresh-token request of the sign-in state gave, or null when it failed. */
public interface TokenCallback {
    void onToken(String token);
}

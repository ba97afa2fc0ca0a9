package gx;

/** Told the token ({@code a}) that a fresh-token request of the sign-in state gave, or null when it failed. */
public interface b_2 {
    void a(String token);
}

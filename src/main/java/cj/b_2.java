package cj;

/** Told that the user pulled to refresh ({@code K}). */
public interface b_2 {
    void K();
}

package k0;

/** Told when a camera image reader has an image ready ({@code c}). */
public interface d1_2 {
    void c(e1_2 reader);
}

package li;

/** Told when a download failed ({@code b}). */
public interface b_2 {
    void b();
}

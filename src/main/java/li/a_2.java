package li;

/** Told when a download finished ({@code y}). */
public interface a_2 {
    void y();
}

package t5;

import java.io.IOException;

/** A failure of a data source, with its reason code ({@code G}). */
public class i_2 extends IOException {
    public final int G;

    public i_2(int G) {
        this.G = G;
    }
}

package o5;

import java.io.IOException;

/** A failure to parse loaded media data. */
public class a0_2 extends IOException {
    public a0_2(String message) {
        super(message);
    }
}

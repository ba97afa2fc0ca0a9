package k6;

import java.io.IOException;

/** A loader's failure that no load error explains. */
public class l_2 extends IOException {
}

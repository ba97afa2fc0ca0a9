package t5;

import java.io.IOException;

/** An HTTP load that answered with an error status. */
public class t_2 extends IOException {
}

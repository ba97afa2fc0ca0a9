package b0;

import k3.h_2;

/** Waits for a capture request to complete; {@code c} is the completer of the wait. */
public final class l_2 {
    public h_2 c;
}

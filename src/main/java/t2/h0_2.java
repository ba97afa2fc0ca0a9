package t2;

import i2.d_2;

/** Takes a value ({@code S}), the library's own step. */
public interface h0_2 {
    void S(d_2 value);
}

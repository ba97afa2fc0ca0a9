package ry;

import k6.p_2;

/** Reads an xs:dateTime time of a UTC timing server. */
public final class n implements p_2.Parser<Long> {
}

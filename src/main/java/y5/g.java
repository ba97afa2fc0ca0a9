package y5;

import k6.p_2;

/** Reads an ISO 8601 time of a UTC timing server. */
public final class g implements p_2.Parser<Long> {
}

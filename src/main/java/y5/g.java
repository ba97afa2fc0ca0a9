package y5;

import k6.ParsingLoadable;

/** Reads an ISO 8601 time of a UTC timing server. */
public final class g implements ParsingLoadable.Parser<Long> {
}

package ry;

import k6.ParsingLoadable;

/** Reads an xs:dateTime time of a UTC timing server. */
public final class n implements ParsingLoadable.Parser<Long> {
}

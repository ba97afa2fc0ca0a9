package bl;

/** Where a consent setting came from, each written as one character ({@code code}) in the stored consent string. */
public enum ConsentSource {
    UNSET('-'),
    MANIFEST('2'),
    INITIALIZATION('3'),
    API('4'),
    TCF('6');

    public final char code;

    ConsentSource(char code) {
        this.code = code;
    }
}

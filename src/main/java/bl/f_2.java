package bl;

/** Where a consent setting came from, each written as one character ({@code G}) in the stored consent string. */
public enum f_2 {
    UNSET('-'),
    MANIFEST('2'),
    INITIALIZATION('3'),
    API('4'),
    TCF('6');

    public final char G;

    f_2(char G) {
        this.G = G;
    }
}

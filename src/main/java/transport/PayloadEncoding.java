package transport;

/** The name of a payload's encoding (for example "proto"). */
public final class PayloadEncoding {
    public final String name;

    public PayloadEncoding(String name) {
        this.name = name;
    }
}

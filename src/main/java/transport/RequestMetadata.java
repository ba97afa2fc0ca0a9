package transport;

/** Metadata of a transport request: the product it is for. */
public final class RequestMetadata {
    public final Integer productId;

    public RequestMetadata(Integer productId) {
        this.productId = productId;
    }
}

package network;

/** Converts a request or response body. */
public interface BodyConverter {
    Object convert(Object value) throws java.io.IOException;
}

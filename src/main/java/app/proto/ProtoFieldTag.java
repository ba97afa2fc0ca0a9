/*
 * Holds a fixed tag as a ProtoField value; two instances are equal when their tags match, and the
 * tag doubles as the hash code.
 */
package app.proto;

/**
 * A proto field property with a fixed tag.
 */
public final class ProtoFieldTag implements ProtoField {
    private final int tag;

    public ProtoFieldTag(int tag) {
        this.tag = tag;
    }

    @Override
    public int tag() {
        return tag;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ProtoFieldTag && ((ProtoFieldTag) other).tag == tag;
    }

    @Override
    public int hashCode() {
        return tag;
    }

    @Override
    public String toString() {
        // For example, tag 3 prints as @ProtoField(tag=3).
        return "@ProtoField(tag=" + tag + ")";
    }
}

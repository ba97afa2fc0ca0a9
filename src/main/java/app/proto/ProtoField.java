package app.proto;

/**
 * The proto field property of an encoded field: the tag it is written under.
 */
public interface ProtoField {
    int tag();
}

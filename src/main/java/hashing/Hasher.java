package hashing;

/**
 * A pooled object (a pooled message digest) whose builder holds the check that it is not used after
 * going back to its pool.
 */
public interface Hasher {
    HashBuilder getBuilder();
}

package hashing;

import com.bumptech.glide.util.pool.StateVerifier;

/** The use-after-release check of a pooled object: Glide's state verifier. */
public class HashBuilder {
    public final StateVerifier verifier = StateVerifier.newInstance();
}

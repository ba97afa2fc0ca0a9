package b0;

/** A still capture to submit; {@code b} submits it with a completion callback (the camera library's own step). */
public abstract class w0_2 {
    public abstract void b(m0_2 callback);
}

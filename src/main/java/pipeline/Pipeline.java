package pipeline;

/** A camera processing pipeline that dual surfaces feed. */
public final class Pipeline {
}

package tw;

/** The state of a coroutine's thread-context elements while it resumes on a thread. */
public final class w_2 {
}

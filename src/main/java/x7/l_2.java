package x7;

/** An element handed to its owner ({@link m_2#e}). */
public final class l_2 {
}

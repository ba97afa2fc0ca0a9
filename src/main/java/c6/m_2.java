package c6;

/** A media codec's info: its mime type ({@code b}); {@code c} says whether it can decode a format (the media library's own check). */
public abstract class m_2 {
    public String b;

    public abstract boolean c(Object format, boolean logIfNotSupported);
}

package ri;

import com.google.android.datatransport.Encoding;

/** The encoding that events are sent in, by name ({@code a}); {@link #b()} is DataTransport's Encoding. */
public final class c_2 {
    public final String a;

    public c_2(String a) {
        this.a = a;
    }

    public Encoding b() {
        return Encoding.of(a);
    }
}

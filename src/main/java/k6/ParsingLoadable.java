package k6;

import android.net.Uri;

/**
 * A load whose data a parser turns into a result: its data type ({@code M}), data spec ({@code L},
 * {@code a} the uri), data source stats ({@code X}, {@code M} the last opened uri) and result ({@code Z}).
 */
public class ParsingLoadable<T> implements Loadable {
    public final int M;
    public final Spec L;
    public final Stats X = new Stats();
    public final Parser<? extends T> parser;
    public final Object dataSource;
    public Object Z;

    public ParsingLoadable(Object dataSource, Uri uri, int type, Parser<? extends T> parser) {
        this.dataSource = dataSource;
        this.L = new Spec(uri);
        this.M = type;
        this.parser = parser;
    }

    /** Turns the loaded data into the result. */
    public interface Parser<T> {
    }

    /** What to load. */
    public static final class Spec {
        public final Uri a;

        public Spec(Uri a) {
            this.a = a;
        }
    }

    /** What was loaded. */
    public static final class Stats {
        public Uri M;
    }
}

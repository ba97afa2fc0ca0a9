package wj;

import android.os.Bundle;

/** An ad loader ({@code M} its ad unit); {@code d4} starts a load whose future result is {@code T}. */
public abstract class h_2 {
    public Object M;

    public abstract Load d4(Object adUnit, Object request, String format, Object size, Object options, Bundle extras);

    /** A started load; {@code T} gives its future result ({@code e()}). */
    public static final class Load {
        public final Result T;

        public Load(Result T) {
            this.T = T;
        }
    }

    /** The future result of a load. */
    public interface Result {
        Object e();
    }
}

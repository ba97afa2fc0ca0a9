package ri;

import com.google.android.datatransport.Priority;

/** An event to send: its payload ({@code a}), priority ({@code b}) and product data ({@code c}). */
public final class a_2 {
    public final Object a;
    public final Priority b;
    public final Object c;

    public a_2(Object a, Priority b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}

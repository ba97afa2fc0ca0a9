package b5;

import android.widget.TextView;

/** A helper bound to a text view ({@code a}). */
public final class g {
    public final TextView a;

    public g(TextView a) {
        this.a = a;
    }
}

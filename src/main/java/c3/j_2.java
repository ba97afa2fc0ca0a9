package c3;

import android.view.View;

/** A view-tree helper of a UI toolkit, made for {@code view} ({@code a}) as the toolkit's own code does. */
public final class j_2 {
    public final View a;

    public j_2(View view) {
        this.a = view;
    }
}

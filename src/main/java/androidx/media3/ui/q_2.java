package androidx.media3.ui;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of the player controls' settings list: the adapter it is bound to ({@code O0}), its list
 * ({@code N0}) and the player control view ({@code T0}).
 */
public abstract class q_2 {
    public RecyclerView.Adapter<?> O0;
    public RecyclerView N0;
    public PlayerControlView T0;
}

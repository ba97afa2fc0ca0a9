package v1;

/** A growable vector of the UI toolkit: its size ({@code G}) and items ({@code get}). */
public abstract class b_2 {
    public int G;

    public abstract Object get(int index);
}

package app.binding;

/** Where a circular reveal is centred ({@code x}, {@code y}) and how far it reaches ({@code radius}). */
public final class ActivityHost {
    public float x;
    public float y;
    public float radius;

    public ActivityHost(float x, float y, float radius) {
        this.x = x;
        this.y = y;
        this.radius = radius;
    }

    public ActivityHost(ActivityHost other) {
        this(other.x, other.y, other.radius);
    }
}

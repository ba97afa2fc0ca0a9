package vo;

/** An analytics event of the media player, picked by {@code kind}, sent to each listener. */
public final class o_2 {
    public final int kind;

    public o_2(int kind) {
        this.kind = kind;
    }
}

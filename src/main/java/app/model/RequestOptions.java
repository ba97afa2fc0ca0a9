/*
 * Immutable set of request flags and values.
 */
package app.model;

public final class RequestOptions {
    public final boolean enabled;
    public final boolean selected;
    public final Integer count;
    public final String label;
    public final Object extra;
    public final Object payload;

    /**
     * Each set bit in mask clears one argument: 1 enabled, 2 selected, 4 count, 8 label, 16 extra,
     * 32 payload. For example, mask 5 gives enabled false and count null, and keeps the rest as
     * passed.
     */
    public RequestOptions(boolean enabled, boolean selected, Integer count, String label, Object extra, Object payload, int mask) {
        this.enabled = (mask & 1) != 0 ? false : enabled;
        this.selected = (mask & 2) != 0 ? false : selected;
        this.count = (mask & 4) != 0 ? null : count;
        this.label = (mask & 8) != 0 ? null : label;
        this.extra = (mask & 16) != 0 ? null : extra;
        this.payload = (mask & 32) != 0 ? null : payload;
    }

    /** enabled, which the states set while a request is loading. */
    public boolean isLoading() {
        return enabled;
    }

}

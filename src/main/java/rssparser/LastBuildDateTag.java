/*
 * Element tag for "lastBuildDate", where toString repeats the name with a capital first letter.
 */
package rssparser;

public final class LastBuildDateTag extends ElementTag {
    public static final LastBuildDateTag TAG = new LastBuildDateTag("lastBuildDate");

    public LastBuildDateTag(String name) {
        super(name);
    }

    @Override
    public String toString() {
        return "LastBuildDate";
    }

    @Override
    public int hashCode() {
        return -151705289;
    }

    /**
     * Any LastBuildDateTag equals any other; the fixed hash keeps this consistent with equals.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof LastBuildDateTag) {
            return true;
        }
        return false;
    }
}

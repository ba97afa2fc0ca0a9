/*
 * Element tag for the prefixed name "sy:updatePeriod", whose label "UpdatePeriod" drops the
 * prefix.
 */
package rssparser;

public final class SyUpdatePeriodTag extends ElementTag {
    public static final SyUpdatePeriodTag TAG = new SyUpdatePeriodTag("sy:updatePeriod");

    public SyUpdatePeriodTag(String name) {
        super(name);
    }

    @Override
    public String toString() {
        return "UpdatePeriod";
    }

    @Override
    public int hashCode() {
        return -1911616039;
    }

    /**
     * Equal to every SyUpdatePeriodTag and to nothing else, so the constant hashCode stays
     * consistent with equals.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof SyUpdatePeriodTag) {
            return true;
        }
        return false;
    }
}

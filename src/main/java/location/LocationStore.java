/*
 * Getter and setter contract for a stored last-location timestamp held as a long.
 */
package location;

public interface LocationStore {
    long getLastLocationTime();

    void setLastLocationTime(long value);
}

/*
 * Maps EventPriority constants to ints and back through two tables that the static initializer
 * fills once. toValue reads the HashMap and fromValue reads the SparseArray, and each throws for
 * anything not mapped.
 */
package app.priority;

import android.util.SparseArray;

import com.google.android.gms.internal.ads.n31;

import java.util.HashMap;


public abstract class PriorityMapping {
  public static final HashMap<EventPriority, Integer> valueByPriority = new HashMap<>();
  public static final SparseArray<EventPriority> priorityByValue = new SparseArray<>();

  static {
    valueByPriority.put(EventPriority.DEFAULT, 0);
    valueByPriority.put(EventPriority.VERY_LOW, 1);
    valueByPriority.put(EventPriority.HIGHEST, 2);

    // The reverse table is built from the forward one, so both hold the same three pairs. HashMap
    // iteration order does not matter, because append still keeps the keys sorted.
    for (EventPriority priority : valueByPriority.keySet()) {
      priorityByValue.append(valueByPriority.get(priority), priority);
    }
  }

  public static int toValue(EventPriority priority) {
    Integer value = valueByPriority.get(priority);
    if (value == null) {
      throw new IllegalStateException("PriorityMapping is missing known EventPriority value " + priority);
    }
    return value;
  }

  public static EventPriority fromValue(int value) {
    EventPriority priority = priorityByValue.get(value);
    if (priority == null) {
      // Any int other than 0, 1 or 2 ends here, e.g. 3 or -1.
      throw new IllegalArgumentException(n31.h(value, "Unknown EventPriority for value "));
    }
    return priority;
  }
}

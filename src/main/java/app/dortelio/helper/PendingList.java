/*
 * Holds one static, mutable raw list shared across the whole process.
 */
package app.dortelio.helper;

import java.util.ArrayList;

public abstract class PendingList {

    public static ArrayList pending = new ArrayList<>();
}

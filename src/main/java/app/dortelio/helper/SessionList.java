/*
 * Holds another static, mutable raw list, separate from PendingList's list.
 */
package app.dortelio.helper;

import java.util.ArrayList;

public abstract class SessionList {

    public static ArrayList sessions = new ArrayList<>();
}

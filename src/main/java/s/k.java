package s;

import android.view.Menu;

/** A menu whose items and selection a menu callback is told about. */
public interface k extends Menu {
}

package au;

import java.util.ArrayList;
import java.util.List;

/** A crash report being built: its parts, with the sessions' events in {@code g} and the application in {@code h}. */
public final class g {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public List<Object> g = new ArrayList<>();
    public Object h;
}

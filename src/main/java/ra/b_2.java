package ra;

import aq.a_2;

/** A deferred step of the crash reports' user data; kind 1 ends a scheduled write of a changed key set ({@code target} an {@link a_2}). */
public final class b_2 implements Runnable {
    public final int kind;
    public final Object target;

    public b_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 1) {
            a_2 keys = (a_2) target;
            keys.M.set(null);
            synchronized (keys) {
                if (keys.L.isMarked()) {
                    keys.L.set(keys.L.getReference(), false);
                }
            }
        }
    }
}

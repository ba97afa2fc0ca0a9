package bj;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

/**
 * The transport's SQLite event store: its clock ({@code L}, {@code b()} the time), config
 * ({@code X}, {@code d} the event retention) and database ({@code c()}); the store's queries are
 * the library's own.
 */
public abstract class h_2 {
    public Clock L;
    public Config X;

    public abstract SQLiteDatabase c();

    /** Records {@code count} events of {@code transportName} dropped for {@code reason}. */
    public abstract void w(int count, LogEventDropped.Reason reason, String transportName);

    /** Runs {@code work} in a transaction and gives its result. */
    public abstract Object g(Object work);

    /** Applies {@code reader} to {@code cursor} and closes it. */
    @SuppressWarnings("unchecked")
    public static Object G(Cursor cursor, Object reader) {
        try {
            return ((kotlin.jvm.functions.Function1<Object, Object>) reader).invoke(cursor);
        } finally {
            cursor.close();
        }
    }

    /** Tells the time. */
    public interface Clock {
        long b();
    }

    /** The store's limits; {@code d} is how long events are kept, in milliseconds. */
    public static class Config {
        public long d;
    }
}

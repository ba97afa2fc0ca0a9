package androidx.datastore.preferences.protobuf;

import java.io.IOException;

/** The error that stops manifest reloads once the retries are used up. */
public final class RetriesExhaustedException extends IOException {
}

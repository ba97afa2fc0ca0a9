package androidx.appcompat.widget;

/**
 * A remote call of a Play services API client: [sendTransaction] sends it through the client to
 * its service and completes the task ({@code connectionTask}).
 */
public interface RemoteCall {
    void sendTransaction(Object client, Object connectionTask);
}

package checks;

/** State checks taking the message first. */
public final class ModelHolder {
    private ModelHolder() {
    }

    public static void checkState(String message, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}

package observables;

/** The source of an ad signal request's inputs. */
public final class RxObservable {
    public final Object source;

    public RxObservable(Object source) {
        this.source = source;
    }
}

package app.ads2;

/** The ads SDK's process-wide objects: the handle AdsServiceBuilder builds the service from. */
public final class AdsGlobals {
    public static final AdsGlobals INSTANCE = new AdsGlobals();

    public final ViewModelLazy serviceLazy = new ViewModelLazy();

    private AdsGlobals() {
    }
}

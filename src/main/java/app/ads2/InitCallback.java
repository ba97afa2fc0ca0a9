/*
 * Single-method callback signalling that some start-up work has finished.
 */
package app.ads2;

public interface InitCallback {
    void onComplete();
}

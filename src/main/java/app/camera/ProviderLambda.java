/*
 * Function0 whose invoke returns one of two values picked by caseIndex: for 0, the IntentExtras
 * read from the fragment's arguments; for any other index, a new TaskRunner built from 20 and the
 * fragment.
 */
package app.camera;

import app.ads2.TaskRunner;

import kotlin.jvm.functions.Function0;

import app.adapter.IntentExtras;

public final class ProviderLambda implements Function0 {

    public final int caseIndex;

    public final CameraFragment fragment;

    public ProviderLambda(CameraFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Object result;
        switch (caseIndex) {
            case 0: {
                // requireArguments throws IllegalStateException when the fragment has no arguments
                // bundle, so case 0 must not run before arguments are set.
                result = IntentExtras.get(fragment.requireArguments());
                break;
            }
            default: {
                result = new TaskRunner(20, fragment);
            }
        }
        return result;
    }
}

/*
 * A two-argument coroutine body that reads the centre id, user id and token from shared
 * preferences and then starts the hash tags load for the given outcomes on the view model. invoke
 * builds a fresh instance through create and runs it with Unit. Its body completes without
 * suspending.
 */
package app.adapter;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import android.content.SharedPreferences;

import androidx.lifecycle.z0_2;

import au.com.dortelio.ui.learningoutcome.LearningOutcomeViewModel;

import app.dortelio.helper.AppHelper;

import java.util.ArrayList;

public final class LoadLearningOutcomesCoroutine extends SuspendLambda implements
        Function2<Object, Object, Object> {
    public final ArrayList outcomes;
    public final LearningOutcomeViewModel viewModel;

    /**
     * Each call gets its own instance, so state from an earlier run is never reused.
     */
    @Override
    public final Object invoke(Object object, Object object2) {
        return ((LoadLearningOutcomesCoroutine) this.create((CoroutineScope) object,
                (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    public LoadLearningOutcomesCoroutine(LearningOutcomeViewModel viewModel,
                                         ArrayList outcomes,
                                         Continuation continuation) {
        // The 2 is the lambda's arity, matching the scope and continuation that invoke receives.
        super(2, continuation);
        this.viewModel = viewModel;
        this.outcomes = outcomes;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        // Copies the captured view model and list; the scope argument is not stored.
        return new LoadLearningOutcomesCoroutine(this.viewModel, this.outcomes,
                continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the value passed in is a failure result, its exception is rethrown here and nothing
        // after it runs.
        ResultKt.throwOnFailure(object);
        SharedPreferences sharedPreferences = AppHelper.prefs;
        String userToken = "";
        String centreId;
        // Falls back to "" when the preferences are null or getString returns null; the user id
        // and token reads follow the same rule.
        if ((sharedPreferences == null || (centreId = sharedPreferences.getString("pref_centre_id", "")) == null)) {
            centreId = "";
        }
        SharedPreferences prefs2 = AppHelper.prefs;
        String userId;
        if ((prefs2 == null || (userId = prefs2.getString("pref_user_id", "")) == null)) {
            userId = "";
        }
        SharedPreferences prefs3 = AppHelper.prefs;
        if ((prefs3 == null || (userToken = prefs3.getString("pref_user_tkn", "")) == null)) {
            userToken = "";
        }
        // The hash tags load runs in the view model's scope; this body finishes in one step.
        LearningOutcomeRequestsKt.launchHashTags(this.viewModel, this.outcomes);
        return Unit.INSTANCE;
    }
}

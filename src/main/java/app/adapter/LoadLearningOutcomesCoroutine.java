package app.adapter;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import android.content.SharedPreferences;

import androidx.lifecycle.z0_2;

import au.com.dortelio.ui.learningoutcome.LearningOutcomeViewModel;

import app.dortelio.helper.AppHelper;
import app.holder.FlowCollector;
import messageboard.ActivityComponent;
import sync.FetchOutcomesCoroutine;

import java.util.ArrayList;

public final class LoadLearningOutcomesCoroutine extends SuspendLambda implements
        Function2<Object, Object, Object> {
    public final ArrayList outcomes;
    public final LearningOutcomeViewModel viewModel;

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((LoadLearningOutcomesCoroutine) this.create((CoroutineScope) object,
                (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    public LoadLearningOutcomesCoroutine(LearningOutcomeViewModel viewModel,
                                         ArrayList outcomes,
                                         Continuation continuation) {
        // The arity 2 matches invoke, which takes the scope and the continuation.
        super(2, continuation);
        this.viewModel = viewModel;
        this.outcomes = outcomes;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        // Each run gets a fresh instance carrying the same view model and list.
        return new LoadLearningOutcomesCoroutine(this.viewModel, this.outcomes,
                continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        sn.t1_2.V(object);
        SharedPreferences sharedPreferences = AppHelper.prefs;
        String userToken = "";
        String centreId;
        // A missing preferences object or key yields an empty string, so the fetch never receives
        // null.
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
        // Used as a null check: this throws NullPointerException before any fetch is built if
        // preferences is null.
        this.viewModel.preferences.getClass();
        ActivityComponent outcomesFlow = new ActivityComponent(new FetchOutcomesCoroutine(this.viewModel
                .preferences, centreId, userId, userToken, this.outcomes, null));
        // Read only so that the dispatcher holder is initialized first.
        CoroutineDispatcher defaultDispatcher = ow.j0_2.a;
        Flow flow = rw.p0_2.o(outcomesFlow, vw.d_2.M);
        OutcomeResultHandler outcomeResultHandler = new OutcomeResultHandler(this.viewModel, null);
        // Collection is only started here. This body never returns COROUTINE_SUSPENDED, so it
        // finishes in one step without waiting for results.
        rw.p0_2.r(new FlowCollector(flow, outcomeResultHandler),
                z0_2.j(this.viewModel));
        return Unit.INSTANCE;
    }
}

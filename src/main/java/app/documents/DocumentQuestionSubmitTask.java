/*
 * Submits an answer to a document question from a coroutine started for the view model. The body
 * reads the signed-in session fields from AppUtils and passes them, together with the answer, the
 * answers array and the forceRefresh flag, to DocumentDetailRequests.load. It then hands that
 * result and a DocumentQuestionCollector to p0_2.r, along with a value taken from the view model.
 * It never suspends and returns Unit straight away.
 */
package app.documents;

import androidx.lifecycle.z0_2;

import app.dortelio.helper.AppUtils;
import app.ui.documentdetail.DocumentDetailRequests;

import au.com.dortelio.ui.documents.questions.DocumentQuestionViewModel;

import com.google.gson.JsonArray;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import rw.p0_2;

import results.ResultUtils;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class DocumentQuestionSubmitTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $answer;
    public final JsonArray $answers;
    public final boolean $forceRefresh;
    public final DocumentQuestionViewModel this$0;

    public DocumentQuestionSubmitTask(
            DocumentQuestionViewModel documentQuestionViewModel, boolean z, String str,
            JsonArray jsonArray, Continuation continuation) {
        super(2, continuation);
        this.this$0 = documentQuestionViewModel;
        this.$forceRefresh = z;
        this.$answer = str;
        this.$answers = jsonArray;
    }

    @Override
    public final Continuation create(Object obj,
            Continuation continuation) {
        // The scope argument is ignored, and each copy carries the same view model, flag, answer
        // and answers.
        return new DocumentQuestionSubmitTask(this.this$0,
                this.$forceRefresh, this.$answer, this.$answers, continuation);
    }

    @Override
    public final Object invoke(Object obj,
            Object obj2) {
        return ((DocumentQuestionSubmitTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(
                Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(
            Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        String centreId = AppUtils.getCentreId();
        String userId = AppUtils.getUserId();
        String userToken = AppUtils.getUserToken();
        String surname = AppUtils.getSurname();
        String firstName = AppUtils.getFirstName();
        String userType = AppUtils.getUserType();
        // load takes its arguments by position, with the answer between userToken and surname and
        // the answers last, so reordering these locals changes what is sent.
        p0_2.r(
                new o9.c_2(
                        DocumentDetailRequests.load(this.this$0.repository, this.$forceRefresh, centreId, userId, userToken, this.$answer, surname, firstName, userType, this.$answers),
                        new DocumentQuestionCollector(this.this$0, null)),
                z0_2.j(this.this$0));
        return Unit.INSTANCE;
    }
}

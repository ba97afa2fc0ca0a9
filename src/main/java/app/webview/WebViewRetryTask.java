/*
 * Asks the user to try again in a WebViewActivity from a coroutine: it shows the error_try_again
 * message and then dismisses the progress indicator. invoke makes a new copy through create,
 * ignoring the scope, and runs invokeSuspend with Unit. The body never suspends and returns Unit.
 */
package app.webview;

import app.di.StringResources;

import au.com.dortelio.ui.browser.WebViewActivity;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import results.ResultUtils;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class WebViewRetryTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WebViewActivity L$0;

    public WebViewRetryTask(WebViewActivity webViewActivity,
            Continuation continuation) {
        super(2, continuation);
        this.L$0 = webViewActivity;
    }

    @Override
    public final Continuation create(Object obj,
            Continuation continuation) {
        return new WebViewRetryTask(this.L$0,
                continuation);
    }

    @Override
    public final Object invoke(Object obj,
            Object obj2) {
        return ((WebViewRetryTask) create(
                (CoroutineScope) obj,
                (Continuation) obj2)).invokeSuspend(
                Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(
            Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        // The incoming result has already gone through ResultUtils.throwOnFailure, so the message
        // and the dismissal run only if that call returns normally.
        WebViewActivity webViewActivity = this.L$0;
        webViewActivity.showMessage(StringResources.error_try_again);
        webViewActivity.dismissProgress();
        return Unit.INSTANCE;
    }
}

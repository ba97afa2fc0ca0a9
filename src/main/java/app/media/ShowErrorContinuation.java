/*
 * Coroutine body that reports a failed operation on a PreviewFragment: it shows the try-again
 * message and hides the progress indicator. invoke creates a fresh instance bound to the same
 * fragment and runs it at once; the body has no suspension point, so it finishes within that
 * single call.
 */
package app.media;

import app.di.StringResources;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import results.ResultUtils;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ShowErrorContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public final PreviewFragment host;

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows when resumed with a failure, in which case the message and progress are left
      // untouched.
      ResultUtils.throwOnFailure(result);
      this.host.showMessage(StringResources.error_try_again);
      this.host.hideProgress();
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new ShowErrorContinuation(this.host, completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((ShowErrorContinuation) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
   }

   public ShowErrorContinuation(PreviewFragment host, Continuation completion) {
      super(2, completion);
      this.host = host;
   }
}

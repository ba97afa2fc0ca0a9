/*
 * Routes the result of a password-recovery request into ForgotPasswordViewModel, one instance per
 * outcome: kind 0 takes a GraphResponse and any other kind takes a GraphError. Either way it only
 * launches a coroutine in the view model's scope and returns Unit at once, so the work runs later
 * and stops if that scope is cancelled.
 */
package app.forgotpassword;

import androidx.lifecycle.ViewModelKt;

import au.com.dortelio.ui.evvelin.forgotpassword.ForgotPasswordViewModel;

import com.shopify.buy3.GraphError;
import com.shopify.buy3.GraphResponse;

import coroutines.CoroutineLauncher;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ForgotPasswordCallback implements Function1 {
   public final int kind;
   public final ForgotPasswordViewModel viewModel;

   @Override
   public final Object invoke(Object res) {
      Unit u;
      switch (this.kind) {
         case 0:
            GraphResponse response = (GraphResponse) res;
            ForgotPasswordViewModel model = this.viewModel;
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(model), null, null,
                  (scope, continuation) -> new ForgotPasswordRecoverCoroutine(response, this.viewModel).run(continuation), 3);
            u = Unit.INSTANCE;
            break;
         default:
            // Any non-zero kind expects a GraphError, so a response arriving here fails this cast.
            GraphError error = (GraphError) res;
            model = this.viewModel;
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(model), null, null,
                  (scope, continuation) -> new ForgotPasswordErrorCoroutine(this.viewModel, error).run(continuation), 3);
            u = Unit.INSTANCE;
      }

      return u;
   }

   public ForgotPasswordCallback(ForgotPasswordViewModel viewModel, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
   }
}

/*
 * Runs as a Kotlin suspend lambda. invoke casts its first argument to a List, and create builds a
 * fresh instance that carries the same activity and binding plus that list. invokeSuspend then
 * rebuilds the account rows in one pass and never suspends. Each row is inflated, checked for its
 * three required child views, filled in and attached to the container.
 */
package app.lockedout;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.adapter.ClickDispatcher;
import app.di.LayoutRes;
import app.di.ViewIds;
import app.model.DbAccountModel;
import app.util.EmsgSerializer;

import au.com.dortelio.ui.lockedout.LockedOutActivity;
import au.com.dortelio.ui.view.CustomTextView;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Fills the locked-out screen with one row per account.
 */
public final class LockedOutAccountsRenderer extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EmsgSerializer binding;
    public final LockedOutActivity activity;
    /**
     * Set only by create, so it must hold a List of DbAccountModel before invokeSuspend runs.
     */
    public Object accounts;

    public LockedOutAccountsRenderer(LockedOutActivity lockedOutActivity, Continuation continuation, EmsgSerializer emsgSerializer) {
        super(2, continuation);
        binding = emsgSerializer;
        activity = lockedOutActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        final LockedOutAccountsRenderer renderer = new LockedOutAccountsRenderer(activity, continuation, binding);
        renderer.accounts = value;
        return renderer;
    }

    @Override
    public final Object invoke(Object value, Object object2) {
        return ((LockedOutAccountsRenderer) create((List) value, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any view is touched.
        ResultKt.throwOnFailure(o);
        final LinearLayout emails_holder = (LinearLayout) binding.second;
        // Clearing first means each run replaces the rows instead of appending to earlier ones.
        emails_holder.removeAllViews();
        final Iterator iterator = ((List) accounts).iterator();
        while (iterator.hasNext()) {
            final DbAccountModel dbAccountModel = (DbAccountModel) iterator.next();
            // Inflated with no parent so it can be added to the container below; the root is the
            // row's ConstraintLayout.
            final View root = this.activity.getLayoutInflater().inflate(LayoutRes.item_locked_out_account, null, false);
            // id holds the child being looked up, so a failure reports the missing one
            int id = ViewIds.tv_email;
            final CustomTextView customTextView = (CustomTextView) ViewBindings.findChildViewById(root, id);
            if (customTextView != null) {
                id = ViewIds.tv_name;
                final CustomTextView customTextView2 = (CustomTextView) ViewBindings.findChildViewById(root, id);
                if (customTextView2 != null) {
                    id = ViewIds.v_sep;
                    // The separator must exist even though nothing else here uses it.
                    if (ViewBindings.findChildViewById(root, id) != null) {
                        final ConstraintLayout constraintLayout = (ConstraintLayout) root;
                        // Joins first name and surname with one space, e.g. first name A and
                        // surname B give "A B".
                        customTextView2.setText(String.format("%s %s", Arrays.copyOf(new Object[]{dbAccountModel.getFirstName(), dbAccountModel.getSurName()}, 2)));
                        customTextView.setText(dbAccountModel.getEmail());
                        emails_holder.addView(constraintLayout);
                        // Each row's click is dispatched with that row's own account model and the
                        // activity.
                        constraintLayout.setOnClickListener(new ClickDispatcher(11, dbAccountModel, this.activity));
                        continue;
                    }
                }
            }
            // Reached only when a required child view is absent; id still holds the one that
            // failed, so the message names that resource.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return Unit.INSTANCE;
    }
}

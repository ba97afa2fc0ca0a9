/*
 * Coroutine body that installs a ProgramDetailAdapter on a ProgramDetailActivity's item list.
 * create copies the captured activity and list into a fresh instance, invoke builds one and runs
 * it, and invokeSuspend reads two intent flags and sets the adapter. It has no suspension points,
 * so it completes in one step.
 */
package app.programdetails;

import au.com.dortelio.ui.programdetails.ProgramDetailActivity;

import java.util.ArrayList;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.ResultKt;

import app.binding2.DocumentBinding;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

public final class LoadProgramAdapterCoroutine extends SuspendLambda implements
        Function2<Object, Object, Object> {
    public final ArrayList list;
    public final ProgramDetailActivity activity;

    public LoadProgramAdapterCoroutine(
            ProgramDetailActivity programDetailActivity,
            ArrayList arrayList,
            Continuation continuation
    ) {
        super(2, continuation);
        activity = programDetailActivity;
        list = arrayList;
    }

    @Override
    public final Continuation create(
            Object obj,
            Continuation continuation
    ) {
        ArrayList items = this.list;

        return new LoadProgramAdapterCoroutine(activity, items, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadProgramAdapterCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ProgramDetailActivity activity = this.activity;

        // Both extras default to false when absent, so an intent without them gives an adapter
        // with check mode and public mode off.
        boolean isCheck = activity.getIntent().getBooleanExtra("intent_program_show_check", false);
        boolean isFromPublic = activity.getIntent().getBooleanExtra("intent_program_from_public_mode", false);
        ArrayList items = this.list;

        ProgramDetailAdapter adapter = new ProgramDetailAdapter(isCheck, isFromPublic, items, activity);
        // This sets a view's adapter, so the coroutine has to run on the main thread.
        activity.getBinding().itemList.setAdapter(adapter);
        return Unit.INSTANCE;
    }
}

/*
 * Exposes one shared flow through two fields.
 */
package app.ui.list2;

import app.ui.BaseViewModel;

import kotlinx.coroutines.flow.MutableSharedFlow;
import rw.p0_2;

public final class EventsViewModel extends BaseViewModel {

	public final MutableSharedFlow events = p0_2.b(0, 7, null);
	/**
	 * Runs after events is set, so both hold one flow.
	 */
	public final MutableSharedFlow publicEvents = events;
}

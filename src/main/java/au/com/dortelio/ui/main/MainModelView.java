/*
 * Holds two injected collaborators and one event flow made by FlowUtils, stored as both events and
 * eventsFlow. The two names refer to the same object, so they always agree.
 */
package au.com.dortelio.ui.main;

import app.sync.ReportRepository3;

import app.media.upload.ApiClient;

import app.ui.BaseViewModel;

import flow.EventFlow;
import flow.FlowUtils;

public final class MainModelView extends BaseViewModel {

    public final ReportRepository3 repository;

    public final ApiClient session;

    public final EventFlow events;

    public final EventFlow eventsFlow;

    public MainModelView(
            ReportRepository3 repository,
            ApiClient session) {
        this.repository = repository;
        this.session = session;
        EventFlow createEventFlow = FlowUtils.createEventFlow(0, 7, null);
        this.events = createEventFlow;
        this.eventsFlow = createEventFlow;
    }
}

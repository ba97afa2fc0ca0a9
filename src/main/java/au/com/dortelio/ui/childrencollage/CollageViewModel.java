/*
 * View model that stores a report repository and exposes one shared flow under two field names.
 */
package au.com.dortelio.ui.childrencollage;

import app.sync.ReportRepository;

import app.ui.BaseViewModel;

import flow.EventFlow;
import flow.FlowUtils;

public final class CollageViewModel extends BaseViewModel {

    public final ReportRepository repository;

    public final EventFlow collageFlow;

    public final EventFlow collageStateFlow;

    public CollageViewModel(ReportRepository repository) {
        super();
        this.repository = repository;
        this.collageFlow = FlowUtils.createSharedFlow(0, 7, null);
        // Alias of collageFlow: both fields point to the same flow.
        this.collageStateFlow = this.collageFlow;
    }
}

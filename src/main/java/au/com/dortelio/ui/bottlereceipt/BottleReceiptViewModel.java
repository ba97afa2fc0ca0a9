/*
 * Keeps the injected ReportRepository3 and creates one shared flow that is published under three
 * names: events, eventsFlow and fetchResult. An emission made through any of them reaches
 * collectors of all three.
 */
package au.com.dortelio.ui.bottlereceipt;

import app.sync.ReportRepository3;
import app.ui.BaseViewModel;

import flow.FlowUtils;
import flow.SharedFlowHolder;

public final class BottleReceiptViewModel extends BaseViewModel {
    public final ReportRepository3 repository;

    public final SharedFlowHolder events;
    public final SharedFlowHolder eventsFlow;

    /** events under the name the fetch collector uses. */
    public final SharedFlowHolder fetchResult;

    public BottleReceiptViewModel(ReportRepository3 repository) {
        this.repository = repository;
        this.events = FlowUtils.createSharedFlow(0, 7, null);
        this.eventsFlow = this.events;
        this.fetchResult = this.events;
    }
}

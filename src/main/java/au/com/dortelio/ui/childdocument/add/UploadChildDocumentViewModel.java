/*
 * View model that keeps a repository bundle and exposes two event streams: one shared flow
 * reachable under two names, and one flow bound to the repository's scope.
 */
package au.com.dortelio.ui.childdocument.add;

import app.sync.ComponentBundle;

import app.ui.BaseViewModel;

import flow.EventFlow;
import flow.FlowUtils;

public final class UploadChildDocumentViewModel extends BaseViewModel {

    public final ComponentBundle repository;

    public final EventFlow sharedFlow;

    public final EventFlow sharedFlowView;

    public final EventFlow sourceFlow;

    public UploadChildDocumentViewModel(ComponentBundle repository) {
        super();
        this.repository = repository;
        this.sharedFlow = FlowUtils.createSharedFlow(0, 7, null);
        // Same object as sharedFlow, not a copy.
        this.sharedFlowView = this.sharedFlow;
        this.sourceFlow = new EventFlow(this.repository.scope);
    }
}

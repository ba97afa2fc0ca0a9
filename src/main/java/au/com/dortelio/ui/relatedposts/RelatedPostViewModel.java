/*
 * Gives a screen a TimeSheetRepository and one event flow, which it publishes under both posts and
 * postsState.
 */
package au.com.dortelio.ui.relatedposts;

import flow.FlowUtils;
import flow.MutableStateFlow;

import app.sync.TimeSheetRepository;

import app.ui.BaseViewModel;

public final class RelatedPostViewModel extends BaseViewModel {
    public final MutableStateFlow posts;
    public final TimeSheetRepository repository;
    public final MutableStateFlow postsState;
    
    public RelatedPostViewModel(final TimeSheetRepository repository) {
        super();
        this.repository = repository;
        // A single flow backs both fields, so anything emitted through postsState is what
        // collectors of posts receive.
        final MutableStateFlow events = FlowUtils.createEventFlow(0, 7, null);
        this.postsState = events;
        this.posts = events;
    }
}

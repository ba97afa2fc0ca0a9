/*
 * Wraps a CommentAdder, built from this factory and the staff, centre, token and draft arguments,
 * in an ActivityComponent and returns it without turning it into a Flow.
 */
package app.sync;

import app.media.upload.ApiClient;
import messageboard.ActivityComponent;

public final class ReportFlowFactory {
    public final ApiClient repository;
    public ReportFlowFactory ( ApiClient repository ) { this.repository = repository; }

    public final ActivityComponent createFlow (String staffId , String centreId, String token, String centre, boolean draft) {
        return new ActivityComponent(new CommentAdder(this, staffId, centreId, token, centre, draft, null));
    }
}

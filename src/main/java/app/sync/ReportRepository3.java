/*
 * Offers four report queries, each returned as a Flow. Each method builds a loader from this
 * repository and the call's arguments and wraps it in an ActivityComponent. FlowUtils.toFlow then
 * turns that into a Flow on the IO dispatcher from CoroutineDispatchers.
 */
package app.sync;

import coroutines.CoroutineDispatchers;
import kotlinx.coroutines.flow.Flow;
import flow.FlowUtils;
import app.media.upload.ApiClient;
import messageboard.ActivityComponent;

public final class ReportRepository3 {
    public final ApiClient api;
    public ReportRepository3(ApiClient api) {
        this.api = api;
    }

    public final Flow fetchReports(String centreId , String token) {
        return FlowUtils.toFlow(new ActivityComponent(new WeatherLoadCoroutine(this, centreId, token, null)), CoroutineDispatchers.getIo());
    }

    public final Flow fetchReportsByCentre(String centreId , String userId ,String token) {
        return FlowUtils.toFlow(new ActivityComponent(new UnreadMessageCountLoader(this, centreId, userId, token, null)), CoroutineDispatchers.getIo());
    }

    /**
     * fromDate and toDate go to ChildDetailLoad as given, with no parsing or range check here.
     */
    public final Flow fetchReportsPage(String centreId , String userId ,String token ,String fromDate ,String toDate) {
        return FlowUtils.toFlow(new ActivityComponent(new ChildDetailLoad(this, centreId, userId, token, fromDate, toDate, null)), CoroutineDispatchers.getIo());
    }

    /**
     * enabled is passed on to RoomsFetcher; this method does not read it itself.
     */
    public final Flow syncReports(String centreId , String userId , String token , boolean enabled) {
        return FlowUtils.toFlow(new ActivityComponent(new RoomsFetcher(this, centreId, userId, token, enabled, null)), CoroutineDispatchers.getIo());
    }
}

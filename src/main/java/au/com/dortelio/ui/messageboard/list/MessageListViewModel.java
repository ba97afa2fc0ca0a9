package au.com.dortelio.ui.messageboard.list;

import app.media.upload.ApiClient;
import app.sync.TimeSheetRepository;
import app.sync.AttendanceRepository;
import app.sync.ReportRepository3;

import app.ui.BaseViewModel;

import flow.EventFlow;
import flow.FlowUtils;

/**
 * Events, loads and errors each get their own flow, so a collector of one stream never receives
 * the others' values.
 */
public final class MessageListViewModel extends BaseViewModel {
    public final ApiClient messageRepository;
    public final TimeSheetRepository centreRepository;
    public final AttendanceRepository userRepository;
    public final ReportRepository3 sessionStore;
    public final EventFlow eventChannel;
    public final EventFlow events;
    public final EventFlow loadChannel;
    public final EventFlow loads;
    public final EventFlow errorChannel;
    public final EventFlow errors;

    public MessageListViewModel(ApiClient messageRepository, TimeSheetRepository centreRepository, AttendanceRepository userRepository, ReportRepository3 sessionStore) {
        this.messageRepository = messageRepository;
        this.centreRepository = centreRepository;
        this.userRepository = userRepository;
        this.sessionStore = sessionStore;
        this.eventChannel = FlowUtils.createFlow(0, 7, null);
        // Each public name refers to the same flow as its channel field. Emitting through either
        // one reaches every collector.
        this.events = eventChannel;
        this.loadChannel = FlowUtils.createFlow(0, 7, null);
        this.loads = loadChannel;
        this.errorChannel = FlowUtils.createFlow(0, 7, null);
        this.errors = errorChannel;
    }

    /** The list stream (pages and one-message loads), under the name the screen observes. */
    public final EventFlow getOnEvent() {
        return events;
    }

    /** The stream whose success reloads the list. */
    public final EventFlow getIsLoad() {
        return loads;
    }

    /** The unread count stream. */
    public final EventFlow getApiError() {
        return errors;
    }

    /** The client one message is loaded with. */
    public final ApiClient getMessageDetailRepository() {
        return messageRepository;
    }

    /** The repository the unread count is polled from. */
    public final ReportRepository3 getSyncRepository() {
        return sessionStore;

    }
}

/*
 * Holds the menu screen's dependencies, two ReportRepository instances and a yh0, and sets up two
 * event flows through FlowUtils.createFlow with the same arguments.
 */
package au.com.dortelio.ui.menu;

import app.sync.ReportRepository;

import com.google.android.gms.internal.ads.yh0;

import app.ui.BaseViewModel;

import flow.EventFlow;
import flow.FlowUtils;

public final class MenuViewModel extends BaseViewModel {
    public final ReportRepository sessionStore;
    public final ReportRepository settingsStore;
    public final yh0 adsConfig;
    public final EventFlow eventChannel;

    /**
     * Each public stream is the very object its channel field holds, so what is emitted on a
     * channel reaches observers of its public name.
     */
    public final EventFlow events;
    public final EventFlow stateChannel;
    public final EventFlow state;

    public MenuViewModel(ReportRepository sessionStore, ReportRepository settingsStore, yh0 adsConfig) {
        this.sessionStore = sessionStore;
        this.settingsStore = settingsStore;
        this.adsConfig = adsConfig;
        this.eventChannel = FlowUtils.createFlow(0, 7, null);
        this.events = eventChannel;
        this.stateChannel = FlowUtils.createFlow(0, 7, null);
        this.state = stateChannel;

    }
}

/*
 * Keeps the screen parameters it is given and exposes their repository as a shared flow of sending
 * state, next to one event flow created through FlowUtils.
 */
package au.com.dortelio.ui.messageboard.add;

import app.sync.ScreenParams;

import app.ui.BaseViewModel;

import flow.EventFlow;
import flow.FlowUtils;

public final class AddMessageViewModel extends BaseViewModel {
    public final ScreenParams screenParams;
    public final kotlinx.coroutines.flow.MutableSharedFlow sendingState;
    public final EventFlow eventChannel;

    public final EventFlow events;

    public AddMessageViewModel(ScreenParams params) {
        this.screenParams = params;
        this.sendingState = params.repository;
        this.eventChannel = FlowUtils.createFlow(0, 7, null);
        this.events = eventChannel;

    }
}

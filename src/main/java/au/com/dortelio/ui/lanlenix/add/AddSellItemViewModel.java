/*
 * Keeps two injected ComponentBundle instances and exposes each bundle's scope flow directly, plus
 * two new shared flows for events and effects.
 */
package au.com.dortelio.ui.lanlenix.add;

import app.sync.ComponentBundle;
import app.ui.BaseViewModel;

import flow.FlowUtils;
import flow.SharedFlowHolder;

import kotlinx.coroutines.flow.MutableSharedFlow;

public final class AddSellItemViewModel extends BaseViewModel {
    public final ComponentBundle sellItem;
    public final ComponentBundle sellItemAlt;
    /** The upload progress of the two uploaders (UploadProgressModel). */
    public final MutableSharedFlow price;
    public final MutableSharedFlow title;

    public final SharedFlowHolder events;
    public final SharedFlowHolder eventsFlow;

    public final SharedFlowHolder effects;

    public AddSellItemViewModel(ComponentBundle sellItem, ComponentBundle sellItemAlt) {
        this.sellItem = sellItem;
        this.sellItemAlt = sellItemAlt;
        this.events = FlowUtils.createSharedFlow(0, 7, null);
        this.eventsFlow = this.events;
        this.effects = FlowUtils.createSharedFlow(0, 7, null);
        // title and price are not new flows but the scope fields of the two bundles, title from
        // sellItem and price from sellItemAlt. Emissions into those bundles' scopes therefore
        // reach this view model's collectors.
        this.title = sellItem.scope;
        this.price = sellItemAlt.scope;
    }
}

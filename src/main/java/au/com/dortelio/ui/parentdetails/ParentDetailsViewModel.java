/*
 * View model that keeps a ParentServices and a ParentRepository and builds two MutableSharedFlow
 * pairs, one for events and one for alerts.
 */
package au.com.dortelio.ui.parentdetails;

import app.holder.ParentServices;

import app.sync.ParentRepository;

import app.ui.BaseViewModel;

import kotlinx.coroutines.flow.MutableSharedFlow;
import rw.p0_2;

public final class ParentDetailsViewModel extends BaseViewModel {

    /**
     * parentRepository holds the ParentServices argument and parentPreferences the
     * ParentRepository argument, so these field names do not follow their types.
     */
    public final ParentServices parentRepository;
    public final ParentRepository parentPreferences;
    public final MutableSharedFlow mutableEvents;
    public final MutableSharedFlow events;
    public final MutableSharedFlow mutableAlerts;
    public final MutableSharedFlow alerts;

    public ParentDetailsViewModel(ParentServices parentRepository,
        ParentRepository parentPreferences)
    {

        this.parentRepository = parentRepository;
        this.parentPreferences = parentPreferences;

        var mutableStateFlow = p0_2.b(0, 7, null);
        mutableEvents = mutableStateFlow;
        events = mutableStateFlow;

        // The alerts pair comes from its own call rather than reusing mutableStateFlow, so events
        // and alerts are not assigned the same reference here.
        var mutableStateFlow2 = p0_2.b(0, 7, null);
        mutableAlerts = mutableStateFlow2;
        alerts = mutableStateFlow2;

    }

}

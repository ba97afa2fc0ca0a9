package au.com.dortelio.ui.parentdetails;

import app.holder.ParentServices;

import app.sync.ParentRepository;

import app.ui.BaseViewModel;

import rw.o0_2;
import rw.p0_2;

public final class ParentDetailsViewModel extends BaseViewModel {

    public final ParentServices parentRepository;
    public final ParentRepository parentPreferences;
    public final o0_2 mutableEvents;
    public final o0_2 events;
    public final o0_2 mutableAlerts;
    public final o0_2 alerts;

    public ParentDetailsViewModel(ParentServices parentRepository,
        ParentRepository parentPreferences)
    {

        this.parentRepository = parentRepository;
        this.parentPreferences = parentPreferences;

        // events and mutableEvents refer to the same object.
        var mutableStateFlow = p0_2.b(0, 7, null);
        mutableEvents = mutableStateFlow;
        events = mutableStateFlow;

        // This is a separate instance, so alerts never mix with events. alerts and mutableAlerts
        // are the same object.
        var mutableStateFlow2 = p0_2.b(0, 7, null);
        mutableAlerts = mutableStateFlow2;
        alerts = mutableStateFlow2;

    }

}

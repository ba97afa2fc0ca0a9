/*
 * Wires one view model's dependencies. The constructor gives each provider field its own
 * SwitchingProvider, numbered to match the field. The helper methods compose new objects from the
 * app component's providers. Requests to the backend all start at createApiServiceWrapper, which
 * wraps providerJ's service, and the API clients and repositories are built on top of it, so each
 * helper call builds a fresh chain. Local data comes through providerD's ApiWrapper, and the
 * account store comes through appDao and authFlow. No result is cached here: every shown helper
 * uses new, so two calls never share a wrapper, client or repository.
 */
package app.di;

import app.api.ApiWrapper;
import app.bridge.MultiTargetHandler;
import app.calls.CallAdapter;
import app.components.ComponentLifecycle;
import app.holder.ItemChildDetailBinding;
import app.media.upload.ApiClient;
import app.media.upload.MediaUploader;
import app.store.MultiTypeHolder;
import app.sync.ParentRepository;
import app.sync.ReportRepository3;
import app.sync.TimeSheetRepository;

import javax.inject.Provider;

import vmscope.ViewModelEntryPoint;

/**
 * The view-model level component: one is built for each view model that an activity's factory
 * creates. It holds one provider per view model (provider0 to provider144, the ids of
 * SwitchingProvider) and builds the repositories, API clients and uploaders that the view
 * models' constructors take; each create or build call makes a new object over the app
 * component's singletons.
 */
public final class ServiceModule implements ViewModelEntryPoint, ComponentLifecycle {

    /**
     * The app-wide component. Every helper reads its providers (providerJ, providerD, appDao,
     * authFlow) and its module's application context, and every SwitchingProvider is given it
     * together with this module.
     */
    public final AppComponent singletonC;

    /**
     * The scoped component this module was created under, stored as passed to the constructor;
     * none of the helpers shown here read it.
     */
    public final ScopedComponent scopedComponent;

    /**
     * provider0 to provider144 are 145 fields, each holding the SwitchingProvider with the same
     * number. A view model's dependency is reached by calling get on the field whose number
     * matches it, so the numbers must stay aligned with SwitchingProvider's ids.
     */
    public final Provider provider0;
    public final Provider provider1;
    public final Provider provider2;
    public final Provider provider3;
    public final Provider provider4;
    public final Provider provider5;
    public final Provider provider6;
    public final Provider provider7;
    public final Provider provider8;
    public final Provider provider9;
    public final Provider provider10;
    public final Provider provider11;
    public final Provider provider12;
    public final Provider provider13;
    public final Provider provider14;
    public final Provider provider15;
    public final Provider provider16;
    public final Provider provider17;
    public final Provider provider18;
    public final Provider provider19;
    public final Provider provider20;
    public final Provider provider21;
    public final Provider provider22;
    public final Provider provider23;
    public final Provider provider24;
    public final Provider provider25;
    public final Provider provider26;
    public final Provider provider27;
    public final Provider provider28;
    public final Provider provider29;
    public final Provider provider30;
    public final Provider provider31;
    public final Provider provider32;
    public final Provider provider33;
    public final Provider provider34;
    public final Provider provider35;
    public final Provider provider36;
    public final Provider provider37;
    public final Provider provider38;
    public final Provider provider39;
    public final Provider provider40;
    public final Provider provider41;
    public final Provider provider42;
    public final Provider provider43;
    public final Provider provider44;
    public final Provider provider45;
    public final Provider provider46;
    public final Provider provider47;
    public final Provider provider48;
    public final Provider provider49;
    public final Provider provider50;
    public final Provider provider51;
    public final Provider provider52;
    public final Provider provider53;
    public final Provider provider54;
    public final Provider provider55;
    public final Provider provider56;
    public final Provider provider57;
    public final Provider provider58;
    public final Provider provider59;
    public final Provider provider60;
    public final Provider provider61;
    public final Provider provider62;
    public final Provider provider63;
    public final Provider provider64;
    public final Provider provider65;
    public final Provider provider66;
    public final Provider provider67;
    public final Provider provider68;
    public final Provider provider69;
    public final Provider provider70;
    public final Provider provider71;
    public final Provider provider72;
    public final Provider provider73;
    public final Provider provider74;
    public final Provider provider75;
    public final Provider provider76;
    public final Provider provider77;
    public final Provider provider78;
    public final Provider provider79;
    public final Provider provider80;
    public final Provider provider81;
    public final Provider provider82;
    public final Provider provider83;
    public final Provider provider84;
    public final Provider provider85;
    public final Provider provider86;
    public final Provider provider87;
    public final Provider provider88;
    public final Provider provider89;
    public final Provider provider90;
    public final Provider provider91;
    public final Provider provider92;
    public final Provider provider93;
    public final Provider provider94;
    public final Provider provider95;
    public final Provider provider96;
    public final Provider provider97;
    public final Provider provider98;
    public final Provider provider99;
    public final Provider provider100;
    public final Provider provider101;
    public final Provider provider102;
    public final Provider provider103;
    public final Provider provider104;
    public final Provider provider105;
    public final Provider provider106;
    public final Provider provider107;
    public final Provider provider108;
    public final Provider provider109;
    public final Provider provider110;
    public final Provider provider111;
    public final Provider provider112;
    public final Provider provider113;
    public final Provider provider114;
    public final Provider provider115;
    public final Provider provider116;
    public final Provider provider117;
    public final Provider provider118;
    public final Provider provider119;
    public final Provider provider120;
    public final Provider provider121;
    public final Provider provider122;
    public final Provider provider123;
    public final Provider provider124;
    public final Provider provider125;
    public final Provider provider126;
    public final Provider provider127;
    public final Provider provider128;
    public final Provider provider129;
    public final Provider provider130;
    public final Provider provider131;
    public final Provider provider132;
    public final Provider provider133;
    public final Provider provider134;
    public final Provider provider135;
    public final Provider provider136;
    public final Provider provider137;
    public final Provider provider138;
    public final Provider provider139;
    public final Provider provider140;
    public final Provider provider141;
    public final Provider provider142;
    public final Provider provider143;
    /**
     * The last provider field; adding a view model means adding a field past this one and giving
     * it the next number, 145, in the constructor.
     */
    public final Provider provider144;

    /**
     * Builds all 145 providers eagerly, in field order. It never calls get, so no view model or
     * repository is created yet.
     */
    public ServiceModule(AppComponent singletonC, ScopedComponent scopedComponent) {
        this.singletonC = singletonC;
        this.scopedComponent = scopedComponent;
        // this is handed out while later provider fields are still null, so nothing reached from a
        // SwitchingProvider constructor may read this module's fields before construction returns.
        this.provider0 = new SwitchingProvider(singletonC, this, 0);
        this.provider1 = new SwitchingProvider(singletonC, this, 1);
        this.provider2 = new SwitchingProvider(singletonC, this, 2);
        this.provider3 = new SwitchingProvider(singletonC, this, 3);
        this.provider4 = new SwitchingProvider(singletonC, this, 4);
        this.provider5 = new SwitchingProvider(singletonC, this, 5);
        this.provider6 = new SwitchingProvider(singletonC, this, 6);
        this.provider7 = new SwitchingProvider(singletonC, this, 7);
        this.provider8 = new SwitchingProvider(singletonC, this, 8);
        this.provider9 = new SwitchingProvider(singletonC, this, 9);
        this.provider10 = new SwitchingProvider(singletonC, this, 10);
        this.provider11 = new SwitchingProvider(singletonC, this, 11);
        this.provider12 = new SwitchingProvider(singletonC, this, 12);
        this.provider13 = new SwitchingProvider(singletonC, this, 13);
        this.provider14 = new SwitchingProvider(singletonC, this, 14);
        this.provider15 = new SwitchingProvider(singletonC, this, 15);
        this.provider16 = new SwitchingProvider(singletonC, this, 16);
        this.provider17 = new SwitchingProvider(singletonC, this, 17);
        this.provider18 = new SwitchingProvider(singletonC, this, 18);
        this.provider19 = new SwitchingProvider(singletonC, this, 19);
        this.provider20 = new SwitchingProvider(singletonC, this, 20);
        this.provider21 = new SwitchingProvider(singletonC, this, 21);
        this.provider22 = new SwitchingProvider(singletonC, this, 22);
        this.provider23 = new SwitchingProvider(singletonC, this, 23);
        this.provider24 = new SwitchingProvider(singletonC, this, 24);
        this.provider25 = new SwitchingProvider(singletonC, this, 25);
        this.provider26 = new SwitchingProvider(singletonC, this, 26);
        this.provider27 = new SwitchingProvider(singletonC, this, 27);
        this.provider28 = new SwitchingProvider(singletonC, this, 28);
        this.provider29 = new SwitchingProvider(singletonC, this, 29);
        this.provider30 = new SwitchingProvider(singletonC, this, 30);
        this.provider31 = new SwitchingProvider(singletonC, this, 31);
        this.provider32 = new SwitchingProvider(singletonC, this, 32);
        this.provider33 = new SwitchingProvider(singletonC, this, 33);
        this.provider34 = new SwitchingProvider(singletonC, this, 34);
        this.provider35 = new SwitchingProvider(singletonC, this, 35);
        this.provider36 = new SwitchingProvider(singletonC, this, 36);
        this.provider37 = new SwitchingProvider(singletonC, this, 37);
        this.provider38 = new SwitchingProvider(singletonC, this, 38);
        this.provider39 = new SwitchingProvider(singletonC, this, 39);
        this.provider40 = new SwitchingProvider(singletonC, this, 40);
        this.provider41 = new SwitchingProvider(singletonC, this, 41);
        this.provider42 = new SwitchingProvider(singletonC, this, 42);
        this.provider43 = new SwitchingProvider(singletonC, this, 43);
        this.provider44 = new SwitchingProvider(singletonC, this, 44);
        this.provider45 = new SwitchingProvider(singletonC, this, 45);
        this.provider46 = new SwitchingProvider(singletonC, this, 46);
        this.provider47 = new SwitchingProvider(singletonC, this, 47);
        this.provider48 = new SwitchingProvider(singletonC, this, 48);
        this.provider49 = new SwitchingProvider(singletonC, this, 49);
        this.provider50 = new SwitchingProvider(singletonC, this, 50);
        this.provider51 = new SwitchingProvider(singletonC, this, 51);
        this.provider52 = new SwitchingProvider(singletonC, this, 52);
        this.provider53 = new SwitchingProvider(singletonC, this, 53);
        this.provider54 = new SwitchingProvider(singletonC, this, 54);
        this.provider55 = new SwitchingProvider(singletonC, this, 55);
        this.provider56 = new SwitchingProvider(singletonC, this, 56);
        this.provider57 = new SwitchingProvider(singletonC, this, 57);
        this.provider58 = new SwitchingProvider(singletonC, this, 58);
        this.provider59 = new SwitchingProvider(singletonC, this, 59);
        this.provider60 = new SwitchingProvider(singletonC, this, 60);
        this.provider61 = new SwitchingProvider(singletonC, this, 61);
        this.provider62 = new SwitchingProvider(singletonC, this, 62);
        this.provider63 = new SwitchingProvider(singletonC, this, 63);
        this.provider64 = new SwitchingProvider(singletonC, this, 64);
        this.provider65 = new SwitchingProvider(singletonC, this, 65);
        this.provider66 = new SwitchingProvider(singletonC, this, 66);
        this.provider67 = new SwitchingProvider(singletonC, this, 67);
        this.provider68 = new SwitchingProvider(singletonC, this, 68);
        this.provider69 = new SwitchingProvider(singletonC, this, 69);
        this.provider70 = new SwitchingProvider(singletonC, this, 70);
        this.provider71 = new SwitchingProvider(singletonC, this, 71);
        this.provider72 = new SwitchingProvider(singletonC, this, 72);
        this.provider73 = new SwitchingProvider(singletonC, this, 73);
        this.provider74 = new SwitchingProvider(singletonC, this, 74);
        this.provider75 = new SwitchingProvider(singletonC, this, 75);
        this.provider76 = new SwitchingProvider(singletonC, this, 76);
        this.provider77 = new SwitchingProvider(singletonC, this, 77);
        this.provider78 = new SwitchingProvider(singletonC, this, 78);
        this.provider79 = new SwitchingProvider(singletonC, this, 79);
        this.provider80 = new SwitchingProvider(singletonC, this, 80);
        this.provider81 = new SwitchingProvider(singletonC, this, 81);
        this.provider82 = new SwitchingProvider(singletonC, this, 82);
        this.provider83 = new SwitchingProvider(singletonC, this, 83);
        this.provider84 = new SwitchingProvider(singletonC, this, 84);
        this.provider85 = new SwitchingProvider(singletonC, this, 85);
        this.provider86 = new SwitchingProvider(singletonC, this, 86);
        this.provider87 = new SwitchingProvider(singletonC, this, 87);
        this.provider88 = new SwitchingProvider(singletonC, this, 88);
        this.provider89 = new SwitchingProvider(singletonC, this, 89);
        this.provider90 = new SwitchingProvider(singletonC, this, 90);
        this.provider91 = new SwitchingProvider(singletonC, this, 91);
        this.provider92 = new SwitchingProvider(singletonC, this, 92);
        this.provider93 = new SwitchingProvider(singletonC, this, 93);
        this.provider94 = new SwitchingProvider(singletonC, this, 94);
        this.provider95 = new SwitchingProvider(singletonC, this, 95);
        this.provider96 = new SwitchingProvider(singletonC, this, 96);
        this.provider97 = new SwitchingProvider(singletonC, this, 97);
        this.provider98 = new SwitchingProvider(singletonC, this, 98);
        this.provider99 = new SwitchingProvider(singletonC, this, 99);
        this.provider100 = new SwitchingProvider(singletonC, this, 100);
        this.provider101 = new SwitchingProvider(singletonC, this, 101);
        this.provider102 = new SwitchingProvider(singletonC, this, 102);
        this.provider103 = new SwitchingProvider(singletonC, this, 103);
        this.provider104 = new SwitchingProvider(singletonC, this, 104);
        this.provider105 = new SwitchingProvider(singletonC, this, 105);
        this.provider106 = new SwitchingProvider(singletonC, this, 106);
        this.provider107 = new SwitchingProvider(singletonC, this, 107);
        this.provider108 = new SwitchingProvider(singletonC, this, 108);
        this.provider109 = new SwitchingProvider(singletonC, this, 109);
        this.provider110 = new SwitchingProvider(singletonC, this, 110);
        this.provider111 = new SwitchingProvider(singletonC, this, 111);
        this.provider112 = new SwitchingProvider(singletonC, this, 112);
        this.provider113 = new SwitchingProvider(singletonC, this, 113);
        this.provider114 = new SwitchingProvider(singletonC, this, 114);
        this.provider115 = new SwitchingProvider(singletonC, this, 115);
        this.provider116 = new SwitchingProvider(singletonC, this, 116);
        this.provider117 = new SwitchingProvider(singletonC, this, 117);
        this.provider118 = new SwitchingProvider(singletonC, this, 118);
        this.provider119 = new SwitchingProvider(singletonC, this, 119);
        this.provider120 = new SwitchingProvider(singletonC, this, 120);
        this.provider121 = new SwitchingProvider(singletonC, this, 121);
        this.provider122 = new SwitchingProvider(singletonC, this, 122);
        this.provider123 = new SwitchingProvider(singletonC, this, 123);
        this.provider124 = new SwitchingProvider(singletonC, this, 124);
        this.provider125 = new SwitchingProvider(singletonC, this, 125);
        this.provider126 = new SwitchingProvider(singletonC, this, 126);
        this.provider127 = new SwitchingProvider(singletonC, this, 127);
        this.provider128 = new SwitchingProvider(singletonC, this, 128);
        this.provider129 = new SwitchingProvider(singletonC, this, 129);
        this.provider130 = new SwitchingProvider(singletonC, this, 130);
        this.provider131 = new SwitchingProvider(singletonC, this, 131);
        this.provider132 = new SwitchingProvider(singletonC, this, 132);
        this.provider133 = new SwitchingProvider(singletonC, this, 133);
        this.provider134 = new SwitchingProvider(singletonC, this, 134);
        this.provider135 = new SwitchingProvider(singletonC, this, 135);
        this.provider136 = new SwitchingProvider(singletonC, this, 136);
        this.provider137 = new SwitchingProvider(singletonC, this, 137);
        this.provider138 = new SwitchingProvider(singletonC, this, 138);
        this.provider139 = new SwitchingProvider(singletonC, this, 139);
        this.provider140 = new SwitchingProvider(singletonC, this, 140);
        this.provider141 = new SwitchingProvider(singletonC, this, 141);
        this.provider142 = new SwitchingProvider(singletonC, this, 142);
        this.provider143 = new SwitchingProvider(singletonC, this, 143);
        // After this line every provider field is set, and the module can be used.
        this.provider144 = new SwitchingProvider(singletonC, this, 144);
    }

    /**
     * The backend's API service (the app component's RestApi), wrapped for the repositories'
     * calls: kind 29 is the API helper whose target app/remote casts to the API interfaces.
     */
    public MultiTargetHandler createApiServiceWrapper() {
        // Wraps whatever providerJ returns in a new handler of kind 29 on each call. The backend
        // service itself comes from the app component, so only this wrapper is new and the service
        // underneath is shared.
        return new MultiTargetHandler(29, singletonC.providerJ.get());
    }

    /** The API client the repositories send their requests with. */
    public ApiClient buildServiceAdapter() {
        // Each call builds a new wrapper and a new ApiClient around it. Two repositories that each
        // call this get separate clients over the same backend service.
        return new ApiClient(createApiServiceWrapper());
    }

    /** The API client of the parent-side repositories; the same backend as buildServiceAdapter. */
    public ApiClient buildDefaultServiceAdapter() {
        // The body is the same as buildServiceAdapter's, so the two return equivalent but distinct
        // clients; a change to one does not reach the other.
        return new ApiClient(createApiServiceWrapper());
    }

    /** The uploader of photos, files and attachments. */
    public MediaUploader createUploader() {
        // Uses the application context, not an activity's, so an uploader held by a view model
        // does not keep an activity alive after it is destroyed.
        return new MediaUploader(singletonC.module.applicationContext);
    }

    /** The report repository that several view models keep as their cache of entities. */
    public ReportRepository3 createEntityCache() {
        // A new ReportRepository3 over a fresh ApiClient on each call, so two view models that
        // each call this do not share what it caches.
        return new ReportRepository3(buildServiceAdapter());
    }

    /** The time-sheet repository that several view models keep as their data cache. */
    public TimeSheetRepository createDataCache() {
        // Unlike createEntityCache, the TimeSheetRepository takes the raw wrapper from
        // createApiServiceWrapper rather than an ApiClient built around it.
        return new TimeSheetRepository(createApiServiceWrapper());
    }

    /**
     * The app's local data kept in its preference store (shop cart count, customer, favourites),
     * built as FragmentComponent.fragmentModel builds it.
     */
    public MultiTargetHandler createDataService() {
        // Wraps providerD's ApiWrapper in a CallAdapter and then in a handler of kind 28. The cast
        // fails with ClassCastException if providerD yields any other type. Each call builds a new
        // adapter and handler, while the store underneath is the app component's.
        return new MultiTargetHandler(28, new CallAdapter((ApiWrapper) singletonC.providerD.get()));
    }

    /** The loader of the centre config: the API client (primary) and the parent repository (secondary). */
    public MultiTypeHolder createLoader() {
        // One call builds two API clients and so two service wrappers: the first is passed
        // directly, and the second goes inside the new ParentRepository. The holder gets kind 6
        // and false as its flag.
        return new MultiTypeHolder(6, buildServiceAdapter(), new ParentRepository(buildDefaultServiceAdapter()), false);
    }

    /** The account store: the local account DAO, the sign-in flow and the API client. */
    public static ItemChildDetailBinding createRepository(ServiceModule module) {
        // Static and given the module explicitly, so it can be called through the module reference
        // alone. It combines the app component's account DAO and sign-in flow, whatever their
        // providers return, with a new ApiClient from buildServiceAdapter.
        return new ItemChildDetailBinding(module.singletonC.appDao.get(), module.singletonC.authFlow.get(),
                module.buildServiceAdapter());
    }
}

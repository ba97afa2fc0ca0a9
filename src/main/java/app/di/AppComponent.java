package app.di;

import app.store.AppModule;
import app.componenthost.ComponentHost;
import app.scopes.ScopeHolder;
import app.components.ComponentLifecycle;
import app.providers.Providers;
import app.providers.Supplier;

public final class AppComponent
    implements MibeNoChildFragmentComponent, ComponentHost, ScopeHolder, ComponentLifecycle {
  public final AppComponent self = this;

  public final AppModule module;

  public final Supplier providerC;
  public final Supplier providerD;
  public final Supplier providerE;
  public final Supplier providerF;
  public final Supplier providerG;
  public final Supplier providerH;
  public final Supplier providerI;
  public final Supplier providerJ;
  public final Supplier providerK;
  public final Supplier providerL;
  public final Supplier providerM;
  public final Supplier providerN;
  public final Supplier providerO;

  public AppComponent(AppModule module) {
    this.module = module;
    // Indexes do not follow field order: F uses 4 and G uses 3, M uses 9 and L uses 10, O uses 11
    // and N uses 12. Keep each field paired with its own index. Memoize makes repeated get calls
    // return one object.
    this.providerC = Providers.memoize(new ComponentProvider(this, 0));
    // FragmentComponent casts this provider's value to ApiWrapper, so index 1 must keep producing
    // one.
    this.providerD = Providers.memoize(new ComponentProvider(this, 1));
    this.providerE = Providers.memoize(new ComponentProvider(this, 2));
    this.providerF = Providers.memoize(new ComponentProvider(this, 4));
    this.providerG = Providers.memoize(new ComponentProvider(this, 3));
    this.providerH = Providers.memoize(new ComponentProvider(this, 5));
    this.providerI = Providers.memoize(new ComponentProvider(this, 6));
    this.providerJ = Providers.memoize(new ComponentProvider(this, 7));
    this.providerK = Providers.memoize(new ComponentProvider(this, 8));
    this.providerL = Providers.memoize(new ComponentProvider(this, 10));
    this.providerM = Providers.memoize(new ComponentProvider(this, 9));
    this.providerN = Providers.memoize(new ComponentProvider(this, 12));
    this.providerO = Providers.memoize(new ComponentProvider(this, 11));
  }
}

/*
 * Keeps the app-wide providers that lower components reach through it. The constructor stores the
 * module, builds thirteen ComponentProvider objects, and wraps each with Providers.memoize before
 * storing it. Each provider is given this component and one index from 0 to 12. Five of the
 * results are exposed again under typed alias fields. ViewModelComponent, ScopedComponent and
 * FragmentComponent each hold a reference to this object, and FragmentComponent reads providerD
 * from it.
 */
package app.di;

import android.content.ContentResolver;

import app.store.AppModule;
import app.componenthost.ComponentHost;
import app.scopes.ScopeHolder;
import app.components.ComponentLifecycle;
import app.providers.Providers;
import app.providers.Supplier;
import app.auth.AuthFlow;
import app.storefront.StorefrontRepository;

import java.util.Collections;
import java.util.Set;

import localdb.AppDao;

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

  // The names the component's readers use for the providers above (injectors, SwitchingProvider,
  // ServiceModule): each is the same memoized supplier as the provider it is set from.
  public final Supplier<AuthFlow> authFlow;
  public final Supplier<AuthFlow> authFlowProvider;
  public final Supplier<AppDao> appDao;
  public final Supplier<ContentResolver> contentUriResolver;
  public final Supplier<StorefrontRepository> accountInMemoryStore;

  /**
   * The alias fields are typed Supplier<...> while the provider fields are raw Supplier, so
   * copying one into the other is an unchecked conversion; this annotation silences that warning
   * for the whole constructor.
   */
  @SuppressWarnings("unchecked")
  public AppComponent(AppModule module) {
    // Assigned before any provider is built, so module is already set when each ComponentProvider
    // receives this partly built component as an argument.
    this.module = module;
    this.providerC = Providers.memoize(new ComponentProvider(this, 0));
    this.providerD = Providers.memoize(new ComponentProvider(this, 1));
    this.providerE = Providers.memoize(new ComponentProvider(this, 2));
    // Index 4 is used here and index 3 on the next line. The same swap happens for
    // providerL/providerM and providerN/providerO, so find a provider by its index argument, not
    // by its field letter.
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
    // Both names point to the very same object as providerC, so a call through any of the three
    // reaches one supplier.
    this.authFlow = providerC;
    this.authFlowProvider = providerC;
    // appDao takes providerG (index 3) and contentUriResolver takes providerF (index 4). These
    // copies must stay after the provider assignments, because Java rejects reading a final field
    // before it is assigned.
    this.appDao = providerG;
    this.contentUriResolver = providerF;
    this.accountInMemoryStore = providerI;
  }

  /** No flag turns off Hilt's fragment getContext fix in this app, so the set is empty. */
  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    return Collections.emptySet();
  }
}

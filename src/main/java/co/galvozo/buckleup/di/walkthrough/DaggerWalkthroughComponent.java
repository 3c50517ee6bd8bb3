/*
 * Builds the walkthrough object graph from a WalkthroughModule and hands one shared
 * WalkthroughPresenter to the walkthrough activity and its four fragments. The Builder must
 * receive a module before build(). The constructor then runs initialize, which wraps the view
 * factory and the presenter factory in DoubleCheck so each object is created at most once per
 * component instance. Every inject call asks the presenter provider for its value and passes it to
 * the matching members injector. As a result, the activity and all fragments injected by the same
 * component share one presenter and one view.
 */
package co.galvozo.buckleup.di.walkthrough;

import co.galvozo.buckleup.walkthrough.WalkthroughActivity;
import co.galvozo.buckleup.walkthrough.WalkthroughActivity_MembersInjector;
import co.galvozo.buckleup.walkthrough.WalkthroughPresenter;
import co.galvozo.buckleup.walkthrough.WalkthroughView;
import co.galvozo.buckleup.walkthrough.fragments.WalkthroughFragmentFour;
import co.galvozo.buckleup.walkthrough.fragments.WalkthroughFragmentFour_MembersInjector;
import co.galvozo.buckleup.walkthrough.fragments.WalkthroughFragmentOne;
import co.galvozo.buckleup.walkthrough.fragments.WalkthroughFragmentOne_MembersInjector;
import co.galvozo.buckleup.walkthrough.fragments.WalkthroughFragmentThree;
import co.galvozo.buckleup.walkthrough.fragments.WalkthroughFragmentThree_MembersInjector;
import co.galvozo.buckleup.walkthrough.fragments.WalkthroughFragmentTwo;
import co.galvozo.buckleup.walkthrough.fragments.WalkthroughFragmentTwo_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerWalkthroughComponent implements WalkthroughComponent {
  /**
   * Memoized provider of the view held by the module; the presenter provider reads from it, so
   * this field must be assigned first.
   */
  private Provider<WalkthroughView> getWalkthroughViewProvider;

  private Provider<WalkthroughPresenter> walkthroughPresenterProvider;

  private DaggerWalkthroughComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Order matters: the presenter factory captures getWalkthroughViewProvider as an argument, so
    // the field must already hold a provider when the presenter provider is built next; swapping
    // the two assignments would pass null into that factory.
    this.getWalkthroughViewProvider =
        DoubleCheck.provider(WalkthroughModule_GetWalkthroughViewFactory.create(builder.walkthroughModule));
    this.walkthroughPresenterProvider =
        DoubleCheck.provider(
            WalkthroughModule_WalkthroughPresenterFactory.create(
                builder.walkthroughModule, getWalkthroughViewProvider));
  }

  @Override
  public void inject(WalkthroughActivity target) {
    injectWalkthroughActivity(target);
  }

  @Override
  public void inject(WalkthroughFragmentOne target) {
    injectWalkthroughFragmentOne(target);
  }

  @Override
  public void inject(WalkthroughFragmentTwo target) {
    injectWalkthroughFragmentTwo(target);
  }

  @Override
  public void inject(WalkthroughFragmentThree target) {
    injectWalkthroughFragmentThree(target);
  }

  @Override
  public void inject(WalkthroughFragmentFour target) {
    injectWalkthroughFragmentFour(target);
  }

  /**
   * The first get() builds the presenter and, through its factory, fetches the view; later calls
   * return the same instance from DoubleCheck. The instance is returned for chaining, though the
   * public inject methods ignore it.
   */
  private WalkthroughActivity injectWalkthroughActivity(WalkthroughActivity instance) {
    WalkthroughActivity_MembersInjector.injectWalkthroughPresenter(instance, walkthroughPresenterProvider.get());
    return instance;
  }

  private WalkthroughFragmentOne injectWalkthroughFragmentOne(WalkthroughFragmentOne instance) {
    WalkthroughFragmentOne_MembersInjector.injectWalkthroughPresenter(instance, walkthroughPresenterProvider.get());
    return instance;
  }

  private WalkthroughFragmentTwo injectWalkthroughFragmentTwo(WalkthroughFragmentTwo instance) {
    WalkthroughFragmentTwo_MembersInjector.injectWalkthroughPresenter(instance, walkthroughPresenterProvider.get());
    return instance;
  }

  private WalkthroughFragmentThree injectWalkthroughFragmentThree(WalkthroughFragmentThree instance) {
    WalkthroughFragmentThree_MembersInjector.injectWalkthroughPresenter(instance, walkthroughPresenterProvider.get());
    return instance;
  }

  private WalkthroughFragmentFour injectWalkthroughFragmentFour(WalkthroughFragmentFour instance) {
    WalkthroughFragmentFour_MembersInjector.injectWalkthroughPresenter(instance, walkthroughPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private WalkthroughModule walkthroughModule;

    private Builder() {
    }

    public Builder walkthroughModule(WalkthroughModule walkthroughModule) {
      // Rejects null at once with a NullPointerException, so build() only fails when this setter
      // was never called.
      this.walkthroughModule = Preconditions.checkNotNull(walkthroughModule);
      return this;
    }

    public WalkthroughComponent build() {
      // WalkthroughModule has no no-argument constructor, so the builder cannot make a default one
      // and requires the caller to set it.
      if (walkthroughModule == null) {
        throw new IllegalStateException(WalkthroughModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerWalkthroughComponent(this);
    }
  }
}

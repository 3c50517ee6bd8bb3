/*
 * Builds a new BlockPresenterImpl on each get(). Values from the three providers go into the
 * constructor, and then blockView, compositeDisposable and profileService are set again through
 * the members injector. Each provider is therefore asked twice per instance, and the injected
 * fields keep the second result. If a provider hands out a new object on every call, that result
 * can differ from what the constructor received.
 */
package co.galvozo.buckleup.profile.block;

import co.galvozo.buckleup.api.ProfileService;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class BlockPresenterImpl_Factory implements Factory<BlockPresenterImpl> {
  private final Provider<BlockView> blockViewProvider;

  private final Provider<ProfileService> profileServiceProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public BlockPresenterImpl_Factory(Provider<BlockView> blockViewProvider,
      Provider<ProfileService> profileServiceProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.blockViewProvider = blockViewProvider;
    this.profileServiceProvider = profileServiceProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public BlockPresenterImpl get() {
    // Delegates to provideInstance every time; nothing is cached here.
    return provideInstance(blockViewProvider, profileServiceProvider, compositeDisposableProvider);
  }

  public static BlockPresenterImpl provideInstance(Provider<BlockView> blockViewProvider,
      Provider<ProfileService> profileServiceProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    BlockPresenterImpl instance = new BlockPresenterImpl(blockViewProvider.get(), profileServiceProvider.get(), compositeDisposableProvider.get());
    // The field writes run in this order after construction, so they overwrite any values the
    // constructor assigned to those fields.
    BlockPresenterImpl_MembersInjector.injectBlockView(instance, blockViewProvider.get());
    BlockPresenterImpl_MembersInjector.injectCompositeDisposable(instance, compositeDisposableProvider.get());
    BlockPresenterImpl_MembersInjector.injectProfileService(instance, profileServiceProvider.get());
    return instance;
  }

  public static BlockPresenterImpl_Factory create(Provider<BlockView> blockViewProvider,
      Provider<ProfileService> profileServiceProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new BlockPresenterImpl_Factory(blockViewProvider, profileServiceProvider, compositeDisposableProvider);
  }

  /**
   * Constructs directly from ready values, without the later field injection.
   */
  public static BlockPresenterImpl newBlockPresenterImpl(BlockView blockView,
      ProfileService profileService, CompositeDisposable compositeDisposable) {
    return new BlockPresenterImpl(blockView, profileService, compositeDisposable);
  }
}

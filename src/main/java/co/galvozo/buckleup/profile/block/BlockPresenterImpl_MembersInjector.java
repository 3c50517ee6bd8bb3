/*
 * Assigns BlockPresenterImpl's blockView, compositeDisposable and profileService fields. Each
 * injectMembers call asks each provider once. The static inject methods are also used by the
 * factory right after construction, which is why the three fields must be visible within the
 * package.
 */
package co.galvozo.buckleup.profile.block;

import co.galvozo.buckleup.api.ProfileService;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class BlockPresenterImpl_MembersInjector implements MembersInjector<BlockPresenterImpl> {
  private final Provider<BlockView> blockViewProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<ProfileService> profileServiceProvider;

  public BlockPresenterImpl_MembersInjector(Provider<BlockView> blockViewProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ProfileService> profileServiceProvider) {
    this.blockViewProvider = blockViewProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.profileServiceProvider = profileServiceProvider;
  }

  public static MembersInjector<BlockPresenterImpl> create(
      Provider<BlockView> blockViewProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ProfileService> profileServiceProvider) {
    return new BlockPresenterImpl_MembersInjector(blockViewProvider, compositeDisposableProvider, profileServiceProvider);
  }

  @Override
  public void injectMembers(BlockPresenterImpl instance) {
    // View first, then disposable container, then service; each setter is independent of the
    // others.
    injectBlockView(instance, blockViewProvider.get());
    injectCompositeDisposable(instance, compositeDisposableProvider.get());
    injectProfileService(instance, profileServiceProvider.get());
  }

  public static void injectBlockView(BlockPresenterImpl instance, BlockView blockView) {
    // Replaces whatever the field held before, including any value set by the constructor.
    instance.blockView = blockView;
  }

  public static void injectCompositeDisposable(BlockPresenterImpl instance,
      CompositeDisposable compositeDisposable) {
    instance.compositeDisposable = compositeDisposable;
  }

  public static void injectProfileService(BlockPresenterImpl instance,
      ProfileService profileService) {
    instance.profileService = profileService;
  }
}

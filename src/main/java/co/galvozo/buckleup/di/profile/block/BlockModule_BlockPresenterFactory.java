/*
 * Builds a BlockPresenter from three providers: the BlockView, the ProfileService and a
 * CompositeDisposable. provideInstance resolves all three at call time and passes them to
 * proxyBlockPresenter, which calls BlockModule.blockPresenter and throws a NullPointerException on
 * a null result. The constructor and create only store the module and providers, so nothing is
 * built until get runs.
 */
package co.galvozo.buckleup.di.profile.block;

import co.galvozo.buckleup.api.ProfileService;
import co.galvozo.buckleup.profile.block.BlockPresenter;
import co.galvozo.buckleup.profile.block.BlockView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class BlockModule_BlockPresenterFactory implements Factory<BlockPresenter> {
  private final BlockModule module;

  private final Provider<BlockView> blockViewProvider;

  private final Provider<ProfileService> profileServiceProvider;

  /**
   * Each provider is called once per get. Whether the presenter shares a service or disposable
   * with other objects depends on the providers supplied, not on this class.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public BlockModule_BlockPresenterFactory(BlockModule module, Provider<BlockView> blockViewProvider, Provider<ProfileService> profileServiceProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.blockViewProvider = blockViewProvider;
    this.profileServiceProvider = profileServiceProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public BlockPresenter get() {
    return provideInstance(module, blockViewProvider, profileServiceProvider, compositeDisposableProvider);
  }

  public static BlockPresenter provideInstance(BlockModule module, Provider<BlockView> blockViewProvider, Provider<ProfileService> profileServiceProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    // Arguments are evaluated left to right, so the view is fetched before the service and the
    // disposable. If an earlier provider throws, the later ones are never called.
    return proxyBlockPresenter(module, blockViewProvider.get(), profileServiceProvider.get(), compositeDisposableProvider.get());
  }

  public static BlockModule_BlockPresenterFactory create(BlockModule module, Provider<BlockView> blockViewProvider, Provider<ProfileService> profileServiceProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    return new BlockModule_BlockPresenterFactory(module, blockViewProvider, profileServiceProvider, compositeDisposableProvider);
  }

  public static BlockPresenter proxyBlockPresenter(BlockModule instance, BlockView view, ProfileService service, CompositeDisposable disposable) {
    return Preconditions.checkNotNull(instance.blockPresenter(view, service, disposable),"Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Fills BlockActivity's package-visible blockPresenter field. injectMembers takes one presenter
 * from the provider for each call and writes it through the static injectBlockPresenter.
 */
package co.galvozo.buckleup.profile.block;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BlockActivity_MembersInjector implements MembersInjector<BlockActivity> {
  private final Provider<BlockPresenter> blockPresenterProvider;

  public BlockActivity_MembersInjector(Provider<BlockPresenter> blockPresenterProvider) {
    this.blockPresenterProvider = blockPresenterProvider;
  }

  public static MembersInjector<BlockActivity> create(
      Provider<BlockPresenter> blockPresenterProvider) {
    return new BlockActivity_MembersInjector(blockPresenterProvider);
  }

  @Override
  public void injectMembers(BlockActivity instance) {
    injectBlockPresenter(instance, blockPresenterProvider.get());
  }

  public static void injectBlockPresenter(BlockActivity instance, BlockPresenter blockPresenter) {
    // A direct field write, so the field cannot be private.
    instance.blockPresenter = blockPresenter;
  }
}

/*
 * Dagger members injector that fills the onBoardPresenter field of an OnBoardActivity. create
 * wraps a Provider in a new injector, and injectMembers takes a presenter from that provider on
 * each call. The static injectOnBoardPresenter does the assignment and can be called on its own.
 */
package co.galvozo.buckleup.onboard.onboard;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnBoardActivity_MembersInjector implements MembersInjector<OnBoardActivity> {

    private final Provider<OnBoardPresenter> onBoardPresenterProvider;

    public OnBoardActivity_MembersInjector(Provider<OnBoardPresenter> onBoardPresenterProvider) {
        this.onBoardPresenterProvider = onBoardPresenterProvider;
    }

    public static MembersInjector<OnBoardActivity> create(Provider<OnBoardPresenter> onBoardPresenterProvider) {
        return new OnBoardActivity_MembersInjector(onBoardPresenterProvider);
    }

    @Override
    public void injectMembers(OnBoardActivity instance) {

        // Asks the provider again on every injection, so whether the presenter is shared depends
        // on the provider's scope.
        injectOnBoardPresenter(instance, onBoardPresenterProvider.get());
    }

    public static void injectOnBoardPresenter(OnBoardActivity instance,
                                                             OnBoardPresenter onBoardPresenter) {
        instance.onBoardPresenter = onBoardPresenter;
    }
}

/*
 * Dagger members injector that sets the onBoardPresenter field of a FragmentPersonalInfo from a
 * Provider. create wraps the provider in a new injector. injectMembers asks the provider for a
 * presenter on each call and hands it to the static injectOnBoardPresenter. That method does the
 * plain field assignment and can also be called directly.
 */
package co.galvozo.buckleup.onboard;

import co.galvozo.buckleup.onboard.onboard.OnBoardPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentPersonalInfo_MembersInjector implements MembersInjector<FragmentPersonalInfo> {

    private final Provider<OnBoardPresenter> onBoardPresenterProvider;

    public FragmentPersonalInfo_MembersInjector(Provider<OnBoardPresenter> onBoardPresenterProvider) {
        this.onBoardPresenterProvider = onBoardPresenterProvider;
    }

    public static MembersInjector<FragmentPersonalInfo> create(Provider<OnBoardPresenter> onBoardPresenterProvider) {
        return new FragmentPersonalInfo_MembersInjector(onBoardPresenterProvider);
    }

    @Override
    public void injectMembers(FragmentPersonalInfo instance) {

        // Calls get() on every injection, so whether fragments share one presenter depends on the
        // provider's scope.
        injectOnBoardPresenter(instance, onBoardPresenterProvider.get());
    }

    public static void injectOnBoardPresenter(FragmentPersonalInfo instance,
                                                             OnBoardPresenter onBoardPresenter) {
        instance.onBoardPresenter = onBoardPresenter;
    }
}

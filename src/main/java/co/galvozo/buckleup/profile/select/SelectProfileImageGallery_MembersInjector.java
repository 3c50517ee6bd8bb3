/*
 * Sets the presenter field of SelectProfileImageGallery from a provider. The field is
 * package-visible, which lets the static method assign it directly.
 */
package co.galvozo.buckleup.profile.select;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectProfileImageGallery_MembersInjector implements MembersInjector<SelectProfileImageGallery> {
    private final Provider<SelectProfilePresenter> selectProfilePresenterProvider;

    public SelectProfileImageGallery_MembersInjector(Provider<SelectProfilePresenter> selectProfilePresenterProvider) {
        this.selectProfilePresenterProvider = selectProfilePresenterProvider;
    }

    public static MembersInjector<SelectProfileImageGallery> create(Provider<SelectProfilePresenter> selectProfilePresenterProvider) {
        return new SelectProfileImageGallery_MembersInjector(selectProfilePresenterProvider);
    }

    @Override
    public void injectMembers(SelectProfileImageGallery instance) {
        // A presenter is fetched from the provider on each injection, so the provider's scope
        // decides whether instances are shared.
        injectSelectProfilePresenter(instance, selectProfilePresenterProvider.get());
    }

    public static void injectSelectProfilePresenter(SelectProfileImageGallery instance, SelectProfilePresenter selectProfilePresenter) {
        instance.selectProfilePresenter = selectProfilePresenter;
    }
}

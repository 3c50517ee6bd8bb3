/*
 * Declares the custom-scoped injector that fills a ProfileGallery's dependencies from
 * ProfileGalleryModule.
 */
package co.galvozo.buckleup.di.profile.gallery;

import co.galvozo.buckleup.di.scope.CustomScope;
import co.galvozo.buckleup.profile.gallery.ProfileGallery;

import dagger.Component;

@CustomScope
@Component(modules = ProfileGalleryModule.class)
public interface ProfileGalleryComponent {
    void inject(ProfileGallery activity);
}

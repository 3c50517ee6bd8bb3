/*
 * Declares the scoped injector that fills a SelectProfileImageGallery's presenter from
 * SelectModule bindings.
 */
package co.galvozo.buckleup.di.profile.select;

import co.galvozo.buckleup.di.scope.CustomScope;
import co.galvozo.buckleup.profile.select.SelectProfileImageGallery;

import dagger.Component;

@CustomScope
@Component(modules = SelectModule.class)
public interface SelectComponent {
    void inject(SelectProfileImageGallery gallery);
}

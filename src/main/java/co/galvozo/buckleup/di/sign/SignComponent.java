/*
 * Declares the injection entry point for FacebookLoginActivity, backed by SignModule, with
 * CustomScope bindings held once per component.
 */
package co.galvozo.buckleup.di.sign;

import co.galvozo.buckleup.di.scope.CustomScope;
import co.galvozo.buckleup.signup.FacebookLoginActivity;

import dagger.Component;

/**
 * Main component for object creation
 */
@CustomScope
@Component(modules = SignModule.class)
public interface SignComponent {
    void inject(FacebookLoginActivity facebookLoginActivity);

}

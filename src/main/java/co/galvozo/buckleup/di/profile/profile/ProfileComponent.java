/*
 * Declares the profile injection entry points, one for the profile activity and one each for five
 * profile fragments, all served from ProfileModule under CustomScope, so the scoped bindings are
 * shared for the life of one component instance.
 */
package co.galvozo.buckleup.di.profile.profile;

import co.galvozo.buckleup.di.scope.CustomScope;
import co.galvozo.buckleup.profile.FragmentAbout;
import co.galvozo.buckleup.profile.FragmentGhostMode;
import co.galvozo.buckleup.profile.FragmentPreferences;
import co.galvozo.buckleup.profile.FragmentProfile;
import co.galvozo.buckleup.profile.FragmentSettings;
import co.galvozo.buckleup.profile.profile.ProfileActivity;

import dagger.Component;

/**
 * CustomScope here matches the scope on every ProfileModule binding, and Dagger requires a
 * component to carry the scope of the scoped bindings it owns.
 */
@CustomScope
@Component(modules = ProfileModule.class)
public interface ProfileComponent {
    void inject(ProfileActivity profileActivity);

    void inject(FragmentPreferences fragmentPreferences);

    void inject(FragmentProfile fragmentProfile);

    void inject(FragmentSettings fragmentSettings);

    void inject(FragmentAbout fragmentAbout);

    void inject(FragmentGhostMode fragmentGhostMode);
}

/*
 * Declares the what's-new injection entry points; the activity, PrivacyFragment and
 * CommuterCampaign injected from one CustomScope component share its scoped bindings from
 * WhatsNewModule.
 */
package co.galvozo.buckleup.di.whatsnew;

import co.galvozo.buckleup.di.scope.CustomScope;
import co.galvozo.buckleup.whatsnew.WhatsNewActivity;
import co.galvozo.buckleup.whatsnew.extensions.CommuterCampaign;
import co.galvozo.buckleup.whatsnew.extensions.PrivacyFragment;

import dagger.Component;

@CustomScope
@Component(modules = {
        WhatsNewModule.class
})
public interface WhatsNewComponent {
    void inject(WhatsNewActivity target);
    void inject(PrivacyFragment target);
    void inject(CommuterCampaign target);
}

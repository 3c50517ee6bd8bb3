package co.galvozo.buckleup.di.onboard;

import co.galvozo.buckleup.di.scope.CustomScope;
import co.galvozo.buckleup.onboard.FragmentPersonalInfo;
import co.galvozo.buckleup.onboard.onboard.OnBoardActivity;

import dagger.Component;

/**
 * We need to link an activity or Fragment which needs dependency injection with the component
 */
@CustomScope
@Component(modules = OnBoardModule.class)
public interface OnBoardComponent {
    void inject(OnBoardActivity onBoardActivity);
    void inject(FragmentPersonalInfo fragmentPersonalInfo);

}

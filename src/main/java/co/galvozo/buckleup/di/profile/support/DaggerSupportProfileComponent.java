/*
 * Builds the object graph for the support screen and injects a SupportPresenter into a
 * SupportActivity. A caller gets a Builder, supplies a SupportProfileModule and calls build, and
 * the constructor then wires two providers. Each provider is wrapped in DoubleCheck, so the view
 * and the presenter are created at most once per component instance. The presenter provider reads
 * the view provider, so initialize must create the view provider first.
 */
package co.galvozo.buckleup.di.profile.support;

import co.galvozo.buckleup.profile.support.SupportActivity;
import co.galvozo.buckleup.profile.support.SupportActivity_MembersInjector;
import co.galvozo.buckleup.profile.support.SupportPresenter;
import co.galvozo.buckleup.profile.support.SupportView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSupportProfileComponent implements SupportProfileComponent {
    private Provider<SupportPresenter> supportPresenterProvider;
    private Provider<SupportView> getSupportViewProvider;

    private DaggerSupportProfileComponent(Builder builder) {

        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // This provider is built before the presenter provider because the next line captures this
        // field; swapping the two lines would hand the presenter factory a null provider, and the
        // first inject would then fail.
        this.getSupportViewProvider = DoubleCheck.provider(SupportProfileModule_GetSupportViewFactory.create(builder.supportProfileModule));
        this.supportPresenterProvider = DoubleCheck.provider(SupportProfileModule_SupportPresenterFactory.create(builder.supportProfileModule, getSupportViewProvider));
    }

    @Override
    public void inject(SupportActivity supportActivity) {
        injectSupportActivity(supportActivity);
    }

    private SupportActivity injectSupportActivity(SupportActivity instance) {
        // The provider is wrapped in DoubleCheck, so injecting two activities through one
        // component gives both the same presenter instance; a fresh component is needed for a
        // fresh presenter.
        SupportActivity_MembersInjector.injectSupportPresenter(instance, supportPresenterProvider.get());
        return instance;
    }

    public static final class Builder {
        private SupportProfileModule supportProfileModule;

        private Builder() {
        }

        public SupportProfileComponent build() {
            // The module has no default because it carries the view, so build fails here rather
            // than producing factories that hold a null module.
            if (supportProfileModule == null) {
                throw new IllegalStateException(SupportProfileModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerSupportProfileComponent(this);
        }

        public Builder supportProfileModule(SupportProfileModule supportProfileModule) {
            // Null is rejected at this point, so build can only see a null module if this setter
            // was never called.
            this.supportProfileModule = Preconditions.checkNotNull(supportProfileModule);
            return this;
        }
    }
}

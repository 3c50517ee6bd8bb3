/*
 * Adapts SupportProfileModule.getSupportView to a Factory, so the component can ask for the view
 * only when it is needed. get passes the stored module through provideInstance to
 * proxyGetSupportView, which calls the module and rejects a null result.
 */
package co.galvozo.buckleup.di.profile.support;

import co.galvozo.buckleup.profile.support.SupportView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SupportProfileModule_GetSupportViewFactory implements Factory<SupportView> {
    private final SupportProfileModule module;

    public SupportProfileModule_GetSupportViewFactory(SupportProfileModule supportProfileModule) {
        this.module = supportProfileModule;
    }

    @Override
    public SupportView get() {
        return provideInstance(this.module);
    }

    public static SupportView provideInstance(SupportProfileModule supportProfileModule) {
        return proxyGetSupportView(supportProfileModule);
    }

    public static SupportProfileModule_GetSupportViewFactory create(SupportProfileModule supportProfileModule) {
        return new SupportProfileModule_GetSupportViewFactory(supportProfileModule);
    }

    /**
     * If the module was constructed with a null view, nothing fails at construction time; this
     * check throws NullPointerException with the message below on the first request for the view.
     */
    public static SupportView proxyGetSupportView(SupportProfileModule instance) {
        return Preconditions.checkNotNull(instance.getSupportView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}

/*
 * Dagger factory that creates PinterestInteractorImpl through its no-argument constructor. With no
 * dependencies, create hands out one shared factory, while get, provideInstance and
 * newPinterestInteractorImpl each return a new interactor.
 */
package co.galvozo.buckleup.profile.profile.pinterest;

import dagger.internal.Factory;

public final class PinterestInteractorImpl_Factory implements Factory<PinterestInteractorImpl> {
  private static final PinterestInteractorImpl_Factory INSTANCE = new PinterestInteractorImpl_Factory();

  @Override
  public PinterestInteractorImpl get() {  
    return provideInstance();
  }
  
  public static PinterestInteractorImpl provideInstance() {  
    return new PinterestInteractorImpl();
  }
  
  public static PinterestInteractorImpl_Factory create() {  
    return INSTANCE;
  }
  
  public static PinterestInteractorImpl newPinterestInteractorImpl() {  
    return new PinterestInteractorImpl();
  }
}

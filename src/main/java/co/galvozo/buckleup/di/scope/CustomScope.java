package co.galvozo.buckleup.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Annotation for custom scope
 */

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface CustomScope {
}

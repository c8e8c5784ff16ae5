/*
 * Factory contract that builds a ProviderFactory from a model class and an extras argument.
 */
package callback;

import z2.f;

public interface ProviderFactory {
    ProviderFactory create(Class<?> modelClass, f extras);
}

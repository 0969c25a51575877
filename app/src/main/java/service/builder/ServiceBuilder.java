/*
 * Builder that takes an Android Service and yields a Hilt ServiceComponent.
 */
package service.builder;

import android.app.Service;

import dagger.hilt.android.components.ServiceComponent;

public interface ServiceBuilder {
    ServiceBuilder withService(Service service);
    ServiceComponent build();
}

package service.builder;

import android.app.Service;

import component.ComponentAdapter;

/**
 * Builder that is given a Service and then produces its ComponentAdapter.
 */
public interface ServiceBuilder {
    ServiceBuilder withService(Service service);
    ComponentAdapter build();
}

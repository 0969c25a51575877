package app.privacy2;

import supplier.Supplier2;

import di.AppContexts;

public final class ServiceFactory implements Supplier2 {

    /**
     * Every call asks the provider for a new API and passes it through AppContexts.provide.
     */
    public static PrivacyApi buildSession() {
        return AppContexts.provide(NlpServiceProvider.INSTANCE.createApi());
    }
}

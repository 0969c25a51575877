package app.privacy2;

import supplier.Supplier2;

import dagger.internal.Preconditions;

public final class ServiceFactory implements Supplier2<PrivacyApi> {

    @Override
    public PrivacyApi get() {
        return buildSession();
    }

    /**
     * Every call asks the provider for a new API and passes it through Preconditions.checkNotNullFromProvides.
     */
    public static PrivacyApi buildSession() {
        return Preconditions.checkNotNullFromProvides(NlpServiceProvider.INSTANCE.createApi());
    }
}

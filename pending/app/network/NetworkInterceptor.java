/*
 * Runs two policy checks, first on the outgoing request and then on the network state, before
 * executing the call and returning its response. A check that throws stops the call before it
 * runs.
 */
package app.network;

import androidx.annotation.NonNull;

import chain.InterceptorChain;

import net.jalvovia.HttpCall;

import interceptor.Interceptor;

import java.io.IOException;

import core.AppContext;

public class NetworkInterceptor implements Interceptor {

    @NonNull
    @Override
    public HttpCall.HttpResponse intercept(InterceptorChain chain) throws IOException {
        AppContext.get().networkPolicy().checkRequest(chain.getRequest());
        AppContext.get().networkPolicy().checkNetwork();
        return chain.getCall().execute();
    }
}

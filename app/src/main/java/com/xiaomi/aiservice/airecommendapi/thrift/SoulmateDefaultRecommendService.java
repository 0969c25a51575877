/*
 * Provides a service layer whose client, async client and processor types sit on top of
 * AiSoulmateDomainRecommendService. Client.Factory builds synchronous clients from either one
 * shared protocol or separate input and output protocols. AsyncClient.Factory keeps a client
 * manager and a protocol factory and pairs them with each nonblocking transport it is given. The
 * Processor is built from an Iface handler, which it passes to the base processor.
 */
package com.xiaomi.aiservice.airecommendapi.thrift;

import org.apache.thrift.TServiceClient;

import org.apache.thrift.protocol.TProtocolFactory;
import org.apache.thrift.protocol.TProtocol;

import org.apache.thrift.transport.TNonblockingTransport;

import org.slf4j.LoggerFactory;

import org.slf4j.Logger;

import org.apache.thrift.async.TAsyncClientManager;

/**
 * This service declares no calls of its own. Every nested type only extends the matching
 * AiSoulmateDomainRecommendService type, so its methods are the base service's methods.
 */
public class SoulmateDefaultRecommendService {

        public interface Iface extends AiSoulmateDomainRecommendService.Iface {
        }

        public interface AsyncIface extends AiSoulmateDomainRecommendService.AsyncIface {
        }

        public static class Client extends AiSoulmateDomainRecommendService.Client implements Iface {

                /**
                 * Holds no state, so one factory can build any number of clients, and each call
                 * returns a new Client.
                 */
                public static class Factory {
                        public Factory() {}
                        public TServiceClient getClient(TProtocol prot)
                         {
                                // The static return type is TServiceClient, so callers that need
                                // the service methods must cast to Client or Iface.
                                return new Client(prot);
                        }

                        /**
                         * Use this overload when reading and writing go through different protocol
                         * objects.
                         */
                        public TServiceClient getClient(TProtocol iprot, TProtocol oprot) {
                                return new Client(iprot, oprot);
                        }
                }

                /**
                 * The single protocol is used for both reading and writing.
                 */
                public Client(TProtocol prot)  {
                        this(prot, prot);
                }

                /**
                 * The one-argument constructor reaches this constructor by passing the same
                 * protocol twice.
                 */
                public Client(TProtocol iprot, TProtocol oprot)  {
                        super(iprot, oprot);
                }

                
                /**
                 * These overrides only delegate to the base client and add no behaviour.
                 */
                @Override
                public TProtocol getInputProtocol() {
                    return super.getInputProtocol();
                }

                @Override
                public TProtocol getOutputProtocol() {
                    return super.getOutputProtocol();
                }

        }

        public static class AsyncClient extends AiSoulmateDomainRecommendService.AsyncClient implements AsyncIface {
                        public static class Factory {
                                /**
                                 * Both fields are set once in the constructor and shared by every
                                 * async client this factory creates.
                                 */
                                private TAsyncClientManager clientManager;
                                private TProtocolFactory protocolFactory;

                                public Factory(TAsyncClientManager clientManager, TProtocolFactory protocolFactory) {
                                        this.clientManager = clientManager;
                                        this.protocolFactory = protocolFactory;

                                }
                                public AsyncClient getAsyncClient(TNonblockingTransport sock) {

                                        // The AsyncClient constructor takes the protocol factory
                                        // first and the manager second, the reverse of this
                                        // factory's constructor order.
                                        return new AsyncClient(protocolFactory, clientManager, sock);
                                }
                        }

                        /**
                         * All arguments are passed unchanged to the base async client.
                         */
                        public AsyncClient(TProtocolFactory protocolFactory, TAsyncClientManager clientManager, TNonblockingTransport sock) {
                                super(protocolFactory, clientManager, sock);
                        }

                }

                public static class Processor  extends AiSoulmateDomainRecommendService.Processor{
                private final static Logger LOGGER = LoggerFactory.getLogger(Processor.class.getName());

        private Iface iface_;
        /**
         * The handler goes to the base processor and is also kept in iface_.
         */
        public Processor( Iface iface) {
            // Java requires the super call first, so the base processor gets the handler before
            // iface_ is assigned.
            super( iface);
            iface_ = iface;
        }
        
        @Override
        public boolean process(TProtocol iprot, TProtocol oprot) {
            throw null;
        }
        

                }
                
}

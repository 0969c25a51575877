/*
 * Defines a class-schedule recommendation service type that adds no calls of its own and takes
 * every operation from AiSoulmateDomainRecommendService. Its interfaces, synchronous client,
 * asynchronous client and processor each extend their counterparts in that service. The factories
 * build clients from caller-supplied protocols or transports.
 */
package com.xiaomi.aiservice.airecommendapi.thrift;

import org.apache.thrift.TServiceClient;

import org.apache.thrift.protocol.TProtocolFactory;
import org.apache.thrift.protocol.TProtocol;

import org.apache.thrift.transport.TNonblockingTransport;

import org.slf4j.LoggerFactory;

import org.slf4j.Logger;

import org.apache.thrift.async.TAsyncClientManager;

public class SoulmateClassScheduleRecommendService {

        /**
         * Empty: an implementation provides exactly the methods of the base service's Iface.
         */
        public interface Iface extends AiSoulmateDomainRecommendService.Iface {
        }

        public interface AsyncIface extends AiSoulmateDomainRecommendService.AsyncIface {
        }

        public static class Client extends AiSoulmateDomainRecommendService.Client implements Iface {

                /**
                 * Returns clients as TServiceClient, so callers that want the service methods must
                 * cast the result to Client.
                 */
                public static class Factory {
                        public Factory() {}
                        public TServiceClient getClient(TProtocol prot)
                         {
                                return new Client(prot);
                        }

                        public TServiceClient getClient(TProtocol iprot, TProtocol oprot) {
                                return new Client(iprot, oprot);
                        }
                }

                /**
                 * Uses one protocol for both directions, which suits a single bidirectional
                 * transport.
                 */
                public Client(TProtocol prot)  {
                        this(prot, prot);
                }

                public Client(TProtocol iprot, TProtocol oprot)  {
                        super(iprot, oprot);
                }

                
                /**
                 * Both overrides only hand the call to the base client's protocols.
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
                        /**
                         * Holds the manager and protocol factory set in its constructor, and each
                         * getAsyncClient call builds a new AsyncClient on the given nonblocking
                         * transport.
                         */
                        public static class Factory {
                                private TAsyncClientManager clientManager;
                                private TProtocolFactory protocolFactory;

                                public Factory(TAsyncClientManager clientManager, TProtocolFactory protocolFactory) {
                                        this.clientManager = clientManager;
                                        this.protocolFactory = protocolFactory;

                                }
                                public AsyncClient getAsyncClient(TNonblockingTransport sock) {

                                        return new AsyncClient(protocolFactory, clientManager, sock);
                                }
                        }

                        public AsyncClient(TProtocolFactory protocolFactory, TAsyncClientManager clientManager, TNonblockingTransport sock) {
                                super(protocolFactory, clientManager, sock);
                        }

                }

                public static class Processor  extends AiSoulmateDomainRecommendService.Processor{
                    private final static Logger LOGGER = LoggerFactory.getLogger(Processor.class.getName());

        private Iface iface_;
        /**
         * The handler goes to the base Processor and is also kept in iface_.
         */
        public Processor( Iface iface) {
            super( iface);
            iface_ = iface;
        }
        
        @Override
        public boolean process(TProtocol iprot, TProtocol oprot) {
            throw null;
        }
        

                }
                
}

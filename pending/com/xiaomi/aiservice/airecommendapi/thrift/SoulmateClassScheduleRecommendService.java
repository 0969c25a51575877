package com.xiaomi.aiservice.airecommendapi.thrift;

import rpc.ServiceClient;

import protocol.ProtocolFactory;
import protocol.ThriftProtocol;

import transport.NonblockingSocket;

import logging.LoggerFactory;

import logging.Logger;

import org.apache.thrift.async.TAsyncClientManager;

/**
 * This service declares no calls of its own. Each interface, client and processor here only
 * extends its AiSoulmateDomainRecommendService counterpart, so it offers exactly the base
 * service's methods.
 */
public class SoulmateClassScheduleRecommendService {

        public interface Iface extends AiSoulmateDomainRecommendService.Iface {
        }

        public interface AsyncIface extends AiSoulmateDomainRecommendService.AsyncIface {
        }

        public static class Client extends AiSoulmateDomainRecommendService.Client implements Iface {

                public static class Factory {
                        public Factory() {}
                        public ServiceClient getClient(ThriftProtocol prot)
                         {
                                return new Client(prot);
                        }

                        public ServiceClient getClient(ThriftProtocol iprot, ThriftProtocol oprot) {
                                return new Client(iprot, oprot);
                        }
                }

                /**
                 * One protocol object is used for both directions, passed as input and as output.
                 */
                public Client(ThriftProtocol prot)  {
                        this(prot, prot);
                }

                public Client(ThriftProtocol iprot, ThriftProtocol oprot)  {
                        super(iprot, oprot);
                }

                
                /**
                 * These overrides only delegate to the base client and add no behaviour of their
                 * own.
                 */
                @Override
                public ThriftProtocol getInputProtocol() {
                    return super.getInputProtocol();
                }

                @Override
                public ThriftProtocol getOutputProtocol() {
                    return super.getOutputProtocol();
                }

        }

        public static class AsyncClient extends AiSoulmateDomainRecommendService.AsyncClient implements AsyncIface {
                        public static class Factory {
                                private TAsyncClientManager clientManager;
                                private ProtocolFactory protocolFactory;

                                public Factory(TAsyncClientManager clientManager, ProtocolFactory protocolFactory) {
                                        this.protocolFactory = protocolFactory;

                                }
                                public AsyncClient getAsyncClient(NonblockingSocket sock) {

                                        return new AsyncClient(protocolFactory, null, sock);
                                }
                        }

                        /**
                         * All three arguments go unchanged to the base async client.
                         */
                        public AsyncClient(ProtocolFactory protocolFactory, TAsyncClientManager clientManager, NonblockingSocket sock) {
                                super(protocolFactory, clientManager, sock);
                        }

                }

                public static class Processor  extends AiSoulmateDomainRecommendService.Processor{
                    private final static Logger LOGGER = LoggerFactory.getLogger(Processor.class.getName());

        private Iface iface_;
        /**
         * The handler is handed to the base processor and also kept in iface_.
         */
        public Processor( Iface iface) {
            super( iface);
            iface_ = iface;
        }
        
        @Override
        public boolean process(ThriftProtocol iprot, ThriftProtocol oprot) {
            throw null;
        }
        

                }
                
}

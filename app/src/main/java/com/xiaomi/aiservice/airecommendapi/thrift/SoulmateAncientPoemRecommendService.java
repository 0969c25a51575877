/*
 * Binds the ancient-poem recommendation endpoint to the generic soulmate domain recommendation
 * service. Iface and AsyncIface inherit every method from AiSoulmateDomainRecommendService without
 * adding any, and Client, AsyncClient and Processor forward their constructor arguments to the
 * matching parent classes. Synchronous clients come from Client.Factory, one per protocol or
 * protocol pair. AsyncClient.Factory captures a client manager and protocol factory up front and
 * pairs them with each nonblocking transport passed to it.
 */
package com.xiaomi.aiservice.airecommendapi.thrift;

import org.apache.thrift.TServiceClient;

import org.apache.thrift.protocol.TProtocolFactory;
import org.apache.thrift.protocol.TProtocol;

import org.apache.thrift.transport.TNonblockingTransport;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import org.apache.thrift.async.TAsyncClient;
import org.apache.thrift.async.TAsyncClientManager;

public class SoulmateAncientPoemRecommendService {

	public interface Iface extends AiSoulmateDomainRecommendService.Iface {

	}

	public interface AsyncIface extends AiSoulmateDomainRecommendService.AsyncIface {

	}

	public static class Client extends AiSoulmateDomainRecommendService.Client implements Iface {

		/**
		 * Keeps no fields; each call builds a new Client, and the getClient overloads expose it as
		 * a TServiceClient by going through createClient.
		 */
		public static class Factory {
			public Client createClient(TProtocol protocol) {
				return new Client(protocol);
			}
			
			public Client createClient(TProtocol inProtocol, TProtocol outProtocol) {
				return new Client(inProtocol, outProtocol);
			}

            public TServiceClient getClient(TProtocol protocol) {
                return createClient(protocol);
            }

            public TServiceClient getClient(TProtocol inProtocol, TProtocol outProtocol) {
                return createClient(inProtocol, outProtocol);
            }
		}

		public Client(TProtocol protocol) {
			// A single protocol serves as both input and output, the same as calling the
			// two-argument constructor with one object twice.
			this(protocol, protocol);
		}

		public Client(TProtocol inProtocol, TProtocol outProtocol) {
			super(inProtocol, outProtocol);
		}

        @Override
        public TProtocol getInputProtocol() {
            return super.getInputProtocol();
        }

        @Override
        public TProtocol getOutputProtocol() {
            return super.getOutputProtocol();
        }
	}

	public static class Processor extends AiSoulmateDomainRecommendService.Processor {
	    private static final Logger LOGGER = LoggerFactory.getLogger(Processor.class.getName());
		private Iface iface;

		public Processor(Iface iface) {
			super(iface);
			this.iface = iface;
		}

		@Override
		public boolean process(TProtocol iprot, TProtocol oprot) {
			throw null;
		}
	}

	public static class AsyncClient extends AiSoulmateDomainRecommendService.AsyncClient implements AsyncIface {

		public static class Factory {
			private TAsyncClientManager clientManager;
			private TProtocolFactory protocolFactory;

			/**
			 * The stored references are handed unchanged to every AsyncClient created later, so
			 * all of them share one manager and one protocol factory.
			 */
			public Factory(TAsyncClientManager clientManager, TProtocolFactory protocolFactory) {
				this.clientManager = clientManager;
				this.protocolFactory = protocolFactory;
			}

			public AsyncClient createAsyncClient(TNonblockingTransport transport) {
				return new AsyncClient(protocolFactory, clientManager, transport);
			}

            public TAsyncClient getAsyncClient(TNonblockingTransport transport) {
               return createAsyncClient(transport);
            }
		}

		public AsyncClient(TProtocolFactory protocolFactory, TAsyncClientManager clientManager, TNonblockingTransport transport) {
			super(protocolFactory, clientManager, transport);
		}
	}

}

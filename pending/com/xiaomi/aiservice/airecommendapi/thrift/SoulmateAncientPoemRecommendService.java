package com.xiaomi.aiservice.airecommendapi.thrift;

import rpc.ServiceClient;

import protocol.ProtocolFactory;
import protocol.ThriftProtocol;

import transport.NonblockingSocket;

import logging.Logger;
import logging.LoggerFactory;

import org.apache.thrift.async.TAsyncClient;
import org.apache.thrift.async.TAsyncClientManager;

/**
 * Ancient-poem recommendation service type. It adds no methods, so every interface, client and
 * processor here takes its calls from AiSoulmateDomainRecommendService.
 */
public class SoulmateAncientPoemRecommendService {

	public interface Iface extends AiSoulmateDomainRecommendService.Iface {

	}

	public interface AsyncIface extends AiSoulmateDomainRecommendService.AsyncIface {

	}

	public static class Client extends AiSoulmateDomainRecommendService.Client implements Iface {

		public static class Factory {
			/**
			 * createClient and getClient build the same Client; getClient only returns it as a
			 * ServiceClient.
			 */
			public Client createClient(ThriftProtocol protocol) {
				return new Client(protocol);
			}
			
			public Client createClient(ThriftProtocol inProtocol, ThriftProtocol outProtocol) {
				return new Client(inProtocol, outProtocol);
			}

            public ServiceClient getClient(ThriftProtocol protocol) {
                return createClient(protocol);
            }

            public ServiceClient getClient(ThriftProtocol inProtocol, ThriftProtocol outProtocol) {
                return createClient(inProtocol, outProtocol);
            }
		}

		/**
		 * With one protocol argument, the same instance is used for reading replies and writing
		 * requests.
		 */
		public Client(ThriftProtocol protocol) {
			this(protocol, protocol);
		}

		public Client(ThriftProtocol inProtocol, ThriftProtocol outProtocol) {
			super(inProtocol, outProtocol);
		}

        @Override
        public ThriftProtocol getInputProtocol() {
            return super.getInputProtocol();
        }

        @Override
        public ThriftProtocol getOutputProtocol() {
            return super.getOutputProtocol();
        }
	}

	/**
	 * The handler goes to the parent processor and is also kept in this class.
	 */
	public static class Processor extends AiSoulmateDomainRecommendService.Processor {
	    private static final Logger LOGGER = LoggerFactory.getLogger(Processor.class.getName());
		private Iface iface;

		public Processor(Iface iface) {
			super(iface);
			this.iface = iface;
		}

		@Override
		public boolean process(ThriftProtocol iprot, ThriftProtocol oprot) {
			throw null;
		}
	}

	/**
	 * Asynchronous counterpart whose calls all come from the parent async client.
	 */
	public static class AsyncClient extends AiSoulmateDomainRecommendService.AsyncClient implements AsyncIface {

		public static class Factory {
			private TAsyncClientManager clientManager;
			private ProtocolFactory protocolFactory;

			public Factory(TAsyncClientManager clientManager, ProtocolFactory protocolFactory) {
				this.protocolFactory = protocolFactory;
			}

			public AsyncClient createAsyncClient(NonblockingSocket transport) {
				return new AsyncClient(protocolFactory, null, transport);
			}

            public TAsyncClient getAsyncClient(NonblockingSocket transport) {
               return createAsyncClient(transport);
            }
		}

		public AsyncClient(ProtocolFactory protocolFactory, TAsyncClientManager clientManager, NonblockingSocket transport) {
			super(protocolFactory, clientManager, transport);
		}
	}

}

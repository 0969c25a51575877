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
 * Alarm recommendation service type. It declares no methods of its own, so its interfaces, clients
 * and processor take all calls from AiSoulmateDomainRecommendService.
 */
public class SoulmateAlarmRecommendService {

	public interface Iface extends AiSoulmateDomainRecommendService.Iface {

	}

	public interface AsyncIface extends AiSoulmateDomainRecommendService.AsyncIface {

	}

	public static class Client extends AiSoulmateDomainRecommendService.Client implements Iface {
		public static class Factory {
			/**
			 * Both factory paths build the same Client; getClient only widens the return type to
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
		 * A single protocol serves both directions, so requests and replies share one instance.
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
	 * Passes the handler to the parent processor and also keeps its own reference to it.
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
	 * Asynchronous counterpart; every call comes from the parent async client.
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

/*
 * Declares the alarm flavour of the shared soulmate domain recommendation service as thin
 * subclasses of AiSoulmateDomainRecommendService. The two interfaces add no methods, and the
 * synchronous client, asynchronous client and processor pass their constructor arguments straight
 * to the parent types. Callers get synchronous clients through Client.Factory. Asynchronous
 * clients come from AsyncClient.Factory, which fixes a client manager and protocol factory once
 * and reuses them for each transport it is given.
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

public class SoulmateAlarmRecommendService {

	public interface Iface extends AiSoulmateDomainRecommendService.Iface {

	}

	public interface AsyncIface extends AiSoulmateDomainRecommendService.AsyncIface {

	}

	public static class Client extends AiSoulmateDomainRecommendService.Client implements Iface {
		/**
		 * Holds no state, so one factory can serve any number of connections. The getClient
		 * overloads return the same objects typed as TServiceClient, for code that only knows the
		 * generic Thrift client type.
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
			// Reads and writes over the same protocol object, so requests and replies share one
			// transport.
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
			/**
			 * Both fields are set once in the constructor and shared by every AsyncClient this
			 * factory creates.
			 */
			private TAsyncClientManager clientManager;
			private TProtocolFactory protocolFactory;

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

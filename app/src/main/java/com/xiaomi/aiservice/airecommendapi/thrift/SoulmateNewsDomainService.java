package com.xiaomi.aiservice.airecommendapi.thrift;

import org.apache.thrift.TServiceClient;

import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolFactory;

import org.apache.thrift.transport.TNonblockingTransport;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import org.apache.thrift.async.TAsyncClient;
import org.apache.thrift.async.TAsyncClientManager;

/**
 * Declares a Thrift service with no operations of its own: Iface and AsyncIface only extend
 * AiSoulmateDomainRecommendService's interfaces, while Client, AsyncClient and Processor subclass
 * the base client, async client and processor. Client.Factory and AsyncClient.Factory construct
 * clients from protocols or from a nonblocking transport, giving callers a client typed to this
 * service whose calls are served by inherited base methods.
 */
public class SoulmateNewsDomainService {
	
	public interface Iface extends AiSoulmateDomainRecommendService.Iface {
		
	}

	public interface AsyncIface extends AiSoulmateDomainRecommendService.AsyncIface {
		
	}
	
	public static class Client extends AiSoulmateDomainRecommendService.Client implements Iface {
		
		/**
		 * Has no fields; the getClient overloads return whatever newClient builds, typed as
		 * TServiceClient.
		 */
		public static class Factory {
			
			public Factory() {
				
				
			}
			
			public TServiceClient getClient(TProtocol prot) {
				return newClient(prot);
			}
			
			public TServiceClient getClient(TProtocol iprot, TProtocol oprot) {
				return newClient(iprot, oprot);
			}
			
			public Client newClient(TProtocol prot) {
				return new Client(prot);
			}
			
			public Client newClient(TProtocol iprot, TProtocol oprot) {
				return new Client(iprot, oprot);
			}
		}
		
		public Client(TProtocol prot) {
			// With one protocol, requests and replies share it as both input and output.
			this(prot, prot);
		}
		
		public Client(TProtocol iprot, TProtocol oprot) {
			super(iprot, oprot);
			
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
	
	public static class AsyncClient extends AiSoulmateDomainRecommendService.AsyncClient implements AsyncIface {
		
		public static class Factory {
			
			/**
			 * The manager and protocol factory are fixed at construction and reused for every
			 * client this factory creates.
			 */
			private TAsyncClientManager clientManager;
			
			private TProtocolFactory protocolFactory;
			
			public Factory(TAsyncClientManager clientManager, TProtocolFactory protocolFactory) {
				this.clientManager = clientManager;
				this.protocolFactory = protocolFactory;
			}
			
			public TAsyncClient getAsyncClient(TNonblockingTransport socket) {
				return this.newAsyncClient(socket);
			}
			
			public AsyncClient newAsyncClient(TNonblockingTransport socket) {
				// Builds a fresh AsyncClient per transport, combining it with the stored manager
				// and protocol factory.
				return new AsyncClient(protocolFactory, clientManager, socket);
			}
		}
		
		public AsyncClient(TProtocolFactory protocolFactory, TAsyncClientManager clientManager, TNonblockingTransport transport) {
			super(protocolFactory, clientManager, transport);
		}
		
	}
	
	public static class Processor extends AiSoulmateDomainRecommendService.Processor {
		
		private static final Logger LOGGER = LoggerFactory.getLogger(Processor.class
				.getName());
		
		private Iface iface_;
		
		/**
		 * The implementation goes to the base processor's constructor and is also stored in
		 * iface_.
		 */
		public Processor(Iface iface) {
			super(iface);
			iface_ = iface;
		}
		
		@Override
		public boolean process(TProtocol iprot, TProtocol oprot) {
			throw null;
		}
		
	}
	
}

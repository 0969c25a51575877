/*
 * Defines a service that adds nothing to AiSoulmatePlatformRecommendService and reuses its calls
 * under a new name. Its interfaces extend the base interfaces, and Client, AsyncClient and
 * Processor subclass the base classes and pass their constructor arguments straight up. Each
 * nested Factory builds a fresh client per call: the synchronous one from the protocols it is
 * given, the asynchronous one from a manager and protocol factory stored when the factory is
 * created. Processor keeps its handler typed as this service's Iface.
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

@SuppressWarnings("all") public class AiHomepageLingxiCenterControlService {

  /**
   * Declares no methods of its own, so an implementation must supply every method inherited from
   * AiSoulmatePlatformRecommendService.Iface.
   */
  public interface Iface extends com.xiaomi.aiservice.airecommendapi.thrift.AiSoulmatePlatformRecommendService.Iface {

  }

  /**
   * Like Iface, this declares no methods, so async callers get exactly the base service's
   * asynchronous methods.
   */
  public interface AsyncIface extends com.xiaomi.aiservice.airecommendapi.thrift.AiSoulmatePlatformRecommendService .AsyncIface {

  }

  public static class Client extends com.xiaomi.aiservice.airecommendapi.thrift.AiSoulmatePlatformRecommendService.Client implements Iface {
    public static class Factory {
      public Factory() {
      }

      /**
       * Returns the base ServiceClient type for generic callers; newClient returns the concrete
       * Client.
       */
      public TServiceClient getClient(TProtocol prot) {
        return newClient(prot);
      }

      /**
       * The two-protocol form lets replies be read through iprot and requests written through
       * oprot as separate objects.
       */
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
      // With one protocol, requests and replies share the same protocol object.
      this(prot, prot);
    }

    public Client(TProtocol iprot, TProtocol oprot) {
      super(iprot, oprot);
    }


    /**
     * These return the protocols the base client holds in iprot_ and oprot_; after the
     * one-protocol constructor both return the same object.
     */
    @Override
    public TProtocol getInputProtocol() {
      return this.iprot_;
    }

    @Override
    public TProtocol getOutputProtocol() {
      return this.oprot_;
    }

  }


  public static class AsyncClient extends com.xiaomi.aiservice.airecommendapi.thrift.AiSoulmatePlatformRecommendService.AsyncClient implements AsyncIface {
    public static class Factory {
      private TAsyncClientManager clientManager;

      private TProtocolFactory protocolFactory;

      /**
       * Stores both arguments as given; they reach a client only when newAsyncClient is called.
       */
      public Factory(TAsyncClientManager clientManager, TProtocolFactory protocolFactory) {
        this.clientManager = clientManager;
        this.protocolFactory = protocolFactory;
      }

      /**
       * Every call builds a new client, and all clients from one factory share its manager and
       * protocol factory.
       */
      public TAsyncClient getAsyncClient(TNonblockingTransport nonblockingSocket) {
        return newAsyncClient(nonblockingSocket);
      }

      public AsyncClient newAsyncClient(TNonblockingTransport nonblockingSocket) {
        return new AsyncClient(protocolFactory, clientManager, nonblockingSocket);
      }
    }

    /**
     * Only the transport differs between clients from one factory; the manager runs the
     * asynchronous calls and the protocol factory sets the wire format.
     */
    public AsyncClient(TProtocolFactory protocolFactory, TAsyncClientManager clientManager, TNonblockingTransport transport) {
      super(protocolFactory, clientManager, transport);
    }

  }

  public static class Processor extends com.xiaomi.aiservice.airecommendapi.thrift.AiSoulmatePlatformRecommendService.Processor {
    private static final Logger LOGGER = LoggerFactory.getLogger(Processor.class.getName());

    /**
     * super receives the same handler, so the base processor and this field refer to one object.
     */
    public Processor(Iface iface) {
      super(iface);
      // Keeps the handler under this service's Iface type.
      this.iface = iface;
    }
    
    private Iface iface;

    @Override
    public boolean process(TProtocol iprot, TProtocol oprot) {
      throw null;
    }

  }

}

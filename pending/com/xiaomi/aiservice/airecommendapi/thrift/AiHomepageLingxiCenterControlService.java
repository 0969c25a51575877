package com.xiaomi.aiservice.airecommendapi.thrift;

import base.ServiceClient;

import protocol.ProtocolFactory;
import protocol.ThriftProtocol;

import transport.NonblockingSocket;

import logging.Logger;
import logging.LoggerFactory;

import org.apache.thrift.async.TAsyncClient;
import org.apache.thrift.async.TAsyncClientManager;

@SuppressWarnings("all") public class AiHomepageLingxiCenterControlService {

  /**
   * Declares no methods of its own, so an implementation must supply every method inherited from
   * AiSoulmatePlatformRecommendService.Iface.
   */
  public interface Iface extends com.xiaomi.aiservice.airecommendapi.thrift.AiSoulmatePlatformRecommendService.Iface {

  }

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
      public ServiceClient getClient(ThriftProtocol prot) {
        return newClient(prot);
      }

      public ServiceClient getClient(ThriftProtocol iprot, ThriftProtocol oprot) {
        return newClient(iprot, oprot);
      }

      public Client newClient(ThriftProtocol prot) {
        return new Client(prot);
      }

      public Client newClient(ThriftProtocol iprot, ThriftProtocol oprot) {
        return new Client(iprot, oprot);
      }

    }


    public Client(ThriftProtocol prot) {
      // With one protocol, requests and replies share the same protocol object.
      this(prot, prot);
    }

    public Client(ThriftProtocol iprot, ThriftProtocol oprot) {
      super(iprot, oprot);
    }


    @Override
    public ThriftProtocol getInputProtocol() {
      return this.iprot_;
    }

    @Override
    public ThriftProtocol getOutputProtocol() {
      return this.oprot_;
    }

  }


  public static class AsyncClient extends com.xiaomi.aiservice.airecommendapi.thrift.AiSoulmatePlatformRecommendService.AsyncClient implements AsyncIface {
    public static class Factory {
      private TAsyncClientManager clientManager;

      private ProtocolFactory protocolFactory;

      public Factory(TAsyncClientManager clientManager, ProtocolFactory protocolFactory) {
        this.clientManager = clientManager;
        this.protocolFactory = protocolFactory;
      }

      /**
       * Every call builds a new client, and all clients from one factory share its manager and
       * protocol factory.
       */
      public TAsyncClient getAsyncClient(NonblockingSocket nonblockingSocket) {
        return newAsyncClient(nonblockingSocket);
      }

      public AsyncClient newAsyncClient(NonblockingSocket nonblockingSocket) {
        return new AsyncClient(protocolFactory, clientManager, nonblockingSocket);
      }
    }

    public AsyncClient(ProtocolFactory protocolFactory, TAsyncClientManager clientManager, NonblockingSocket transport) {
      super(protocolFactory, clientManager, transport);
    }

  }

  public static class Processor extends com.xiaomi.aiservice.airecommendapi.thrift.AiSoulmatePlatformRecommendService.Processor {
    private static final Logger LOGGER = LoggerFactory.getLogger(Processor.class.getName());

    public Processor(Iface iface) {
      super(iface);
      // Keeps the handler under this service's Iface type.
      this.iface = iface;
    }
    
    private Iface iface;

    @Override
    public boolean process(ThriftProtocol iprot, ThriftProtocol oprot) {
      throw null;
    }

  }

}

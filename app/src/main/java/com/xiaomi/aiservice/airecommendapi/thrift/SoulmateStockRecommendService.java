/*
 * Gives this recommend service its own processor, client and async client types by subclassing
 * those of AiSoulmateDomainRecommendService; Iface and AsyncIface declare no calls of their own,
 * so every service method is one inherited from the domain interfaces. Sync clients take either
 * one protocol shared by input and output or two separate protocols, and Client.Factory exposes
 * both forms. AsyncClient.Factory holds a client manager and a protocol factory from its
 * constructor and adds the nonblocking transport given for each client it builds.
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

public class SoulmateStockRecommendService {
  public static class Processor extends AiSoulmateDomainRecommendService.Processor {

    private final static Logger LOGGER = LoggerFactory.getLogger(
        SoulmateStockRecommendService.Processor.class.getName());
    private Iface iface;
    /**
     * Passes the handler to the parent processor first and then keeps it here too.
     */
    public Processor(Iface iface) {
      super(iface);
      this.iface = iface;
    }

    @Override
    public boolean process(TProtocol iprot, TProtocol oprot) {
      throw null;
    }
  }

  public interface Iface extends AiSoulmateDomainRecommendService.Iface {}

  public static class Client extends AiSoulmateDomainRecommendService.Client implements Iface {
    public Client(TProtocol prot) {
      // Passing prot as both arguments makes one protocol serve input and output.
      this(prot, prot);
    }
    public Client(TProtocol iprot, TProtocol oprot) {
      super(iprot, oprot);
    }

    @Override
    public TProtocol getInputProtocol() {
      return null;
    }

    @Override
    public TProtocol getOutputProtocol() {
      return null;
    }

    public static class Factory {

      /**
       * Returns the same Client newClient builds, typed as TServiceClient.
       */
      public TServiceClient getClient(TProtocol prot) {
        return newClient(prot);
      }

      public TServiceClient getClient(TProtocol iprot,
          TProtocol oprot) {
        return newClient(iprot, oprot);
      }

      public Client newClient(TProtocol prot) {
        return new Client(prot);
      }

      public Client newClient(TProtocol iprot, TProtocol oprot) {
        return new Client(iprot, oprot);
      }
    }
  }
  /**
   * Adds no calls to the shared async interface.
   */
  public interface AsyncIface extends AiSoulmateDomainRecommendService.AsyncIface {}
  public static class AsyncClient extends AiSoulmateDomainRecommendService.AsyncClient
      implements AsyncIface {

    public AsyncClient(TProtocolFactory protocolFactory,
        TAsyncClientManager clientManager, TNonblockingTransport nonblockingSocket) {
      super(protocolFactory, clientManager, nonblockingSocket);
    }

    public static class Factory {

      /**
       * Stored once by the constructor and shared by every AsyncClient this factory creates.
       */
      private TAsyncClientManager clientManager;
      private TProtocolFactory protocolFactory;

      public Factory(TAsyncClientManager clientManager,
          TProtocolFactory protocolFactory) {
        this.clientManager = clientManager;
        this.protocolFactory = protocolFactory;
      }

      /**
       * Delegates to newAsyncClient, returning the client typed as TAsyncClient.
       */
      public TAsyncClient getAsyncClient(TNonblockingTransport nonblockingSocket) {
        return newAsyncClient(nonblockingSocket);
      }

      /**
       * Builds a new client for each transport, using the stored manager and protocol factory.
       */
      public AsyncClient newAsyncClient(TNonblockingTransport nonblockingSocket) {
        return new AsyncClient(protocolFactory, clientManager, nonblockingSocket);
      }
    }
  }
}

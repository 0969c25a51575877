/*
 * Gives this recommend service its own processor, client and async client types by subclassing
 * those of AiSoulmateDomainRecommendService; Iface and AsyncIface declare no calls of their own,
 * so every service method is one inherited from the domain interfaces. A sync Client is built from
 * one protocol for both reading and writing or from a separate pair, directly or through
 * Client.Factory. AsyncClient.Factory is given a client manager and protocol factory once and
 * combines them with each nonblocking transport to produce a new AsyncClient.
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

public class SoulmateStationRecommendService {
  public static class Processor extends AiSoulmateDomainRecommendService.Processor {

    private final static Logger LOGGER = LoggerFactory.getLogger(
        SoulmateStationRecommendService.Processor.class.getName());
    private Iface iface;
    /**
     * Hands the handler to the parent processor, then keeps it in this class as well.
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
      // Uses the one protocol for both sides by passing it twice.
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
       * Returns newClient's result typed as TServiceClient.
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
   * No methods beyond the inherited domain async interface.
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
       * Set at construction and reused unchanged for every client built by this factory.
       */
      private TAsyncClientManager clientManager;
      private TProtocolFactory protocolFactory;

      public Factory(TAsyncClientManager clientManager,
          TProtocolFactory protocolFactory) {
        this.clientManager = clientManager;
        this.protocolFactory = protocolFactory;
      }

      /**
       * Forwards to newAsyncClient and returns the generic TAsyncClient type.
       */
      public TAsyncClient getAsyncClient(TNonblockingTransport nonblockingSocket) {
        return newAsyncClient(nonblockingSocket);
      }

      /**
       * Each call creates a distinct client for the supplied transport.
       */
      public AsyncClient newAsyncClient(TNonblockingTransport nonblockingSocket) {
        return new AsyncClient(protocolFactory, clientManager, nonblockingSocket);
      }
    }
  }
}

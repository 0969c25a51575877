/*
 * Gives this recommend service its own processor, client and async client types by subclassing
 * those of AiSoulmateDomainRecommendService; Iface and AsyncIface declare no calls of their own,
 * so every service method is one inherited from the domain interfaces. Sync clients are built from
 * one protocol shared for reading and writing, or from a separate pair, either directly or through
 * Client.Factory. Async clients need a protocol factory, a client manager and a nonblocking
 * transport; AsyncClient.Factory fixes the first two at construction and takes only the transport
 * for each new client.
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

public class SoulmateRestrictDrivingRecommendService {
  public static class Processor extends AiSoulmateDomainRecommendService.Processor {

    private final static Logger LOGGER = LoggerFactory.getLogger(
        SoulmateRestrictDrivingRecommendService.Processor.class.getName());
    private Iface iface;
    /**
     * The handler goes to the parent processor first, then is kept here as well.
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
      // With a single protocol, the same object serves as both input and output protocol of the
      // parent client.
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
       * Returns the Client that newClient builds, typed as Thrift's TServiceClient for callers
       * that only need the generic type.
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
  public interface AsyncIface extends AiSoulmateDomainRecommendService.AsyncIface {}
  public static class AsyncClient extends AiSoulmateDomainRecommendService.AsyncClient
      implements AsyncIface {

    public AsyncClient(TProtocolFactory protocolFactory,
        TAsyncClientManager clientManager, TNonblockingTransport nonblockingSocket) {
      super(protocolFactory, clientManager, nonblockingSocket);
    }

    public static class Factory {

      /**
       * Set once in the constructor and shared by every AsyncClient this factory builds.
       */
      private TAsyncClientManager clientManager;
      private TProtocolFactory protocolFactory;

      public Factory(TAsyncClientManager clientManager,
          TProtocolFactory protocolFactory) {
        this.clientManager = clientManager;
        this.protocolFactory = protocolFactory;
      }

      /**
       * Delegates to newAsyncClient and returns its result typed as TAsyncClient.
       */
      public TAsyncClient getAsyncClient(TNonblockingTransport nonblockingSocket) {
        return newAsyncClient(nonblockingSocket);
      }

      /**
       * Each call builds a new client around the given transport, reusing the stored manager and
       * protocol factory.
       */
      public AsyncClient newAsyncClient(TNonblockingTransport nonblockingSocket) {
        return new AsyncClient(protocolFactory, clientManager, nonblockingSocket);
      }
    }
  }
}

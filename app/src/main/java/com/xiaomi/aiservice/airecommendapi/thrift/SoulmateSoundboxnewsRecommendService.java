/*
 * Gives this recommend service its own processor, client and async client types by subclassing
 * those of AiSoulmateDomainRecommendService; Iface and AsyncIface declare no calls of their own,
 * so every service method is one inherited from the domain interfaces. Sync clients are made from
 * a single protocol used for both directions or from two distinct ones, either directly or through
 * Client.Factory. Async clients need a protocol factory, a client manager and a nonblocking
 * transport; AsyncClient.Factory binds the first two when it is built and asks only for the
 * transport per client.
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

public class SoulmateSoundboxnewsRecommendService {
  public static class Processor extends AiSoulmateDomainRecommendService.Processor {

    private final static Logger LOGGER = LoggerFactory.getLogger(
        SoulmateSoundboxnewsRecommendService.Processor.class.getName());
    private Iface iface;
    /**
     * The parent processor gets the handler first, and a copy of the reference is kept in this
     * class.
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
      // Delegates with prot as both the input and the output protocol.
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
       * Same Client as newClient produces, declared as the generic TServiceClient.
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
   * Adds no methods; it only narrows the shared async interface to this service.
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
       * Assigned once in the constructor and passed along to each AsyncClient this factory
       * creates.
       */
      private TAsyncClientManager clientManager;
      private TProtocolFactory protocolFactory;

      public Factory(TAsyncClientManager clientManager,
          TProtocolFactory protocolFactory) {
        this.clientManager = clientManager;
        this.protocolFactory = protocolFactory;
      }

      /**
       * Delegates to newAsyncClient; the return type is widened to TAsyncClient.
       */
      public TAsyncClient getAsyncClient(TNonblockingTransport nonblockingSocket) {
        return newAsyncClient(nonblockingSocket);
      }

      /**
       * Each call wraps the given transport in a new client using the factory's stored manager and
       * protocol factory.
       */
      public AsyncClient newAsyncClient(TNonblockingTransport nonblockingSocket) {
        return new AsyncClient(protocolFactory, clientManager, nonblockingSocket);
      }
    }
  }
}

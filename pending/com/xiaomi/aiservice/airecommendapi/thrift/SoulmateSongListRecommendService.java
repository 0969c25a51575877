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
 * Per-service wrapper whose nested types each extend the matching AiSoulmateDomainRecommendService
 * type without new methods.
 */
public class SoulmateSongListRecommendService {
  public static class Processor extends AiSoulmateDomainRecommendService.Processor {

    private final static Logger LOGGER = LoggerFactory.getLogger(
        SoulmateSongListRecommendService.Processor.class.getName());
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
   * Marker only, so any domain Iface implementation that also declares this type can back the
   * Processor.
   */
  public interface Iface extends AiSoulmateDomainRecommendService.Iface {}

  public static class Client extends AiSoulmateDomainRecommendService.Client implements Iface {
    public Client(ThriftProtocol prot) {
      // One protocol is used for both directions, so requests and replies share a single object.
      this(prot, prot);
    }
    public Client(ThriftProtocol iprot, ThriftProtocol oprot) {
      super(iprot, oprot);
    }

    @Override
    public ThriftProtocol getInputProtocol() {
      return null;
    }

    @Override
    public ThriftProtocol getOutputProtocol() {
      return null;
    }

    public static class Factory {

      /**
       * Hands back the generic ServiceClient type; newClient returns the same object typed as
       * Client.
       */
      public ServiceClient getClient(ThriftProtocol prot) {
        return newClient(prot);
      }

      public ServiceClient getClient(ThriftProtocol iprot,
          ThriftProtocol oprot) {
        return newClient(iprot, oprot);
      }

      public Client newClient(ThriftProtocol prot) {
        return new Client(prot);
      }

      public Client newClient(ThriftProtocol iprot, ThriftProtocol oprot) {
        return new Client(iprot, oprot);
      }
    }
  }
  public interface AsyncIface extends AiSoulmateDomainRecommendService.AsyncIface {}
  /**
   * All calls come from the domain AsyncClient; this class just adds the AsyncIface marker.
   */
  public static class AsyncClient extends AiSoulmateDomainRecommendService.AsyncClient
      implements AsyncIface {

    public AsyncClient(ProtocolFactory protocolFactory,
        TAsyncClientManager clientManager, NonblockingSocket nonblockingSocket) {
      super(protocolFactory, clientManager, nonblockingSocket);
    }

    public static class Factory {

      private TAsyncClientManager clientManager;
      private ProtocolFactory protocolFactory;

      public Factory(TAsyncClientManager clientManager,
          ProtocolFactory protocolFactory) {
        this.protocolFactory = protocolFactory;
      }

      /**
       * Declared as TAsyncClient so code using it needs only the library type.
       */
      public TAsyncClient getAsyncClient(NonblockingSocket nonblockingSocket) {
        return newAsyncClient(nonblockingSocket);
      }

      public AsyncClient newAsyncClient(NonblockingSocket nonblockingSocket) {
        return new AsyncClient(protocolFactory, null, nonblockingSocket);
      }
    }
  }
}

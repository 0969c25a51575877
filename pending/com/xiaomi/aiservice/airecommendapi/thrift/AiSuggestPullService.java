package com.xiaomi.aiservice.airecommendapi.thrift;

import thriftprotocol.ProtocolFactory;
import thriftprotocol.ThriftProtocol;

import thrifttransport.NonblockingSocket;

import logging.Logger;
import logging.LoggerFactory;

import org.apache.thrift.async.TAsyncClientManager;

/**
 * Adds no methods. Every call comes from AiSoulmateDispatcherService, under this service's type
 * names.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class AiSuggestPullService
{
  // Empty. Implementations supply exactly the methods of the parent Iface.
  public static abstract interface Iface extends AiSoulmateDispatcherService.Iface
  {
  }

  public static abstract interface AsyncIface extends AiSoulmateDispatcherService.AsyncIface
  {
  }

  public static class Client extends AiSoulmateDispatcherService.Client
          implements Iface
  {

    public static class Factory
    {
      public Factory()
      {
      }

      /**
       * Returns this service's Client type rather than the parent's.
       */
      public AiSuggestPullService.Client getClient(ThriftProtocol thriftProtocol)
      {
        return new AiSuggestPullService.Client(thriftProtocol);
      }

      public AiSuggestPullService.Client getClient(ThriftProtocol iprot, ThriftProtocol oprot)
      {
        return new AiSuggestPullService.Client(iprot, oprot);
      }
    }

    public Client(ThriftProtocol prot)
    {
      // One protocol is used for both requests and replies.
      this(prot, prot);
    }
    public Client(ThriftProtocol iprot, ThriftProtocol oprot)
    {
      super(iprot, oprot);
    }

    @Override
    public ThriftProtocol getInputProtocol()
    {
      return this.iprot_;
    }

    @Override
    public ThriftProtocol getOutputProtocol()
    {
      return this.oprot_;
    }
  }

  public static class Processor extends AiSoulmateDispatcherService.Processor
  {
    private static final Logger LOGGER = LoggerFactory.getLogger(Processor.class.getName());
    private Iface iface_;

    public Processor(Iface iface)
    {
      // The iface is handed to the parent processor, and is also kept here.
      super(iface);
      this.iface_ = iface;
    }

    @Override
    public boolean process(ThriftProtocol iprot, ThriftProtocol oprot)
    {
      throw null;
    }
  }

  public static class AsyncClient extends AiSoulmateDispatcherService.AsyncClient
          implements AiSuggestPullService.AsyncIface
  {
    public static class Factory
    {
      private ProtocolFactory protocolFactory;
      private TAsyncClientManager clientManager;

      public Factory(TAsyncClientManager clientManager, ProtocolFactory protocolFactory)
      {
        this.protocolFactory = protocolFactory;
      }

      /**
       * Returns this service's async client type.
       */
      public AiSuggestPullService.AsyncClient getAsyncClient(NonblockingSocket transport)
      {
        return new AiSuggestPullService.AsyncClient(this.protocolFactory, this.clientManager, transport);
      }
    }

    public AsyncClient(ProtocolFactory protocolFactory, TAsyncClientManager clientManager, NonblockingSocket inputTransport)
    {
      // All behaviour comes from the parent async client unchanged.
      super(protocolFactory, clientManager, inputTransport);
    }
  }
}

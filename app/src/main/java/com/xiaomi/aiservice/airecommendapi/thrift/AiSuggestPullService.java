/*
 * Defines a service that reuses AiSoulmateDispatcherService unchanged. Its interfaces, clients and
 * processor each extend the matching dispatcher type and add no calls. The factories build this
 * service's own client types, either from a pair of protocols or from a non-blocking transport
 * with a shared manager and protocol factory. The processor passes its handler up to the
 * dispatcher processor's constructor.
 */
package com.xiaomi.aiservice.airecommendapi.thrift;

import org.apache.thrift.protocol.TProtocolFactory;
import org.apache.thrift.protocol.TProtocol;

import org.apache.thrift.transport.TNonblockingTransport;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import org.apache.thrift.async.TAsyncClientManager;

@SuppressWarnings({"unchecked", "rawtypes"})
public class AiSuggestPullService
{
  // Empty, so implementing it means implementing the dispatcher's Iface.
  public static abstract interface Iface extends AiSoulmateDispatcherService.Iface
  {
  }

  public static abstract interface AsyncIface extends AiSoulmateDispatcherService.AsyncIface
  {
  }

  public static class Client extends AiSoulmateDispatcherService.Client
          implements Iface
  {

    /**
     * Needs no configuration; each call builds a new client of this service's type.
     */
    public static class Factory
    {
      public Factory()
      {
      }

      public AiSuggestPullService.Client getClient(TProtocol thriftProtocol)
      {
        return new AiSuggestPullService.Client(thriftProtocol);
      }

      public AiSuggestPullService.Client getClient(TProtocol iprot, TProtocol oprot)
      {
        return new AiSuggestPullService.Client(iprot, oprot);
      }
    }

    /**
     * With a single protocol, the same one is used for input and output.
     */
    public Client(TProtocol prot)
    {
      this(prot, prot);
    }
    public Client(TProtocol iprot, TProtocol oprot)
    {
      super(iprot, oprot);
    }

    /**
     * Returns the input protocol field inherited from the client chain.
     */
    @Override
    public TProtocol getInputProtocol()
    {
      return this.iprot_;
    }

    @Override
    public TProtocol getOutputProtocol()
    {
      return this.oprot_;
    }
  }

  // The handler is kept here as well as being passed to the dispatcher processor.
  public static class Processor extends AiSoulmateDispatcherService.Processor
  {
    private static final Logger LOGGER = LoggerFactory.getLogger(Processor.class.getName());
    private Iface iface_;

    public Processor(Iface iface)
    {
      super(iface);
      this.iface_ = iface;
    }

    @Override
    public boolean process(TProtocol iprot, TProtocol oprot)
    {
      throw null;
    }
  }

  public static class AsyncClient extends AiSoulmateDispatcherService.AsyncClient
          implements AiSuggestPullService.AsyncIface
  {
    /**
     * Keeps the manager and protocol factory so every transport passed in gets a client that
     * shares them.
     */
    public static class Factory
    {
      private TProtocolFactory protocolFactory;
      private TAsyncClientManager clientManager;

      public Factory(TAsyncClientManager clientManager, TProtocolFactory protocolFactory)
      {
        this.clientManager = clientManager;
        this.protocolFactory = protocolFactory;
      }

      public AiSuggestPullService.AsyncClient getAsyncClient(TNonblockingTransport transport)
      {
        return new AiSuggestPullService.AsyncClient(this.protocolFactory, this.clientManager, transport);
      }
    }

    public AsyncClient(TProtocolFactory protocolFactory, TAsyncClientManager clientManager, TNonblockingTransport inputTransport)
    {
      super(protocolFactory, clientManager, inputTransport);
    }
  }
}

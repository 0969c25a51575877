/*
 * Derives a second service from AiSoulmatePlatformRecommendService without adding any calls. Each
 * interface, client and the processor here extends its counterpart in that service, and the
 * factories return this class's own client types. Its clients therefore make the same
 * getRecommendData call over the protocols or transport they are given. The Processor passes its
 * handler to the base constructor, which registers "getRecommendData".
 */
package com.xiaomi.aiservice.airecommendapi.thrift;

import org.apache.thrift.protocol.TProtocolFactory;
import org.apache.thrift.protocol.TProtocol;

import org.apache.thrift.transport.TNonblockingTransport;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import org.apache.thrift.async.TAsyncClientManager;

@SuppressWarnings({"unchecked", "rawtypes"})
public class AiSoulmateQuanzhiPlatformRecommendService
{

  // Adds nothing; the callback form of getRecommendData comes from the base service.
  public interface AsyncIface extends AiSoulmatePlatformRecommendService.AsyncIface
  {
  }

  public static class AsyncClient extends AiSoulmatePlatformRecommendService.AsyncClient
          implements AsyncIface
  {
    /**
     * Same wiring as the base factory, but each transport yields this service's AsyncClient type.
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

      public AsyncClient getAsyncClient(TNonblockingTransport transport)
      {
        return new AsyncClient(this.protocolFactory, this.clientManager, transport);
      }
    }

    public AsyncClient(TProtocolFactory protocolFactory, TAsyncClientManager clientManager, TNonblockingTransport inputTransport)
    {
      super(protocolFactory, clientManager, inputTransport);
    }
  }

  public static class Client extends AiSoulmatePlatformRecommendService.Client
          implements Iface
  {
    /**
     * Returns this service's Client, so callers get the subclass type without a cast.
     */
    public static class Factory
    {
      public Factory()
      {
      }

      public AiSoulmateQuanzhiPlatformRecommendService.Client getClient(TProtocol thriftProtocol)
      {
        return new AiSoulmateQuanzhiPlatformRecommendService.Client(thriftProtocol);
      }

      public AiSoulmateQuanzhiPlatformRecommendService.Client getClient(TProtocol iprot, TProtocol oprot)
      {
        return new AiSoulmateQuanzhiPlatformRecommendService.Client(iprot, oprot);
      }
    }

    /**
     * The one protocol is used for both reading and writing.
     */
    public Client(TProtocol prot)
    {
      this(prot, prot);
    }
    public Client(TProtocol iprot, TProtocol oprot)
    {
      super(iprot, oprot);
    }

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

  public static class Processor extends AiSoulmatePlatformRecommendService.Processor
  {
    private static final Logger LOGGER = LoggerFactory.getLogger(Processor.class.getName());
    /**
     * Holds the same handler that the base processor also keeps.
     */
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

  // Declares nothing, so any handler for it also satisfies the base Iface that the Processor's
  // superclass expects.
  public static abstract interface Iface extends AiSoulmatePlatformRecommendService.Iface
  {
  }
}

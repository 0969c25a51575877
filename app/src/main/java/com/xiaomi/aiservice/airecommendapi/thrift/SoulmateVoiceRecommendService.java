/*
 * Provides a voice-scenario name for the shared domain recommend service without adding any calls.
 * Iface and AsyncIface only extend the shared interfaces, and Client, Processor and AsyncClient
 * delegate everything to their AiSoulmateDomainRecommendService parents. Client.Factory produces a
 * blocking client from a single protocol or from a separate input and output pair.
 * AsyncClient.Factory remembers a client manager and protocol factory and produces a new async
 * client for each nonblocking transport passed in.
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

/**
 * 领域推荐-语音场景
 */
public class SoulmateVoiceRecommendService 
{
    /**
     * Declares nothing new, so implementers provide just the shared domain recommend methods.
     */
    public interface Iface extends AiSoulmateDomainRecommendService.Iface 
    {
    }

    public interface AsyncIface extends AiSoulmateDomainRecommendService.AsyncIface 
    {
    }
    
    /**
     * 领域推荐-语音场景服务客户端
     */
    public static class Client extends AiSoulmateDomainRecommendService.Client implements Iface 
    {
        /**
         * 获取client工厂
         */
        public static class Factory
        {
            /**
             * No state is held; each call produces a new Client.
             */
            public Factory()
            {
            }

            public TServiceClient getClient(TProtocol prot)
            {
                // Delegates to the typed variant and returns its Client as a TServiceClient.
                return getClientTyped(prot);
            }

            public TServiceClient getClient(TProtocol iprot, TProtocol oprot)
            {
                return getClientTyped(iprot, oprot);
            }

            public Client getClientTyped(TProtocol prot)
            {
                return new Client(prot);
            }

            public Client getClientTyped(TProtocol iprot, TProtocol oprot)
            {
                return new Client(iprot, oprot);
            }
        }

        /**
         *  @param prot — 协议
         */
        public Client(TProtocol prot)
        {
            // The single protocol handles both outgoing requests and incoming replies.
            this(prot, prot);
        }

        /**
         * @param iprot — 输入协议
         * @param oprot — 输出协议
         */
        public Client(TProtocol iprot, TProtocol oprot) 
        {
            // The parent records both protocols in iprot_ and oprot_, which the getters expose.
            super(iprot, oprot);
        }

        @Override
        public TProtocol getInputProtocol()
        {
            // The cast holds as long as iprot_ is set from the TProtocol passed to the
            // constructors.
            return this.iprot_;
        }

        @Override
        public TProtocol getOutputProtocol()
        {
            // Equals the input protocol object when this client came from the one-argument
            // constructor.
            return this.oprot_;
        }
    }

    /**
     * 领域推荐-语音场景服务处理器
     */
    public static class Processor extends AiSoulmateDomainRecommendService.Processor 
    {
        private Iface iface_;
        private static final Logger LOGGER = LoggerFactory.getLogger(Processor.class.getName());

        public Processor(Iface iface) 
        {
            // The implementation is given to the parent processor and also stored in iface_.
            super(iface);
            iface_ = iface;
        }

        @Override
        public boolean process(TProtocol iprot, TProtocol oprot) 
        {
            throw null;
        }
    }

    /**
     * 领域推荐-语音场景服务异步客户端
     */
    public static class AsyncClient extends AiSoulmateDomainRecommendService.AsyncClient implements AsyncIface
    {
        /**
         * 获取AsyncClient的工厂
         */
        public static class Factory 
        {
            private TAsyncClientManager clientManager;
            private TProtocolFactory protocolFactory;

            /**
             * 获取AsyncClient的工厂
             * @param clientManager — TAsyncClientManager
             * @param protocolFactory — 协议工厂
             */
            public Factory(TAsyncClientManager clientManager, TProtocolFactory protocolFactory) 
            {
                // Retained for the factory's lifetime and reused for every client it produces.
                this.clientManager = clientManager;
                this.protocolFactory = protocolFactory;
            }

            public TAsyncClient getAsyncClient(TNonblockingTransport socket)
            {
                return getAsyncClientTyped(socket);
            }


            public AsyncClient getAsyncClientTyped(TNonblockingTransport socket)
            {
                // Builds a new AsyncClient for every socket, reusing the protocol factory and client
                // manager given at construction.
                return new AsyncClient(protocolFactory, clientManager, socket);
            }
        }

        /**
         * @param protocolFactory — 协议工厂
         * @param clientManager — TAsyncClientManager
         * @param transport — 非阻塞socket
         */
        public AsyncClient(TProtocolFactory protocolFactory, TAsyncClientManager clientManager, TNonblockingTransport transport) 
        {
            // The parent retains the manager, protocol factory and transport for its calls.
            super(protocolFactory, clientManager, transport);
        }
    }

}

/*
 * Defines the Network TurnOn, TurnOff and Switch instruction payloads, each naming one NetworkType
 * target and tagged with its name in the "Network" namespace via @NamespaceName. Each class pairs
 * a one-argument constructor with a no-argument one that leaves target null, plus a setter that
 * returns the instance for chaining.
 */
package com.xiaomi.ai.api;

import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.common.Required;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

public class Network {

    @NamespaceName(name = "TurnOn",namespace = "Network")
    public static class TurnOn implements InstructionPayload {
        @Required
        private NetworkType target;

        public TurnOn(NetworkType target) {
            this.target = target;
        }

        public TurnOn(){}

        @Required
        public NetworkType getTarget() {
            return target;
        }

        @Required
        public TurnOn setTarget(NetworkType target) {
            this.target = target;
            return this;
        }
    }

    @NamespaceName(name = "TurnOff",namespace = "Network")
    public static class TurnOff implements InstructionPayload {
        @Required
        private NetworkType target;

        public TurnOff(NetworkType target) {
            this.target = target;
        }

        public TurnOff(){}

        @Required
        public NetworkType getTarget() {
            return target;
        }

        @Required
        public TurnOff setTarget(NetworkType target) {
            this.target = target;
            return this;
        }
    }

    @NamespaceName(name = "Switch",namespace = "Network")
    public static class Switch implements InstructionPayload {
        @Required
        private NetworkType target;

        public Switch(NetworkType target) {
            this.target = target;
        }

        /**
         * target stays null here until setTarget is called.
         */
        public Switch() {
        }

        @Required
        public NetworkType getTarget() {
            return target;
        }

        /**
         * Returning this allows new Switch().setTarget(NetworkType.WIFI) in one expression.
         */
        @Required
        public Switch setTarget(NetworkType target) {
            this.target = target;
            return this;
        }
    }

    public enum NetworkType {
        /**
         * If Jackson's READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE is enabled, unrecognised names
         * deserialise to UNKNOWN rather than failing.
         */
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        WIFI(0),
        DATA(1),
        HOTSPOT(2),
        DATA_2G(3),
        DATA_3G(4),
        DATA_4G(5),
        DATA_5G(6);

        private int id;

        private NetworkType(int id) {
            this.id = id;
        }

        /**
         * Ids run one behind ordinal(): DATA_5G has ordinal 7 but id 6, and UNKNOWN has ordinal 0
         * but id -1, so use getId when the numeric code is needed.
         */
        public int getId() {
            return this.id;
        }
    }
}

package com.xiaomi.ai.recommender.framework.soulmate.common.utils;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.util.JsonFormat;

import java.util.List;

/**
 * Protobuf messages to and from JSON. Printing never throws here: a message that cannot be
 * printed gives null.
 */
public class ProtoUtils {

    private static final JsonFormat.Parser PARSER = JsonFormat.parser().ignoringUnknownFields();
    private static final JsonFormat.Printer PRINTER = JsonFormat.printer();
    private static final JsonFormat.Printer ONE_LINE_PRINTER = JsonFormat.printer().omittingInsignificantWhitespace();
    private static final JsonFormat.Printer FULL_PRINTER =
            JsonFormat.printer().includingDefaultValueFields().omittingInsignificantWhitespace();
    private static final JsonFormat.Printer PRESERVING_PRINTER =
            JsonFormat.printer().preservingProtoFieldNames().omittingInsignificantWhitespace();

    /** Unknown fields in the JSON are skipped. */
    public static JsonFormat.Parser getJsonFormatParser() {
        return PARSER;
    }

    /** Indented output. */
    public static JsonFormat.Printer getJsonFormatPrinter() {
        return PRINTER;
    }

    /** Output on one line. */
    public static JsonFormat.Printer getJsonFormatOneLinePrinter() {
        return ONE_LINE_PRINTER;
    }

    private static String print(JsonFormat.Printer printer, MessageOrBuilder message) {
        try {
            return printer.print(message);
        } catch (InvalidProtocolBufferException e) {
            return null;
        }
    }

    /** Indented, JSON (camelCase) field names, fields at their default value left out. */
    public static String toJson(MessageOrBuilder message) {
        return print(PRINTER, message);
    }

    /** One line, JSON (camelCase) field names, fields at their default value left out. */
    public static String toNormalJson(MessageOrBuilder message) {
        return print(ONE_LINE_PRINTER, message);
    }

    /** Same output as toNormalJson. */
    public static String toSimpleNormalJson(MessageOrBuilder message) {
        return print(ONE_LINE_PRINTER, message);
    }

    /** One line, the .proto field names kept as written. */
    public static String toPreservingJson(MessageOrBuilder message) {
        return print(PRESERVING_PRINTER, message);
    }

    /** A JSON array, one line, every field written including those at their default value. */
    public static String toFullNormalJson(List<? extends MessageOrBuilder> messages) {
        StringBuilder sb = new StringBuilder("[");
        for (MessageOrBuilder message : messages) {
            if (sb.length() > 1) {
                sb.append(',');
            }
            sb.append(print(FULL_PRINTER, message));
        }
        return sb.append(']').toString();
    }
}

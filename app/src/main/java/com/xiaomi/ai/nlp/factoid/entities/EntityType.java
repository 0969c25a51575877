/*
 * Lists the recognized entity kinds, each tied to one or more parser names held in a
 * comma-separated string. getParsers splits that string into a new set on every call, so Minute
 * yields two names.
 */
package com.xiaomi.ai.nlp.factoid.entities;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public enum EntityType {

    Number("NumberParser"),
    Age("AgeParser"),
    Level("LevelParser"),
    Rating("RatingParser"),
    SeasonEpisode("SeasonEpisodeParser"),
    Temperature("TemperatureParser"),
    Fraction("FractionParser"),
    Currency("CurrencyParser"),
    Year("YearParser"),
    Month("MonthParser"),
    Week("WeekParser"),
    Day("DayParser"),
    Hour("HourParser"),
    Minute("MinuteParser,QuarterParser"),
    Second("SecondParser"),
    DateTime("DateTimeParser"),
    Festival("FestivalParser"),
    LunarDate("LunarDateParser");

    private String parsers;

    EntityType(String parsers) {
        this.parsers = parsers;
    }

    public Set<String> getParsers() {
        return new HashSet<>(Arrays.asList(parsers.split(",")));
    }

}

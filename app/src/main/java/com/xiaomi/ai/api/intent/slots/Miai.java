package com.xiaomi.ai.api.intent.slots;

import com.xiaomi.ai.api.intent.GeneralType;

/**
 * The general slot value types. Each holds the text of one slot value (a Datetime such as
 * "2024-05-01T08:00:00", a Number such as "25", a City name, ...): IntentUtils.writeSlot writes it
 * as toString(), and readSlot builds it again with the type's own read(String).
 */
public class Miai {
    public static class Age implements GeneralType<String> {
        private String value;

        public Age(String value) {
            this.value = value;
        }

        public static Age read(String value) {
            return new Age(value);
        }

        @Override
        public String toString() {
            return value;
        }
    }

    public static class Artist implements GeneralType<String> {
        private String value;

        public Artist(String value) {
            this.value = value;
        }

        public static Artist read(String value) {
            return new Artist(value);
        }

        @Override
        public String toString() {
            return value;
        }
    }

    public static class City implements GeneralType<String> {
        private String value;

        public City(String value) {
            this.value = value;
        }

        public static City read(String value) {
            return new City(value);
        }

        @Override
        public String toString() {
            return value;
        }
    }

    public static class Color implements GeneralType<String> {
        private String value;

        public Color(String value) {
            this.value = value;
        }

        public static Color read(String value) {
            return new Color(value);
        }

        @Override
        public String toString() {
            return value;
        }
    }

    public static class Composer implements GeneralType<String> {
        private String value;

        public Composer(String value) {
            this.value = value;
        }

        public static Composer read(String value) {
            return new Composer(value);
        }

        @Override
        public String toString() {
            return value;
        }
    }

    public static class ContentProvider implements GeneralType<String> {
        private String value;

        public ContentProvider(String value) {
            this.value = value;
        }

        public static ContentProvider read(String value) {
            return new ContentProvider(value);
        }

        @Override
        public String toString() {
            return value;
        }
    }

    public static class Country implements GeneralType<String> {
        private String value;

        public Country(String value) {
            this.value = value;
        }

        public static Country read(String value) {
            return new Country(value);
        }

        @Override
        public String toString() {
            return value;
        }
    }

    public static class Currency implements GeneralType<String> {
        private String value;

        public Currency(String value) {
            this.value = value;
        }

        public static Currency read(String value) {
            return new Currency(value);
        }

        @Override
        public String toString() {
            return value;
        }
    }

    public static class Date implements GeneralType<String> {
        private String value;

        public Date(String value) {
            this.value = value;
        }

        public static Date read(String value) {
            return new Date(value);
        }

        @Override
        public String toString() {
            return value;
        }
    }

    public static class Datetime implements GeneralType<String> {
        private String value;

        public Datetime(String value) {
            this.value = value;
        }

        public static Datetime read(String value) {
            return new Datetime(value);
        }

        @Override
        public String toString() {
            return value;
        }
    }

    public static class District implements GeneralType<String> {
        private String value;

        public District(String value) {
            this.value = value;
        }

        public static District read(String value) {
            return new District(value);
        }

        @Override
        public String toString() {
            return value;
        }
    }

    public static class Duration implements GeneralType<String> {
        private String value;

        public Duration(String value) {
            this.value = value;
        }

        public static Duration read(String value) {
            return new Duration(value);
        }

        @Override
        public String toString() {
            return value;
        }
    }

    public static class Episode implements GeneralType<String> {
        private String value;

        public Episode(String value) {
            this.value = value;
        }

        public static Episode read(String value) {
            return new Episode(value);
        }

        @Override
        public String toString() {
            return value;
        }
    }

    public static class FictionalCharacter implements GeneralType<String> {
        private String value;

        public FictionalCharacter(String value) {
            this.value = value;
        }

        public static FictionalCharacter read(String value) {
            return new FictionalCharacter(value);
        }

        @Override
        public String toString() {
            return value;
        }
    }

    public static class Fraction implements GeneralType<String> {
        private String value;

        public Fraction(String value) {
            this.value = value;
        }

        public static Fraction read(String value) {
            return new Fraction(value);
        }

        @Override
        public String toString() {
            return value;
        }
    }

    public static class Language implements GeneralType<String> {
        private String value;

        public Language(String value) {
            this.value = value;
        }

        public static Language read(String value) {
            return new Language(value);
        }

        @Override
        public String toString() {
            return value;
        }
    }

    public static class Location implements GeneralType<String> {
        private String value;

        public Location(String value) {
            this.value = value;
        }

        public static Location read(String value) {
            return new Location(value);
        }

        @Override
        public String toString() {
            return value;
        }
    }

    public static class Lyricist implements GeneralType<String> {
        private String value;

        public Lyricist(String value) {
            this.value = value;
        }

        public static Lyricist read(String value) {
            return new Lyricist(value);
        }

        @Override
        public String toString() {
            return value;
        }
    }

    public static class MeasureUnit implements GeneralType<String> {
        private String value;

        public MeasureUnit(String value) {
            this.value = value;
        }

        public static MeasureUnit read(String value) {
            return new MeasureUnit(value);
        }

        @Override
        public String toString() {
            return value;
        }
    }

    public static class MovieAward implements GeneralType<String> {
        private String value;

        public MovieAward(String value) {
            this.value = value;
        }

        public static MovieAward read(String value) {
            return new MovieAward(value);
        }

        @Override
        public String toString() {
            return value;
        }
    }

    public static class MovieName implements GeneralType<String> {
        private String value;

        public MovieName(String value) {
            this.value = value;
        }

        public static MovieName read(String value) {
            return new MovieName(value);
        }

        @Override
        public String toString() {
            return value;
        }
    }

    public static class Multiple implements GeneralType<String> {
        private String value;

        public Multiple(String value) {
            this.value = value;
        }

        public static Multiple read(String value) {
            return new Multiple(value);
        }

        @Override
        public String toString() {
            return value;
        }
    }

    public static class MusicAlbum implements GeneralType<String> {
        private String value;

        public MusicAlbum(String value) {
            this.value = value;
        }

        public static MusicAlbum read(String value) {
            return new MusicAlbum(value);
        }

        @Override
        public String toString() {
            return value;
        }
    }

    public static class Number implements GeneralType<String> {
        private String value;

        public Number(String value) {
            this.value = value;
        }

        public static Number read(String value) {
            return new Number(value);
        }

        @Override
        public String toString() {
            return value;
        }
    }

    public static class Ordinal implements GeneralType<String> {
        private String value;

        public Ordinal(String value) {
            this.value = value;
        }

        public static Ordinal read(String value) {
            return new Ordinal(value);
        }

        @Override
        public String toString() {
            return value;
        }
    }

    public static class Province implements GeneralType<String> {
        private String value;

        public Province(String value) {
            this.value = value;
        }

        public static Province read(String value) {
            return new Province(value);
        }

        @Override
        public String toString() {
            return value;
        }
    }

    public static class RadioChannel implements GeneralType<String> {
        private String value;

        public RadioChannel(String value) {
            this.value = value;
        }

        public static RadioChannel read(String value) {
            return new RadioChannel(value);
        }

        @Override
        public String toString() {
            return value;
        }
    }

    public static class RadioName implements GeneralType<String> {
        private String value;

        public RadioName(String value) {
            this.value = value;
        }

        public static RadioName read(String value) {
            return new RadioName(value);
        }

        @Override
        public String toString() {
            return value;
        }
    }

    public static class Rating implements GeneralType<String> {
        private String value;

        public Rating(String value) {
            this.value = value;
        }

        public static Rating read(String value) {
            return new Rating(value);
        }

        @Override
        public String toString() {
            return value;
        }
    }

    public static class Season implements GeneralType<String> {
        private String value;

        public Season(String value) {
            this.value = value;
        }

        public static Season read(String value) {
            return new Season(value);
        }

        @Override
        public String toString() {
            return value;
        }
    }

    public static class Song implements GeneralType<String> {
        private String value;

        public Song(String value) {
            this.value = value;
        }

        public static Song read(String value) {
            return new Song(value);
        }

        @Override
        public String toString() {
            return value;
        }
    }

    public static class Sport implements GeneralType<String> {
        private String value;

        public Sport(String value) {
            this.value = value;
        }

        public static Sport read(String value) {
            return new Sport(value);
        }

        @Override
        public String toString() {
            return value;
        }
    }

    public static class TimeInterval implements GeneralType<String> {
        private String value;

        public TimeInterval(String value) {
            this.value = value;
        }

        public static TimeInterval read(String value) {
            return new TimeInterval(value);
        }

        @Override
        public String toString() {
            return value;
        }
    }

    public static class Timezone implements GeneralType<String> {
        private String value;

        public Timezone(String value) {
            this.value = value;
        }

        public static Timezone read(String value) {
            return new Timezone(value);
        }

        @Override
        public String toString() {
            return value;
        }
    }

    public static class Town implements GeneralType<String> {
        private String value;

        public Town(String value) {
            this.value = value;
        }

        public static Town read(String value) {
            return new Town(value);
        }

        @Override
        public String toString() {
            return value;
        }
    }
}

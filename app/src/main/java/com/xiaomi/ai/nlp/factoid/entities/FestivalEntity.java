/*
 * Festival mention that can resolve to several dates keyed by festival name, optionally narrowed
 * by a part of day and an hour. toFactoidEntity turns each map entry into its own Candidate that
 * carries the festival name and a model flagged as a festival. toJson embeds the whole map.
 */
package com.xiaomi.ai.nlp.factoid.entities;

import app.lunar.Pair2;

import app.model.Candidate;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.xiaomi.ai.nlp.factoid.entities.datetime.DateTime;
import com.xiaomi.ai.nlp.factoid.entities.datetime.DateTimeModel;
import com.xiaomi.ai.nlp.factoid.entities.datetime.DateType;
import com.xiaomi.ai.nlp.factoid.entities.datetime.DayType;
import com.xiaomi.ai.nlp.factoid.entities.datetime.GrainType;
import com.xiaomi.ai.nlp.factoid.entities.datetime.TimeSubType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FestivalEntity extends Entity {
	private static final String entityTag = "<Festival>";
	
	private Map<String, DateTime> normFesDate;
	private DayType dayType;
	/**
	 * -1 means no hour was given; any other value is normalized by dayType.
	 */
	private int hour;
	private static Gson gson;
	
	static {
		gson = new Gson();
	}
	
	public FestivalEntity(int start, int end, String text, Map<String, DateTime> normFesDate, DayType dayType, int hour) {
		super(start, end, text);
		this.normFesDate = normFesDate;
		this.dayType = dayType;
		this.hour = hour;
	}
	
	@Override
	public String getEntityTag() {
		return entityTag;
	}
	
	@Override
	public List<Candidate> toFactoidEntity() {	
		List<Candidate> candidates = new ArrayList<>();
		// One candidate per festival entry, in the map's iteration order.
		for (Map.Entry<String, DateTime> fesEntry : normFesDate.entrySet()) {
			String festival = fesEntry.getKey();
			DateTime dateTime = fesEntry.getValue();
			Map<String, DateTimeModel> slotValue = new HashMap<>();
			DateTimeModel model;
			// With no part of day, a concrete whole-date model is built. With a part of day but no
			// hour, the model is that part of day's duration on the date. With both, it is a
			// concrete instant at the normalized hour.
			if (dayType == null) {
				model = DateTime.getDateModel(dateTime, dateTime, DateType.DATE);
				model.setGrain(GrainType.DATE);
				model.setSubType(TimeSubType.CONCRETE);
			} else {
				if (hour == -1) {
					Pair2<DateTime, DateTime> m = DateTime.getPartOfDayDuration(dateTime, dayType);
					model = DateTime.getDateModel(m.getFirst(), m.getSecond(), DateType.DURATION);
					model.setGrain(GrainType.PARTOFDAY);
				} else {
					dateTime = dateTime.withHourOfDay(DateTime.normalizeHour(dayType, hour));
					model = DateTime.getDateModel(dateTime, dateTime, DateType.DATETIME);
					model.setGrain(GrainType.DATETIME);
					model.setSubType(TimeSubType.CONCRETE);
				}
			}
			model.setFestivalFlag(true);
			slotValue.put(model.getType(), model);
			Candidate result = new Candidate(getStart(), getEnd(), getText(), festival, null, slotValue);
			candidates.add(result);
		}
		return candidates;
	}

	@Override
	public JsonObject toJson() {
		JsonObject json = basicJsonFields();
		// Gson serializes the map to a JSON string, which is stored as a string property, not as a
		// nested object.
		json.addProperty("festivals", gson.toJson(this.normFesDate));
		json.addProperty("fes_flag", true);
		return json;
	}
}

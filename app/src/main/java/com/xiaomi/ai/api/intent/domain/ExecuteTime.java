/*
 * Models an execution time that can be given by any mix of five optional slots: a datetime, a
 * duration, a date, a time interval and a circle. Each field starts as an empty Optional, and a
 * setter wraps its slot in Optional.of, so a present field was set by read or a caller. read
 * copies only the keys found in the JSON and write emits only the present fields, so read followed
 * by write yields the same set of keys. The entity type is a new general object on each call.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.ai.api.intent.slots.Miai;

import java.lang.reflect.InvocationTargetException;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * @domain 执行的时间
 **/
public class ExecuteTime<T extends EntityType> extends IntentionEntity<T, general> {
	private Optional<Slot<Miai.Datetime>> datetime = Optional.<Slot<Miai.Datetime>>empty();
	private Optional<Slot<Miai.Duration>> duration = Optional.<Slot<Miai.Duration>>empty();
	private Optional<Slot<Miai.Date>> date = Optional.<Slot<Miai.Date>>empty();
	private Optional<Slot<Miai.TimeInterval>> interval = Optional.<Slot<Miai.TimeInterval>>empty();
	private Optional<Slot<ControlCircle>> circle = Optional.<Slot<ControlCircle>>empty();



	@SuppressWarnings("unchecked")
	@Override
	protected T resolveEntityType() {
		return (T) new general();
	}

	public Optional<Slot<ControlCircle>> getCircle() {
		return this.circle;
	}

	public Optional<Slot<Miai.Date>> getDate() {
		return this.date;
	}

	public Optional<Slot<Miai.Datetime>> getDatetime() {
		return this.datetime;
	}

	public Optional<Slot<Miai.Duration>> getDuration() {
		return this.duration;
	}

	public Optional<Slot<Miai.TimeInterval>> getInterval() {
		return this.interval;
	}

	/**
	 * Setters return this so calls chain, as in new ExecuteTime().setDate(d).setCircle(c); none of
	 * them can clear a field back to empty once set.
	 */
	public ExecuteTime setCircle(Slot<ControlCircle> circle) {
		this.circle = Optional.of(circle);
		return this;
	}

	public ExecuteTime setDate(Slot<Miai.Date> date) {
		this.date = Optional.of(date);
		return this;
	}

	public ExecuteTime setDatetime(Slot<Miai.Datetime> datetime) {
		this.datetime = Optional.of(datetime);
		return this;
	}

	public ExecuteTime setDuration(Slot<Miai.Duration> duration) {
		this.duration = Optional.of(duration);
		return this;
	}

	public ExecuteTime setInterval(Slot<Miai.TimeInterval> interval) {
		this.interval = Optional.of(interval);
		return this;
	}

	public static ExecuteTime read(JsonNode root, Optional<String> domainName)
			throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
	{
		ExecuteTime value = new ExecuteTime();
		// Each key is tested with has() first, so an absent key leaves its field empty instead of
		// passing null to readSlot; for input with only "date" and "circle", only those two fields
		// end up present.
		if (root.has("datetime")) value.setDatetime(IntentUtils.readSlot(root.get("datetime"), Miai.Datetime.class));
		if (root.has("duration")) value.setDuration(IntentUtils.readSlot(root.get("duration"), Miai.Duration.class));
		if (root.has("date")) value.setDate(IntentUtils.readSlot(root.get("date"), Miai.Date.class));
		if (root.has("interval")) value.setInterval(IntentUtils.readSlot(root.get("interval"), Miai.TimeInterval.class));
		if (root.has("circle")) value.setCircle(IntentUtils.readSlot(root.get("circle"), ControlCircle.class));
		return value;
	}

	public static JsonNode write(ExecuteTime<?> obj)
			throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
	{
		ObjectNode root = IntentUtils.objectMapper.createObjectNode();
		// Keys are added in this fixed order and Jackson's ObjectNode keeps insertion order, so
		// the output lists datetime, duration, date, interval, circle whatever order the input
		// used.
		if (obj.datetime.isPresent()) root.put("datetime", IntentUtils.writeSlot(obj.datetime.get()));
		if (obj.duration.isPresent()) root.put("duration", IntentUtils.writeSlot(obj.duration.get()));
		if (obj.date.isPresent()) root.put("date", IntentUtils.writeSlot(obj.date.get()));
		if (obj.interval.isPresent()) root.put("interval", IntentUtils.writeSlot(obj.interval.get()));
		if (obj.circle.isPresent()) root.put("circle", IntentUtils.writeSlot(obj.circle.get()));
		return root;
	}
}

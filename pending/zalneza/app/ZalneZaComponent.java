/*
 * Abstract base that joins three interfaces into one type and adds no members.
 */
package zalneza.app;

import component.ComponentAdapter;

import com.xiaomi.aireco.access.WidgetServiceCallback;

import disposal.Disposable;

public abstract class ZalneZaComponent implements WidgetServiceCallback, ComponentAdapter, Disposable {}

/*
 * Generic RecyclerView adapter that leaves row inflation and binding to subclasses through view
 * bindings. onCreateViewHolder asks createBinding for a binding and wraps it in a holder that
 * keeps it. onBindViewHolder later passes that same binding, with the item at the bound position,
 * to bindItem.
 */
package com.xiaomi.zalneza.base.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerViewAdapter<V> extends RecyclerView.Adapter<BaseRecyclerViewAdapter.BindingViewHolder> {
    protected Context context;
    protected List<V> items = new ArrayList<>();

    public BaseRecyclerViewAdapter(Context context, List<V> items) {
        super();
        // A null list keeps the empty ArrayList from the field initializer. A non-null list is
        // stored by reference, so getItemCount always reads the caller's list.
        if (items != null) {
            this.items = items;
        }
        this.context = context;
    }

    protected abstract void bindItem(ViewBinding binding, V v);

    protected abstract ViewBinding createBinding(int i, LayoutInflater layoutInflater, ViewGroup viewGroup);

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    static class BindingViewHolder extends RecyclerView.ViewHolder {
        ViewBinding binding;

        BindingViewHolder(ViewBinding viewBinding) {
            super(viewBinding.getRoot());
            this.binding = viewBinding;
        }
    }

    public void onBindViewHolder(@NonNull BindingViewHolder bindingViewHolder, int i) {
        bindItem(bindingViewHolder.binding, this.items.get(i));
    }

    @NonNull
    public BindingViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // RecyclerView passes the view type as this int, not a position, so createBinding can
        // choose a layout per view type.
        return new BindingViewHolder(createBinding(i, LayoutInflater.from(this.context), viewGroup));
    }
}

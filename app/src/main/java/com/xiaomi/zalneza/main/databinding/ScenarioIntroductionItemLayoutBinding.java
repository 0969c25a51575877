/*
 * Holds typed references to the views of the scenario introduction item: a title, content text and
 * a RecyclerView of further entries inside a LinearLayout. inflate builds the layout and hands it
 * to bind, which looks up each child by ID and throws with the resource name of the first one it
 * cannot find.
 */
package com.xiaomi.zalneza.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xiaomi.zalneza.R;

/**
 * Binding whose root is a LinearLayout, which getRoot returns as that type.
 */
public final class ScenarioIntroductionItemLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout scenarioIntroRoot;
    @NonNull
    public final TextView content;
    @NonNull
    public final RecyclerView moreList;
    /**
     * Same view object as the root: bind fills both this field and the root from rootView.
     */
    @NonNull
    public final LinearLayout rootLl;
    @NonNull
    public final TextView title;

    private ScenarioIntroductionItemLayoutBinding(@NonNull LinearLayout scenarioIntroRoot,
            @NonNull TextView content,
            @NonNull RecyclerView moreList,
            @NonNull LinearLayout rootLl,
            @NonNull TextView title) {
        this.scenarioIntroRoot = scenarioIntroRoot;
        this.content = content;
        this.moreList = moreList;
        this.rootLl = rootLl;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return scenarioIntroRoot;
    }

    @NonNull
    public static ScenarioIntroductionItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so this method decides attachment itself; when attachToParent is
        // true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.scenario_introduction_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScenarioIntroductionItemLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still holding the ID searched last,
        // so the thrown message names the missing view; for example, a missing title leaves id at
        // R.id.title.
        missingId: {
            id = R.id.content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.moreList;
            RecyclerView moreList = ViewBindings.findChildViewById(rootView, id);
            if (moreList == null) {
                break missingId;
            }

            // The root needs no lookup; rootView itself is cast, so it must be a LinearLayout or
            // the cast throws ClassCastException.
            LinearLayout rootLl = (LinearLayout) rootView;

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new ScenarioIntroductionItemLayoutBinding((LinearLayout) rootView, content,
                    moreList, rootLl, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

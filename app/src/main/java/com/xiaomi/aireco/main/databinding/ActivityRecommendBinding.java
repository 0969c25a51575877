/*
 * Gives typed access to the children of the recommend layout. The two inflate methods load the
 * layout detached, optionally add it to a parent, then pass the root to bind. bind looks up each
 * child by id in a fixed order and either builds the binding or throws with the name of the first
 * id it could not find. Every field is final and set once in the private constructor, so a binding
 * always holds the views that were found when it was created.
 */
package com.xiaomi.aireco.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xiaomi.aireco.main.R;

import miuix.recyclerview.widget.RecyclerView;
import miuix.slidingwidget.widget.SlidingButton;

/**
 * Binding for the recommend page. All 17 child views are required, and the first one missing
 * aborts binding.
 */
public final class ActivityRecommendBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is typed LinearLayout because bind casts the
   * inflated root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addWidget;

  /**
   * This RecyclerView is the miuix class from the imports, not the androidx one, so the adapter
   * and layout manager must fit that widget.
   */
  @NonNull
  public final RecyclerView enableScenarioList;

  @NonNull
  public final LinearLayout locationSwitch;

  /**
   * Typed as plain View, so the layout may use any view class here. Callers must cast to reach
   * anything specific to that class.
   */
  @NonNull
  public final View locationView;

  @NonNull
  public final View locationView2;

  @NonNull
  public final RecyclerView notEnableScenarioList;

  /**
   * The miuix SlidingButton is the switch control, next to switchTitle and switchContent.
   */
  @NonNull
  public final SlidingButton sbFunc;

  @NonNull
  public final TextView sceneText;

  @NonNull
  public final TextView sceneText2;

  @NonNull
  public final ImageView setting;

  @NonNull
  public final TextView switchContent;

  @NonNull
  public final TextView switchTitle;

  @NonNull
  public final LinearLayout title;

  @NonNull
  public final TextView titleDesc;

  @NonNull
  public final ImageView titleImg;

  /**
   * Like locationView, only the View type is required, so changing its class in the layout does
   * not affect this field.
   */
  @NonNull
  public final View titleView;

  @NonNull
  public final TextView topBubbleText;

  private ActivityRecommendBinding(@NonNull LinearLayout rootView, @NonNull Button addWidget,
      @NonNull RecyclerView enableScenarioList, @NonNull LinearLayout locationSwitch,
      @NonNull View locationView, @NonNull View locationView2,
      @NonNull RecyclerView notEnableScenarioList, @NonNull SlidingButton sbFunc,
      @NonNull TextView sceneText, @NonNull TextView sceneText2, @NonNull ImageView setting,
      @NonNull TextView switchContent, @NonNull TextView switchTitle, @NonNull LinearLayout title,
      @NonNull TextView titleDesc, @NonNull ImageView titleImg, @NonNull View titleView,
      @NonNull TextView topBubbleText) {
    this.rootView = rootView;
    this.addWidget = addWidget;
    this.enableScenarioList = enableScenarioList;
    this.locationSwitch = locationSwitch;
    this.locationView = locationView;
    this.locationView2 = locationView2;
    this.notEnableScenarioList = notEnableScenarioList;
    this.sbFunc = sbFunc;
    this.sceneText = sceneText;
    this.sceneText2 = sceneText2;
    this.setting = setting;
    this.switchContent = switchContent;
    this.switchTitle = switchTitle;
    this.title = title;
    this.titleDesc = titleDesc;
    this.titleImg = titleImg;
    this.titleView = titleView;
    this.topBubbleText = topBubbleText;
  }

  /**
   * Returns the same view that was passed to bind, typed LinearLayout instead of View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached. It is attached manually only when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_recommend, parent, false);
    // When attachToParent is false but parent is given, LayoutInflater still uses parent to build
    // the root's layout params, without adding the root.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing, the root is already attached when the
    // exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityRecommendBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so on failure it identifies the view that was not found.
    int id;
    // The labeled block exits to the throw at the first null. Reaching the return means every view
    // was found.
    missingId: {
      id = R.id.add_widget;
      // findChildViewById is generic, so the cast to Button happens at this assignment. If the
      // layout declares a different class for this id, a ClassCastException is thrown here instead
      // of the missing-view error.
      Button addWidget = ViewBindings.findChildViewById(rootView, id);
      if (addWidget == null) {
        break missingId;
      }

      // This id and notEnableScenarioList are camelCase in the layout while most others are
      // snake_case. The R field names must match the XML exactly.
      id = R.id.enableScenarioList;
      RecyclerView enableScenarioList = ViewBindings.findChildViewById(rootView, id);
      if (enableScenarioList == null) {
        break missingId;
      }

      id = R.id.location_switch;
      LinearLayout locationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (locationSwitch == null) {
        break missingId;
      }

      id = R.id.location_view;
      View locationView = ViewBindings.findChildViewById(rootView, id);
      if (locationView == null) {
        break missingId;
      }

      id = R.id.location_view2;
      // location_view2 is a separate id from location_view, so each of the two views needs its own
      // id in the layout.
      View locationView2 = ViewBindings.findChildViewById(rootView, id);
      if (locationView2 == null) {
        break missingId;
      }

      id = R.id.notEnableScenarioList;
      RecyclerView notEnableScenarioList = ViewBindings.findChildViewById(rootView, id);
      if (notEnableScenarioList == null) {
        break missingId;
      }

      id = R.id.sbFunc;
      // SlidingButton comes from miuix, so the layout must declare this exact type for the binding
      // to match.
      SlidingButton sbFunc = ViewBindings.findChildViewById(rootView, id);
      if (sbFunc == null) {
        break missingId;
      }

      id = R.id.scene_text;
      TextView sceneText = ViewBindings.findChildViewById(rootView, id);
      if (sceneText == null) {
        break missingId;
      }

      id = R.id.scene_text2;
      TextView sceneText2 = ViewBindings.findChildViewById(rootView, id);
      if (sceneText2 == null) {
        break missingId;
      }

      id = R.id.setting;
      ImageView setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.switch_content;
      TextView switchContent = ViewBindings.findChildViewById(rootView, id);
      if (switchContent == null) {
        break missingId;
      }

      id = R.id.switch_title;
      TextView switchTitle = ViewBindings.findChildViewById(rootView, id);
      if (switchTitle == null) {
        break missingId;
      }

      id = R.id.title;
      // The title container is a LinearLayout, while titleView and titleImg inside this binding
      // are looked up separately and do not depend on it.
      LinearLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_desc;
      TextView titleDesc = ViewBindings.findChildViewById(rootView, id);
      if (titleDesc == null) {
        break missingId;
      }

      id = R.id.title_img;
      ImageView titleImg = ViewBindings.findChildViewById(rootView, id);
      if (titleImg == null) {
        break missingId;
      }

      id = R.id.title_view;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.topBubbleText;
      TextView topBubbleText = ViewBindings.findChildViewById(rootView, id);
      if (topBubbleText == null) {
        break missingId;
      }

      // Argument order must match the constructor exactly. Several parameters share a type, such
      // as View and TextView, so a swap would still compile.
      return new ActivityRecommendBinding((LinearLayout) rootView, addWidget, enableScenarioList,
          locationSwitch, locationView, locationView2, notEnableScenarioList, sbFunc, sceneText,
          sceneText2, setting, switchContent, switchTitle, title, titleDesc, titleImg, titleView,
          topBubbleText);
    }
    // Fails with the readable resource name of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException lets callers skip catching it, so a layout missing a view
    // fails at bind time rather than later, when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

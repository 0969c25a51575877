/*
 * Holds direct references to the seven child views of the cognitive fence activity layout, whose
 * root is a RelativeLayout. The inflate overloads build the view tree and pass it to bind. bind
 * looks up each child by id and creates an instance only when all of them are found. Callers then
 * reach the buttons and coordinate fields through the public fields, and the root through getRoot.
 */
package com.xiaomi.aireco.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xiaomi.aireco.main.R;

public final class ActivityCognitiveFenceAvtivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button addFence;

  @NonNull
  public final Button fastLearn;

  @NonNull
  public final LinearLayout latitudeLly;

  @NonNull
  public final EditText latitudeText;

  @NonNull
  public final LinearLayout longitudeLly;

  @NonNull
  public final EditText longitudeText;

  @NonNull
  public final Button slowLearn;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityCognitiveFenceAvtivityBinding(@NonNull RelativeLayout rootView,
      @NonNull Button addFence, @NonNull Button fastLearn, @NonNull LinearLayout latitudeLly,
      @NonNull EditText latitudeText, @NonNull LinearLayout longitudeLly,
      @NonNull EditText longitudeText, @NonNull Button slowLearn) {
    this.rootView = rootView;
    this.addFence = addFence;
    this.fastLearn = fastLearn;
    this.latitudeLly = latitudeLly;
    this.latitudeText = latitudeText;
    this.longitudeLly = longitudeLly;
    this.longitudeText = longitudeText;
    this.slowLearn = slowLearn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCognitiveFenceAvtivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCognitiveFenceAvtivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, while a non-null parent still
    // supplies layout params. Attaching is done explicitly below, and attachToParent true with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_cognitive_fence_avtivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCognitiveFenceAvtivityBinding bind(@NonNull View rootView) {
    // id is set again before each lookup. When a lookup returns null and the block is left, id
    // therefore names the first missing view.
    int id;
    missingId: {
      id = R.id.add_fence;
      Button addFence = ViewBindings.findChildViewById(rootView, id);
      if (addFence == null) {
        break missingId;
      }

      id = R.id.fast_learn;
      Button fastLearn = ViewBindings.findChildViewById(rootView, id);
      if (fastLearn == null) {
        break missingId;
      }

      id = R.id.latitude_lly;
      LinearLayout latitudeLly = ViewBindings.findChildViewById(rootView, id);
      if (latitudeLly == null) {
        break missingId;
      }

      id = R.id.latitude_text;
      EditText latitudeText = ViewBindings.findChildViewById(rootView, id);
      if (latitudeText == null) {
        break missingId;
      }

      id = R.id.longitude_lly;
      LinearLayout longitudeLly = ViewBindings.findChildViewById(rootView, id);
      if (longitudeLly == null) {
        break missingId;
      }

      id = R.id.longitude_text;
      EditText longitudeText = ViewBindings.findChildViewById(rootView, id);
      if (longitudeText == null) {
        break missingId;
      }

      id = R.id.slow_learn;
      Button slowLearn = ViewBindings.findChildViewById(rootView, id);
      if (slowLearn == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ActivityCognitiveFenceAvtivityBinding((RelativeLayout) rootView, addFence,
          fastLearn, latitudeLly, latitudeText, longitudeLly, longitudeText, slowLearn);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

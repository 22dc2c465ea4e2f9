/*
 * Typed handle on the activity_input_main_search layout. Its LinearLayout root holds three
 * RecyclerViews, three FrameLayout containers, a search view, a refresh layout, a progress bar, an
 * ImageView and a TextView. inflate() creates the tree, and bind() resolves each of the eleven
 * child ids in declaration order, returning an instance only when all are present. The first id
 * that cannot be found is reported by name through a NullPointerException, so no partly bound
 * object escapes.
 */
package com.renmevik.parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renmevik.base.widgets.BaseSmartRefreshLayout;
import com.renmevik.base.widgets.MySearchView;
import com.renmevik.parking.R;

public final class ActivityInputMainSearchBinding implements ViewBinding {
  /**
   * Root view; bind() casts its argument to LinearLayout, so this layout must start with one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentFragment;

  @NonNull
  public final FrameLayout flPoiSearchLayout;

  @NonNull
  public final FrameLayout historyFragment;

  /**
   * The layout holds three distinct RecyclerViews (historyRecycler, poiSearchRecycler,
   * recyclerView) resolved from distinct ids, so swapping these fields would drive the wrong list.
   */
  @NonNull
  public final RecyclerView historyRecycler;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final TextView locationCity;

  @NonNull
  public final RecyclerView poiSearchRecycler;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BaseSmartRefreshLayout refreshLayout;

  @NonNull
  public final MySearchView searchView;

  private ActivityInputMainSearchBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentFragment, @NonNull FrameLayout flPoiSearchLayout,
      @NonNull FrameLayout historyFragment, @NonNull RecyclerView historyRecycler,
      @NonNull ImageView iconBack, @NonNull TextView locationCity,
      @NonNull RecyclerView poiSearchRecycler, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull BaseSmartRefreshLayout refreshLayout,
      @NonNull MySearchView searchView) {
    this.rootView = rootView;
    this.contentFragment = contentFragment;
    this.flPoiSearchLayout = flPoiSearchLayout;
    this.historyFragment = historyFragment;
    this.historyRecycler = historyRecycler;
    this.iconBack = iconBack;
    this.locationCity = locationCity;
    this.poiSearchRecycler = poiSearchRecycler;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputMainSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller adds getRoot() to a window or
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputMainSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the layout root rather than the parent, keeping
    // bind()'s LinearLayout cast valid; the optional attach happens next and requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_input_main_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputMainSearchBinding bind(@NonNull View rootView) {
    // id is reassigned before each findViewById so it always names the current lookup; a null
    // result breaks out with that id still set. If, say, historyRecycler is missing, the three
    // earlier lookups succeed and the message names historyRecycler.
    int id;
    missingId: {
      id = R.id.contentFragment;
      FrameLayout contentFragment = rootView.findViewById(id);
      if (contentFragment == null) {
        break missingId;
      }

      id = R.id.flPoiSearchLayout;
      FrameLayout flPoiSearchLayout = rootView.findViewById(id);
      if (flPoiSearchLayout == null) {
        break missingId;
      }

      id = R.id.historyFragment;
      FrameLayout historyFragment = rootView.findViewById(id);
      if (historyFragment == null) {
        break missingId;
      }

      id = R.id.historyRecycler;
      RecyclerView historyRecycler = rootView.findViewById(id);
      if (historyRecycler == null) {
        break missingId;
      }

      id = R.id.iconBack;
      ImageView iconBack = rootView.findViewById(id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.locationCity;
      TextView locationCity = rootView.findViewById(id);
      if (locationCity == null) {
        break missingId;
      }

      id = R.id.poiSearchRecycler;
      RecyclerView poiSearchRecycler = rootView.findViewById(id);
      if (poiSearchRecycler == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      BaseSmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.searchView;
      MySearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      // Only reached with all eleven views non-null, matching the @NonNull contract of every
      // field.
      return new ActivityInputMainSearchBinding((LinearLayout) rootView, contentFragment,
          flPoiSearchLayout, historyFragment, historyRecycler, iconBack, locationCity,
          poiSearchRecycler, progressBar, recyclerView, refreshLayout, searchView);
    }
    // Converts the remaining int id into its resource name so the thrown message points at the
    // missing layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

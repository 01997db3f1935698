/*
 * Binds the schedule screen layout, a LinearLayout root with three RecyclerViews, a
 * SwipeRefreshLayout and a top background view. The inflate overloads inflate the layout and then
 * call bind. bind checks each id in turn and constructs the object only when all five are found.
 * Otherwise it throws and names the first id it cannot find.
 */
package com.cn.valtabex.yomi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cn.valtabex.yomi.R;

public final class LayoutFragmentScheduleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The field name starts with a capital letter because it matches the layout id
     * TimeRecyclerView exactly.
     */
    @NonNull
    public final RecyclerView TimeRecyclerView;

    @NonNull
    public final RecyclerView gameRecyclerView;

    /**
     * The pull-to-refresh container. Its field name is the camel-cased form of the id
     * schedule_refreshLayout.
     */
    @NonNull
    public final SwipeRefreshLayout scheduleRefreshLayout;

    @NonNull
    public final RecyclerView tabRecyclerView;

    /**
     * Held as a plain View, so any widget type under the topBgView id satisfies the lookup.
     */
    @NonNull
    public final View topBgView;

    private LayoutFragmentScheduleBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView TimeRecyclerView, @NonNull RecyclerView gameRecyclerView,
            @NonNull SwipeRefreshLayout scheduleRefreshLayout,
            @NonNull RecyclerView tabRecyclerView, @NonNull View topBgView) {
        this.rootView = rootView;
        this.TimeRecyclerView = TimeRecyclerView;
        this.gameRecyclerView = gameRecyclerView;
        this.scheduleRefreshLayout = scheduleRefreshLayout;
        this.tabRecyclerView = tabRecyclerView;
        this.topBgView = topBgView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentScheduleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentScheduleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag is forced to false so the layout root is returned; attaching happens
        // below and requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_fragment_schedule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentScheduleBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id, which is then reported.
        int id;
        missingId: {
            id = R.id.TimeRecyclerView;
            RecyclerView TimeRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (TimeRecyclerView == null) {
                break missingId;
            }

            id = R.id.gameRecyclerView;
            RecyclerView gameRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (gameRecyclerView == null) {
                break missingId;
            }

            // The layout id uses an underscore, while the field drops it. The two names differ, so
            // renaming either side needs care.
            id = R.id.schedule_refreshLayout;
            SwipeRefreshLayout scheduleRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (scheduleRefreshLayout == null) {
                break missingId;
            }

            id = R.id.tabRecyclerView;
            RecyclerView tabRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (tabRecyclerView == null) {
                break missingId;
            }

            id = R.id.topBgView;
            View topBgView = ViewBindings.findChildViewById(rootView, id);
            if (topBgView == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed, and the cast requires the root to be a
            // LinearLayout.
            return new LayoutFragmentScheduleBinding((LinearLayout) rootView, TimeRecyclerView,
                    gameRecyclerView, scheduleRefreshLayout, tabRecyclerView, topBgView);
        }
        // Converts the id that failed into its resource name, e.g. a missing tabRecyclerView is
        // reported as the app package followed by ":id/tabRecyclerView".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Stand-in for CoordinatorTabLayout (cn.hugeterry.coordinatortablayout), which is not served: a
 * bar with a back button and a tab per page of a ViewPager.
 */
package cn.hugeterry.coordinatortablayout;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public class CoordinatorTabLayout extends LinearLayout {

    private final TextView backView;
    private final TabLayout tabLayout;

    public CoordinatorTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        backView = new TextView(context);
        backView.setText("返回");
        backView.setPadding(24, 24, 24, 24);
        addView(backView);
        tabLayout = new TabLayout(context);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        addView(tabLayout, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    /**
     * A tab per page of the pager, titled by its page title, kept in step with the pager.
     */
    public CoordinatorTabLayout setupWithViewPager(ViewPager viewPager) {
        tabLayout.setupWithViewPager(viewPager);
        return this;
    }

    // Short name kept from the library: binds the bar to the activity, its back button finishes it.
    public CoordinatorTabLayout a(Activity activity) {
        backView.setOnClickListener(v -> activity.finish());
        return this;
    }
}

/*
 * Shows one city's current weather and its later days. initView reads city, date and currCity from
 * the arguments. loadWeather then shows any rows cached in the database for that city and asks
 * WeatherRequester for fresh data unless a request is already flagged. Results arrive as custom
 * messages keyed by city name. Message 26 carries a WeatherBean, which is stored and read back
 * before display. Message 27 clears the flag and redraws from the cached rows or shows the reload
 * layout. The first row fills the header and the remaining rows fill the RecyclerView.
 */
package com.calledex.clock.ui.weather;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lingque.nearmeclock.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calledex.clock.adapter.WeatherFutAdapter;
import com.calledex.clock.base.BaseFragment;
import com.calledex.clock.base.BasePresenter;
import com.calledex.clock.bean.WeatherBean;
import com.calledex.clock.dao.DbHelperImpl;
import com.calledex.clock.dao.Weather;
import com.calledex.clock.event.CustomMessageInfo;
import com.calledex.clock.request.WeatherRequester;
import com.calledex.clock.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 天气Fragment
 */
public class WeaterFragment extends BaseFragment {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.text_city)
    TextView textCity;
    @BindView(R.id.img_addcity)
    ImageView imgAddcity;
    @BindView(R.id.text_week)
    TextView textWeek;
    @BindView(R.id.text_date)
    TextView textDate;
    @BindView(R.id.text_currtemp)
    TextView textCurrtemp;
    @BindView(R.id.text_wind)
    TextView textWind;
    @BindView(R.id.text_pow)
    TextView textPow;
    @BindView(R.id.text_humidity)
    TextView textHumidity;

    @BindView(R.id.img_weather)
    ImageView imgWeather;
    @BindView(R.id.text_low)
    TextView textLow;
    @BindView(R.id.text_weatherinfo)
    TextView textWeatherinfo;
    @BindView(R.id.header_bg)
    LinearLayout headerBg;
    @BindView(R.id.text_future)
    TextView textFuture;

    /**
     * The last rows read in loadWeather; showWeather falls back to them when it is called without
     * a usable list.
     */
    List<Weather> weathers;
    String city;
    private String date;
    /**
     * Read from the currCity argument. The value 0 puts a location icon beside the city name.
     */
    private int currentCityIndex;
    /**
     * Set when a request is sent and cleared only by message 27. So loadWeather sends at most one
     * request until a 27 for this city arrives.
     */
    private boolean requested;
    @BindView(R.id.rootView)
    CoordinatorLayout rootView;

    @BindView(R.id.tv_reload)
    TextView tvReload;
    @BindView(R.id.network_layout)
    LinearLayout networkLayout;

    public static WeaterFragment newInstance() {
        return new WeaterFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_weather_coordinator;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean isLazyLoadEnabled() {
        return true;
    }

    @Override
    protected void initView(View v, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Without arguments nothing is wired or loaded: both listeners and the first load depend
        // on the bundle.
        if (bundle != null) {
            city = bundle.getString("city");
            date = bundle.getString("date");
            currentCityIndex = bundle.getInt("currCity");
            tvReload.setOnClickListener(new ReloadClickListener(this));
            imgAddcity.setOnClickListener(new AddCityIconClickListener(this));
            loadWeather();
        }
    }

    private void loadWeather() {
        DbHelperImpl dbHelper = new DbHelperImpl();
        weathers = dbHelper.queryWeather(city);

        // Cached rows are shown immediately, and the request below still runs when they exist.
        if (null != weathers && weathers.size() > 0)
            showWeather(weathers);

        if (!requested) {
            requested = true;
            new WeatherRequester().request(getContext(), city, 1);
        }
    }

    private void showWeather(List<Weather> list) {
        textCity.setText(city);
        textDate.setText(DateUtils.formatDate(date));
        textWeek.setText(DateUtils.getWeek(date));

        // A null or empty argument, as sent by message 27, falls back to a copy of the cached
        // weathers. If there are none, the reload layout replaces the list and the header shows
        // only the city, date and week.
        if (list == null || list.size() <= 0) {
            if (weathers != null && weathers.size() > 0) {
                list = new ArrayList<>();
                list.addAll(weathers);
            } else {
                //加载失败显示无网络界面
                networkLayout.setVisibility(View.VISIBLE);
                recycler.setVisibility(View.GONE);
                return;
            }
        }
        networkLayout.setVisibility(View.GONE);
        recycler.setVisibility(View.VISIBLE);

        // Row 0 fills the header fields below; the rows after it go to the list.
        Weather currWeather = list.get(0);
        if (currentCityIndex == 0) {
            textCity.setCompoundDrawablesWithIntrinsicBounds(
                    textCity.getResources().getDrawable(R.mipmap.ic_location)
                    , null, null, null);
        }
        textCurrtemp.setText(currWeather.getCurtemp() + "°");
        textWind.setText(currWeather.getDirect());
        // The icon key is "id" followed by the weather id, so a wid of 7 becomes "id7".
        DateUtils.setWeatherIcon(imgWeather, "id" + currWeather.getWid());
        textPow.setText(currWeather.getPower());
        textHumidity.setText(currWeather.getHumidity() + "%");
        // Each slash in the temperature range becomes a full-width tilde, so "a/b" is shown as
        // "a～b".
        textLow.setText(currWeather.getTemp().replace("/", "\uff5e"));
        textWeatherinfo.setText(currWeather.getInfo());
        DateUtils.setWeatherBackground(currWeather.getWid(), headerBg);

        // With 3 rows, subList(1, 3) passes rows 1 and 2; with a single row, subList(1, 1) is
        // empty and only the header is filled.
        WeatherFutAdapter adapter = new WeatherFutAdapter(list.subList(1, list.size()));
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(adapter);
    }


    @Override
    protected void onCustomMessage(CustomMessageInfo messageInfo) {
        int what = messageInfo.getWhat();
        switch (what) {
            case 27:
                // Messages keyed to another city are ignored.
                if (!messageInfo.getKey().equals(city))
                    return;

                // Clearing the flag lets the next loadWeather send a new request.
                requested = false;
                showWeather(null);
                break;
            case 26:
                if (!messageInfo.getKey().equals(city))
                    return;

                // The bean is stored and this city's rows are read back, so the display uses the
                // same database form as loadWeather. An empty read leaves the screen as it was.
                WeatherBean weatherBean = messageInfo.getData(WeatherBean.class);

                DbHelperImpl dbHelper = new DbHelperImpl();
                dbHelper.insertWeather(weatherBean);
                List<Weather> list = dbHelper.queryWeather(messageInfo.getKey());
                if (list != null && list.size() > 0) {
                    showWeather(list);
                }

                break;
        }
    }
}

/*
 * Lets the user pick one entry from either the city list or the service category list and returns
 * its id in an Intent. The constructor rebuilds the shared AppContext.labelMap from the city
 * string array, mapping each index to its name. loadCities, chosen by the "cityType" extra, fills
 * cityIds with either city indexes or codeNameMap keys. bindListView records the tapped position
 * and recolors rows. confirmSelection sends cityIds.get(selectedPosition) back as a string.
 */
package com.mellavio.renrenjiang.mvp.presenter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.mvp.iview.CityProgressView;
import com.mellavio.renrenjiang.mvp.listener.OnCityChoosedListener;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CityPresenter extends BasePresenter<CityProgressView> implements OnCityChoosedListener {
    /**
     * Position of the previously tapped row, used to turn its marker grey. It starts at -1, which
     * falls outside the visible range check, so the first tap greys nothing.
     */
    private int lastPosition = -1;
    private List<Integer> cityIds;
    private CityProgressView view;
    /**
     * Stays -1 until a row is tapped, and confirmSelection does nothing while it is -1.
     */
    private int selectedPosition = -1;
    /**
     * Loaded during field initialization, before the constructor body runs, so it is ready for the
     * labelMap loop.
     */
    private String[] cityNames = MellavioApplication.getContext().getResources().getStringArray(R.array.city);

    public CityPresenter(CityProgressView view) {
        attachView(view);
        this.view = getView();
        cityIds = new ArrayList<>();

        // labelMap is static and shared. Each new presenter clears it and refills it, so it holds
        // city names keyed 0 to n-1. For example, a three-name array yields keys 0, 1 and 2.
        if (AppContext.labelMap == null) {
            AppContext.labelMap = new HashMap<Integer, String>();
        } else {
            AppContext.labelMap.clear();
        }

        for (int i = 0; i < cityNames.length; i++) {
            AppContext.labelMap.put(i, cityNames[i]);
        }

    }

    /**
     * Any value other than the two labels leaves cityIds unchanged and passes isChooseCity as
     * false. cityIds is not cleared here, so each call appends to what earlier calls added.
     */
    public void loadCities(String intent) {
        boolean isChooseCity = false;
        if (intent.equals("服务城市")) {
            view.setTitle("服务城市");
            isChooseCity = true;
            // For cities the id is just the array index, which matches the keys put into labelMap.
            for (int i = 0; i < cityNames.length; i++) {
                cityIds.add(i);
            }
        } else if (intent.equals("服务分类")) {
            //分类，需要的是id
            view.setTitle("服务分类");
            // Category ids are codeNameMap keys, listed in that map's iteration order.
            for (Map.Entry<Integer, String> entry : AppContext.codeNameMap.entrySet()) {
                int key = entry.getKey();
                cityIds.add(key);
            }
        }

        view.showCitySelection(cityIds, isChooseCity);
    }

    public void confirmSelection() {
        if (selectedPosition != -1) {
            Intent intent1 = new Intent();
            // Maps the tapped position back through cityIds. For example, tapping row 3 of the
            // city list returns "3", while in the category list it returns whichever key sits at
            // index 3.
            intent1.putExtra("resultData", String.valueOf(cityIds.get(selectedPosition)));
            view.onCityResult(intent1);
        }

    }

    public void initFromIntent(Intent intent) {
        try {
            String intentName = intent.getStringExtra("cityType");
            intent.getStringExtra("cityNum");
            // A missing "cityType" extra makes loadCities throw on equals. The catch prints the
            // trace, so no list is shown.
            loadCities(intentName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void bindListView(final ListView listView) {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                selectedPosition = position;
                // The tapped row is highlighted first; the previous row is greyed afterwards only
                // if it is still on screen.
                CityPresenter.this.view.showCityProgress(selectedPosition);
                ImageView iv_arrow = (ImageView) view.findViewById(R.id.rb_choose_city);
                iv_arrow.setImageResource(R.drawable.bt_select_red);
                TextView tv_hear = (TextView) view.findViewById(R.id.tv_city);
                tv_hear.setTextColor(MellavioApplication.getContext().getResources().getColor(R.color.setting_num_fa5d5c));
                //如果lastPosition位于显示栏上
                if (lastPosition <= listView.getLastVisiblePosition() && lastPosition >= listView.getFirstVisiblePosition()) {
                    //并且上一次点击选项非当前项时
                    if (lastPosition != selectedPosition) {
                        //设置记录项箭头为灰
                        ImageView last_iv_arrow = (ImageView) parent.getChildAt(lastPosition - listView.getFirstVisiblePosition()).findViewById(R.id.rb_choose_city);
                        // getChildAt counts only visible rows, so the absolute position is shifted
                        // by the first visible position. For example, with rows 5 onward visible
                        // and lastPosition 7, the child index is 2.
                        last_iv_arrow.setImageResource(R.drawable.bt_select_grey);
                        TextView last_tv_hear = (TextView) parent.getChildAt(lastPosition - listView.getFirstVisiblePosition()).findViewById(R.id.tv_city);
                        last_tv_hear.setTextColor(MellavioApplication.getContext().getResources().getColor(R.color.juchang_text_gray));
                    }
                }
                // Saved after the recoloring so the next tap can grey this row.
                lastPosition = position;
            }
        });
    }
}

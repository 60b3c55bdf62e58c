/*
 * Shows a bottom-sheet picker that leads the user from province to city to county and reports the
 * chosen path as a space-separated string through OnAddressResultListener. onCreateView binds the
 * views and calls initView, which loads four JSON assets, builds three child fragments and wires
 * their listeners, then shows one fragment in ll_fragment according to the initial province, city
 * and county. Each pick narrows the next list through filterCities or filterCounties, updates the
 * SlideTab titles and grade, and swaps the visible fragment; a tap on a tab goes back to that
 * level. With location permission, locateCurrentAddress geocodes the last known position for the
 * location row.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.CityBean;
import com.mellavio.renrenjiang.model.bean.CountysBean;
import com.mellavio.renrenjiang.model.bean.Provices;
import com.mellavio.renrenjiang.mvp.mvpfragment.CitysFragment;
import com.mellavio.renrenjiang.mvp.mvpfragment.CountysFragment;
import com.mellavio.renrenjiang.mvp.mvpfragment.ProvinceFragment;
import com.mellavio.renrenjiang.ui.widget.SlideTab;
import com.mellavio.renrenjiang.ui.widget.videocomment.BaseBottomSheetDialog;
import com.mellavio.renrenjiang.utils.MyLocationUtil;
import com.mellavio.renrenjiang.utils.PermissionsUtil;
import com.mellavio.renrenjiang.utils.PinyinUtils;
import com.mellavio.renrenjiang.utils.RomUtil;
import com.mellavio.renrenjiang.utils.ScreenUtil;
import com.mellavio.renrenjiang.utils.adapter.BaseRecyclerAdapter;
import com.mellavio.renrenjiang.utils.permission.PermissionListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

public class SelectorAddressDialog extends BaseBottomSheetDialog {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.slide_tab)
    SlideTab slideTab;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_current_location)
    TextView tvCurrentLocation;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    @BindView(R.id.ll_fragment)
    LinearLayout llFragment;
    @BindView(R.id.rl_layout)
    RelativeLayout rlLayout;
    View rootView;
    CitysFragment cityFragment;
    ProvinceFragment provinceFragment;
    CountysFragment countyFragment;
    private List<CityBean> hotCities;
    /**
     * Static, so every dialog instance shares it, and sortProvinces reorders it in place on each
     * call; an index into it, as in initView, only holds for the latest sort.
     */
    public static List<Provices> provinces;
    private List<CityBean> cities;
    private List<CountysBean> counties;
    /**
     * Holds the last result of filterCities; initView reads it right after a filterCities call to
     * find the preselected city's value.
     */
    private List<CityBean> filteredCities;
    /**
     * Set only in the final branches of initView; the fragment and tab listeners registered before
     * that use it, and they act on taps that come after it is set.
     */
    private FragmentManager fragmentManager;
    /**
     * Optional preselection; each may be null or empty, and initView checks them in the order
     * province, city, county.
     */
    private String initialProvince, initialCity, initialCounty;

    public interface OnAddressResultListener {
        void onResult(String address);
    }

    OnAddressResultListener resultListener;
    /**
     * Rebuilt from scratch on every county pick.
     */
    private StringBuffer resultBuffer;
    /**
     * Null until locateCurrentAddress runs; it becomes an empty builder when no location is
     * available.
     */
    private StringBuilder addressText;

    /**
     * Passing null or empty strings opens the picker at the province list.
     */
    public SelectorAddressDialog(String initialProvince, String initialCity, String initialCounty) {
        super();
        this.initialProvince = initialProvince;
        this.initialCity = initialCity;
        this.initialCounty = initialCounty;
    }

    /**
     * Sets tvLocation to a short label and addressText to the fuller address that the location row
     * reports. The last known location is read only on API 23 and above; on older versions
     * location stays null. With no location the label falls back to the literal 北京市 and
     * addressText stays empty; with no geocoder result or an IOException, the label is set from a
     * null address.
     */
    private void locateCurrentAddress() {
        Location location = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            location = MyLocationUtil.getLastKnownLocation();
        }
        String address = null;
        addressText = new StringBuilder();

        if (location != null) {
            Geocoder geocoder = new Geocoder(getContext(), Locale.getDefault());
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            try {
                // Asks for at most one result, so only the first address is used.
                List<Address> result = geocoder.getFromLocation(latitude, longitude, 1);
                if (result.size() > 0) {
                    Address address1 = result.get(0);
                    for (int i = 0; i < address1.getMaxAddressLineIndex(); i++) {
                        addressText.append(address1.getAddressLine(i)).append(" ");
                    }
                    // Both branches begin with the admin area, and when its last character is 市
                    // the literal 市辖区 comes second; otherwise one branch adds the sub-admin area
                    // and then the locality, the other the locality and then the sub-locality.
                    if (RomUtil.isSpecialRom()) {
                        addressText.append(address1.getAdminArea()).append(" ");
                        if (address1.getAdminArea().substring(address1.getAdminArea().length() - 1, address1.getAdminArea().length()).equals("市")) {
                            addressText.append("市辖区").append(" ");
                        } else {
                            addressText.append(address1.getSubAdminArea()).append(" ");
                        }
                        addressText.append(address1.getLocality());

                    } else {
                        addressText.append(address1.getAdminArea()).append(" ");
                        if (address1.getAdminArea().substring(address1.getAdminArea().length() - 1, address1.getAdminArea().length()).equals("市")) {
                            addressText.append("市辖区").append(" ");
                        } else {
                            addressText.append(address1.getLocality()).append(" ");
                        }
                        addressText.append(address1.getSubLocality());
                    }
                    Log.i("location", "address.getLocality()==" + address1.getLocality());
                    Log.i("location", "address.getSubLocality()=2=" + address1.getSubLocality());
                    // The on-screen label gets only the sub-locality, while the full text in
                    // addressText is what the location row reports.
                    address = address1.getSubLocality();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            address = "北京市";
        }

        tvLocation.setText(address);

    }

    /**
     * Must run after ButterKnife.bind, since it reads rlContent and slideTab right away.
     */
    private void initView() {
        ViewGroup.LayoutParams lp = rlContent.getLayoutParams();
        // The division is done first, in integers: a 1000-pixel screen gives 1000 / 3 = 333, times
        // 2 = 666 rather than 667.
        lp.height = ScreenUtil.getScreenHeight(getContext()) / 3 * 2;
        rlContent.setLayoutParams(lp);
        // The location lookup starts only once permission is granted; on denial nothing runs, so
        // addressText stays null and the location row only dismisses.
        PermissionsUtil.requestPermissionsWithHelp(getContext(), R.string.location_message, PermissionsUtil.PERMISSIONS_LOCATION, new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permission) {
                locateCurrentAddress();
            }

            @Override
            public void permissionDenied(@NonNull String[] permission) {

            }
        });
        // The four assets are read in turn inside one try, so if one fails to open or parse, the
        // lists after it stay null.
        try {
            InputStream inputStream = getResources().getAssets()
                    .open("hotcity.json");
            String json = readStream(inputStream);
            inputStream.close();
            // The anonymous TypeToken subclass keeps the generic list type so Gson builds CityBean
            // elements rather than generic maps.
            hotCities = new Gson().fromJson(json, new TypeToken<ArrayList<CityBean>>() {
            }.getType());

            InputStream inputStream2 = getResources().getAssets()
                    .open("provices.json");
            String json2 = readStream(inputStream2);
            inputStream2.close();
            provinces = new Gson().fromJson(json2, new TypeToken<ArrayList<Provices>>() {
            }.getType());

            InputStream inputStream3 = getResources().getAssets()
                    .open("city.json");
            String json3 = readStream(inputStream3);
            inputStream3.close();
            cities = new Gson().fromJson(json3, new TypeToken<ArrayList<CityBean>>() {
            }.getType());

            InputStream inputStream4 = getResources().getAssets()
                    .open("county.json");
            String json4 = readStream(inputStream4);
            inputStream4.close();
            counties = new Gson().fromJson(json4, new TypeToken<ArrayList<CountysBean>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        provinceFragment = new ProvinceFragment();
        provinceFragment.setOnHotAddressListener(new ProvinceFragment.OnHotAddressListener() {
            @Override
            public void onHotCityClick(CityBean cityBean, int position) {

                // Clears any county highlight from an earlier path; the filterCounties call below
                // passes an empty name, which marks no county whose name is non-empty.
                countyFragment.setSelectedPosition(-1);
                List<Provices> provicesList1;
                String provinceName;
                provicesList1 = new ArrayList<>();
                //筛选省
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // Keeps the province whose value equals the hot city's parent; both branches
                    // build the same list, and the stream form needs API 24.
                    provicesList1 = provinces.stream().filter(provices -> provices.getValue().equals(cityBean.getParent())).collect(Collectors.toList());
                } else {
                    for (Provices provices : provinces) {
                        if (provices.getValue().equals(cityBean.getParent())) {
                            provicesList1.add(provices);
                        }
                    }
                }
                // get(0) expects at least one match; a hot city whose parent matches no province
                // would throw here.
                provinceName = provicesList1.get(0).getName();
                List<String> list = new ArrayList<>();
                list.add(provinceName);
                list.add(cityBean.getName());
                // The third tab is the placeholder for the county still to choose, and grade 2
                // highlights it.
                list.add("请选择");
                slideTab.setTitleList(list);
                slideTab.setGrade(2);
                //设置省份fragment
                provinceFragment.setProvinces(sortProvinces(provinceName));

                //筛选市
                List<CityBean> cityList1 = filterCities(provicesList1.get(0).getValue(), cityBean.getName());
                // filterCities was given the hot city's name, so it has already marked that city
                // as selected in cityFragment.
                cityFragment.setCities(cityList1);

                //筛选区县
                List<CountysBean> countyList1 = filterCounties(cityBean.getValue(), "");
                // Counties are filtered by the hot city's value as their parent.
                countyFragment.setCountyList(countyList1);

                // Goes straight to the county level and skips the city screen.
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.ll_fragment, countyFragment);
                transaction.commit();
            }

            @Override
            public void onProvinceClick(Provices provinceBean) {
                // Both lower levels are reset because a new province makes any earlier city or
                // county pick invalid.
                cityFragment.setSelectedPosition(-1);
                countyFragment.setSelectedPosition(-1);
                // This local shadows the field of the same name, but filterCities has already
                // stored the same list in that field.
                List<CityBean> filteredCities = filterCities(provinceBean.getValue(), "");
                cityFragment.setCities(filteredCities);
                List<String> list = new ArrayList<>();
                list.add(provinceBean.getName());
                list.add("请选择");
                slideTab.setTitleList(list);
                // Grade 1 highlights the second tab, matching position 1 in the tab listener
                // below.
                slideTab.setGrade(1);
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.ll_fragment, cityFragment);
                transaction.commit();
            }
        });
        //设置省份fragment
        provinceFragment.setProvinces(sortProvinces(""));

        //设置热门城市
        provinceFragment.setHotCities(hotCities);
        // Created after provinceFragment's listener that uses it; that listener only runs on a
        // later tap.
        cityFragment = new CitysFragment();
        cityFragment.setOnSelectCityListener(new CitysFragment.OnSelectCityListener() {
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void onCitySelected(CityBean bean) {
                countyFragment.setSelectedPosition(-1);

                List<String> list = slideTab.getTitleList().subList(0, 1);
                list.add(bean.getName());
                list.add("请选择");
                slideTab.setGrade(2);
                slideTab.setTitleList(list);
                List<CountysBean> countyList = filterCounties(bean.getValue(), "");
                countyFragment.setCountyList(countyList);
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.ll_fragment, countyFragment);
                transaction.commit();
            }

        });
        countyFragment = new CountysFragment();
        countyFragment.setSelectListener(new CountysFragment.OnSelectCountysListener() {
            @Override
            public void onCountySelected(String countyName) {
                // The result is every tab title except the last, each followed by a space, then
                // the picked county: titles [P, C, 请选择] and county X give "P C X". The last title
                // is dropped because it holds the placeholder or an earlier county.
                resultBuffer = new StringBuffer();
                for (int j = 0; j < slideTab.getTitleList().size() - 1; j++) {
                    resultBuffer.append(slideTab.getTitleList().get(j)).append(" ");
                }
                resultBuffer.append(countyName);
                if (resultListener != null) {
                    resultListener.onResult(resultBuffer.toString());
                }
                // The dialog closes after a county pick whether or not a listener is set.
                dismiss();
            }
        });
        slideTab.setBackgroundColor(getResources().getColor(R.color.white));
        // Colors and the drawable are passed as resource ids, not as resolved color values.
        slideTab.setmCheckedStateColor(R.color.watch_pink);
        slideTab.setmTextColor(R.color.text_color_202020);
        slideTab.setmLineResources(R.drawable.solid_fa5d5c_corners_1);
        slideTab.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter.BaseRecyclerViewHolder itemView, int position) {
                // Tab positions map to levels: 0 province, 1 city, 2 county. setGrade moves the
                // highlight first, then the matching fragment replaces the one in ll_fragment; a
                // position above 2 only changes the grade.
                slideTab.setGrade(position);
                if (position == 0) {
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.replace(R.id.ll_fragment, provinceFragment);
                    transaction.commit();
                } else if (position == 1) {
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.replace(R.id.ll_fragment, cityFragment);
                    transaction.commit();
                } else if (position == 2) {
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.replace(R.id.ll_fragment, countyFragment);
                    transaction.commit();
                }
            }
        });
        // Preselection path: sortProvinces marks the initial province, and which names match
        // decides the first level shown and the tab titles.
        if (!TextUtils.isEmpty(initialProvince)) {
            List<String> list = new ArrayList<>();
            provinceFragment.setProvinces(sortProvinces(initialProvince));

            if (!(provinceFragment.getSelectedPosition() == -1)) {
                // sortProvinces stored index + 1, so subtracting 1 gives the province's index in
                // the just-sorted static list; filterCities also marks initialCity if it is
                // present.
                List<CityBean> cityList1 = filterCities(provinces.get(provinceFragment.getSelectedPosition() - 1).getValue(), initialCity);
                cityFragment.setCities(cityList1);
                list.add(initialProvince);
                if (!TextUtils.isEmpty(initialCity)) {
                    list.add(initialCity);
                    // The initial city must have been found in that province; otherwise the county
                    // level is skipped.
                    if (!TextUtils.isEmpty(initialCounty) && !(cityFragment.getSelectedPosition() == -1)) {
                        list.add(initialCounty);
                        slideTab.setTitleList(list);
                        slideTab.setGrade(2);
                        // Reads the field filteredCities, set by the filterCities call above, at
                        // the position that call marked, to get the value counties are filtered
                        // by.
                        List<CountysBean> countysBeans = filterCounties(filteredCities.get(cityFragment.getSelectedPosition()).getValue(), initialCounty);
                        countyFragment.setCountyList(countysBeans);
                        // Each path through this block sets fragmentManager just before its first
                        // transaction.
                        fragmentManager = getChildFragmentManager();
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        transaction.replace(R.id.ll_fragment, countyFragment);
                        transaction.commit();
                    } else {
                        // City found but no usable county: the tabs show only province and city,
                        // with no placeholder, and the city level opens.
                        slideTab.setTitleList(list);
                        slideTab.setGrade(1);
                        fragmentManager = getChildFragmentManager();
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        transaction.replace(R.id.ll_fragment, cityFragment);
                        transaction.commit();
                    }
                } else {
                    // No initial city: the placeholder tab follows the province and the city list
                    // opens.
                    list.add("请选择");
                    slideTab.setTitleList(list);
                    slideTab.setGrade(1);
                    fragmentManager = getChildFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.replace(R.id.ll_fragment, cityFragment);
                    transaction.commit();
                }

            } else {
                // Initial province not marked: start at the province list as if no province had
                // been given.
                fragmentManager = getChildFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.ll_fragment, provinceFragment);
                transaction.commit();
            }
        } else {

            fragmentManager = getChildFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.ll_fragment, provinceFragment);
            transaction.commit();
        }
    }

    @Override
    protected int getHeight() {
        return super.getHeight();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to container; the fragment system attaches the view that is
        // returned.
        rootView = inflater.inflate(R.layout.dialog_selector_address, container, false);
        ButterKnife.bind(this, rootView);
        // initView must come after bind because it uses the bound views at once.
        initView();
        return rootView;
    }

    @OnClick({R.id.iv_close, R.id.rl_layout, R.id.ll_location})
    public void onViewClicked(View view) {
        // A tap on the outer layout or the close icon only dismisses; the location row first
        // reports addressText.
        switch (view.getId()) {
            case R.id.rl_layout:
                dismiss();
                break;
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.ll_location:
                // addressText stays null until the location permission has been granted
                if (resultListener != null && addressText != null) {
                    // Sends the geocoded text, which is empty when no location was available.
                    resultListener.onResult(addressText.toString());
                }
                dismiss();
                break;
        }
    }

    /**
     * Returns the counties whose parent equals countyParentValue, sorted by the pinyin of each
     * name's first character, and marks initialCounty in countyFragment. Counties whose first
     * characters share a pinyin keep their JSON order, because Collections.sort is stable. If
     * several names match, the last index wins; no match leaves the fragment's earlier selection
     * in place, which is why callers reset it to -1 first.
     */
    private List<CountysBean> filterCounties(String countyParentValue, String initialCounty) {
        List<CountysBean> countysBeans = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            countysBeans = counties.stream().filter(countysBean1 -> countysBean1.getParent().equals(countyParentValue)).collect(Collectors.toList());
        } else {
            for (CountysBean provices : counties) {
                if (countyParentValue.equals(provices.getParent())) {
                    countysBeans.add(provices);
                }
            }
        }
        // The collator compares the uppercase pinyin strings by Chinese locale rules.
        Comparator<Object> cmp = Collator.getInstance(Locale.CHINA);
        Collections.sort(countysBeans, new Comparator<CountysBean>() {
            @Override
            public int compare(CountysBean bock, CountysBean newBock) {
                //按名称首字的拼音排序
                String pinyin = PinyinUtils.toUpperPinyin(bock.getName().charAt(0) + "");
                String pinyin2 = PinyinUtils.toUpperPinyin(newBock.getName().charAt(0) + "");
                return cmp.compare(pinyin, pinyin2);
            }
        });
        for (int k = 0; k < countysBeans.size(); k++) {
            if (countysBeans.get(k).getName().equals(initialCounty)) {
                countyFragment.setSelectedPosition(k);
            }
        }
        return countysBeans;

    }

    /**
     * Filters, sorts and marks the same way as filterCounties, but for cities, and it also stores
     * the list in the filteredCities field. Before sorting it writes each city's sort letters, the
     * uppercase pinyin of its name's first character, onto the bean; only those letters are
     * compared, so ties keep source order. The last city whose name equals initialCity is marked
     * in cityFragment.
     */
    private List<CityBean> filterCities(String cityParentValue, String initialCity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            filteredCities = cities.stream().filter(cityBean1 -> cityBean1.getParent().equals(cityParentValue)).collect(Collectors.toList());
        } else {
            filteredCities = new ArrayList<>();
            for (CityBean provices : cities) {
                if (cityParentValue.equals(provices.getParent())) {
                    filteredCities.add(provices);
                }
            }
        }
        char[] str;
        for (int i = 0; i < filteredCities.size(); i++) {
            str = filteredCities.get(i).getName().toCharArray();
            // The filtered list holds the same CityBean objects as cities, so these sort letters
            // stay on them across calls.
            filteredCities.get(i).setSortLetters(PinyinUtils.toUpperPinyin(str[0] + ""));
        }

        //地区排序
        Comparator<Object> cmp = Collator.getInstance(Locale.CHINA);
        Collections.sort(filteredCities, new Comparator<CityBean>() {
            @Override
            public int compare(CityBean bock, CityBean newBock) {
                return cmp.compare(bock.getSortLetters().toString(), newBock.getSortLetters().toString());
            }
        });
        for (int j = 0; j < filteredCities.size(); j++) {
            if (filteredCities.get(j).getName().equals(initialCity)) {
                cityFragment.setSelectedPosition(j);
            }
        }
        return filteredCities;
    }


    /**
     * Holds a single listener; a later call replaces the earlier one.
     */
    public void setOnAddressResultListener(OnAddressResultListener listener) {
        this.resultListener = listener;
    }

    /**
     * Lines are joined with no separator, which leaves JSON content intact; bytes are decoded with
     * the platform default charset, and the caller closes the stream.
     */
    public String readStream(InputStream is) throws IOException {
        StringBuilder sb = new StringBuilder();
        BufferedReader br = new BufferedReader(new InputStreamReader(is));
        String line;
        while ((line = br.readLine()) != null) {
            sb.append(line);
        }
        return sb.toString();
    }

    /**
     * Sorts the static provinces list in place by the uppercase pinyin of each name's first
     * character and returns that same list. When a name equals initialProvince, provinceFragment
     * gets index + 1 as its selected position, which initView later turns back into an index by
     * subtracting 1; with no match the fragment's selection is left as it was.
     */
    private List<Provices> sortProvinces(String initialProvince) {
        char[] str;
        for (int i = 0; i < provinces.size(); i++) {
            str = provinces.get(i).getName().toCharArray();
            provinces.get(i).setSortLetters(PinyinUtils.toUpperPinyin(str[0] + ""));
        }
        Comparator<Object> cmp = Collator.getInstance(Locale.CHINA);
        Collections.sort(provinces, new Comparator<Provices>() {
            @Override
            public int compare(Provices bock, Provices newBock) {
                return cmp.compare(bock.getSortLetters().toString(), newBock.getSortLetters().toString());
            }
        });
        for (int k = 0; k < provinces.size(); k++) {
            if (provinces.get(k).getName().equals(initialProvince)) {
                provinceFragment.setSelectedPosition(k + 1);
            }
        }
        return provinces;
    }
}

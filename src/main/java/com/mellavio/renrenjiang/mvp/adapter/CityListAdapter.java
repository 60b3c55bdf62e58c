/*
 * Backs a city picker list: each row shows the name looked up for one city id, and one position is
 * marked as selected with a red icon and text while all others are grey. Names come from
 * AppContext.labelMap or AppContext.codeNameMap, chosen once by the constructor flag. Rows reuse
 * their inflated view and holder through the view's tag.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import java.util.List;

public class CityListAdapter extends BaseAdapter {

    private List<Integer> cityIds;
    private Context context;
    private boolean useLabelMap;
    private List<Boolean> checkedStates;

    /**
     * Defaults to 0, so the first row appears selected until a caller sets another position.
     * setSelectedPosition only stores the value, so the list must be redrawn, e.g. with
     * notifyDataSetChanged, before rows change colour.
     */
    private int selectedPosition;

    public void setSelectedPosition(int position){
        selectedPosition = position;
    }

    public CityListAdapter(Context context, List<Integer> cityIds, boolean useLabelMap) {
        this.context = context;
        this.cityIds = cityIds;
        this.useLabelMap = useLabelMap;
    }

    @Override
    public int getCount() {
        // A null id list counts as empty, so the list shows no rows.
        return cityIds==null?0:cityIds.size();
    }

    @Override
    public Object getItem(int position) {
        return cityIds.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids shift whenever items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null){
            // Inflated with a null parent, so the row root's layout parameters from the XML are
            // not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_city_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The city id is the map key; an id missing from the chosen map yields null, which is then
        // passed to setText.
        String cityName = useLabelMap?AppContext.labelMap.get(cityIds.get(position)):AppContext.codeNameMap.get(cityIds.get(position));

        holder.tvCity.setText(cityName);
        // Rows other than the selected one get the grey icon and text colour; the selected one
        // gets the red ones that a tap paints.
        if(position != selectedPosition) {
            holder.rbChooseCity.setImageResource(R.drawable.bt_select_grey);
            holder.tvCity.setTextColor(MellavioApplication.getContext().getResources().getColor(R.color.juchang_text_gray));
        } else {
            holder.rbChooseCity.setImageResource(R.drawable.bt_select_red);
            holder.tvCity.setTextColor(MellavioApplication.getContext().getResources().getColor(R.color.setting_num_fa5d5c));
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_city)
        TextView tvCity;
        @BindView(R.id.rb_choose_city)
        ImageView rbChooseCity;
        @BindView(R.id.rl_service_city)
        RelativeLayout rlServiceCity;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

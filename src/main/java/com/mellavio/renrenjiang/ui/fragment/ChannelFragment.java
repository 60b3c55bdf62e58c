/*
 * Shows a grid of channels loaded over HTTP and opens ChannelActivity for the tapped channel. Once
 * the view exists, onViewCreated starts GetChannelDataTask, which fetches and parses the list off
 * the main thread and, in onPostExecute, compares it with the list already held. The grid's
 * adapter is replaced only when that comparison finds a change, and the click handler reads id and
 * name from the same channels list the adapter was built from.
 */
package com.mellavio.renrenjiang.ui.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.MainRecommndChannelBean;
import com.mellavio.renrenjiang.mvp.mvpactivity.ChannelActivity;
import com.mellavio.renrenjiang.ui.adapter.ChannelGridViewAdapter;
import com.mellavio.renrenjiang.utils.HttpUtils;

import java.util.List;

public class ChannelFragment extends BaseFragment {
    private GridView gridView;
    /**
     * Kept across view recreation; null until the first non-empty result arrives.
     */
    private List<MainRecommndChannelBean> channels;
    private ChannelGridViewAdapter adapter;

    public ChannelFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.main_fragment_channel, container, false);
        gridView = (GridView) contentView.findViewById(R.id.gv_channel);
        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing these makes a task that finishes after destruction skip setAdapter, through the
        // gridView null checks in onPostExecute.
        gridView = null;
        adapter = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A fresh task runs each time the view is created, so returning to the fragment fetches
        // the list again.
        new GetChannelDataTask().execute(new Void[0]);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes channels directly, which matches the grid order because the
                // adapter was built from this same list.
                int returnChannelID = ChannelFragment.this.channels.get(position).getId();
                String returnChannelName = ChannelFragment.this.channels.get(position).getName();
                Intent intent = new Intent();
                intent.setClass(ChannelFragment.this.getActivity(), ChannelActivity.class);
                Bundle data = new Bundle();
                data.putInt("channelID", returnChannelID);
                data.putString("channelName", returnChannelName);
                // The id and name travel inside a nested Bundle under "channelData", not as
                // top-level extras.
                intent.putExtra("channelData", data);
                ChannelFragment.this.startActivity(intent);
            }
        });
    }

    private class GetChannelDataTask extends AsyncTask<Void, Void, List<MainRecommndChannelBean>> {
        private GetChannelDataTask() {
        }

        @Override
        protected List<MainRecommndChannelBean> doInBackground(Void... params) {
            String responseStr = HttpUtils.fetchAuthorizedBody(HttpUtils.channelsListUrl());
            // A null or empty body becomes a null result, which onPostExecute ignores, leaving the
            // current grid untouched.
            if (responseStr == null || responseStr.equals("")) {
                return null;
            }
            return MainRecommndChannelBean.parseChannelFromStr(responseStr);
        }

        @Override
        protected void onPostExecute(List<MainRecommndChannelBean> channelBeen) {
            boolean isChanged = false;
            if (channelBeen != null && channelBeen.size() > 0) {
                // A missing list or a different size counts as a change; with equal sizes only
                // getBackground() is compared, position by position. Example: old and new lists of
                // three where entry 1's background differs set isChanged at i = 1 and stop the
                // loop.
                if (ChannelFragment.this.channels == null || ChannelFragment.this.channels.size() != channelBeen.size()) {
                    isChanged = true;
                } else {
                    int count = channelBeen.size();
                    for (int i = 0; i < count; i++) {
                        if (!ChannelFragment.this.channels.get(i).getBackground().equals(channelBeen.get(i).getBackground())) {
                            isChanged = true;
                            break;
                        }
                    }
                }
                if (isChanged) {
                    if (ChannelFragment.this.channels != null) {
                        // Refilling the existing list keeps its identity instead of swapping in
                        // the new one.
                        ChannelFragment.this.channels.clear();
                        ChannelFragment.this.channels.addAll(channelBeen);
                    } else {
                        ChannelFragment.this.channels = channelBeen;
                    }
                    // The adapter is rebuilt only when a change was detected. An unchanged result
                    // leaves the grid alone unless the grid has no adapter yet.
                    ChannelFragment.this.adapter = new ChannelGridViewAdapter(ChannelFragment.this.channels, ChannelFragment.this.getActivity());
                    if (ChannelFragment.this.gridView != null && ChannelFragment.this.adapter != null) {
                        ChannelFragment.this.gridView.setAdapter(ChannelFragment.this.adapter);
                    }
                } else if (ChannelFragment.this.gridView != null && ChannelFragment.this.gridView.getAdapter() == null) {
                    ChannelFragment.this.adapter = new ChannelGridViewAdapter(ChannelFragment.this.channels, ChannelFragment.this.getActivity());
                    ChannelFragment.this.gridView.setAdapter(ChannelFragment.this.adapter);
                }
            }
        }
    }
}

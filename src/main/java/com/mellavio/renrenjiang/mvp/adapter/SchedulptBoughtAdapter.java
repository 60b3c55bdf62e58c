/*
 * Supplies a RecyclerView with exactly 11 rows of the item_bought_pt layout, all identical because
 * onBindViewHolder sets nothing. Each holder attaches a click listener to its row container that
 * performs no action.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;

public class SchedulptBoughtAdapter extends RecyclerView.Adapter{

    private Context context;
    /**
     * The context is stored, but inflation below uses the application context instead.
     */
    public SchedulptBoughtAdapter(Context context){
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent view.
        View view = View.inflate(MellavioApplication.getContext(),R.layout.item_bought_pt,null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // A fixed count, independent of any data set on the adapter.
        return 11;
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        LinearLayout itemLayout;
        public ViewHolder(View itemView) {
            super(itemView);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.ll_itemview);
            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }
}

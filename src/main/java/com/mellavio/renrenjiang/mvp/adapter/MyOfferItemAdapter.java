/*
 * Backs a list of promotional offers where one instance serves one category chosen at
 * construction: -1 for all offers, and 0, 1 or 2 for the three phases. Each category keeps its own
 * list, created on first use, and only the list matching offerType is filled, counted or read.
 * Rows are inflated once, tagged with a holder whose fields are bound from the layout, and rebound
 * on reuse. bindOffer fills in the title, phase badge, time range and prices, and sends the three
 * button taps to the single registered listener.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ColumnOfferBean;
import com.mellavio.renrenjiang.mvp.listener.OnRRJItemClickListener;
import com.mellavio.renrenjiang.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class MyOfferItemAdapter extends BaseAdapter {
    /**
     * Four separate lists exist though an instance uses one; each stays null until the first
     * addOffers or setOffers call for its type.
     */
    private List<ColumnOfferBean.OfferBean> notStartOffers;
    private List<ColumnOfferBean.OfferBean> processingOffers;
    private List<ColumnOfferBean.OfferBean> invalidOffers;
    private List<ColumnOfferBean.OfferBean> allOffers;
    /**
     * Receives the three button taps; it has to be set before any row button is tapped, since the
     * handlers call it directly.
     */
    private OnRRJItemClickListener itemClickListener;

    /**
     * Category selector, fixed by the constructor; -1 selects the combined list.
     */
    private int offerType = -1;
    public MyOfferItemAdapter() {
        super();
        offerType = -1;
    }
    public MyOfferItemAdapter(int type) {
        super();
        offerType = type;
    }
    /**
     * Appends to the current category's list, e.g. adding 10 offers to 20 gives a count of 30. A
     * null argument leaves the data unchanged but still notifies the view.
     */
    public void addOffers(List<ColumnOfferBean.OfferBean> offerList) {
        if (offerList != null) {
            if (offerType == -1) {
                if (allOffers == null) {
                    allOffers = new ArrayList<>();
                }
                allOffers.addAll(offerList);
            } else if (offerType == 0) {
                if (notStartOffers == null) {
                    notStartOffers = new ArrayList<>();
                }
                notStartOffers.addAll(offerList);
            } else if (offerType == 1) {
                if (processingOffers == null) {
                    processingOffers = new ArrayList<>();
                }
                processingOffers.addAll(offerList);
            } else if (offerType == 2) {
                if (invalidOffers == null) {
                    invalidOffers = new ArrayList<>();
                }
                invalidOffers.addAll(offerList);
            }
        }
        notifyDataSetChanged();
    }
    /**
     * Replaces the current category's contents by clearing and refilling the existing list object;
     * a null argument keeps the old rows.
     */
    public void setOffers(List<ColumnOfferBean.OfferBean> offerList) {
        if (offerType == -1) {
            if (offerList != null) {
                if (allOffers != null) {
                    allOffers.clear();
                    allOffers.addAll(offerList);
                } else {
                    allOffers = new ArrayList<>();
                    allOffers.addAll(offerList);
                }
            }
        } else if (offerType == 0) {
            if (offerList != null) {
                if (notStartOffers != null) {
                    notStartOffers.clear();
                    notStartOffers.addAll(offerList);
                } else {
                    notStartOffers = new ArrayList<>();
                    notStartOffers.addAll(offerList);
                }
            }
        } else if (offerType == 1) {
            if (offerList != null) {
                if (processingOffers != null) {
                    processingOffers.clear();
                    processingOffers.addAll(offerList);
                } else {
                    processingOffers = new ArrayList<>();
                    processingOffers.addAll(offerList);
                }
            }
        } else if (offerType == 2) {
            if (offerList != null) {
                if (invalidOffers != null) {
                    invalidOffers.clear();
                    invalidOffers.addAll(offerList);
                } else {
                    invalidOffers = new ArrayList<>();
                    invalidOffers.addAll(offerList);
                }
            }
        }
        notifyDataSetChanged();
    }
    public void setItemClickListener(OnRRJItemClickListener listener) {
        itemClickListener = listener;
    }
    /**
     * Any type other than -1, 0 and 1 falls through to the phase-2 list, and a list not yet
     * created counts as zero rows.
     */
    @Override
    public int getCount() {
        if (offerType == -1) {
           return allOffers != null ? allOffers.size() : 0;
        }
        else if(offerType == 0) {
            return notStartOffers != null ? notStartOffers.size() : 0;
        } else if (offerType == 1) {
            return processingOffers != null ? processingOffers.size() : 0;
        }
        return invalidOffers != null ? invalidOffers.size() : 0;
    }

    /**
     * Unlike getCount, this reads the list with no null check, so it is valid only for positions
     * below getCount.
     */
    @Override
    public Object getItem(int position) {
        if (offerType == -1) {
            return allOffers.get(position);
        }
        else if(offerType == 0) {
            return notStartOffers.get(position);
        } else if (offerType == 1) {
            return processingOffers.get(position);
        }
        return invalidOffers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The holder stored as the view's tag lets a recycled row skip the view lookups. Inflating
     * with a null parent means the layout root's params are not resolved against the list.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_offer, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        bindItem(viewHolder, position);
        return convertView;
    }
    /**
     * The category list is checked for being non-empty before reading; a type outside -1 to 2
     * binds nothing, and a reused row keeps its old contents.
     */
    private void bindItem(ViewHolder viewHolder, int position) {
        if (offerType == -1) {
            if (allOffers != null && allOffers.size() > 0) {
                bindOffer(viewHolder, allOffers.get(position), position);
            }
        } else if(offerType == 0) {
            if (notStartOffers != null && notStartOffers.size() > 0) {
                bindOffer(viewHolder, notStartOffers.get(position), position);
            }
        } else if (offerType == 1) {
            if (processingOffers != null && processingOffers.size() > 0) {
                bindOffer(viewHolder, processingOffers.get(position), position);
            }
        } else if (offerType == 2) {
            if (invalidOffers != null && invalidOffers.size() > 0) {
                bindOffer(viewHolder, invalidOffers.get(position), position);
            }
        }

    }
    /**
     * getColumn() has to return non-null, since its title is read with no check.
     */
    private void bindOffer(ViewHolder viewHolder, final ColumnOfferBean.OfferBean offerBean, final int position) {
        if (offerBean != null) {
            // The title is set when the column has one and cleared otherwise.
            if(offerBean.getColumn().getTitle() != null) {
                viewHolder.tvColumnTitle.setText(offerBean.getColumn().getTitle() + "的限时特惠");
            } else {
                viewHolder.tvColumnTitle.setText("");
            }
            // Exactly one of the three status badges is shown for phases 0, 1 and 2; any other
            // phase leaves the badges as a reused row last had them.
            if (offerBean.getPhase() == 0) {
                viewHolder.tvNotStartStatus.setVisibility(View.VISIBLE);
                viewHolder.tvProcessingStatus.setVisibility(View.GONE);
                viewHolder.tvInvalidStatus.setVisibility(View.GONE);
            } else if(offerBean.getPhase() == 1) {
                viewHolder.tvNotStartStatus.setVisibility(View.GONE);
                viewHolder.tvProcessingStatus.setVisibility(View.VISIBLE);
                viewHolder.tvInvalidStatus.setVisibility(View.GONE);
            } else if(offerBean.getPhase() == 2) {
                viewHolder.tvNotStartStatus.setVisibility(View.GONE);
                viewHolder.tvProcessingStatus.setVisibility(View.GONE);
                viewHolder.tvInvalidStatus.setVisibility(View.VISIBLE);
            }
            // Start and deadline are in seconds and are multiplied by 1000L to get milliseconds;
            // the long literal keeps the product out of int range overflow, e.g. 1,700,000,000 s
            // becomes 1,700,000,000,000 ms.
            viewHolder.tvTime.setText("活动时间：" + DateUtil.formatWithDefaultLocale(offerBean.getStarted_at() * 1000L, "yyyy-MM-dd HH:mm") + "-" + DateUtil.formatWithDefaultLocale(offerBean.getDeadline() * 1000L, "yyyy-MM-dd HH:mm"));
            viewHolder.tvOriginalPrice.setText("原价：" + String.valueOf(offerBean.getInitial_price()) + "元");
            viewHolder.tvOfferPrice.setText(String.valueOf(offerBean.getPromotion_price()) + "元");
            // rlDelete taps go to onItemChildClick, rlShare to onItemSelected and rlEdit to
            // onItemLongClick, each with the bound offer and its position; the listener tells the
            // buttons apart by which callback fires.
            viewHolder.rlDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemChildClick(v, offerBean, position);
                }
            });
            viewHolder.rlShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemSelected(v, offerBean, position);
                }
            });
            viewHolder.rlEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemLongClick(v, offerBean, position);
                }
            });
        }
    }
    static class ViewHolder {
        @BindView(R.id.tv_offer_time)
        TextView tvTime;
        @BindView(R.id.tv_item_column_title)
        TextView tvColumnTitle;
        @BindView(R.id.tv_offer_price)
        TextView tvOfferPrice;
        @BindView(R.id.tv_offer_original_price)
        TextView tvOriginalPrice;
        @BindView(R.id.tv_offer_processing_status)
        TextView tvProcessingStatus;
        @BindView(R.id.tv_offer_not_start_status)
        TextView tvNotStartStatus;
        @BindView(R.id.tv_offer_invalid_status)
        TextView tvInvalidStatus;
        @BindView(R.id.rl_offer_edit)
        RelativeLayout rlEdit;
        @BindView(R.id.rl_offer_share)
        RelativeLayout rlShare;
        @BindView(R.id.rl_delete)
        RelativeLayout rlDelete;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

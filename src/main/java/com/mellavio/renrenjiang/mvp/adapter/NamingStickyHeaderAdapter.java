/*
 * Feeds a RecyclerView with a mixed list of naming entries, where each entry's item type picks its
 * row: 1 builds a person row and 0 a book row. Person entries are cast to course list items and
 * book entries to partition beans, so each entry's class has to match its type. The sticky-header
 * contract is met by exposing items by position and handing header model creation to a helper.
 * Taps on a person row's type layout go to an optional ItemClick listener along with the course
 * item and its position.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mellavio.renrenjiang.model.bean.CourseBean;
import com.mellavio.renrenjiang.mvp.model.Naming;
import com.mellavio.renrenjiang.mvp.mvpactivity.BookView;
import com.mellavio.renrenjiang.mvp.mvpactivity.PersonView;
import com.umasteeringgroup.course.BaseStickyHeaderModel;
import com.umasteeringgroup.course.StickyHeaderAdapter;
import com.umasteeringgroup.course.StickyHeaderHelper;

import java.util.List;

public class NamingStickyHeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
    implements StickyHeaderAdapter<Naming> {
  private boolean subscribed;
  private List<Naming> namings;
  public ItemClick itemClick;

  /**
   * The list passed in is stored by reference, so addNamings and clearNamings also change the
   * caller's list.
   */
  public NamingStickyHeaderAdapter(List<Naming> namings, boolean subscribed) {
    this.subscribed = subscribed;
    this.namings = namings;
  }

  public interface ItemClick {
    void onItemClick(CourseBean.ListBean listBean, int position);
  }

  /**
   * Appends and refreshes the whole list; the stored list must support addAll.
   */
  public void addNamings(List<Naming> namings) {
    this.namings.addAll(namings);
    notifyDataSetChanged();
  }

  /**
   * Skips the refresh when the list is null or already empty.
   */
  public void clearNamings() {
    if (this.namings != null && this.namings.size() > 0) {
      this.namings.clear();
      notifyDataSetChanged();
    }
  }

  /**
   * Casts the entry to a course list item, so this applies only to person rows.
   */
  private void dispatchItemClick(int position, View view) {
    if (itemClick != null) {
      itemClick.onItemClick(((CourseBean.ListBean) namings.get(position)), position);
    }
  }

  @Override public BaseStickyHeaderModel<Naming> transferToStickyHeaderModel(int position) {
    return StickyHeaderHelper.transferToStickyHeaderModel(this, position);
  }

  @Override public Naming getItem(int position) {
    return namings.get(position);
  }

  @NonNull @Override public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
      int viewType) {
    // 1: person item, 0: book item
    if (viewType == 1) {
      PersonView personView = new PersonView(parent.getContext());
      personView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.WRAP_CONTENT));
      return new PersonViewHolder(personView);
    } else if (viewType == 0) {
      BookView bookView = new BookView(parent.getContext());
      bookView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.WRAP_CONTENT));
      return new BookViewHolder(bookView);
    }

    // Any other view type returns null, which RecyclerView does not accept, so every item type
    // must be 0 or 1.
    return null;
  }

  @Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    // A person row gets its data and a new click handler each time it is bound, replacing the
    // handler from the row's previous use.
    if (holder instanceof PersonViewHolder) {
      ((PersonView) (holder.itemView)).setData((CourseBean.ListBean) namings.get(position));
      ((PersonView) (holder.itemView)).typeLayout.setOnClickListener(
          view -> { dispatchItemClick(position, view); });
    } else if (holder instanceof BookViewHolder) {
      // The instanceof check guards the cast before binding the partition data.
      if (holder.itemView instanceof BookView) {
        BookView view = (BookView) holder.itemView;
        view.setData((CourseBean.PartitionBean) namings.get(position));
      }
    }
  }

  @Override public int getItemCount() {
    return namings.size();
  }

  /**
   * Each entry reports its own type, which onCreateViewHolder maps to a row view.
   */
  @Override public int getItemViewType(int position) {
    return namings.get(position).getItemType();
  }

  /**
   * Replaces the list reference instead of copying it, so later add and clear calls act on this
   * new list.
   */
  public void setData(List<Naming> namings) {
    this.namings = namings;
    notifyDataSetChanged();
  }

  public void setItemClick(ItemClick itemClick) {
    this.itemClick = itemClick;
  }

  public List<Naming> getNamings() {
    return namings;
  }

  private static class PersonViewHolder extends RecyclerView.ViewHolder {

    public PersonViewHolder(@NonNull View itemView) {
      super(itemView);
    }
  }

  private static class BookViewHolder extends RecyclerView.ViewHolder {

    public BookViewHolder(@NonNull View itemView) {
      super(itemView);
    }
  }
}

/*
 * Maps this module's data-binding layouts to their generated binding classes. A layout resource id
 * is first turned into a small local id through INTERNAL_LAYOUT_ID_LOOKUP. The view's tag is then
 * checked against the expected "layout/<name>_0" string before the matching BindingImpl is built.
 * getLayoutId goes the other way, from tag to resource id, and convertBrIdToString turns binding
 * variable ids into names. Layouts not in these tables yield null or 0, which leaves them to the
 * mapper returned by collectDependencies.
 */
package com.mellavio.renrenjiang;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mellavio.renrenjiang.databinding.ActivityCommentReplyBindingImpl;
import com.mellavio.renrenjiang.databinding.ActivitySendPostsBindingImpl;
import com.mellavio.renrenjiang.databinding.ActivityStartTalkBindingImpl;
import com.mellavio.renrenjiang.databinding.DialogAddRecordAudioBindingImpl;
import com.mellavio.renrenjiang.databinding.DialogHotGiftBindingImpl;
import com.mellavio.renrenjiang.databinding.DialogTopicSeletorBindingImpl;
import com.mellavio.renrenjiang.databinding.FragmentPostCommentBindingImpl;
import com.mellavio.renrenjiang.databinding.ItemCommentBindingImpl;
import com.mellavio.renrenjiang.databinding.ItemCommentEmptyBindingImpl;
import com.mellavio.renrenjiang.databinding.ItemCommentMoreBindingImpl;
import com.mellavio.renrenjiang.databinding.ItemCommentReferBindingImpl;
import com.mellavio.renrenjiang.databinding.ItemHotGiftBindingImpl;
import com.mellavio.renrenjiang.databinding.ItemNoDataBindingImpl;
import com.mellavio.renrenjiang.databinding.ItemTopicBindingImpl;
import com.mellavio.renrenjiang.databinding.LayoutDynamicHeaderBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 15, one per layout. The value 0 is left unused because
   * SparseIntArray.get returns 0 for a missing key, so 0 means the layout is not one of this
   * module's.
   */
  private static final int LAYOUT_ACTIVITYCOMMENTREPLY = 1;

  private static final int LAYOUT_ACTIVITYSENDPOSTS = 2;

  private static final int LAYOUT_ACTIVITYSTARTTALK = 3;

  private static final int LAYOUT_DIALOGADDRECORDAUDIO = 4;

  private static final int LAYOUT_DIALOGHOTGIFT = 5;

  private static final int LAYOUT_DIALOGTOPICSELETOR = 6;

  private static final int LAYOUT_FRAGMENTPOSTCOMMENT = 7;

  private static final int LAYOUT_ITEMCOMMENT = 8;

  private static final int LAYOUT_ITEMCOMMENTEMPTY = 9;

  private static final int LAYOUT_ITEMCOMMENTMORE = 10;

  private static final int LAYOUT_ITEMCOMMENTREFER = 11;

  private static final int LAYOUT_ITEMHOTGIFT = 12;

  private static final int LAYOUT_ITEMNODATA = 13;

  private static final int LAYOUT_ITEMTOPIC = 14;

  private static final int LAYOUT_LAYOUTDYNAMICHEADER = 15;

  /**
   * Keyed by R.layout resource id, with the local ids above as values. It is filled once in the
   * static block and only read afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_comment_reply, LAYOUT_ACTIVITYCOMMENTREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_send_posts, LAYOUT_ACTIVITYSENDPOSTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_start_talk, LAYOUT_ACTIVITYSTARTTALK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_record_audio, LAYOUT_DIALOGADDRECORDAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_hot_gift, LAYOUT_DIALOGHOTGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_topic_seletor, LAYOUT_DIALOGTOPICSELETOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_post_comment, LAYOUT_FRAGMENTPOSTCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment, LAYOUT_ITEMCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment_empty, LAYOUT_ITEMCOMMENTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment_more, LAYOUT_ITEMCOMMENTMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment_refer, LAYOUT_ITEMCOMMENTREFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hot_gift, LAYOUT_ITEMHOTGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_no_data, LAYOUT_ITEMNODATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_topic, LAYOUT_ITEMTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dynamic_header, LAYOUT_LAYOUTDYNAMICHEADER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: for R.layout.item_comment the lookup yields 8, the tag must equal
    // "layout/item_comment_0", and an ItemCommentBindingImpl is returned. An unknown layout id
    // yields 0 and falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose root view has no tag cannot be matched to a binding, so it fails with
      // a RuntimeException instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the "_0" tag of its own layout. Any other tag for a known layout
      // throws IllegalArgumentException naming the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCOMMENTREPLY: {
          if ("layout/activity_comment_reply_0".equals(tag)) {
            return new ActivityCommentReplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_comment_reply is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSENDPOSTS: {
          if ("layout/activity_send_posts_0".equals(tag)) {
            return new ActivitySendPostsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_send_posts is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTARTTALK: {
          if ("layout/activity_start_talk_0".equals(tag)) {
            return new ActivityStartTalkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_start_talk is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADDRECORDAUDIO: {
          if ("layout/dialog_add_record_audio_0".equals(tag)) {
            return new DialogAddRecordAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_record_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHOTGIFT: {
          if ("layout/dialog_hot_gift_0".equals(tag)) {
            return new DialogHotGiftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_hot_gift is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTOPICSELETOR: {
          if ("layout/dialog_topic_seletor_0".equals(tag)) {
            return new DialogTopicSeletorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_topic_seletor is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOSTCOMMENT: {
          if ("layout/fragment_post_comment_0".equals(tag)) {
            return new FragmentPostCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_post_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMENT: {
          if ("layout/item_comment_0".equals(tag)) {
            return new ItemCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMENTEMPTY: {
          if ("layout/item_comment_empty_0".equals(tag)) {
            return new ItemCommentEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comment_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMENTMORE: {
          if ("layout/item_comment_more_0".equals(tag)) {
            return new ItemCommentMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comment_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMENTREFER: {
          if ("layout/item_comment_refer_0".equals(tag)) {
            return new ItemCommentReferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comment_refer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOTGIFT: {
          if ("layout/item_hot_gift_0".equals(tag)) {
            return new ItemHotGiftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hot_gift is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNODATA: {
          if ("layout/item_no_data_0".equals(tag)) {
            return new ItemNoDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_no_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOPIC: {
          if ("layout/item_topic_0".equals(tag)) {
            return new ItemTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_topic is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDYNAMICHEADER: {
          if ("layout/layout_dynamic_header_0".equals(tag)) {
            return new LayoutDynamicHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dynamic_header is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Overload for layouts with several root views. A null or empty array returns null at once,
    // before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. A known layout with an untagged first view throws,
      // and every other path through this method returns null, since this overload has no case for
      // any of the 15 layouts.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both map to 0, the same "not found" value the local-id lookup uses.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/item_topic_0" gives R.layout.item_topic. These tag strings are the same
    // ones getDataBinder compares against.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id outside 0 to 16, since SparseArray.get gives null for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Adds the data binding library's own base-adapters mapper, so its bindings resolve alongside
    // this module's.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Maps binding variable ids to names. It holds 17 entries, ids 0 to 16, with 0 being "_all".
     * "viewModle" and "viewModel" are separate entries with ids 3 and 10.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(18);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "icon");
      sKeys.put(3, "viewModle");
      sKeys.put(4, "seletor");
      sKeys.put(5, "startdate");
      sKeys.put(6, "posts");
      sKeys.put(7, "postsDetails");
      sKeys.put(8, "price");
      sKeys.put(9, "name");
      sKeys.put(10, "viewModel");
      sKeys.put(11, "comment");
      sKeys.put(12, "time");
      sKeys.put(13, "id");
      sKeys.put(14, "audio");
      sKeys.put(15, "status");
      sKeys.put(16, "isComplete");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Maps tag strings to R.layout ids for the same 15 layouts as INTERNAL_LAYOUT_ID_LOOKUP. A
     * layout added to one table and not the other would resolve by id but not by tag, or the
     * reverse.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      sKeys.put("layout/activity_comment_reply_0", com.mellavio.renrenjiang.R.layout.activity_comment_reply);
      sKeys.put("layout/activity_send_posts_0", com.mellavio.renrenjiang.R.layout.activity_send_posts);
      sKeys.put("layout/activity_start_talk_0", com.mellavio.renrenjiang.R.layout.activity_start_talk);
      sKeys.put("layout/dialog_add_record_audio_0", com.mellavio.renrenjiang.R.layout.dialog_add_record_audio);
      sKeys.put("layout/dialog_hot_gift_0", com.mellavio.renrenjiang.R.layout.dialog_hot_gift);
      sKeys.put("layout/dialog_topic_seletor_0", com.mellavio.renrenjiang.R.layout.dialog_topic_seletor);
      sKeys.put("layout/fragment_post_comment_0", com.mellavio.renrenjiang.R.layout.fragment_post_comment);
      sKeys.put("layout/item_comment_0", com.mellavio.renrenjiang.R.layout.item_comment);
      sKeys.put("layout/item_comment_empty_0", com.mellavio.renrenjiang.R.layout.item_comment_empty);
      sKeys.put("layout/item_comment_more_0", com.mellavio.renrenjiang.R.layout.item_comment_more);
      sKeys.put("layout/item_comment_refer_0", com.mellavio.renrenjiang.R.layout.item_comment_refer);
      sKeys.put("layout/item_hot_gift_0", com.mellavio.renrenjiang.R.layout.item_hot_gift);
      sKeys.put("layout/item_no_data_0", com.mellavio.renrenjiang.R.layout.item_no_data);
      sKeys.put("layout/item_topic_0", com.mellavio.renrenjiang.R.layout.item_topic);
      sKeys.put("layout/layout_dynamic_header_0", com.mellavio.renrenjiang.R.layout.layout_dynamic_header);
    }
  }
}

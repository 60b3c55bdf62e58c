/*
 * Lists a class's students as rows showing each student's avatar and nickname, with a divider
 * under every row except the last and an optional message icon. The caller supplies the list
 * through setStudents, the Context through setContext and the icon switch through
 * setMessageVisible, and getView reads all three whenever it builds a row. Tapping the icon runs
 * startChatWithStudent, which logs an analytics event, sends a friend request if the student is
 * not yet a friend, and then opens ChatActivity for a one-to-one conversation with that student.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.SmartCouserStudentBean;
import com.mellavio.renrenjiang.tximcore.model.FriendshipInfo;
import com.mellavio.renrenjiang.tximcore.ui.ChatActivity;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.ext.sns.TIMFriendStatus;
import com.tencent.qcloud.presentation.presenter.FriendshipManagerPresenter;
import com.tencent.qcloud.presentation.viewfeatures.FriendshipManageView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class ClassDrtailStudentAdapter extends BaseAdapter {

    /**
     * Held by reference, so the adapter sees any change the caller later makes to this list; a
     * null list is allowed and gives no rows.
     */
    private List<SmartCouserStudentBean.StudentsBean> students;
    /**
     * Read each time a row is built, so a change applies only to rows built afterwards, for
     * example after notifyDataSetChanged.
     */
    private boolean messageVisible = false;
    /**
     * Must be set before any message icon is tapped, because startChatWithStudent uses it both for
     * the analytics event and to start the chat activity.
     */
    private Context context;


    @Override
    public int getCount() {
        // A null list and an empty list both give 0, so getView is never asked for a row unless
        // students holds data.
        if (students != null && students.size() > 0) {
            return students.size();
        }
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Inflates a fresh row on every call and ignores convertView, so rows are never reused and
        // every view is set up from scratch.
        final View view = View.inflate(MellavioApplication.getContext(), R.layout.item_class_detail_student, null);
        SimpleDraweeView sdStudent = (SimpleDraweeView) view.findViewById(R.id.sd_student1);
        TextView tvNickName = (TextView) view.findViewById(R.id.tv_student_nickname1);
        final ImageView imageView = (ImageView) view.findViewById(R.id.iv_message);

        sdStudent.setImageURI(students.get(position).getAvatar());
        tvNickName.setText(students.get(position).getNickname());
        ImageView ivLine = (ImageView) view.findViewById(R.id.iv_line);
        // Only the final row loses its divider; with 3 students, positions 0 and 1 show it and
        // position 2 does not.
        if (position == students.size() - 1) {
            ivLine.setVisibility(View.GONE);
        } else {
            ivLine.setVisibility(View.VISIBLE);
        }
        if (messageVisible) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }

        // The listener reads the students field when it is tapped, not when the row is built, so
        // it uses whatever entry is at this position in the current list.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Concatenating the user id with "" turns it into the String that the friendship
                // check and the chat intent expect.
                startChatWithStudent("" + students.get(position).getUser_id(), students.get(position).getNickname(), students.get(position).getAvatar());
            }
        });
        return view;
    }


    @Override
    public Object getItem(int position) {
        // Always returns null, so code that needs a row's data must take it from getStudents.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it does not stay with a student when the list is
        // reordered or replaced.
        return position;
    }

    public List<SmartCouserStudentBean.StudentsBean> getStudents() {
        return students;
    }

    public void setStudents(List<SmartCouserStudentBean.StudentsBean> students) {
        this.students = students;
    }

    public void setMessageVisible(boolean visible) {
        this.messageVisible = visible;
    }

    private void startChatWithStudent(String identify, String senderName, String headUrl) {
        MobclickAgent.onEvent(context, "privatedes_contact", MellavioApplication.extraParams);
        FriendshipManagerPresenter presenter = new FriendshipManagerPresenter(
                new FriendshipManageView() {
                    @Override
                    public void onAddFriend(TIMFriendStatus status) {

                    }

                    @Override
                    public void onDelFriend(TIMFriendStatus status) {

                    }

                    @Override
                    public void onChangeGroup(TIMFriendStatus status, String groupName) {

                    }
                }
        );
        // The friend request is sent and the chat opens right away without waiting; the callbacks
        // given to the presenter are empty, so the request's outcome has no effect here.
        if (!FriendshipInfo.getInstance().isFriend("" + identify)) {// 与对方不是好友关系，加好友，之后发起聊天
            presenter.addFriend("" + identify, senderName, "", "订单好友");
        }
        // ChatActivity receives the student's id, the C2C conversation type, the nickname as its
        // title and the avatar URL under these four keys.
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("identify", "" + identify);
        intent.putExtra("type", TIMConversationType.C2C);
        intent.putExtra("titlename", "" + senderName);
        intent.putExtra("headimg", headUrl);
        context.startActivity(intent);
    }

    public void setContext(Context context) {
        this.context = context;
    }
}

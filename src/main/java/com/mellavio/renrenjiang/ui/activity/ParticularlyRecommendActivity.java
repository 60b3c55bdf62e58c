/*
 * Shows recommended teachers during new-user onboarding and leads the user on to the main screen.
 * `initData` joins the id list passed in the intent, requests recommendations and fills the
 * adapter with every teacher preselected. It also keeps any returned activities in a field. Back,
 * skip and confirm each end here. Skip and confirm both go through `navigateToMain`, which posts a
 * sticky EventBus event for the main screen and then finishes. Confirm first sends the selected
 * teachers' ids. The `activities` field, filled by the asynchronous request, decides which event
 * is posted.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.ChannelBean;
import com.mellavio.renrenjiang.model.bean.CommitUserIds;
import com.mellavio.renrenjiang.model.bean.MessageEvent;
import com.mellavio.renrenjiang.mvp.adapter.ParticularlyAdapter;
import com.mellavio.renrenjiang.mvp.model.ActivityMoldeImp;
import com.mellavio.renrenjiang.mvp.model.MainRecommendModel;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ParticularlyRecommendActivity extends AppCompatActivity
{
   @BindView(R.id.iv_include_back)
   ImageView includeImgBack;
   @BindView(R.id.include_tv_jump)
   TextView includeTvJump;
   @BindView(R.id.rv_particularly_recommend)
   RecyclerView particularlyRv;
   @BindView(R.id.btn_particularly_recommend_enter)
   Button particularlyBtn;
   /**
    * Built in `initData`. `commitSelectedTeachers` reads its current list, including each
    * teacher's selected flag.
    */
   private ParticularlyAdapter adapter;
   /**
    * Null until the recommendation request succeeds. It stays null if no ids were passed, or if a
    * button is tapped before the response arrives.
    */
   private List<ChannelBean.ActivitiesBean> activities;

   @Override
   protected void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_particularly_recommend);
      // Must follow `setContentView`, since the views are looked up in that layout. It must
      // precede `initData` and the listeners, which dereference the bound fields.
      ButterKnife.bind(this);
       initData();
      bindClickListeners();
   }

   /**
    * Sends the selected teachers' user ids, then leaves for the main screen once the request
    * completes or fails. With an empty list, the button does nothing.
    */
   private void commitSelectedTeachers()
   {  StringBuilder stringBuilder=new StringBuilder();
      List<ChannelBean.TeachersBean> data = adapter.getData();
      if (data == null || data.size()<=0){
          return;
      }
      // Only teachers whose selected flag is set are kept. Example: with four teachers where the
      // 2nd and 4th are selected, this holds those two.
      List<ChannelBean.TeachersBean> teachers3=new ArrayList<>();
      for (int i = 0; i <data.size() ; i++) {
          if(  adapter.getData().get(i).isSelector()){
              teachers3.add( adapter.getData().get(i));
          }
      }
      // comma-separated user ids of the selected teachers
      for (int i2 = 0; i2 < teachers3.size(); i2++) {
          // Separators go between ids only. Ids 12 and 30 give "12,30" and a single id 12 gives
          // "12". If nothing is selected, the string is empty and the request is still sent.
          if (i2 + 1 != teachers3.size()) {
              stringBuilder.append(String.valueOf(teachers3.get(i2).getUser_id()));
              stringBuilder.append(",");
          } else {
              stringBuilder.append(String.valueOf(teachers3.get(i2).getUser_id()));
          }
      }
      // Arguments are the callback, the joined teacher ids, then the current user id as a string.
      new MainRecommendModel().commitUserIds(new Callback<CommitUserIds>() {
          @Override
          public void onResponse(Call<CommitUserIds> call, Response<CommitUserIds> response) {

              // When tracking is on, two behavior events are logged with the joined ids as a
              // value.
              if(AppContext.behaviorTrackingEnabled){
                  new ActivityMoldeImp().logUserBehavior("new_user_guide","recommend_lectures_selected",
                          " 新用户流程推荐讲师页面选择讲师后点击确定","",stringBuilder.toString(),"","");
                  if(AppContext.behaviorTrackingEnabled){
                      new ActivityMoldeImp().logUserBehavior("student_behavior_tracking","sbt_new_user_guide_recommend_lectures_selected",
                              "新用户流程推荐讲师页面选择讲师后点击确定","",stringBuilder.toString(),"","");
                  }
              }
              // Navigation runs from onResponse, whatever status the response has, and from onFailure.
              navigateToMain();
          }

          @Override
          public void onFailure(Call<CommitUserIds> call, Throwable t) {
              navigateToMain();
          }
      },stringBuilder.toString(),String.valueOf(AppContext.getUserId(MellavioApplication.getContext())));

   }

   private void bindClickListeners()
   {
      includeImgBack.setOnClickListener(new View.OnClickListener()
      {
         @Override
         public void onClick(View v)
         {
             // Back only closes this screen. It sets no result and does not start the main screen.
             ParticularlyRecommendActivity.this.finish();
         }
      });
      includeTvJump.setOnClickListener(new View.OnClickListener()
      {
         @Override
         public void onClick(View v)
         {
             // Skip logs the same pair of events as confirm, without ids, and then navigates with
             // no request.
             if(AppContext.behaviorTrackingEnabled){
                 new ActivityMoldeImp().logUserBehavior("new_user_guide","recommend_lectures_skip",
                         "新用户流程推荐讲师页面点击跳过","","","","");
                 if(AppContext.behaviorTrackingEnabled){
                     new ActivityMoldeImp().logUserBehavior("student_behavior_tracking","sbt_new_user_guide_recommend_lectures_skip",
                             "新用户流程推荐讲师页面点击跳过","","","","");
                 }
             }
             navigateToMain();
         }
      });
      particularlyBtn.setOnClickListener(new View.OnClickListener()
      {
         @Override
         public void onClick(View v)
         {
          commitSelectedTeachers();
         }
      });
   }

   /**
    * Starts the main screen first, then decides which sticky event to post and finishes this
    * screen. Sticky posting lets the main screen receive the event after it registers.
    */
   private void navigateToMain(){
      // Returns the launching intent unchanged with RESULT_OK to whichever activity started this
      // one.
      setResult(RESULT_OK, getIntent());
      Intent i=new Intent(this, MainActivity.class);
      i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      startActivity(i);
      // With activities from the recommendation response, a `ChannelBean` that carries only those
      // activities is posted and no user-info request is made.
      if (activities!=null && activities.size()>0) {
           ChannelBean dataList=new ChannelBean();
           dataList.setActivities(activities);
          EventBus.getDefault().postSticky(dataList);
          ParticularlyRecommendActivity.this.finish();
      }else {
          // Otherwise the server is asked for a single user-info key. The response body is parsed
          // as a JSON object.
          new MainRecommendModel().getUserInfoByKey(new Callback<String>() {
              @Override
              public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        JSONObject jsonObject=new JSONObject(response.body());
                        // If the key is absent, no event is posted but the screen still finishes.
                        if(jsonObject.has("android_app_new_user_purchased_show")){
                            String purchased=jsonObject.getString("android_app_new_user_purchased_show");
                            // Only the exact string "1" selects event 202. Any other value, such
                            // as "0" or "", selects 204.
                            if(purchased.equals("1")){
                                EventBus.getDefault().postSticky(new MessageEvent(202, "新手蒙层"));
                            }else {
                                EventBus.getDefault().postSticky(new MessageEvent(204, "上滑引导"));
                            }
                        }
                        ParticularlyRecommendActivity.this.finish();
                    }catch (Exception e){
                        e.printStackTrace();
                        // A null body or malformed JSON lands here. The screen still finishes, so
                        // the user is never left on this page.
                        ParticularlyRecommendActivity.this.finish();
                    }
              }
              @Override
              public void onFailure(Call<String> call, Throwable t) {
                  // A network failure also just finishes, after `MainActivity` has already been
                  // started.
                  ParticularlyRecommendActivity.this.finish();
              }
          },"android_app_new_user_purchased_show",AppContext.getUserId( MellavioApplication.getContext() ));
      }

   }
    /**
     * Sets up the list and adapter before any data arrives. It then loads recommendations only
     * when the intent carries ids, and logs that the screen appeared.
     */
    private void initData(){
        particularlyRv.setLayoutManager(new LinearLayoutManager(this));
        adapter=new ParticularlyAdapter(R.layout.item_particularly_recommend,particularlyBtn);
        particularlyRv.setAdapter(adapter);
        // A missing or empty "ids" extra skips the request entirely, so the list stays empty and
        // `activities` stays null.
        ArrayList<Integer> ids=getIntent().getIntegerArrayListExtra("ids");
        if (ids!=null && ids.size()>0) {
            StringBuilder stringBuilder=new StringBuilder();
            // Joins the ids with commas between them: [3, 7, 9] gives "3,7,9".
            for (int i = 0; i < ids.size(); i++) {
                if (i + 1 != ids.size()) {
                    stringBuilder.append(String.valueOf(ids.get(i)));
                    stringBuilder.append(",");
                } else {
                    stringBuilder.append(String.valueOf(ids.get(i)));
                }
            }
             new MainRecommendModel().getRecommendChannel(new Callback<ChannelBean>() {
                 @Override
                 public void onResponse(Call<ChannelBean> call, Response<ChannelBean> response) {
                     // An empty body leaves the button text unchanged and `activities` null.
                     if (response ==null || response.body()==null){
                         return;
                     }
                     ChannelBean dataList=response.body();
                     // Stored before the teacher list is handled, so navigation can forward these
                     // activities later.
                     activities=dataList.getActivities();
                     List<ChannelBean.TeachersBean> teachers=dataList.getTeachers();
                     // The count shown is the total number of recommended teachers, which equals
                     // the selected count because all are preselected below. Example: 5 teachers
                     // shows "(已选5个)…".
                     if(teachers.size()>0){
                         particularlyBtn.setText("(已选"+String.valueOf( teachers .size())+"个)进入示例应用");
                     }else {
                         particularlyBtn.setText("进入示例应用");
                     }
                     // recommended teachers start out selected
                     for (int i = 0; i < teachers.size(); i++) {
                         teachers .get(i).setSelector(true);
                     }
                     // The flags are set before handing the list over, so the adapter starts with
                     // every item selected.
                     adapter.setNewData(teachers);
                 }
                 @Override
                 public void onFailure(Call<ChannelBean> call, Throwable t) {
                     // On failure only the button text is reset. The list stays empty, so confirm
                     // does nothing.
                     particularlyBtn.setText("进入示例应用");
                 }
             },stringBuilder.toString());
         }
         // Logged on every creation, whether or not ids were passed.
         if(AppContext.behaviorTrackingEnabled){
             new ActivityMoldeImp().logUserBehavior("new_user_guide","recommend_lectures_show",
                     "新用户流程推荐讲师页面出现","","","","");
         }
    }
}

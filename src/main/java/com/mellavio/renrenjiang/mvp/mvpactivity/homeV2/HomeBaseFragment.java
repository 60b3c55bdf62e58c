/*
 * Holds the home screen in homeViewContainer and shows one of two child fragments there, chosen by
 * the static flag AppContext.showNewHomeA. The cached flag picks a child at once, and then a
 * single request through MainRecommendModel reads the server's value of the same switch. If that
 * value differs from the flag, the child is replaced and the flag is overwritten. The static flag
 * is shared with the rest of the app, and its next reader sees whatever the last successful
 * response stored.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity.homeV2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.mvp.model.MainRecommendModel;
import com.mellavio.renrenjiang.ui.fragment.MainHomeFragment;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeBaseFragment extends Fragment {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_base, container, false);
        FrameLayout homeViewContainer = view.findViewById(R.id.homeViewContainer);

        // The cached flag fills the container at once, so the screen is not blank while the
        // request is in flight.
        if(AppContext.showNewHomeA){
            showMainHomeFragment();
        }else{
            showHomeViewFragment();
        }
        refreshHomeSwitch();

        return view;
    }

   private  void fetchHomeSwitch(){

       MainRecommendModel mainRecommendModel = new MainRecommendModel();
       mainRecommendModel.getUserInfoByKey(new Callback<String>() {
           @Override
           public void onResponse(Call<String> call, Response<String> response) {
               // A missing response or body leaves both the shown child and the flag untouched.
               if (response == null || response.body() == null) {
                   // 响应为空
                   return;
               }
               try {
                   String responseBody = response.body();
                   // The body is parsed as a JSON object, and a parse error or a non-boolean value
                   // ends up in the catch below.
                   JSONObject jsonObject = new JSONObject(responseBody);
                   // Without the key nothing changes; with it, a flag of false and a server value
                   // of true replaces the child with MainHomeFragment and stores true, while an
                   // equal value triggers no transaction.
                   if (jsonObject.has("app_show_new_home_A")) {
                       boolean newSwitch = jsonObject.getBoolean("app_show_new_home_A");

                       // 若开关状态有变化，则更新界面
                       if (newSwitch && !AppContext.showNewHomeA) {
                           // 开关打开且当前状态为关闭，切换到新页面
                           showMainHomeFragment();
                       } else if (!newSwitch && AppContext.showNewHomeA) {
                           // 开关关闭且当前状态为打开，切换到旧页面
                           showHomeViewFragment();
                       }

                       // 保存最新的开关状态
                       AppContext.showNewHomeA = newSwitch;
                   }
               } catch (Exception e) {
                   e.printStackTrace();
               }
           }
           // On failure the child chosen from the cached flag stays.
           @Override
           public void onFailure(Call<String> call, Throwable t) {
           }
       }, "app_show_new_home_A", AppContext.getUserId(MellavioApplication.getAppContext()));
   }

   private void refreshHomeSwitch(){
       // 请求一次开关状态
       fetchHomeSwitch();
   }

    private void showHomeViewFragment() {
        FragmentManager fragmentManager = getChildFragmentManager();
        // Create and show the new fragment
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace removes whatever child is in the container, so only one home fragment is shown
        // at a time; commit schedules the change rather than running it immediately.
        transaction.replace(R.id.homeViewContainer, new HomeViewFragment());
        transaction.commit();
    }
    private void showMainHomeFragment() {
        FragmentManager fragmentManager = getChildFragmentManager();
        // Create and show the new fragment
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.homeViewContainer, new MainHomeFragment());
        transaction.commit();
    }
}

/*
 * Drives the Mine tab and the screens reached from it against the test server's store. Each test
 * seeds rows with server.store.insert or paidOrder, then logs in through mineTab, lecturerCentre
 * or startMain. It taps views by id, opens each started screen with follow or open, and checks
 * both the texts shown and the rows the store then holds. Seeding has to come before the login,
 * because the screens read the store as they open. Results that one activity returns to another
 * are handed over explicitly with Robolectric's receiveResult.
 */
package com.mellavio.renrenjiang.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.Screens;
import com.mellavio.renrenjiang.model.bean.UserItemBean;
import com.mellavio.renrenjiang.mvp.mvpactivity.FillInUserInfo4Activity;
import com.mellavio.renrenjiang.mvp.mvpactivity.NewLecturerCenterActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.NewUserInfoMvpActivity;
import com.mellavio.renrenjiang.ui.activity.ApplyCashActivity;
import com.mellavio.renrenjiang.ui.activity.ManageActivity;
import com.mellavio.renrenjiang.ui.activity.MemberApplyActivity;
import com.mellavio.renrenjiang.ui.activity.MemberCostActivity;
import com.mellavio.renrenjiang.ui.activity.MyFavoriteActivity;
import com.mellavio.renrenjiang.ui.activity.PhotoSelectActivity;
import com.mellavio.renrenjiang.ui.activity.SearchActivity;
import com.mellavio.renrenjiang.ui.activity.UserInfoEditActivity;
import com.mellavio.renrenjiang.ui.fragment.NewSettingFragment;

import cn.finalteam.galleryfinal.PhotoPickActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import backend.Json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 47-49, 51-52: the Mine tab, editing the profile, my follows, the wallet and withdrawals. */
public class UserCenterTest extends UserTestBase {

    /** Job 47: the Mine tab shows who is signed in, the coupons held, and the lecturer card opens the lecturer centre. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void mineTabShowsTheUserAndTheLecturerCard() {
        // One coupon receipt for user 1001 is stored before login, so the badge checked below must
        // read exactly "1".
        server.store.insert("coupon_receipts", Json.obj("coupon_id", 812, "user_id", 1001, "kind", "event", "received_at", 1765000000));
        // The account logged in here is user 1001, as the "ID:1001" line checked below confirms.
        NewSettingFragment mine = mineTab("wang@example.com", "secret01");
        View tab = mine.getView();
        List<String> texts = shown(tab, "user_mine");
        assertTrue(texts.toString(), texts.contains("王老师"));
        assertTrue(texts.toString(), texts.contains("ID:1001"));
        assertTrue(texts.toString(), texts.contains("声乐讲师，十年教学经验"));
        assertEquals("the coupon badge", "1", ((TextView) tab.findViewById(R.id.tv_my_coupon_num)).getText().toString());
        // The teacher-authentication card must stay hidden for this account while the lecturer
        // card stays tappable.
        assertEquals(View.GONE, tab.findViewById(R.id.cv_authentication_teacher).getVisibility());

        tap(tab.findViewById(R.id.cv_go_teacher));
        // A getIntExtra default of 0 makes a missing extra fail the test instead of passing as
        // some level; the lecturer centre must receive level 2.
        assertEquals(2, next(NewLecturerCenterActivity.class).getIntExtra("user_level", 0));
    }

    /** Job 48: edit the nickname, introduction and avatar (picked and cropped); the server keeps them and the screen closes. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void editProfileSavesNicknameAndIntroduction() throws IOException {
        // This account is user 1003, the id every store lookup in this test uses.
        NewSettingFragment mine = mineTab("zhang@example.com", "secret03");
        tap(mine.getView().findViewById(R.id.iv_setting_edit));
        Intent intent = next(UserInfoEditActivity.class);
        // The edit screen needs the user as a serializable "userBean" extra. The same intent is
        // then used to open it.
        assertNotNull("the tab hands its user on", intent.getSerializableExtra("userBean"));
        UserInfoEditActivity edit = open(UserInfoEditActivity.class, intent);

        click(edit, R.id.iv_edit_profile);
        // The intent that opened the sheet is kept, because the sheet's result is later handed
        // back to the edit screen under this same request.
        Intent choose = next(PhotoSelectActivity.class);
        // 从相册选择: a photo of the phone's gallery, picked and cropped square
        shadowOf(app()).grantPermissions(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        PhotoSelectActivity select = open(PhotoSelectActivity.class, choose);
        click(select, R.id.btn_pick_photo);
        PhotoPickActivity gallery = open(PhotoPickActivity.class, next(PhotoPickActivity.class));
        // A real PNG is written to disk so that the crop step has a file to decode. Its 640x480
        // shape is not square, so the 400x400 result proves the crop happened.
        File photo = File.createTempFile("avatar", ".png");
        try (java.io.OutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(640, 480, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // The gallery screen started a picker for a result. Its own request is answered with
        // RESULT_OK and the file's URI, as a system picker would answer.
        shadowOf(gallery).receiveResult(shadowOf(gallery).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.fromFile(photo)));
        // Lets the queued pick-and-crop work run before the sheet's result is read.
        pass(1000);
        assertEquals(PhotoSelectActivity.RESULT_PHOTO, shadowOf(select).getResultCode());
        // The sheet returns the cropped file's path in the "photoPath" extra. The file is read
        // back to check its size.
        File cropped = new File(shadowOf(select).getResultIntent().getStringExtra("photoPath"));
        android.graphics.Bitmap square = android.graphics.BitmapFactory.decodeFile(cropped.getPath());
        // In at 640x480, out at 400x400: both sides are checked, so a scaled but uncropped image
        // would fail.
        assertEquals("cropped square", 400, square.getWidth());
        assertEquals(400, square.getHeight());
        // The edit screen gets the sheet's result as if the system had returned it. The server's
        // avatar field should then end with the cropped file's name, as checked after the
        // cancelled sheet.
        shadowOf(edit).receiveResult(choose, PhotoSelectActivity.RESULT_PHOTO, shadowOf(select).getResultIntent());
        pass(1000);
        // the sheet again, closed by a tap on the dimmed page around it: nothing is chosen
        click(edit, R.id.iv_edit_profile);
        PhotoSelectActivity again = open(PhotoSelectActivity.class, next(PhotoSelectActivity.class));
        assertTrue(shown(again, "user_photo_select").containsAll(List.of("拍照", "从相册选择", "取消")));
        // A tap on the dimmed area around the sheet closes it with RESULT_CANCELED. The avatar
        // check after it shows that cancelling kept the uploaded picture.
        click(again, R.id.pop_layout);
        assertTrue(again.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(again).getResultCode());
        // String.valueOf turns a missing avatar into the text "null" in the failure message
        // instead of throwing.
        String avatar = String.valueOf(server.store.find("users", "user_id", 1003).get("avatar"));
        assertTrue(avatar, avatar.endsWith(cropped.getName()));

        type(edit, R.id.et_setting_edit_user_nickname, "小张同学");
        type(edit, R.id.et_setting_edit_user_description, "正在学唱歌");
        // One tap saves both fields; the store row for 1003 is then checked field by field.
        click(edit, R.id.tv_edit_finish);

        Map<String, Object> user = server.store.find("users", "user_id", 1003);
        assertEquals("小张同学", user.get("nickname"));
        assertEquals("正在学唱歌", user.get("description"));
        assertTrue(edit.isFinishing());
        // Pins the exact result code the edit screen sets on a successful save, as it finishes.
        assertEquals(7877, shadowOf(edit).getResultCode());
    }

    /** Job 48, the rule: an empty nickname is refused before anything is sent. */
    @Test
    public void editProfileRefusesAnEmptyNickname() {
        NewSettingFragment mine = mineTab("zhang@example.com", "secret03");
        tap(mine.getView().findViewById(R.id.iv_setting_edit));
        UserInfoEditActivity edit = follow(UserInfoEditActivity.class);
        // Three spaces must count as empty, so the nickname is judged after trimming.
        type(edit, R.id.et_setting_edit_user_nickname, "   ");
        click(edit, R.id.tv_edit_finish);
        assertEquals("昵称不能为空！", ShadowToast.getTextOfLatestToast());
        // The stored nickname is still the original "小张", showing that nothing reached the server.
        assertEquals("小张", server.store.find("users", "user_id", 1003).get("nickname"));
    }

    /** The lecturer's self-introduction step, whose save the server answers with an error, stays open and says so. */
    @Test
    public void selfIntroductionStepStaysWhenItsSaveFails() {
        startMain("wang@example.com", "secret01");
        // The step is opened directly after logging in as 1001, instead of being reached by taps.
        FillInUserInfo4Activity step = open(FillInUserInfo4Activity.class, new Intent(app(), FillInUserInfo4Activity.class));
        type(step, R.id.et_input_user_description, "十年声乐教学经验");
        click(step, R.id.tv_next_step);
        pass(1000);
        assertEquals("修改信息失败", ShadowToast.getTextOfLatestToast());
        // A failed save must both show its toast and leave the step open for another try.
        assertTrue("the step stays open", !step.isFinishing());
    }

    /** Job 49: my follows list the lecturers I follow; a row opens the homepage, the icon the search, its button unfollows. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void myFollowsListsLecturersAndOpensTheirPage() {
        NewSettingFragment mine = mineTab("zhang@example.com", "secret03");
        tap(mine.getView().findViewById(R.id.rl_my_favorite));
        MyFavoriteActivity follows = follow(MyFavoriteActivity.class);
        List<String> texts = shown(follows, "user_follows");
        assertTrue(texts.toString(), texts.contains("王老师"));
        // The list is limited to follows: the followed lecturer appears and "李老师" does not.
        assertTrue(texts.toString(), !texts.contains("李老师"));

        // Row 0 means the first data row; tapRow adds the header count itself.
        tapRow((ListView) follows.findViewById(R.id.lv_setting_favorite), 0);
        Intent homepage = next(NewUserInfoMvpActivity.class);
        // The homepage receives the tapped lecturer as a UserItemBean, and its id must be 1001,
        // the followed lecturer.
        assertEquals(1001, ((UserItemBean) homepage.getSerializableExtra("userBean")).getUserId());

        click(follows, R.id.tv_title_finish);
        // On this screen the title's right button opens user search, marked by search_type "user".
        assertEquals("user", next(SearchActivity.class).getStringExtra("search_type"));

        ListView rows = follows.findViewById(R.id.lv_setting_favorite);
        // getChildAt counts only laid-out children, so the first data row's child index is the
        // header count minus the first visible position. With one header and the list at the top,
        // that is 1 - 0 = 1.
        tap(rows.getChildAt(rows.getHeaderViewsCount() - rows.getFirstVisiblePosition()).findViewById(R.id.iv_setting_favorite_follow));
        pass(300);
        // Unfollowing removes 1003 from the followers list stored on user 1001.
        assertTrue("the row's button unfollows", !((List<?>) server.store.find("users", "user_id", 1001).get("followers")).contains(1003));
        click(follows, R.id.iv_my_follow);
        assertTrue(follows.isFinishing());
        // This close button finishes with RESULT_OK, so the caller can tell the follows may have
        // changed.
        assertEquals(Activity.RESULT_OK, shadowOf(follows).getResultCode());
    }

    /** Job 51: the wallet lists what was sold; a row shows how the payment was split. */
    @Test
    public void walletListsIncomesAndTheSplitOfOne() {
        // The stored amount is String.valueOf(99.0), which is "99.0", yet the row must read
        // "99.00元". The wallet therefore formats to two decimals.
        paidOrder(1003, "column", 301, "零基础学唱歌", 99);
        NewSettingFragment mine = mineTab("wang@example.com", "secret01");
        tap(mine.getView().findViewById(R.id.rl_my_wallet));
        ManageActivity wallet = follow(ManageActivity.class);
        List<String> texts = shown(wallet, "user_wallet");
        assertTrue(texts.toString(), texts.contains("零基础学唱歌"));
        assertTrue(texts.toString(), texts.contains("99.00元"));
        assertTrue(texts.toString(), texts.contains("小张"));
        // With a row present, the empty-list text must not also appear.
        assertTrue("no empty line beside the rows", !texts.contains("暂无收入记录"));

        tapRow((ListView) wallet.findViewById(R.id.lv_member), 0);
        // The split of a payment opens as a dialog, so it is read from the topmost dialog's
        // window.
        Dialog split = Screens.topDialog();
        assertNotNull("the split of the payment", split);
        List<String> parts = Screens.texts(split.getWindow().getDecorView());
        assertTrue(parts.toString(), parts.contains("购买人"));
        assertTrue(parts.toString(), parts.contains("我自己"));
        // Dismissed so that the dialog does not sit over the wallet's next tap.
        split.dismiss();

        // The other tab lists expenses, where wang's own sale must not appear.
        click(wallet, R.id.tv_member_join);
        texts = shown(wallet, "user_wallet_expenses");
        assertTrue(texts.toString(), !texts.contains("零基础学唱歌"));
    }

    /** Job 51: 讲师中心 → 会员管理 lists who joined my columns, with their count, and on its other tab the columns I joined. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void memberManagementListsMembersAndMemberships() {
        // User 1003 joins column 301 and wang (1001) joins column 302. The first row is a member
        // of wang's column and the second is one of wang's memberships, so each tab should show
        // exactly one of them.
        server.store.insert("column_subscriptions", Json.obj("user_id", 1003, "column_id", 301));
        server.store.insert("column_subscriptions", Json.obj("user_id", 1001, "column_id", 302));
        click(lecturerCentre(), R.id.ll_member_manage);
        ManageActivity members = follow(ManageActivity.class);
        List<String> texts = shown(members, "user_members");
        assertTrue(texts.toString(), texts.contains("小张") && texts.contains("零基础学唱歌"));
        // Only 1003's subscription belongs to wang's columns, so the count is "1", not the 2 rows
        // stored.
        assertEquals("the member count", "1", ((TextView) members.findViewById(R.id.tv_member_count)).getText().toString());
        assertTrue("the count says what it counts: " + texts, texts.contains("会员总数："));

        click(members, R.id.tv_member_join);
        texts = shown(members, "user_memberships");
        assertTrue(texts.toString(), texts.contains("李老师") && texts.contains("手机摄影进阶"));
        assertTrue(texts.toString(), !texts.contains("小张"));
        // The "会员总数：" label goes with the member count, so it must be gone on the memberships tab.
        assertTrue("my members' count goes with their tab: " + texts, !texts.contains("会员总数："));
    }

    /** Job 51: the lecturer sets the member plan and saves; opened again, the plan shows it, its decimal price kept, and the member page it previews shows its price and texts. */
    @Test
    public void memberPlanIsSavedAndShownAgain() {
        click(lecturerCentre(), R.id.ll_member_manage);
        ManageActivity members = follow(ManageActivity.class);
        click(members, R.id.iv_member_cost);
        MemberCostActivity plan = follow(MemberCostActivity.class);
        click(plan, R.id.rb_always_valid);
        // The price is typed with one decimal. The reopened plan and the preview must both show
        // "59.9" unrounded and unpadded.
        type(plan, R.id.et_member_cost_money, "59.9");
        type(plan, R.id.et_member_period, "14");
        type(plan, R.id.et_memeber_description, "每周一节声乐课");
        type(plan, R.id.et_member_rule, "会员可看全部专栏");
        click(plan, R.id.tv_title_finish);
        assertEquals("会员设置保存成功", ShadowToast.getTextOfLatestToast());
        // The save shows its toast and closes the plan screen, returning to the members screen
        // used below.
        assertTrue(plan.isFinishing());

        // The plan is opened again from the same members screen, so its fields come back from what
        // was saved.
        click(members, R.id.iv_member_cost);
        plan = follow(MemberCostActivity.class);
        List<String> texts = shown(plan, "user_member_plan");
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("59.9", "14", "每周一节声乐课", "会员可看全部专栏")));
        click(plan, R.id.iv_member_preview);
        // The preview's member page shows the price and both texts, but not the period.
        texts = shown(follow(MemberApplyActivity.class), "user_member_page");
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("59.9", "每周一节声乐课", "会员可看全部专栏")));
    }

    /** Job 52: a withdrawal within the balance goes to the bound account (bound through WeChat); what was paid out before shows. */
    @Test
    public void withdrawEarningsToTheBoundAccount() {
        // This 199 sale is the earnings the withdrawal below draws from.
        paidOrder(1003, "column", 301, "零基础学唱歌", 199);
        NewSettingFragment mine = mineTab("wang@example.com", "secret01");
        tap(mine.getView().findViewById(R.id.rl_my_wallet));
        ManageActivity wallet = follow(ManageActivity.class);
        click(wallet, R.id.tv_manage_cash);
        ApplyCashActivity cash = follow(ApplyCashActivity.class);
        List<String> texts = shown(cash, "user_withdraw");
        assertTrue(texts.toString(), texts.contains("王芳"));
        // "50.00" is a payout already stored for 1001. That row is also why two withdrawals are
        // counted at the end.
        assertTrue("what was paid out before", texts.contains("50.00"));
        click(cash, R.id.tv_applycash_edite);
        Screens.tap(Screens.topDialog().findViewById(R.id.tv_cash_bingding));
        // The bind button in the account dialog starts an activity in WeChat's package.
        assertEquals("绑定微信 opens WeChat", "com.tencent.mm", shadowOf(app()).getNextStartedActivity().getComponent().getPackageName());

        // 5000 is far above the 199 sold, so the request is refused by toast and adds no
        // withdrawal row.
        type(cash, R.id.et_cash_money, "5000");
        click(cash, R.id.tv_cash_apply);
        assertEquals("可提现金额不足", ShadowToast.getTextOfLatestToast());

        type(cash, R.id.et_cash_money, "100");
        click(cash, R.id.tv_cash_apply);
        Dialog done = Screens.topDialog();
        assertNotNull(done);
        assertTrue(Screens.texts(done.getWindow().getDecorView())
                .contains(cash.getString(R.string.cash_title_ok)));
        // user_id is compared as text, so the rows match whether the store keeps the id as a
        // number or a string.
        List<Map<String, Object>> mine1001 = server.store.where("withdrawals", w -> "1001".equals(String.valueOf(w.get("user_id"))));
        // Two rows: the earlier 50.00 payout and the new one. The refused 5000 added none.
        assertEquals(2, mine1001.size());
        // Index 1 is the newer row in insertion order. The amount is stored as text with two
        // decimals, "100.00".
        assertEquals("100.00", mine1001.get(1).get("cash_money"));
        Screens.tap(done.findViewById(R.id.tv_cash_dialog_confirm));
        // Confirming the success dialog closes the withdrawal screen.
        assertTrue(cash.isFinishing());
    }

    /** Job 47: a user whose profile has no background picture still sees their avatar on the Mine tab. */
    @Test
    public void mineTabShowsTheAvatarWithoutABackground() {
        // The background is blanked on the stored user before login, so the Mine tab reads the
        // empty value.
        server.store.find("users", "user_id", 1003).put("background", "");
        NewSettingFragment mine = mineTab("zhang@example.com", "secret03");
        com.facebook.drawee.view.SimpleDraweeView avatar = mine.getView().findViewById(R.id.iv_user_profile);
        // the picture's controller names the image it asks for (Fresco's description of its request)
        assertNotNull("the avatar is set", avatar.getController());
        // The controller's toString names the requested URI. That URI must be the avatar path for
        // user 1003.
        assertTrue(avatar.getController().toString(), avatar.getController().toString().contains("/images/avatar/1003.png"));
    }
}

/*
 * Drives the app end to end under Robolectric against a test server with a record store, covering
 * chat, push links, the About and settings screens, the help centre, H5 pages and crash-log
 * upload. Each test logs a user in through the base class, taps through real screens, then checks
 * the started intents, visible texts and the server's stored rows. Bridge helpers find the
 * JavaScript interface on the shared web view by reflection and call its callHandler method
 * directly, standing in for page scripts. runBridgeCalls fetches a page's HTML from the server and
 * replays each bridge call written in it.
 */
package com.mellavio.renrenjiang.user;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.Screens;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.model.bean.UserItemBean;
import com.mellavio.renrenjiang.mvp.mvpactivity.NewUserInfoMvpActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.UserColumnDetailActivity;
import com.mellavio.renrenjiang.tximcore.ui.ChatActivity;
import com.mellavio.renrenjiang.tximcore.ui.ConversationActivity;
import com.mellavio.renrenjiang.ui.activity.AboutActivity;
import com.mellavio.renrenjiang.ui.activity.CancellationAccountActivity;
import com.mellavio.renrenjiang.ui.activity.FeedbackActivity;
import com.mellavio.renrenjiang.ui.fragment.NewSettingFragment;
import com.mellavio.renrenjiang.web.ActionWebActivity;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.xiaomi.mipush.sdk.MiPushClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.Json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 66-70: chat, opening content from a push, about and settings, the help centre and H5 pages. */
public class MessagesAndSettingsTest extends UserTestBase {

    /** Job 66: a student's message shows in the conversations; the lecturer answers in the chat. */
    @Test
    public void conversationsShowAMessageAndTheChatAnswersIt() {
        NewSettingFragment mine = mineTab("wang@example.com", "secret01");
        // The logged-in lecturer is IM user 1001, so a C2C message from 1003 lands in that
        // lecturer's conversation list.
        assertEquals("IM is logged in at the start", "1001", TIMManager.getInstance().getLoginUser());
        // Injects an incoming one-element text message through the test hook, as if user 1003 had
        // sent it.
        TIMManager.getInstance().receiveTestMessage(TIMConversationType.C2C, "1003", text("老师好，请问什么时候上课？"));
        pass(500);

        tap(mine.getView().findViewById(R.id.rl_my_message));
        ConversationActivity conversations = follow(ConversationActivity.class);
        List<String> texts = shown(conversations, "user_conversations");
        assertTrue(texts.toString(), texts.contains("老师好，请问什么时候上课？"));
        // The row must show the sender's display name from the server and not the raw IM id 1003.
        assertTrue("the student is named, not numbered: " + texts, texts.contains("小张") && !texts.contains("1003"));

        tap(conversations.getWindow().getDecorView(), "小张");
        // Takes the intent the list started and opens the chat from it, so the chat runs with
        // exactly the extras the list built.
        Intent chatIntent = next(ChatActivity.class);
        assertEquals("1003", chatIntent.getStringExtra("identify"));
        ChatActivity chat = open(ChatActivity.class, chatIntent);
        assertTrue(shown(chat, "user_chat").contains("老师好，请问什么时候上课？"));

        type(chat, R.id.et_chat_input, "周一晚八点，记得准时来");
        click(chat, R.id.btn_chat_send);
        texts = shown(chat, "user_chat_answered");
        assertTrue(texts.toString(), texts.contains("周一晚八点，记得准时来"));
        // Sending must empty the input box, not just append the text to the chat.
        assertEquals("", ((EditText) chat.findViewById(R.id.et_chat_input)).getText().toString());
    }

    /** Job 67: tapping a push opens the screen its link names. */
    @Test
    public void aTappedPushOpensTheScreenItNames() {
        startMain("zhang@example.com", "secret03");
        MiPushClient.deliverTestMessage(app(), "{\"intent\":\"renrenjiang://user?id=1001\",\"push_type\":\"user\",\"type_id\":\"1001\"}", true);
        pass(500);
        Intent view = next();
        assertNotNull("the push opens something", view);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("renrenjiang://user?id=1001", view.getDataString());
        // Resolving against the package manager checks that the manifest maps this scheme and path
        // to the user profile screen.
        ResolveInfo screen = app().getPackageManager().resolveActivity(view, 0);
        assertNotNull("a screen takes the link", screen);
        assertEquals(NewUserInfoMvpActivity.class.getName(), screen.activityInfo.name);
    }

    /** Job 68: feedback from About reaches the server; removing the account deletes it. */
    @Test
    public void aboutSendsFeedbackAndRemovesTheAccount() {
        NewSettingFragment mine = mineTab("zhang@example.com", "secret03");
        tap(mine.getView().findViewById(R.id.rl_about));
        AboutActivity about = follow(AboutActivity.class);

        // 显示大小兼容 flipped, then 取消 in the restart dialog: the switch and the stored flag stay as they were
        boolean adapted = app().getSharedPreferences("pref", 0).getBoolean("viewShowAdaptation", true);
        // The flag defaults to true when unset, and every read here uses that same default, so the
        // before and after values compare alike.
        click(about, R.id.tb_view_adaptation);
        tap(((android.app.AlertDialog) Screens.topDialog()).getButton(android.content.DialogInterface.BUTTON_NEGATIVE));
        assertEquals(adapted, ((com.zcw.togglebutton.ToggleButton) about.findViewById(R.id.tb_view_adaptation)).isToggleOn());
        assertEquals(adapted, app().getSharedPreferences("pref", 0).getBoolean("viewShowAdaptation", true));

        click(about, R.id.rl_send_feedback);
        FeedbackActivity feedback = follow(FeedbackActivity.class);
        type(feedback, R.id.et_advice_content, "希望增加倍速播放");
        type(feedback, R.id.et_advice_address, "13800000003");
        click(feedback, R.id.tv_title_finish);
        assertTrue(feedback.isFinishing());
        // The stored content is the advice text with the contact number appended directly, with no
        // separator between them.
        assertEquals("希望增加倍速播放13800000003", server.store.find("feedbacks", "user_id", 1003).get("content"));

        click(about, R.id.rl_cancellation);
        CancellationAccountActivity cancel = follow(CancellationAccountActivity.class);
        // The cancellation screen loads its terms page from the test server's base address.
        assertEquals(server.url() + "/unregister.html", shadowOf((android.webkit.WebView) cancel.findViewById(R.id.webview)).getLastLoadedUrl());
        click(cancel, R.id.tv_ok);
        Dialog confirm = Screens.topDialog();
        assertNotNull(confirm);
        ((EditText) confirm.findViewById(R.id.edit_content)).setText("我同意");
        tap(confirm.findViewById(R.id.tv_ok));
        assertNull("the account is gone", server.store.find("users", "user_id", 1003));
        assertTrue(cancel.isFinishing());
        // Besides finishing, the screen reports result code 113 to whichever screen opened it.
        assertEquals(113, shadowOf(cancel).getResultCode());
    }

    /** Job 69: the help centre opens its page from the server. */
    @Test
    public void helpCentreShowsTheHelpPage() throws IOException {
        NewSettingFragment mine = mineTab("zhang@example.com", "secret03");
        tap(mine.getView().findViewById(R.id.rl_help));
        Intent intent = next(ActionWebActivity.class);
        // The help address is the server base plus /document, passed to the H5 screen as the url
        // extra.
        assertEquals(server.url() + "/document", intent.getStringExtra("url"));
        ActionWebActivity web = open(ActionWebActivity.class, intent);
        assertTrue(shown(web, "user_help").contains("帮助中心"));
        String url = webView().getLastLoadedUrl();
        assertEquals(server.url() + "/document", url);
        // Robolectric does not render pages, so the page's content is checked by fetching the same
        // address straight from the test server.
        assertTrue(fetch(url).contains("如何提现？"));
    }

    /** Job 70: the Mine tab's event banner opens an H5 page whose bridge calls reach the app. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anEventPageTalksToTheAppThroughTheBridge() throws Exception {
        // Seeds the event switch; its value is a JSON string whose gotopage is a path relative to
        // the server, with an image to show and a displayable flag.
        server.store.insert("switches", Json.obj("name", "app_holiday_apply", "value",
                "{\"displayable\":true,\"img_url\":\"/images/event/618.png\",\"gotopage\":\"/pages/column/301\"}"));
        NewSettingFragment mine = mineTab("zhang@example.com", "secret03");
        tap(mine.getView().findViewById(R.id.iv_activity_618));
        Intent intent = next(ActionWebActivity.class);
        // The relative gotopage gets the server base prefixed: /pages/column/301 becomes
        // server.url() + /pages/column/301.
        assertEquals(server.url() + "/pages/column/301", intent.getStringExtra("url"));
        open(ActionWebActivity.class, intent);

        // Replays the column page's bridge calls; one of them must start the column detail screen
        // for column 301.
        runBridgeCalls(webView().getLastLoadedUrl());
        Intent column = next(UserColumnDetailActivity.class);
        assertEquals(301, ((ColumnBean.ColumnsBean) column.getSerializableExtra("columnBean")).getId());

        // The event page's handler answers through a JavaScript callback, so the last script the
        // web view evaluated must be an answered(...) call carrying user 1003's id.
        runBridgeCalls(server.url() + "/pages/event");
        String answer = webView().getLastEvaluatedJavascript();
        assertTrue(answer, answer.startsWith("answered("));
        assertTrue(answer, answer.contains("1003"));

        runBridgeCalls(server.url() + "/pages/teacher/1001");
        assertEquals(1001, ((UserItemBean) next(NewUserInfoMvpActivity.class).getSerializableExtra("userBean")).getUserId());

        bridgeCall("shareThisPage", "{\"title\":\"专栏\",\"desc\":\"\",\"url\":\"" + server.url() + "/pages/column/301\"}");
        // The share panel is shown as a popup window, found as the latest popup the app opened.
        View panel = shadowOf(app()).getLatestPopupWindow().getContentView();
        assertTrue(shown(panel, "user_h5_share").containsAll(List.of("微信", "朋友圈", "复制链接")));
        tap(panel.findViewById(R.id.ll_copy_address));
        // Copy address must put the page's full address as the first item of the primary clip.
        assertEquals(server.url() + "/pages/column/301", String.valueOf(((android.content.ClipboardManager) app()
                .getSystemService(android.content.Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText()));

        // 微信 on a phone with WeChat: the page (it gives no picture) goes to WeChat's entry with its address
        installWeChat();
        // A new share call after the package is installed, so the panel's WeChat option runs with
        // WeChat present.
        bridgeCall("shareThisPage", "{\"title\":\"专栏\",\"desc\":\"\",\"url\":\"" + server.url() + "/pages/column/301\"}");
        tap(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_share_wechat));
        Intent wechat = null;
        // Polls up to 20 rounds, each waiting 200 and then draining every queued started intent,
        // keeping any whose target package is com.tencent.mm.
        for (int i = 0; i < 20 && wechat == null; i++) {
            pass(200);
            for (Intent started = next(); started != null; started = next()) {
                if ("com.tencent.mm".equals(started.getComponent().getPackageName())) {
                    wechat = started;
                }
            }
        }
        assertNotNull("the share reached WeChat", wechat);
        // The share intent's extras, under the SDK's own keys, must carry the page address and
        // title given to shareThisPage.
        assertEquals(server.url() + "/pages/column/301", wechat.getStringExtra("_wxwebpageobject_webpageUrl"));
        assertEquals("专栏", wechat.getStringExtra("_wxobject_title"));
        // The page passed an empty description and no picture, yet thumbnail bytes must still be
        // present.
        assertNotNull("the placeholder picture as its thumbnail", wechat.getByteArrayExtra("_wxobject_thumbdata"));
    }

    /** Job 70: a link from outside (renrenjiang://link) opens the app's own page in the H5 screen, and no other site's. */
    @Test
    public void anOutsideLinkOpensOnlyTheAppsOwnPages() {
        String page = server.url() + "/pages/event";
        // An outside link pointing at the test server's own page must be loaded as is by the H5
        // screen.
        ActivityController<ActionWebActivity> own = Robolectric.buildActivity(
                ActionWebActivity.class, outsideLink(page, "活动")).setup();
        assertEquals(page, webView().getLastLoadedUrl());
        // Takes the first screen through its whole lifecycle before the second link is tried.
        own.pause().stop().destroy();

        open(ActionWebActivity.class, outsideLink("https://www.example.org/news", "新闻"));
        // A link to another host must leave the web view with nothing loaded and show the warning
        // toast instead.
        assertNull("another site's page is not loaded", webView().getLastLoadedUrl());
        assertEquals("推送信息异常！", ShadowToast.getTextOfLatestToast());
    }

    /** Job 73: the main screen's start uploads the crash logs left behind and reads the log switch. */
    @Test
    public void theStartUploadsCrashLogsAndReadsTheLogSwitch() throws IOException {
        // The crash log sits at the root of external storage; parent directories are created in
        // case the shadow file system lacks them.
        File crash = new File(Environment.getExternalStorageDirectory(), "rrj_crash.log");
        crash.getParentFile().mkdirs();
        Files.write(crash.toPath(), "1\n2\n3\n4\n5\n6\n".getBytes(StandardCharsets.UTF_8));
        // Turns the server's log switch on, and the line after it clears the app flag, so the
        // final assertion proves the start read the switch.
        server.store.find("switches", "name", "log_switch").put("value", "1");
        MellavioApplication.enableLogs = false;

        startMain("zhang@example.com", "secret03");
        pass(1000);
        Map<String, Object> upload = server.store.find("app_logs", "user_id", 1003);
        assertNotNull("the crash log reached the server", upload);
        String file = String.valueOf(upload.get("file"));
        // The uploaded name embeds the user id, as in A_1003_rrj_..., and the logs are sent as one
        // zip file.
        assertTrue(file, file.contains("A_1003_rrj_") && file.endsWith(".zip"));
        assertTrue("uploaded logs are removed", !crash.exists());
        assertTrue("the log switch is read", MellavioApplication.enableLogs);
    }

    // ---- helpers ----

    /** The phone has WeChat, signed with the certificate its open SDK checks before it hands a share over. */
    private static void installWeChat() {
        // Builds a minimal package record for com.tencent.mm and installs it into the shadow
        // package manager, carrying the certificate as its only signature.
        android.content.pm.PackageInfo wechat = new android.content.pm.PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.applicationInfo = new android.content.pm.ApplicationInfo();
        wechat.applicationInfo.packageName = wechat.packageName;
        wechat.signatures = new android.content.pm.Signature[]{new android.content.pm.Signature(WECHAT_CERTIFICATE)};
        shadowOf(app().getPackageManager()).installPackage(wechat);
    }

    /**
     * Hex-encoded certificate bytes handed unchanged to Signature's string constructor, which
     * reads them as hex.
     */
    private static final String WECHAT_CERTIFICATE = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b3009060355"
            + "04061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a13"
            + "2c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b13"
            + "3154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e06"
            + "03550403130754656e63656e74301e170d3131303131393134333933325a170d3431303131313134333933325a3081b9310b3009060355"
            + "04061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a13"
            + "2c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b13"
            + "3154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e06"
            + "03550403130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfb"
            + "e7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448c"
            + "dcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f"
            + "39ae0c5e930203010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce54"
            + "5842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6a"
            + "ce57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499";

    /**
     * Wraps the given text in a single text element, giving an IM message with one element.
     */
    private static TIMMessage text(String text) {
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        TIMMessage message = new TIMMessage();
        message.addElement(elem);
        return message;
    }

    /** The intent the system starts the H5 screen with for a renrenjiang://link?link=...&title=... link. */
    private static Intent outsideLink(String link, String title) {
        // Both values are percent-encoded, so a page address's own characters such as ':' '/' '?'
        // '&' stay inside the link parameter and do not split the query.
        return new Intent(Intent.ACTION_VIEW, Uri.parse("renrenjiang://link?link=" + Uri.encode(link)
                + "&title=" + Uri.encode(title)));
    }

    private static ShadowWebView webView() {
        // Reads the web view from the application's shared static field instead of looking it up
        // in an activity.
        BridgeWebView view = MellavioApplication.webView;
        return shadowOf(view);
    }

    /**
     * Plain GET to the test server with the body decoded as UTF-8; getInputStream throws
     * IOException on an error status, failing the test.
     */
    private static String fetch(String url) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Calls one bridge handler by name through reflection with an empty callback id, then waits
     * 500 for the app to act on it.
     */
    private static void bridgeCall(String handler, String data) throws Exception {
        Object bridge = webView().getJavascriptInterface("WebViewJavascriptBridge");
        bridge.getClass().getMethod("callHandler", String.class, String.class, String.class).invoke(bridge, handler, data, "");
        pass(500);
    }

    /** The web engine's part: loads the page and runs the bridge calls its links make. */
    private static void runBridgeCalls(String url) throws Exception {
        Object bridge = webView().getJavascriptInterface("WebViewJavascriptBridge");
        assertNotNull("the page sees the bridge", bridge);
        Method call = bridge.getClass().getMethod("callHandler", String.class, String.class, String.class);
        // Matches calls written like callHandler('h', '{\"a\":1}', 'cb'): group 1 is the handler,
        // group 2 the data up to the first quote-comma pair, group 3 a callback name that may be
        // empty.
        Matcher m = Pattern.compile("callHandler\\('(\\w+)', '(.*?)', '(\\w*)'\\)").matcher(fetch(url));
        int calls = 0;
        while (m.find()) {
            String handler = m.group(1);
            // shareThisPage calls are skipped and not counted, so a page whose only calls are
            // shares fails the final assertion.
            if (!"shareThisPage".equals(handler)) {
                // Un-escapes \" inside the data, so the example's data reaches the handler as
                // {"a":1}.
                call.invoke(bridge, handler, m.group(2).replace("\\\"", "\""), m.group(3));
                pass(500);
                calls++;
            }
        }
        assertTrue("the page calls the app", calls > 0);
    }
}

/*
 * Tests the personal-info screen against the test server. The right-hand title button first
 * switches to edit mode and on the next tap validates and saves; saved fields must show up both in
 * the cached user info and in what the server returns on a fresh login. The avatar test shows the
 * head row does nothing until edit mode is on, then walks camera or album, then crop, then upload,
 * feeding fake activity results through the Robolectric shadow in the order the screen starts
 * them.
 */
package com.dradezo.blackcard;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.PopupWindow;

import com.dradezo.blackcard.app.AppComponents;
import com.dradezo.blackcard.functions.activity.PersonalInfoActivity;
import com.dradezo.blackcard.functions.utils.PhotoPicker;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PersonalInfoTest extends AppTestCase {

    @Test
    public void editNameAndNickname_savedOnServerAndInCache() throws Exception {
        registerUser("13700000001", "secret1");
        login("13700000001", "secret1");
        PersonalInfoActivity info = launch(PersonalInfoActivity.class);
        assertEquals("13700000001", text(info, R.id.tv_phone));
        // The first tap only enters edit mode: a prompt toast appears and the button label
        // changes.
        click(info, R.id.tv_right);
        assertEquals("请编辑信息", ShadowToast.getTextOfLatestToast());
        assertEquals("完成", text(info, R.id.tv_right));
        type(info, R.id.et_name, "张三");
        type(info, R.id.et_nick_name, "小张");
        click(info, R.id.tv_right);
        awaitToast("更新个人信息成功");
        // A successful save finishes the screen after its toast.
        assertTrue(info.isFinishing());
        String cached = AppComponents.getInstance().getPreferences().getUserInfo();
        assertTrue(cached, cached.contains("张三") && cached.contains("小张"));

        PersonalInfoActivity again = launch(PersonalInfoActivity.class);
        assertEquals("张三", text(again, R.id.et_name));
        // Logs in again over HTTP to read what the server stored, apart from the app's cache.
        JSONObject user = post("/api/user/login", "mobile", "13700000001", "password", "secret1")
                .getJSONObject("re_info").getJSONObject("base_info");
        assertEquals("小张", user.getString("nickname"));
    }

    @Test
    public void editRules_emptyFieldsRefused_unchangedJustCloses() throws Exception {
        registerUser("13700000002", "secret2");
        JSONObject user = post("/api/user/login", "mobile", "13700000002", "password", "secret2")
                .getJSONObject("re_info").getJSONObject("base_info");
        // Name and nickname are set on the server before the app logs in, so the screen opens with
        // them already filled.
        post("/api/user/edit", "user_id", user.getString("id"), "login_token", user.getString("login_token"),
                "type", "1", "name", "李四", "nickname", "小李");
        login("13700000002", "secret2");
        PersonalInfoActivity info = launch(PersonalInfoActivity.class);
        // Clears earlier toasts so the count asserted at the end covers only this screen.
        ShadowToast.reset();
        click(info, R.id.tv_right);
        // A name of one space is refused with the same prompt as an empty one.
        type(info, R.id.et_name, " ");
        click(info, R.id.tv_right);
        assertEquals("请输入您的姓名", ShadowToast.getTextOfLatestToast());
        type(info, R.id.et_name, "李四");
        type(info, R.id.et_nick_name, "");
        click(info, R.id.tv_right);
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        assertFalse(info.isFinishing());

        type(info, R.id.et_nick_name, "小李");
        click(info, R.id.tv_right);
        // Entering the stored values again closes the screen with no success toast.
        assertTrue(info.isFinishing());
        // Three toasts: the edit-mode prompt and the two validation messages.
        assertEquals(3, ShadowToast.shownToastCount());
    }

    @Test
    public void changeAvatar_afterEdit_pickCropUpload_updatesCachedInfo() throws Exception {
        registerUser("13700000003", "secret3");
        login("13700000003", "secret3");
        PersonalInfoActivity info = launch(PersonalInfoActivity.class);
        click(info, R.id.ly_head);
        // Outside edit mode, tapping the head shows no chooser popup.
        assertNull(shadowOf(info.getApplication()).getLatestPopupWindow());
        click(info, R.id.tv_right);
        click(info, R.id.ly_head);
        PopupWindow popup = shadowOf(info.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());

        popup.getContentView().findViewById(R.id.tv_pop_photo_camera).performClick();
        assertFalse(popup.isShowing());
        ShadowActivity shadow = shadowOf(info);
        ShadowActivity.IntentForResult camera = shadow.getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // Mounted only now: Robolectric cannot start the camera with a file Uri output (MediaStore scan).
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // An OK result from the camera leads straight to a crop request on the temporary photo
        // file.
        shadow.receiveResult(camera.intent, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult cameraCrop = shadow.getNextStartedActivityForResult();
        assertEquals(PhotoPicker.REQUEST_CROP, cameraCrop.requestCode);
        assertTrue(cameraCrop.intent.getData().getPath().endsWith("temp_photo.jpg"));

        // Reopens the chooser; the album option is then reached through the popup captured above.
        click(info, R.id.ly_head);
        popup.getContentView().findViewById(R.id.tv_pop_photo_album).performClick();
        ShadowActivity.IntentForResult album = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());
        assertEquals(PhotoPicker.REQUEST_ALBUM, album.requestCode);
        shadow.receiveResult(album.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals(PhotoPicker.REQUEST_CROP, crop.requestCode);
        // The content Uri picked from the album goes to the crop request unchanged.
        assertEquals("content://media/external/images/media/7", crop.intent.getData().toString());

        shadow.receiveResult(crop.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)));
        awaitToast("上传头像成功");
        String cached = AppComponents.getInstance().getPreferences().getUserInfo();
        // The upload took effect once the cached user info holds an avatar path under /uploads/.
        assertTrue(cached, cached.contains("/uploads/avatar_"));
    }
}

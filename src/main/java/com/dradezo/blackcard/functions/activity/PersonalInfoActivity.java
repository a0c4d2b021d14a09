/*
 * Shows and edits the user's profile: name, nickname, phone and avatar, loaded from the user info
 * JSON kept in preferences. The text fields are made non-focusable at start, and the avatar row
 * opens the photo popup only when readOnly is false. The activity itself is the popup's click
 * listener, so camera, album and cancel taps come through onClick. Camera and album results go to
 * cropping, and the cropped bitmap is saved, shown, recorded in avatarPath and uploaded at once.
 * submitInfo posts the trimmed name and nickname together with avatarPath as the user_avatar file.
 */
package com.dradezo.blackcard.functions.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradezo.blackcard.R;
import com.dradezo.blackcard.app.AppComponents;
import com.dradezo.blackcard.functions.common.AppUtils;
import com.dradezo.blackcard.functions.entity.UserInfoEntity;
import com.dradezo.blackcard.functions.utils.ImageLoaderHelper;
import com.dradezo.blackcard.functions.utils.PhotoPicker;
import com.dradezo.blackcard.functions.utils.PhotoPopupHelper;
import com.prirara.cube.widget.CircleImageView;

import java.io.File;

public class PersonalInfoActivity extends BaseActivity implements
		View.OnClickListener {

	@BindView(R.id.img_head)
	CircleImageView imgHead;
	@BindView(R.id.ly_head)
	LinearLayout lyHead;
	@BindView(R.id.et_name)
	EditText etName;
	@BindView(R.id.et_nick_name)
	EditText etNickName;
	@BindView(R.id.tv_phone)
	TextView tvPhone;
	boolean readOnly = true;
	String name, nickname;
	private ImageLoaderHelper avatarLoader;
	private PhotoPicker photoPicker;
	private PhotoPopupHelper photoPopup;

	@Override
	protected void initTitle() {
		etName.setFocusable(false);
		etName.setFocusableInTouchMode(false);
		etNickName.setFocusable(false);
		etNickName.setFocusableInTouchMode(false);
		setTitle("个人资料");
		// The right button is labelled for editing; its handler is a PersonalInfoSaveClick built
		// from this activity.
		setRightButton("编辑", getResources().getColor(R.color.color_white),
				new PersonalInfoSaveClick(this));
	}

	@Override
	protected void initView() {
		avatarLoader = new ImageLoaderHelper(R.mipmap.user_icon_default);
		photoPopup = new PhotoPopupHelper();
		// The activity is passed as every listener; its onClick handles the popup's camera, album
		// and cancel ids.
		photoPopup.showPhotoPopup(activity, this, this, this, this);
		photoPicker = new PhotoPicker(this);
		UserInfoEntity entity = AppUtils.fromJson(UserInfoEntity.class,
				AppComponents.getInstance().getPreferences().getUserInfo());
		etName.setText(entity.getName());
		etNickName.setText(entity.getNickname());
		tvPhone.setText(entity.getMobile());
		avatarLoader.display(entity.getAvatar(), imgHead);
		// name and nickname keep the values as loaded, apart from whatever the user later types
		// into the fields.
		name = entity.getName();
		nickname = entity.getNickname();
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_personal_info;
	}

	@Override
	protected void initData() {

	}

	private void startPhotoPick(View view) {
		photoPopup.show();
	}

	private void hidePhotoPopup() {
		photoPopup.dismiss();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		// camera
		case PhotoPicker.REQUEST_CAMERA:
			// The camera case ignores data and crops a fixed temp_photo.jpg in the external
			// storage root, and only when the result is OK and external storage is present.
			if (resultCode == RESULT_OK && photoPicker.hasExternalStorage()) {
				File file = new File(Environment.getExternalStorageDirectory(),
						"temp_photo.jpg");
				photoPicker.startCrop(Uri.fromFile(file));
			}
			break;
		// album
		case PhotoPicker.REQUEST_ALBUM:
			// The album case checks only that data came back, not the result code, and sends its
			// Uri to cropping.
			if (data != null) {
				Uri newUri = data.getData();
				photoPicker.startCrop(newUri);
			}
			break;
		// cropped image
		case PhotoPicker.REQUEST_CROP:
			if (data != null) {
				// The cropped image arrives as a bitmap in the "data" extra and is saved under the
				// name from createPhotoName. That name appended to getPhotoDir becomes avatarPath,
				// so folder "/photos/" and name "a.jpg" give "/photos/a.jpg".
				Bitmap bitmap = data.getParcelableExtra("data");
				String path = photoPicker.createPhotoName();
				photoPicker.saveBitmap(bitmap, path);
				imgHead.setImageBitmap(bitmap);
				avatarPath = photoPicker.getPhotoDir() + path;
				uploadAvatar();
			}
			break;
		}
		// Every request code, handled or not, is also passed to the superclass.
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * avatarPath stays null until a crop succeeds, and both uploads then send whatever the last
	 * crop set.
	 */
	private String avatarPath;

	@OnClick(R.id.ly_head)
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ly_head:
			// Taps on the avatar row do nothing while readOnly is true; otherwise the keyboard is
			// hidden before the popup opens.
			if (!readOnly) {
				AppUtils.hideKeyboard(activity, etName);
				startPhotoPick(lyHead);
			}
			break;
		case R.id.tv_pop_photo_camera:
			hidePhotoPopup();
			photoPicker.openCamera();
			break;
		case R.id.tv_pop_photo_album:
			hidePhotoPopup();
			photoPicker.openAlbum();
			break;
		case R.id.tv_pop_photo_cancel:
			hidePhotoPopup();
			break;
		}
	}

	/**
	 * Uploads the file at avatarPath under the user_avatar field with type "1". Any exception
	 * while building or sending the request is only logged.
	 */
	private void uploadAvatar() {
		try {
			showProgress();
			clearParams();
			putParam("user_id", AppUtils.userId);
			putParam("login_token", AppUtils.userToken);
			putParam("type", "1");
			requestWithFile(activity,
					"https://api.example/api/user/avatar", getRequestParams(),
					"user_avatar", avatarPath,
					new PersonalInfoUploadCallback(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 提交资料
	 */
	final void submitInfo() {
		// Sends the same user id, token and type "1" as the avatar upload, plus the trimmed name
		// and nickname; the reply goes to PersonalInfoUpdateCallback.
		showProgress();
		clearParams();
		putParam("user_id", AppUtils.userId);
		putParam("login_token", AppUtils.userToken);
		putParam("type", "1");
		putParam("name", etName.getText().toString().trim());
		putParam("nickname", etNickName.getText().toString().trim());
		requestWithFile(activity, "https://api.example/api/user/edit",
				getRequestParams(), "user_avatar", avatarPath,
				new PersonalInfoUpdateCallback(this));
	}
}

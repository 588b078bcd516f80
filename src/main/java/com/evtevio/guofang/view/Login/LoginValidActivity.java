/*
 * Second login step. The previous screen passes the user name, password and remember-password
 * choice through start(), and the user types a verification code. Submit sends the name and the
 * code to LoginPresenter's login check. The presenter reports back through requestStart,
 * responseSuccess, requestError and requestComplete, which show and hide a loading dialog around
 * the call. On status 1 the returned user info and the password choice are stored and the home
 * screen replaces this one; any other status is shown as a message.
 */
package com.evtevio.guofang.view.Login;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.evtevio.guofang.R;
import com.evtevio.guofang.model.sharepreference.AppSharePreference;
import com.evtevio.guofang.model.sharepreference.UserInfoSharePreference;
import com.evtevio.guofang.model.webhttp.HttpConfigure;
import com.evtevio.guofang.model.webhttp.wo.UserInfoWo;
import com.evtevio.guofang.presenter.BaseView;
import com.evtevio.guofang.presenter.login.LoginContract;
import com.evtevio.guofang.presenter.login.LoginPresenter;
import com.evtevio.guofang.view.BaseActivity;
import com.evtevio.guofang.view.home.HomeActivity;

/**
 * 登录中间活动页，登录时的短信验证
 */

public class LoginValidActivity extends BaseActivity implements LoginContract.UserInfoWoView, BaseView
{
	private static final int REQUEST_ACTION_LOGIN_CHECK = 1;
	private static final String INTENT_KEY_USER_NAME = "intent_key_user_name";
	private static final String INTENT_KEY_PASSWORD = "intent_key_password";
	private static final String INTENT_KEY_IS_SAVE_PASSWORD = "intent_key_is_save_password";

	/**
	 * Puts the first-step credentials into the intent that onMyCreate reads back, so the keys used
	 * here must match the ones used there.
	 */
	public static void start(final Context context, final String userName,final String password, final boolean isSavePassword)
	{
		Intent starter = new Intent(context, LoginValidActivity.class);
		starter.putExtra(INTENT_KEY_USER_NAME, userName);
		starter.putExtra(INTENT_KEY_PASSWORD,password);
		starter.putExtra(INTENT_KEY_IS_SAVE_PASSWORD,isSavePassword);
		context.startActivity(starter);
	}

	@BindView(R.id.et_validCode)
	EditText etValidCode;
	@BindView(R.id.btn_submit)
	Button btnSubmit;

	private LoginContract.Presenter loginPresenter;

	private String userName;
	private String password;
	private boolean isSavePassword;

	@Override
	protected int getLayoutResID()
	{
		return R.layout.activity_login_valid;
	}

	@Override
	protected void onMyCreate()
	{
		ButterKnife.bind(this);
		showToolbar("登录身份验证");

		// The presenter calls back into this activity, so it must be created and registered here,
		// before any click can post a request.
		loginPresenter = new LoginPresenter(this);
		loginPresenter.addUserInfoWoViewListener(this);

		userName=getIntent().getStringExtra(INTENT_KEY_USER_NAME);
		password=getIntent().getStringExtra(INTENT_KEY_PASSWORD);
		// Defaults to false when the extra is absent, which means the password is not remembered.
		isSavePassword=getIntent().getBooleanExtra(INTENT_KEY_IS_SAVE_PASSWORD,false);
	}

	@OnClick(R.id.btn_submit)
	public void onViewClicked()
	{
		final String validCode=etValidCode.getText().toString().trim();

		// The request code comes back in the callbacks, and responseSuccess acts only when it
		// matches.
		loginPresenter.postLoginCheck(userName,validCode,REQUEST_ACTION_LOGIN_CHECK);
	}

	@Override
	public void responseSuccess(final Integer requestCode, final UserInfoWo data)
	{
		LogUtils.d(data);
		if (requestCode==REQUEST_ACTION_LOGIN_CHECK)
		{
			if (data.getStatus()==1)
			{
				toastMsg("登录成功");
				//登录成功后即把用户信息存储起来
				UserInfoSharePreference.saveUserInfo(this,data);
				// When the password is not remembered, an empty string is written so any
				// previously stored password is overwritten.
				AppSharePreference.saveIsRememberPassword(this,isSavePassword);
				if (isSavePassword)
				{
					UserInfoSharePreference.savePassword(this,password);
				}else{
					UserInfoSharePreference.savePassword(this,"");
				}

				startActivity(new Intent(LoginValidActivity.this, HomeActivity.class));
				// finish() removes this screen so that going back from the home screen does not
				// return to code entry.
				finish();
			}else
			{
				// The message text is looked up from both the status and the error field of the
				// response.
				toastMsg(HttpConfigure.getLoginCheckStatusMsg(data.getStatus(),data.getErr()));
			}
		}

	}

	@Override
	public void requestStart(final Integer requestCode)
	{
		showLoadingDialog();
	}

	@Override
	public void requestError(final Integer requestCode, final Throwable throwable)
	{
		closeLoadingDialog();
		if (this.isHandleThrowable(throwable))
		{
		}
	}

	@Override
	public void requestComplete(final Integer requestCode)
	{
		closeLoadingDialog();
	}
}

/*
 * Stand-in for the com.game.sdk SDK (sign-in and billing; no registry serves it), not the real
 * SDK: no UI, state in memory. One call (signIn) sets the account a person would pick on the
 * login screen; billing answers unpaid unless a test's own call sets paying.
 */
package com.game.sdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.game.sdk.domain.CustomPayParam;
import com.game.sdk.domain.LoginErrorMsg;
import com.game.sdk.domain.LoginResultBean;
import com.game.sdk.domain.LogincallBack;
import com.game.sdk.domain.PaymentCallbackInfo;
import com.game.sdk.domain.PaymentErrorMsg;
import com.game.sdk.domain.RoleInfo;
import com.game.sdk.domain.SubmitRoleInfoCallBack;
import com.game.sdk.listener.OnInitSdkListener;
import com.game.sdk.listener.OnLogoutListener;
import com.game.sdk.listener.OnLoginListener;
import com.game.sdk.listener.OnPaymentListener;

public class HuosdkManager {
	private static HuosdkManager instance = null;
	private LogincallBack account = null;
	private boolean loggedIn = false;
	private OnLogoutListener logoutListener = null;
	/** Billing: false (unpaid) unless a test's own call sets it. */
	public boolean paying = false;
	public boolean directLogin = false;
	public boolean recycled = false;
	public RoleInfo roleInfo = null;

	public static HuosdkManager getInstance() {
		if (instance == null) {
			instance = new HuosdkManager();
		}
		return instance;
	}

	/** Sets the account that the login answers with. */
	public void signIn(String memId, String token, String openid, String nickname) {
		LoginResultBean data = new LoginResultBean();
		data.mem_id = memId;
		data.cp_user_token = token;
		data.openid = openid;
		data.nickname = nickname;
		account = new LogincallBack(memId, token, new LogincallBack.ExtInfo(data));
	}

	public void initSdk(Context context, OnInitSdkListener listener) {
		try {
			Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
			Object agent = metaData == null ? null : metaData.get("HS_AGENT");
			if (agent == null) {
				listener.initError("0", "HS_AGENT is missing from the manifest");
				return;
			}
			SdkConstant.HS_AGENT = String.valueOf(agent);
			listener.initSuccess("1", "init success");
		} catch (PackageManager.NameNotFoundException e) {
			listener.initError("0", e.toString());
		}
	}

	public void addLoginListener(OnLoginListener listener) {
		HuosdkInnerManager.getInstance().loginListener = listener;
	}

	public void addLogoutListener(OnLogoutListener listener) {
		logoutListener = listener;
	}

	public void showLogin(boolean isShowQuickLogin) {
		OnLoginListener listener = HuosdkInnerManager.getInstance().getLoginListener();
		if (account == null) {
			listener.loginError(new LoginErrorMsg(-1, "no account signed in"));
			return;
		}
		loggedIn = true;
		listener.loginSuccess(account);
	}

	public void switchAccount() {
		logout();
		showLogin(true);
	}

	public void logout() {
		if (!loggedIn) {
			logoutListener.logoutError(0, "not logged in", null);
			return;
		}
		loggedIn = false;
		logoutListener.logoutSuccess(1, "logout", account.mem_id);
	}

	public void setRoleInfo(RoleInfo role, SubmitRoleInfoCallBack callBack) {
		roleInfo = role;
		if (TextUtils.isEmpty(role.role_id)) {
			callBack.submitFail("role_id is empty");
		} else {
			callBack.submitSuccess();
		}
	}

	public void showPay(CustomPayParam payParam, OnPaymentListener listener) {
		if (!paying) {
			listener.paymentError(new PaymentErrorMsg(-1, "unpaid"));
			return;
		}
		PaymentCallbackInfo info = new PaymentCallbackInfo();
		info.money = payParam.product_price * payParam.product_count;
		listener.paymentSuccess(info);
	}

	public void setDirectLogin(boolean directLogin) {
		this.directLogin = directLogin;
	}

	public void recycle() {
		recycled = true;
	}
}

/*
 * Bridges the framework's plugin calls to the HuosdkManager SDK and reports outcomes back through
 * MiriMex.onBaseResult as BaseResult objects. Construction copies developer settings into
 * SdkConstant and SdkUrls, starts the SDK, and registers login, logout and activity-destroy
 * listeners, so MiriMex must already hold a context and SDK params. Login, account switching,
 * logout, role submission and payment are posted to the main thread, while custom login and
 * channel order placing and querying post JSON requests through RxVolley. getOrderId and
 * queryOrderInfo share recordPayParams, and isSupportMethod and invokeMethod expose the public
 * CustomData methods by name through reflection.
 */
package com.mirimex.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.mirimex.framework.BaseResult;
import com.mirimex.framework.CustomData;
import com.mirimex.framework.DxActivityCallback;
import com.mirimex.framework.MiriMex;
import com.mirimex.framework.DxUserInfo;
import com.mirimex.framework.IDefaultPlugin;
import com.mirimex.framework.PayParams;
import com.mirimex.framework.UserExtraData;
import com.game.sdk.HuosdkInnerManager;
import com.game.sdk.HuosdkManager;
import com.game.sdk.SdkConstant;
import com.game.sdk.TokenStore;
import com.game.sdk.domain.ChannelBaseResultBean;
import com.game.sdk.domain.ChannelOrderResultBean;
import com.game.sdk.domain.ChannelPayRequestBean;
import com.game.sdk.domain.CustomPayParam;
import com.game.sdk.domain.LoginErrorMsg;
import com.game.sdk.domain.LoginResultBean;
import com.game.sdk.domain.LogincallBack;
import com.game.sdk.domain.PaymentCallbackInfo;
import com.game.sdk.domain.PaymentErrorMsg;
import com.game.sdk.domain.RoleInfo;
import com.game.sdk.domain.SubmitRoleInfoCallBack;
import com.game.sdk.domain.ThirdLoginRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.http.SdkUrls;
import com.game.sdk.listener.OnInitSdkListener;
import com.game.sdk.listener.OnLoginListener;
import com.game.sdk.listener.OnLogoutListener;
import com.game.sdk.listener.OnPaymentListener;
import com.google.gson.Gson;
import com.kymjs.rxvolley.RxVolley;

import java.lang.reflect.Method;

/**
 * 默认插件
 */
public class DxHuoDefaultPlugin implements IDefaultPlugin {
	private static final String LOG_TAG = "DxHuoDefaultPlugin";
	
	/**
	 * Field initializers run before this body even though they appear below it, so the developinfo
	 * assigned during initPlugin is not reset to null afterwards.
	 */
	public DxHuoDefaultPlugin() {
		initPlugin(MiriMex.getInstance().getContext());
	}
	
	/**被动支付代理时，记录支付参数*/
	private PayParams recordPayParams = null;
	
	/**游戏配置信息*/
	private CustomData developinfo = null;
	
	/**
	 *  检测游戏开发信息开关
	 */
	private void checkSdkConstant() {
		// Each key overrides its static setting only when present, so absent keys keep whatever
		// SdkConstant and SdkUrls already hold.
		developinfo = MiriMex.getInstance().getSDKParams();
		if(developinfo != null && developinfo.contains("DX_SDK_TEST_URL")) {
			SdkUrls.baseUrl = developinfo.getString("DX_SDK_TEST_URL");
		}
		if(developinfo != null && developinfo.contains("DX_SDK_FROM")) {
			SdkConstant.FROM = developinfo.getString("DX_SDK_FROM");
		}
		if(developinfo != null && developinfo.contains("DX_SDK_DEBUG")) {
			// Boolean flags become true only for the exact string "1"; a value such as "true" or
			// "yes" yields false.
			SdkConstant.SDK_DEBUG = "1".equals(developinfo.getString("DX_SDK_DEBUG"));
		}
		if(developinfo != null && developinfo.contains("DX_SDK_TEST")) {
			SdkConstant.SDK_TEST = "1".equals(developinfo.getString("DX_SDK_TEST"));
		}
		
		if(developinfo != null && developinfo.contains("DX_SDK_PAY_SWITCH")) {
			SdkConstant.SDK_PAY_SWITCH = "1".equals(developinfo.getString("DX_SDK_PAY_SWITCH"));
		}
		
		if(developinfo != null && developinfo.contains("DX_SDK_DIRECT_LOGIN")) {
			// The raw string is kept as well, because any non-empty SDK_DIRECT_LOGIN later makes
			// setDirectLogin ignore runtime requests.
			SdkConstant.SDK_DIRECT_LOGIN = developinfo.getString("DX_SDK_DIRECT_LOGIN");
			HuosdkManager.getInstance().setDirectLogin("1".equals(SdkConstant.SDK_DIRECT_LOGIN));
		}
		
		if(developinfo != null && developinfo.contains("DX_SDK_SHOW_INDENTIFY")) {
			SdkConstant.SHOW_INDENTIFY = developinfo.getString("DX_SDK_SHOW_INDENTIFY");
		}
		if(developinfo != null && developinfo.contains("DX_SDK_SHOW_INVITATION")) {
			SdkConstant.SHOW_INVITATION = developinfo.getString("DX_SDK_SHOW_INVITATION");
		}
		
		// Any channel other than 0 hides the floating view; channel 0 leaves the flag as it was.
		if(MiriMex.getInstance().getCurrChannel() != 0) {
			SdkConstant.SDK_FLOAT_HIDE = true;
		}
		
	}
	
	/**
	 * 初始化插件sdk
	 */
	private void initPlugin(Context context) {
		Log.e(LOG_TAG, "init  invoked");
		checkSdkConstant();
		// Init results are reported with category 0 and action 1; the third BaseResult argument in
		// this class is 0 on success, 1 on failure, 4 for bad parameters and 7 for network errors.
		HuosdkManager.getInstance().initSdk(context, new OnInitSdkListener() {
			
			@Override
			public void initSuccess(String code, String msg) {
				Log.e(LOG_TAG, "huosdk initSuccess");
				MiriMex.getInstance().onBaseResult(new BaseResult(0, 1, 0, "默认插件初始化成功"));
			}
			
			@Override
			public void initError(String code, String reason) {
				Log.e(LOG_TAG, "huosdk initError");
				MiriMex.getInstance().onBaseResult(new BaseResult(0, 1, 1, "默认插件初始化失败"));
			}
		});
		
		// loginCustom fetches the login listener from HuosdkInnerManager and calls loginSuccess on
		// it, so its results can also be converted into a DxUserInfo here.
		HuosdkManager.getInstance().addLoginListener(new OnLoginListener() {
			
			@Override
			public void loginSuccess(LogincallBack userinfo) {
				Log.e(LOG_TAG, "huosdk loginSuccess");
				int channel = MiriMex.getInstance().getCurrChannel();
				boolean isDxChannel = channel != 0;
				BaseResult result = new BaseResult(1, 1001, 0, "登录成功");
				DxUserInfo user = new DxUserInfo();
				user.userId = userinfo.mem_id;
				
				// On a non-zero channel with a non-empty openid, the user id becomes that openid;
				// for example channel 3 and openid "abc" give userId "abc", while the "openid"
				// entry below still carries mem_id.
				if(isDxChannel && !TextUtils.isEmpty(userinfo.extInfo.openid)) {
					user.userId = userinfo.extInfo.openid;
				}
				
				user.userToken = userinfo.user_token;
				user.nickname = userinfo.extInfo.nickname;
				user.userfrom = "";
				user.portrait = userinfo.extInfo.portrait;
				user.sex = userinfo.extInfo.sex;
				user.city = userinfo.extInfo.city;
				user.province = userinfo.extInfo.province;
				user.country = userinfo.extInfo.country;
				user.birthdate = userinfo.extInfo.year;
				
				CustomData customData = new CustomData();
				customData.put("dx_user_info", user);
				customData.put("openid", userinfo.mem_id);
				
				Log.e(LOG_TAG, "userInfo:" + user.toString());
				result.setData(customData);
				MiriMex.getInstance().onBaseResult(result);
				
			}
			
			@Override
			public void loginError(LoginErrorMsg error) {
				Log.e(LOG_TAG, "huosdk loginError");
				MiriMex.getInstance().onBaseResult(new BaseResult(1, 1001, 1, "登录失败"));
			}
		});
		
		HuosdkManager.getInstance().addLogoutListener(new OnLogoutListener() {
			
			@Override
			public void logoutSuccess(int msg, String t, String mem_id) {
				Log.e(LOG_TAG, "huosdk logoutSuccess");
				MiriMex.getInstance().onBaseResult(new BaseResult(1, 1002, 0, "登出成功"));
			}
			
			@Override
			public void logoutError(int msg, String t, String mem_id) {
				Log.e(LOG_TAG, "huosdk logoutError");
				MiriMex.getInstance().onBaseResult(new BaseResult(1, 1002, 1, "登出失败"));
			}
		});
		
		// Only onDestroy does anything; the other lifecycle hooks are left empty.
		MiriMex.getInstance().setActivityCallback(new DxActivityCallback() {
			
			@Override
			public void onStop() {
			}
			
			@Override
			public void onRestart() {
			}
			
			@Override
			public void onResume() {
			}
			
			@Override
			public void onPause() {
			}
			
			@Override
			public void onNewIntent(Intent intent) {
			}
			
			@Override
			public void onDestroy() {
				Log.e(LOG_TAG, "huosdk recycle");
				// Releases the SDK when the host activity is destroyed.
				HuosdkManager.getInstance().recycle();
			}
			
			@Override
			public void onActivityResult(int requestCode, int resultCode,
					Intent data) {
			}
		});
	}

	@Override
	public void login(CustomData param) {
		Log.e(LOG_TAG, "login invoked");
		// The call returns immediately; the outcome arrives later through the login listener
		// registered in initPlugin.
		MiriMex.getInstance().runOnMainThread(new Runnable() {
			
			@Override
			public void run() {
				HuosdkManager.getInstance().showLogin(true);
			}
		});
	}

    /**
     * 默认插件自定义登录
     * @param customData
     */
	public void loginCustom(CustomData customData) {
		Log.e(LOG_TAG, "loginCustom invoked");
		if(customData == null) {
			Log.e(LOG_TAG, "loginCustom customData is null");
			// A null argument is answered at once with code 4 and no request is sent.
			MiriMex.getInstance().onBaseResult(new BaseResult(1, 1001, 4, "登录参数错误"));
		}else {
			Log.e(LOG_TAG, "loginCustom: " + customData.getString("openid"));
			Activity activity = MiriMex.getInstance().getContext();
			ThirdLoginRequestBean loginData = new ThirdLoginRequestBean();
			loginData.setOpenid(customData.getString("openid"));
			loginData.setAccess_token(customData.getString("access_token"));
			loginData.setNickname(customData.getString("nickname"));
			loginData.setHead_img(customData.getString("head_img"));
			loginData.setExpires_date(customData.getString("expires_date"));
			loginData.setUserfrom(customData.getString("userfrom"));
			loginData.setIntroducer(customData.getString("introducer"));
			loginData.setSex(customData.getString("sex"));
			loginData.setCity(customData.getString("city"));
			loginData.setProvince(customData.getString("province"));
			loginData.setCountry(customData.getString("country"));
			loginData.setYear(customData.getString("year"));
			loginData.setChannel_id(String.valueOf(MiriMex.getInstance().getCurrChannel()));
			loginData.setChannel_data(customData.getString("channel_data"));
			
			// The login bean is serialized to JSON, and both the request parameters and the auth
			// key given to the response callback come from this one builder.
			HttpParamsBuild builder = new HttpParamsBuild(new Gson().toJson(loginData));
			HttpCallbackDecode<LoginResultBean> mCallback = new HttpCallbackDecode<LoginResultBean>(activity, builder.getAuthkey()) {

				@Override
				public void onDataSuccess(LoginResultBean data) {
					if(data != null) {
						// The cp token is stored before the listener is called, and the
						// LogincallBack is built from the response in the same form loginSuccess
						// expects.
						TokenStore.saveUserToken(data.getCp_user_token());
						
						OnLoginListener loginListener = HuosdkInnerManager.getInstance().getLoginListener();
						if(loginListener != null) {
							LogincallBack logincallBack = new LogincallBack(data.getMem_id(), data.getCp_user_token(), new LogincallBack.ExtInfo(data));
							loginListener.loginSuccess(logincallBack);
						}
					}
				}
				
				@Override
				public void onFailure(String errorNo, String errorMsg) {
					// After the base handling, the failure is reported as code 7 so the caller
					// always gets a login result on network errors.
					super.onFailure(errorNo, errorMsg);
					Log.e(LOG_TAG, "loginCustom network error");
					MiriMex.getInstance().onBaseResult(new BaseResult(1, 1001, 7, "网络错误"));
				}
				
			};
			// Network error messages and the loading indicator are switched off, so failures show
			// up only as the BaseResult sent from onFailure.
			mCallback.setShowTs(false);//是否显示网络错误信息
			mCallback.setLoadingCancel(false);
			mCallback.setShowLoading(false);
			RxVolley.post(SdkUrls.getThirdLoginUrl(), builder.getHttpParams(), mCallback);
		}
	}
	
	@Override
	public void switchAccount(CustomData param) {
		Log.e(LOG_TAG, "switchAccount invoked");
		MiriMex.getInstance().runOnMainThread(new Runnable() {
			
			@Override
			public void run() {
				// As with login, the outcome comes through the registered listeners rather than a
				// return value.
				HuosdkManager.getInstance().switchAccount();
			}
		});
	}

	@Override
	public void logout(CustomData param) {
		Log.e(LOG_TAG, "logout invoked");
		MiriMex.getInstance().runOnMainThread(new Runnable() {
			
			@Override
			public void run() {
				// The result is reported by the logout listener as action 1002.
				HuosdkManager.getInstance().logout();
			}
		});
	}

	/**
	 * 角色信息
	 * @param extraData
	 * @param isPay
	 * @return
	 */
	private RoleInfo getRoleInfo(UserExtraData extraData, boolean isPay) {
		RoleInfo roleInfo = new RoleInfo();
		if(extraData != null) {
			try {
				// Payment role info always uses type 1; otherwise the caller's data type is kept.
				roleInfo.setRole_type(isPay ? 1 : extraData.getDataType());
				// Both timestamps are the current time in whole Unix seconds, e.g. 1700000000123
				// ms becomes "1700000000".
				roleInfo.setRolelevel_ctime(System.currentTimeMillis() / 1000 + "");
				roleInfo.setRolelevel_mtime(System.currentTimeMillis() / 1000 + "");
				
				roleInfo.setParty_name(extraData.getRolePartyName());
				roleInfo.setRole_balence(extraData.getRoleBalance());
				roleInfo.setRole_id(extraData.getRoleId());
				roleInfo.setRole_level(extraData.getRoleLevel());
				roleInfo.setRole_name(extraData.getRoleName());
				roleInfo.setRole_vip(extraData.getRoleVip());
				roleInfo.setServer_id(extraData.getServerId());
				roleInfo.setServer_name(extraData.getServerName());
				
				
			} catch (Exception e) {
				// An exception stops the copying, and the partly filled RoleInfo is returned; a
				// null extraData returns an empty one.
				e.printStackTrace();
			}
		}
		
		return roleInfo;
		
	}
	
	@Override
	public void submitExtraData(CustomData param) {
		Log.e(LOG_TAG, "submitExtraData invoked");
		// The role data must sit under the "userExtraData" key; without it, code 4 is reported and
		// nothing is submitted.
		if(param != null && param.contains("userExtraData")) {
			final UserExtraData extraData = (UserExtraData) param.get("userExtraData");
			Log.e(LOG_TAG, "submitExtraData:" + extraData.toString());
			MiriMex.getInstance().runOnMainThread(new Runnable() {
				
				@Override
				public void run() {
					// Built with isPay false so the role type comes from the caller's data type.
					HuosdkManager.getInstance().setRoleInfo(getRoleInfo(extraData, false), new SubmitRoleInfoCallBack() {
						
						@Override
						public void submitSuccess() {
							Log.e(LOG_TAG, "huosdk submitSuccess");
							MiriMex.getInstance().onBaseResult(new BaseResult(1, 1004, 0, "提交用户数据成功"));
							
						}
						
						@Override
						public void submitFail(String msg) {
							Log.e(LOG_TAG, "huosdk submitFail");
							MiriMex.getInstance().onBaseResult(new BaseResult(1, 1004, 1, "提交用户数据失败"));
						}
					});
				}
			});
		}else {
			Log.e(LOG_TAG, "extraData is null");
			MiriMex.getInstance().onBaseResult(new BaseResult(1, 1004, 4, "提交用户数据参数错误"));
			
		}
	}

	/**
	 * Copies the framework PayParams into the SDK's order bean, including role info built as a
	 * payment role; null input gives an empty bean, and an exception leaves it partly filled.
	 */
	private CustomPayParam getPayParam(PayParams payParams) {
		CustomPayParam payParam = new CustomPayParam();
		if(payParams != null) {
			try {
				payParam.setCp_order_id(payParams.getOrderId());
				payParam.setProduct_price(payParams.getPrice());
				payParam.setProduct_count(payParams.getCount());
				payParam.setProduct_id(payParams.getProductId());
				payParam.setProduct_name(payParams.getProductName());
				payParam.setProduct_desc(payParams.getProductDesc());
				payParam.setExchange_rate(payParams.getExchangeRate());
				payParam.setCurrency_name(payParams.getCurrencyName());
				payParam.setExt(payParams.getExtension());
				payParam.setRoleinfo(getRoleInfo(payParams.getRoleInfo(), true));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		return payParam;
	}
	
	
	/**
	 * 测试支付，修改支付参数
	 * @param params
	 */
	private void checkPayTest(PayParams params) {
		if(params == null) {
			return;
		}
		// Test pricing applies only when DX_SDK_TEST_PAY is "1".
		boolean isTest = developinfo != null && developinfo.contains("DX_SDK_TEST_PAY") ? "1".equals(developinfo.getString("DX_SDK_TEST_PAY")) : false;
		if(!isTest) {
			return;
		}
		// Without explicit keys the defaults are price 1 and exchange rate 10, e.g. a 98.0 order
		// becomes 1.0 at rate 10.
		float price = developinfo.contains("DX_SDK_TEST_PRICE") ? developinfo.getFloat("DX_SDK_TEST_PRICE") : 1f;
		int rate = developinfo.contains("DX_SDK_TEST_EXCHANGE_RATE") ? developinfo.getInteger("DX_SDK_TEST_EXCHANGE_RATE") : 10;
		// The caller's PayParams object is changed in place, so getPayParam later reads the test
		// values.
		params.setPrice(price);
		params.setExchangeRate(rate);
		Log.e(LOG_TAG, "test payParams:" + params.toString());
	}
	
	@Override
	public void pay(CustomData param) {
		Log.e(LOG_TAG, "pay invoked");
		if(param != null && param.contains("payParams")) {
			final PayParams payParams = (PayParams) param.get("payParams");
			Log.e(LOG_TAG, "pay:" + payParams.toString());
			// Runs before the main-thread post so showPay receives the already-adjusted values.
			checkPayTest(payParams);
			MiriMex.getInstance().runOnMainThread(new Runnable() {
				
				@Override
				public void run() {
					HuosdkManager.getInstance().showPay(getPayParam(payParams), new OnPaymentListener() {
						
						@Override
						public void paymentSuccess(PaymentCallbackInfo paymentinfo) {
							Log.e(LOG_TAG, "huosdk paymentSuccess");
							BaseResult result = new BaseResult(2, 2001, 0, "支付成功");
							CustomData data = new CustomData();
							// The amount from the SDK callback is returned to the game under
							// "payMoney".
							data.put("payMoney", paymentinfo.money);
							Log.e(LOG_TAG, data.toString());
							result.setData(data);
							MiriMex.getInstance().onBaseResult(result);
						}
						
						@Override
						public void paymentError(PaymentErrorMsg error) {
							Log.e(LOG_TAG, "huosdk paymentError");
							MiriMex.getInstance().onBaseResult(new BaseResult(2, 2001, 1, "支付失败"));
						}
					});
				}
			});
		}else {
			Log.e(LOG_TAG, "payParams is null");
			// Missing "payParams" is reported as code 4 without opening the payment UI.
			MiriMex.getInstance().onBaseResult(new BaseResult(2, 2001, 4, "支付参数错误"));
		}
		
	}
	
	/**
	 * 被动支付代理 下单
	 * @param customData
	 */
	public void getOrderId(CustomData customData) {
		Log.e(LOG_TAG, "getOrderId invoked");
		if(customData == null || !customData.contains("payParams")) {
			Log.e(LOG_TAG, "getOrderId payParams error");
			MiriMex.getInstance().onBaseResult(new BaseResult(2, 2001, 4, "支付参数错误"));
		}else {
			Log.e(LOG_TAG, "getOrderId:" + customData.toString());
			final PayParams payParams = (PayParams) customData.get("payParams");
			
			// When the pay switch is on, the channel order request is skipped and the SDK's own
			// payment screen is used.
			if(SdkConstant.SDK_PAY_SWITCH) {
				Log.e(LOG_TAG, "switch pay");
				pay(customData);
			}else {
				final CustomPayParam payParam = getPayParam(payParams);
				
				ChannelPayRequestBean pay = new ChannelPayRequestBean();
				// The request carries the current channel id, the caller's "channel_data" entry,
				// and the order and role info built from payParams.
				pay.setChannel_id(String.valueOf(MiriMex.getInstance().getCurrChannel()));
				pay.setChannel_data(customData.getString("channel_data"));
				pay.setHd_orderinfo(payParam);
				pay.setHd_roleinfo(payParam.getRoleinfo());
				
				HttpParamsBuild builder = new HttpParamsBuild(new Gson().toJson(pay));
				HttpCallbackDecode<ChannelOrderResultBean> mCallback = new HttpCallbackDecode<ChannelOrderResultBean>(MiriMex.getInstance().getContext(), builder.getAuthkey()) {

					@Override
					public void onDataSuccess(ChannelOrderResultBean data) {
						if(data == null) {
							Log.e(LOG_TAG, "getOrderId result error");
							MiriMex.getInstance().onBaseResult(new BaseResult(2, 2001, 7, "网络错误"));
							return;
						}
						
						// Status "1" sends the order through the SDK payment flow via pay, which
						// also applies checkPayTest.
						if("1".equals(data.getStatus())) {
							pay(customData);
						}else {
							// For any other status, the parameters are kept for queryOrderInfo,
							// and the agent id plus any returned order id and order data are added
							// to customData before it is handed to DxPay's "payCustom".
							recordPayParams = payParams;
							
							customData.put("agentgame", SdkConstant.HS_AGENT);
							if(!TextUtils.isEmpty(data.getHd_order_id())) {
								customData.put("hd_order_id", data.getHd_order_id());
							}
							if(!TextUtils.isEmpty(data.getHd_order_data())) {
								customData.put("hd_order_data", data.getHd_order_data());
							}
							DxPay.getInstance().invokeMethod("payCustom", customData);
						}
						
					}
					
					@Override
					public void onFailure(String errorNo, String errorMsg) {
						super.onFailure(errorNo, errorMsg);
						MiriMex.getInstance().onBaseResult(new BaseResult(2, 2001, 7, "网络错误"));
					}
					
				};
				mCallback.setShowTs(false);//是否显示网络错误信息
				mCallback.setLoadingCancel(false);
				mCallback.setShowLoading(false);
				RxVolley.post(SdkUrls.getChannelOrderUrl(), builder.getHttpParams(), mCallback);
				
			}
		}
	}

	/**
	 * 被动支付代理 查询订单接口
	 * @param customData
	 */
	public void queryOrderInfo(final CustomData customData) {
		Log.e(LOG_TAG, "queryOrderInfo invoked");
		if(customData == null) {
			Log.e(LOG_TAG, "queryOrderInfo customData is null");
			MiriMex.getInstance().onBaseResult(new BaseResult(2, 2001, 4, "支付参数错误"));
		}else {
			Log.e(LOG_TAG, "queryOrderInfo: " + customData.toString());
			
			ChannelPayRequestBean pay = new ChannelPayRequestBean();
			pay.setChannel_id(String.valueOf(MiriMex.getInstance().getCurrChannel()));
			// Unlike getOrderId, the whole customData serialized as JSON is sent as channel_data.
			pay.setChannel_data(customData.toJSONString());
			
			// Order details go only with the first query after getOrderId; clearing them here
			// means the retries started on status "2" send no order info.
			if(recordPayParams != null) {
				CustomPayParam payParam = getPayParam(recordPayParams);
				pay.setHd_orderinfo(payParam);
				pay.setHd_roleinfo(payParam.getRoleinfo());
				
				recordPayParams = null;
			}
			
			HttpParamsBuild builder = new HttpParamsBuild(new Gson().toJson(pay));
			HttpCallbackDecode<ChannelBaseResultBean> mCallback = new HttpCallbackDecode<ChannelBaseResultBean>(MiriMex.getInstance().getContext(), builder.getAuthkey()) {

				@Override
				public void onDataSuccess(ChannelBaseResultBean data) {
					if(data == null) {
						Log.e(LOG_TAG, "queryOrderInfo result error");
						MiriMex.getInstance().onBaseResult(new BaseResult(2, 2001, 7, "网络错误"));
						return;
					}
					
					Log.e(LOG_TAG, "queryOrderInfo success");
					if("1".equals(data.getStatus())) {
						Log.e(LOG_TAG, "pay success");
						MiriMex.getInstance().onBaseResult(new BaseResult(2, 2001, 0, "支付成功"));
					}else if("2".equals(data.getStatus())) {
						Log.e(LOG_TAG, "pay wait query order");
						// Status "2" re-queries after one second with the same customData, with no
						// retry limit, until another status or a failure arrives; new Handler()
						// binds to the looper of the thread running this callback.
						new Handler().postDelayed(new Runnable() {
							
							@Override
							public void run() {
								queryOrderInfo(customData);
							}
						}, 1000);
					}else {
						Log.e(LOG_TAG, "pay fail");
						// Any status other than "1" or "2" counts as a failed payment.
						MiriMex.getInstance().onBaseResult(new BaseResult(2, 2001, 1, "支付失败"));
					}
				}
				
				@Override
				public void onFailure(String errorNo, String errorMsg) {
					super.onFailure(errorNo, errorMsg);
					MiriMex.getInstance().onBaseResult(new BaseResult(2, 2001, 7, "网络错误"));
				}
				
			};
			mCallback.setShowTs(false);//是否显示网络错误信息
			mCallback.setLoadingCancel(false);
			mCallback.setShowLoading(false);
			RxVolley.post(SdkUrls.getChannelQueryUrl(), builder.getHttpParams(), mCallback);
		}
	}
	
	
	
	/**
	 * 是否直接游戏登录
	 * @param customData
	 */
	public void setDirectLogin(CustomData customData) {
		Log.e(LOG_TAG, "setDirectLogin invoked");
		// A direct-login value from the developer config takes precedence, so runtime requests are
		// ignored once it is non-empty.
		if(!TextUtils.isEmpty(SdkConstant.SDK_DIRECT_LOGIN)) {
			Log.e(LOG_TAG, "ignore setDirectLogin");
			return;
		}
		// A missing argument or key returns silently without reporting a result.
		if(customData == null || !customData.contains("directLogin")) {
			return;
		}
		final boolean directLogin = customData.getBoolean("directLogin");
		Log.e(LOG_TAG, "setDirectLogin:" + directLogin);
		
		MiriMex.getInstance().runOnMainThread(new Runnable() {
			
			@Override
			public void run() {
				HuosdkManager.getInstance().setDirectLogin(directLogin);
			}
		});
	}

	/**
	 * 获取代理游戏id
	 * @param customData
	 */
	public String getAgentGame(CustomData customData) {
		Log.e(LOG_TAG, "getAgentGame invoked");
		return SdkConstant.HS_AGENT;
	}
	
	
	@Override
	public boolean isSupportMethod(String methodName) {
		Log.e(LOG_TAG, "isSupportMethod " + methodName);
		boolean isSupportMethod = false;
		// getMethods lists only public methods, inherited ones included, so "toString" gives true
		// while the private "getRoleInfo" gives false.
		Method[] methods = getClass().getMethods();
		for(Method method : methods) {
			// Only the name is compared, so a name reported as supported here can still fail in
			// invokeMethod if it takes no CustomData parameter.
			if(method.getName().equals(methodName)) {
				isSupportMethod = true;
				break;
			}
		}
		return isSupportMethod;
	}

	@Override
	public Object invokeMethod(String methodName, CustomData customData) {
		Log.e(LOG_TAG, "invokeMethod " + methodName);
		Object result = null;
		try {
			// Needs a public method with exactly one CustomData parameter; e.g.
			// invokeMethod("getAgentGame", data) returns SdkConstant.HS_AGENT.
			Method method = getClass().getMethod(methodName, CustomData.class);
			result = method.invoke(this, customData);
		} catch (Exception e) {
			// A missing method or an exception thrown inside the target is printed and null
			// returned, the same value returned by void methods.
			e.printStackTrace();
		}
		return result;
	}


}

/*
 * Exercises the default plugin on its own: before each test the user and pay plugin keys are
 * removed, yet calls through DxUser and DxPay are still expected to yield results. Each test
 * drives a facade and reads results through expect. Kind 1 is user and kind 2 is pay, and the
 * codes used are 1001 login, 1002 logout, 1004 role data and 2001 pay.
 */
package com.mirimex.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.game.sdk.HuosdkManager;
import com.game.sdk.SdkConstant;
import com.game.sdk.domain.RoleInfo;
import com.game.sdk.http.SdkUrls;
import com.mirimex.framework.CustomData;
import com.mirimex.framework.DxUserInfo;
import com.mirimex.framework.MiriMex;

import org.junit.Before;
import org.junit.Test;

/** DxHuoDefaultPlugin alone, with no user or pay plugin configured: init, login, switch, logout, role data, direct login, pay. */
public class DefaultPluginTest extends JobTestBase {

	@Before
	public void withoutHuaweiPlugins() throws Exception {
		reconfigure("DX_PLUGIN_1", "DX_PLUGIN_2");
	}

	@Test
	public void initSetsSdkConstantsFromConfig() throws Exception {
		CustomData params = MiriMex.getInstance().getSDKParams();
		// init is expected to have copied DX_SDK_TEST_URL into SdkUrls.baseUrl and set the other
		// constants from the config.
		assertEquals(params.getString("DX_SDK_TEST_URL"), SdkUrls.baseUrl);
		assertEquals("huawei", SdkConstant.FROM);
		assertTrue(SdkConstant.SDK_DEBUG);
		assertFalse(SdkConstant.SDK_TEST);
		assertTrue(SdkConstant.SDK_FLOAT_HIDE);
		// The params are edited in place, and reconfigure rebuilds only the facades. SdkConstant
		// is not reset there, so with these values SDK_DEBUG must end false and SDK_FLOAT_HIDE
		// must keep the false set by hand.
		params.put("DX_SDK_DEBUG", "true");
		params.put("DX_CHANNEL_ID", "0");
		SdkConstant.SDK_FLOAT_HIDE = false;
		reconfigure();
		assertFalse(SdkConstant.SDK_DEBUG);
		assertFalse(SdkConstant.SDK_FLOAT_HIDE);
	}

	@Test
	public void loginThroughSdk() throws Exception {
		// Before any signIn, HuosdkManager has no account, so login fails with status 1.
		DxUser.getInstance().login();
		expect(1, 1, 1001, 1);
		HuosdkManager.getInstance().signIn("m1", "t1", "o1", "Ann");
		DxUser.getInstance().login();
		// On the configured channel, userId is the openid ("o1") and the result's openid field
		// holds the member id ("m1").
		CustomData data = expect(2, 1, 1001, 0).getData();
		DxUserInfo user = (DxUserInfo) data.get("dx_user_info");
		assertEquals("o1", user.userId);
		assertEquals("t1", user.userToken);
		assertEquals("m1", data.getString("openid"));
		// Changing DX_CHANNEL_ID in place switches this mapping at the next call with no
		// reconfigure, so userId becomes the member id "m1".
		MiriMex.getInstance().getSDKParams().put("DX_CHANNEL_ID", "0");
		DxDefault.getInstance().login();
		assertEquals("m1", ((DxUserInfo) expect(3, 1, 1001, 0).getData().get("dx_user_info")).userId);
	}

	@Test
	public void loginCustomReportsParameterAndNetworkErrors() throws Exception {
		// loginCustom with null data is a parameter error (status 4).
		DxDefault.getInstance().invokeMethod("loginCustom", null);
		expect(1, 1, 1001, 4);
		CustomData data = new CustomData();
		data.put("openid", "o1");
		data.put("userfrom", "huawei");
		// Nothing listens on port 1, so the request fails and gives a network error (status 7).
		SdkUrls.baseUrl = "http://localhost:1/";
		DxDefault.getInstance().invokeMethod("loginCustom", data);
		expect(2, 1, 1001, 7);
	}

	@Test
	public void switchAccountLogsOutThenLogsIn() throws Exception {
		HuosdkManager.getInstance().signIn("m1", "t1", "o1", "Ann");
		DxUser.getInstance().login();
		HuosdkManager.getInstance().signIn("m2", "t2", "o2", "Bob");
		// HuosdkManager.switchAccount logs out and then shows login, so three results arrive: the
		// first login, the logout (message "登出成功"), and a login as the new account.
		DxUser.getInstance().switchAccount();
		expect(3, 1, 1001, 0);
		assertEquals("登出成功", results.get(1).getMsg());
		assertEquals("o2", ((DxUserInfo) results.get(2).getData().get("dx_user_info")).userId);
	}

	@Test
	public void logoutSucceedsOnlyWhenLoggedIn() throws Exception {
		// Logging out with no login gives status 1. After a login, the successful logout is the
		// third result.
		DxUser.getInstance().logout();
		expect(1, 1, 1002, 1);
		HuosdkManager.getInstance().signIn("m1", "t1", "o1", "Ann");
		DxUser.getInstance().login();
		DxUser.getInstance().logout();
		expect(3, 1, 1002, 0);
	}

	@Test
	public void roleDataThroughSdk() throws Exception {
		DxUser.getInstance().submitExtraData(role("r1"));
		expect(1, 1, 1004, 0);
		// HuosdkManager keeps the last role it received, so the conversion can be read back:
		// dataType 3 becomes role_type 3.
		RoleInfo role = HuosdkManager.getInstance().roleInfo;
		assertEquals(3, role.role_type);
		assertEquals("Knight", role.role_name);
		assertEquals("s1", role.server_id);
		// An empty roleId makes HuosdkManager report failure (status 1). A null role never reaches
		// it and is a parameter error (status 4).
		DxUser.getInstance().submitExtraData(role(""));
		expect(2, 1, 1004, 1);
		DxUser.getInstance().submitExtraData(null);
		expect(3, 1, 1004, 4);
	}

	@Test
	public void directLoginIsSetUnlessConfigured() throws Exception {
		DxUser.getInstance().setDirectLogin(true);
		assertTrue(HuosdkManager.getInstance().directLogin);
		// reconfigure does not reset HuosdkManager, so directLogin is still true here. With
		// DX_SDK_DIRECT_LOGIN "0", asking for true must leave it false.
		MiriMex.getInstance().getSDKParams().put("DX_SDK_DIRECT_LOGIN", "0");
		reconfigure();
		DxDefault.getInstance().setDirectLogin(true);
		assertFalse(HuosdkManager.getInstance().directLogin);
	}

	@Test
	public void payThroughSdk() throws Exception {
		DxPay.getInstance().pay(payParams());
		expect(1, 2, 2001, 1);
		HuosdkManager.getInstance().paying = true;
		DxPay.getInstance().pay(payParams());
		// HuosdkManager bills price times count, 6 × 2 = 12.
		assertEquals(12f, expect(2, 2, 2001, 0).getData().get("payMoney"));
		// With DX_SDK_TEST_PAY set in place, the billed money for the same two items drops to
		// 0.02, whether the call goes through DxPay or DxDefault.
		MiriMex.getInstance().getSDKParams().put("DX_SDK_TEST_PAY", "1");
		DxDefault.getInstance().pay(payParams());
		assertEquals(0.02f, expect(3, 2, 2001, 0).getData().get("payMoney"));
		DxPay.getInstance().pay(null);
		expect(4, 2, 2001, 4);
	}

	@Test
	public void agentGameIsTheManifestsHsAgent() {
		// HuosdkManager.initSdk copies the manifest's HS_AGENT meta-data into
		// SdkConstant.HS_AGENT, and getAgentGame is expected to return that value.
		assertEquals("dx_agent_huawei", DxDefault.getInstance().invokeMethod("getAgentGame", new CustomData()));
	}
}

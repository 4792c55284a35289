/*
 * Runs the Huawei configuration with all three plugin keys present through start-up, lifecycle
 * forwarding, login, account change, role data and pay. It then repeats login, role and pay with
 * DX_PLUGIN_0 removed, so that only the user and pay plugins answer. Server-bound flows are
 * checked both by results and by the requests ChannelServer recorded. Pay flows are steered by
 * ChannelServer.orderStatus and queryStatus and by the billing flags.
 */
package com.mirimex.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.game.sdk.HuosdkManager;
import com.game.sdk.SdkConstant;
import com.game.sdk.TokenStore;
import com.game.sdk.http.SdkUrls;
import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.hms.support.api.entity.pay.PayReq;
import com.mirimex.framework.CustomData;
import com.mirimex.framework.DxUserInfo;
import com.mirimex.framework.MiriMex;
import com.mirimex.server.ChannelServer;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Locale;

/** The shipped Huawei config (start, lifecycle, login, account change, role data, pay), and the same with its default plugin left out. */
public class HuaweiChannelTest extends JobTestBase {

	@Test
	public void startReadsConfigAndHoldsConfiguredPlugins() {
		// Robolectric builds the application named in the manifest, and HMSAgent must have been
		// given that same instance.
		assertTrue(RuntimeEnvironment.getApplication() instanceof HWHMSApplication);
		assertSame(RuntimeEnvironment.getApplication(), HMSAgent.application);
		assertEquals(3, MiriMex.getInstance().getCurrChannel());
		assertEquals("CNY", MiriMex.getInstance().getSDKParams().getString("HWHMS_CURRENCY"));
		// Each facade reports the methods its own plugin supports; the user plugin has no logout.
		assertTrue(DxDefault.getInstance().isSupportMethod("loginCustom"));
		assertTrue(DxUser.getInstance().isSupportMethod("submitExtraData"));
		assertFalse(DxUser.getInstance().isSupportMethod("logout"));
		assertTrue(DxPay.getInstance().isSupportMethod("payCustom"));
		// Only the default plugin's init result ("默认插件初始化成功") arrives during start-up, and
		// JobTestBase has already moved it out of results.
		assertEquals(1, startResults.size());
		assertEquals("默认插件初始化成功", startResults.get(0).getMsg());
	}

	@Test
	public void lifecycleShowsAndHidesFloatWindowAndRecyclesSdk() {
		// These calls reach plugins only through the callbacks registered with MiriMex, so the
		// game must forward its own Activity calls.
		MiriMex.getInstance().onResume();
		assertTrue(HMSAgent.Game.floatWindowShown);
		MiriMex.getInstance().onPause();
		assertFalse(HMSAgent.Game.floatWindowShown);
		assertFalse(HuosdkManager.getInstance().recycled);
		MiriMex.getInstance().onDestroy();
		assertTrue(HuosdkManager.getInstance().recycled);
	}

	@Test
	public void loginWithDefaultPluginGoesThroughServer() throws Exception {
		HMSAgent.Game.signIn("hw1", "Ann", 5);
		DxUser.getInstance().login();
		CustomData data = expect(1, 1, 1001, 0).getData();
		DxUserInfo user = (DxUserInfo) data.get("dx_user_info");
		assertEquals("hw1", user.userId);
		assertEquals("Ann", user.nickname);
		// With the default plugin, the token is the one TokenStore holds after the server login,
		// and the openid is all digits.
		assertEquals(TokenStore.userToken, user.userToken);
		assertTrue(data.getString("openid").matches("[0-9]+"));
		// The login request body must name huawei as userfrom.
		assertTrue(requestsTo("/user/thirdlogin").get(0).contains("\"userfrom\":\"huawei\""));
	}

	@Test
	public void loginWithoutDefaultPluginAnswersHmsPlayer() throws Exception {
		// Without the default plugin, login is answered from the HMS player alone, and
		// ChannelServer records no request.
		reconfigure("DX_PLUGIN_0");
		DxUser.getInstance().login();
		expect(1, 1, 1001, 1);
		HMSAgent.Game.signIn("hw1", "Ann", 5);
		DxUser.getInstance().login();
		CustomData data = expect(2, 1, 1001, 0).getData();
		DxUserInfo user = (DxUserInfo) data.get("dx_user_info");
		assertEquals("hw1", user.userId);
		assertEquals("huawei", user.userfrom);
		assertEquals("hw1", data.getString("playerId"));
		assertEquals(5, data.getInteger("playerLevel"));
		// playerSSign carries the same value as the user token.
		assertEquals(user.userToken, data.getString("playerSSign"));
		assertTrue(data.contains("ts"));
		assertTrue(ChannelServer.requests.isEmpty());
	}

	@Test
	public void hmsAccountChangeReportsSwitchAndUserPluginHasNoLogout() throws Exception {
		reconfigure("DX_PLUGIN_0");
		HMSAgent.Game.signIn("hw1", "Ann", 5);
		DxUser.getInstance().login();
		// Neither logout nor switchAccount adds a result here, which expect(1, ...) proves by
		// demanding exactly one.
		DxUser.getInstance().logout();
		DxUser.getInstance().switchAccount();
		expect(1, 1, 1001, 0);
		// A new HMS sign-in, with no call from the game, reports an account change with code 1003.
		HMSAgent.Game.signIn("hw2", "Bob", 1);
		expect(2, 1, 1003, 0);
	}

	@Test
	public void roleDataGoesToHmsAndDefaultPlugin() throws Exception {
		// Both HMS and the default plugin take the role, so two results arrive; the first is
		// checked only for status 0.
		DxUser.getInstance().submitExtraData(role("r1"));
		expect(2, 1, 1004, 0);
		assertEquals(0, results.get(0).getStatus());
		// The mapping is roleLevel to rank, roleName to role, serverName to area, and
		// rolePartyName to sociaty.
		assertEquals("10", HMSAgent.Game.playerInfo.rank);
		assertEquals("Knight", HMSAgent.Game.playerInfo.role);
		assertEquals("East", HMSAgent.Game.playerInfo.area);
		assertEquals("Guild", HMSAgent.Game.playerInfo.sociaty);
		assertEquals("r1", HuosdkManager.getInstance().roleInfo.role_id);
		// A null role yields one parameter-error result, not two.
		DxUser.getInstance().submitExtraData(null);
		expect(3, 1, 1004, 4);
	}

	@Test
	public void payWithDefaultPluginOrdersThenHmsPaysThenServerConfirms() throws Exception {
		// Under a German default locale, a locale-aware two-decimal format would give "6,00", so
		// the amount check below holds only if formatting ignores the default locale.
		Locale.setDefault(Locale.GERMANY);
		DxPay.getInstance().pay(payParams());
		// HMS billing answers unpaid by default, so the first pay fails with HMSAgent.ERROR
		// appended to the message. The request sent to HMS can still be inspected.
		assertEquals("支付失败:" + HMSAgent.ERROR, expect(1, 2, 2001, 1).getMsg());
		PayReq request = HMSAgent.Pay.lastRequest;
		JSONObject ext = new JSONObject(request.extReserved);
		assertEquals("dx_agent_huawei", ext.getString("agentgame"));
		// extReserved is JSON carrying the agent game and the order id; the sign is checked only
		// for its length of 64 characters.
		assertTrue(ext.has("hd_order_id"));
		assertEquals(64, request.sign.length());
		// The amount is the unit price, "6.00", even though the count is 2.
		assertEquals("6.00", request.amount);
		HMSAgent.Pay.paying = true;
		DxPay.getInstance().pay(payParams());
		// Paid on HMS but with queryStatus "0", the payment still fails with the bare message;
		// with "1" it succeeds.
		assertEquals("支付失败", expect(2, 2, 2001, 1).getMsg());
		ChannelServer.queryStatus = "1";
		DxPay.getInstance().pay(payParams());
		expect(3, 2, 2001, 0);
	}

	@Test
	public void pendingOrderIsQueriedAgainWithoutOrderInfo() throws Exception {
		HMSAgent.Pay.paying = true;
		// With queryStatus "2", querying goes on: the test waits for a second query and sees no
		// result yet, then "1" lets a later query succeed.
		ChannelServer.queryStatus = "2";
		DxPay.getInstance().pay(payParams());
		pumpUntil(() -> requestsTo("/pay/channelquery").size() >= 2);
		assertTrue(results.isEmpty());
		ChannelServer.queryStatus = "1";
		expect(1, 2, 2001, 0);
		List<String> queries = requestsTo("/pay/channelquery");
		// Only the first query carries hd_orderinfo.
		assertTrue(queries.get(0).contains("hd_orderinfo"));
		assertFalse(queries.get(1).contains("hd_orderinfo"));
	}

	@Test
	public void orderGoesToSdkPayOnSwitchOrServerStatusAndFailsOnNetwork() throws Exception {
		// With orderStatus "1", and again with SDK_PAY_SWITCH on, the payment fails without HMS
		// pay ever being asked, since lastRequest stays null. Only one channelorder request is
		// recorded across the two payments.
		ChannelServer.orderStatus = "1";
		DxPay.getInstance().pay(payParams());
		assertEquals("支付失败", expect(1, 2, 2001, 1).getMsg());
		SdkConstant.SDK_PAY_SWITCH = true;
		ChannelServer.orderStatus = "0";
		DxPay.getInstance().pay(payParams());
		expect(2, 2, 2001, 1);
		assertEquals(1, requestsTo("/pay/channelorder").size());
		assertNull(HMSAgent.Pay.lastRequest);
		SdkConstant.SDK_PAY_SWITCH = false;
		// An unreachable base URL turns the payment into a network error (status 7).
		SdkUrls.baseUrl = "http://localhost:1/";
		DxPay.getInstance().pay(payParams());
		expect(3, 2, 2001, 7);
	}

	@Test
	public void payWithoutDefaultPluginAnswersHmsOrderAtTestPrice() throws Exception {
		reconfigure("DX_PLUGIN_0");
		// Set in place after reconfigure; the test price then shows up as amount "0.01".
		MiriMex.getInstance().getSDKParams().put("DX_SDK_TEST_PAY", "1");
		DxPay.getInstance().pay(payParams());
		expect(1, 2, 2001, 1);
		HMSAgent.Pay.paying = true;
		DxPay.getInstance().pay(payParams());
		CustomData data = expect(2, 2, 2001, 0).getData();
		assertEquals("0.01", data.getString("amount"));
		// requestId echoes the game's orderId from payParams().
		assertEquals("cp-1", data.getString("requestId"));
		assertEquals("CNY", data.getString("currency"));
		assertTrue(data.contains("orderID"));
		DxPay.getInstance().pay(null);
		expect(3, 2, 2001, 4);
	}
}

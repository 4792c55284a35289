/*
 * Base for the Robolectric tests. Before each test it clears the static state of the framework,
 * facades, channel SDK classes and SdkConstant, resets ChannelServer, and starts the game on a
 * fresh activity and the configured assets, collecting every result in a list. Helpers rebuild the
 * facades after config edits, pump the main looper until a condition holds, check results by
 * count, kind, code and status, filter recorded requests by path, and build a standard role and
 * payment.
 */
package com.mirimex.plugin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.game.sdk.HuosdkInnerManager;
import com.game.sdk.HuosdkManager;
import com.game.sdk.SdkConstant;
import com.game.sdk.http.SdkUrls;
import com.huawei.android.hms.agent.HMSAgent;
import com.mirimex.framework.BaseResult;
import com.mirimex.framework.MiriMex;
import com.mirimex.framework.PayParams;
import com.mirimex.framework.UserExtraData;
import com.mirimex.server.ChannelServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Starts the game as the host and its activity do, on the shipped config, with fresh singletons. */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTestBase {
	/**
	 * Results delivered after start-up. startGame moves the start-up ones to startResults, so each
	 * test counts from zero.
	 */
	protected final List<BaseResult> results = new ArrayList<>();
	protected final List<BaseResult> startResults = new ArrayList<>();

	@Before
	public void startGame() throws Exception {
		// Clearing static fields drops every cached instance, so each getInstance builds anew.
		// Final fields are left alone, which keeps PluginFactory's instance.
		reset(MiriMex.class, DxDefault.class, DxUser.class, DxPay.class, HWHMSManager.class, HMSAgent.Game.class,
				HMSAgent.Pay.class, HuosdkManager.class, HuosdkInnerManager.class, SdkConstant.class);
		ChannelServer.orderStatus = "0";
		ChannelServer.queryStatus = "0";
		ChannelServer.requests.clear();
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		MiriMex.getInstance().init(activity, results::add);
		// Started after init because init sets SdkUrls.baseUrl from the config, which
		// DefaultPluginTest checks.
		ChannelServer.start(SdkUrls.baseUrl);
		startResults.addAll(results);
		results.clear();
	}

	private static void reset(Class<?>... classes) throws Exception {
		for (Class<?> type : classes) {
			for (Field field : type.getDeclaredFields()) {
				if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
					field.setAccessible(true);
					// Only boolean primitives are handled, so the listed classes must have no
					// other non-final primitive statics, since those cannot take null.
					field.set(null, field.getType() == boolean.class ? false : null);
				}
			}
		}
	}

	/** Drops config keys, then makes the facades anew, as a game started on that config. */
	protected void reconfigure(String... removedKeys) throws Exception {
		for (String key : removedKeys) {
			// Removing DX_PLUGIN_<type> makes PluginFactory return null for that type when the
			// facades are rebuilt below.
			MiriMex.getInstance().getSDKParams().remove(key);
		}
		// MiriMex and the SDK classes are not reset, so the params, the listener and SDK state
		// such as directLogin carry over.
		reset(DxDefault.class, DxUser.class, DxPay.class);
		DxDefault.getInstance();
		DxUser.getInstance();
		DxPay.getInstance();
		results.clear();
	}

	protected static void pumpUntil(BooleanSupplier done) throws InterruptedException {
		// At most 500 rounds. Each does a 10 ms real sleep so server threads can finish, then
		// advances the main looper by 100 ms of its clock so delayed tasks such as repeated
		// queries fire. On timeout it returns quietly, and callers assert afterwards.
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
	}

	/** Waits for the count-th result, checks it is the only new one and its kind, code and status. */
	protected BaseResult expect(int count, int kind, int code, int status) throws InterruptedException {
		pumpUntil(() -> results.size() >= count);
		// The check is equality rather than at least, so any result beyond count that is already
		// present fails the test.
		assertEquals(count, results.size());
		BaseResult result = results.get(count - 1);
		// Kind, code and status are compared as one string, such as "2,2001,0", so one failure
		// shows all three, with the result's text as the message.
		assertEquals(result.toString(), kind + "," + code + "," + status, result.getKind() + "," + result.getCode() + "," + result.getStatus());
		return result;
	}

	protected static List<String> requestsTo(String path) {
		List<String> found = new ArrayList<>();
		for (String request : ChannelServer.requests) {
			// The space after the path keeps a path that is a prefix of a longer one from matching
			// requests to the longer one.
			if (request.contains(path + " ")) {
				found.add(request);
			}
		}
		return found;
	}

	/**
	 * Role shared by the tests; dataType 3, level "10" and party "Guild" are what the mapping
	 * assertions read back.
	 */
	protected static UserExtraData role(String roleId) {
		UserExtraData role = new UserExtraData();
		role.setDataType(3);
		role.setRoleId(roleId);
		role.setRoleName("Knight");
		role.setRoleLevel("10");
		role.setServerId("s1");
		role.setServerName("East");
		role.setRolePartyName("Guild");
		return role;
	}

	/**
	 * Price 6 with count 2, so billing by price times count gives 12; orderId "cp-1" is expected
	 * back as requestId.
	 */
	protected static PayParams payParams() {
		PayParams params = new PayParams();
		params.setOrderId("cp-1");
		params.setPrice(6f);
		params.setCount(2);
		params.setProductId("gem");
		params.setProductName("Gems");
		params.setRoleInfo(role("r1"));
		return params;
	}
}

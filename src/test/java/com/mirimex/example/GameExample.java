/*
 * Runs one scripted game session end to end under Robolectric: init, start the server from the
 * configured URL, resume, log in, submit a role, pay, switch, log out, sign in a second player,
 * then tear down. settle follows each asynchronous step so that replies can be delivered before
 * the next call.
 */
package com.mirimex.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.huawei.android.hms.agent.HMSAgent;
import com.mirimex.framework.MiriMex;
import com.mirimex.framework.PayParams;
import com.mirimex.framework.UserExtraData;
import com.mirimex.plugin.DxPay;
import com.mirimex.plugin.DxUser;
import com.mirimex.server.ChannelServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The game's part, under Robolectric: prints every BaseResult. Started by the README's start
 * command; it asserts nothing and is no test.
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

	@Test
	public void run() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		MiriMex.getInstance().init(activity, result -> System.out.println("game got " + result));
		// The server starts after init because its address comes from the loaded config.
		ChannelServer.start(MiriMex.getInstance().getSDKParams().getString("DX_SDK_TEST_URL"));
		MiriMex.getInstance().onResume();
		// The player picks an account on the HMS stand-in.
		HMSAgent.Game.signIn("hw_player_1", "Ann", 12);
		DxUser.getInstance().login();
		settle();
		UserExtraData role = new UserExtraData();
		role.setDataType(3);
		role.setRoleId("r1");
		role.setRoleName("Knight");
		role.setRoleLevel("12");
		role.setServerId("s1");
		role.setServerName("East");
		DxUser.getInstance().submitExtraData(role);
		PayParams payParams = new PayParams();
		payParams.setOrderId("cp-order-1");
		payParams.setPrice(6f);
		payParams.setCount(1);
		payParams.setProductId("gem60");
		payParams.setProductName("60 Gems");
		payParams.setRoleInfo(role);
		DxPay.getInstance().pay(payParams);
		settle();
		DxUser.getInstance().switchAccount();
		DxUser.getInstance().logout();
		HMSAgent.Game.signIn("hw_player_2", "Bob", 3);
		MiriMex.getInstance().onPause();
		MiriMex.getInstance().onDestroy();
	}

	/** Lets the server's answers reach the main thread. */
	private static void settle() throws InterruptedException {
		// Thirty rounds, each a 20 ms real sleep that gives the server thread time to answer,
		// followed by running all main-looper tasks posted so far. That is about 0.6 s in all,
		// with no check that anything arrived.
		for (int i = 0; i < 30; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}

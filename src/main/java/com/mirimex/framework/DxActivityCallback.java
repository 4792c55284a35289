/*
 * Lifecycle hooks that a plugin registers with MiriMex.setActivityCallback; MiriMex relays each
 * matching Activity call to every registered callback.
 */
package com.mirimex.framework;

import android.content.Intent;

public interface DxActivityCallback {
	void onResume();
	void onPause();
	void onStop();
	void onDestroy();
	void onActivityResult(int requestCode, int resultCode, Intent data);
	void onNewIntent(Intent intent);
	void onRestart();
}

/*
 * Single callback through which MiriMex.onBaseResult passes every result to the game.
 */
package com.mirimex.framework;

/**
 * 游戏接收结果的监听
 */
public interface DxResultListener {
	void onResult(BaseResult result);
}

package com.velnotix.internation.base.listener;

/**
 * 提示信息接口
 */
public interface IGoodView {
	/**
	 * Shared defaults for the floating hint; TO_ALPHA and FROM_ALPHA give a fade from fully opaque
	 * 1.0 to fully transparent 0.0.
	 */
	int DURATION = 800;// 动画播放时间
	int TEXT_SIZE = 16;// 字体大小
	int TO_Y_DELTA = 60; // Y轴移动距离
	float TO_ALPHA = 0.0f; // 透明度 0.0 - 1.0
	float FROM_ALPHA = 1.0f;
	int TEXT_COLOR = 0xFF000000;// 字体颜色
	String TEXT = "";// 默认提示信息
	int FROM_Y_DELTA = 0; // Y轴移动距离
	int DISTANCE = 60; // Y轴移动距离

}

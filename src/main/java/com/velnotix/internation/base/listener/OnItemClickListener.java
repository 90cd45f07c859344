package com.velnotix.internation.base.listener;

/**
 * 全是自定义控件使用的点击事件
 */
public interface OnItemClickListener {
    /**
     * @param name      哪一项
     * @param data      数据
     * @param parameter 参数 即 哪一行
     */
    void onItemClick(String name, Object data, int parameter);
}

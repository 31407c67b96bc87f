/*
 * Single-method contract for components that can clear their held information.
 */
package com.calledex.clock.listener;

public interface Clearable{

	/**
	 * 清除信息
	 */
	void clear();
}

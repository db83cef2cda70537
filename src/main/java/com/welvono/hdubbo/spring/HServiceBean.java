/*
 * Gates Dubbo export on the mode held by HModeConfig beans; isDubboMode is also used by
 * HReferenceBean in this package.
 */
package com.welvono.hdubbo.spring;

import org.springframework.context.ApplicationContext;

import com.alibaba.dubbo.config.spring.ServiceBean;
import com.welvono.hdubbo.HModeConfig;

/** A service that Dubbo exports in mode dubbo only. */
public class HServiceBean<T> extends ServiceBean<T> {

	private transient ApplicationContext context;

	/**
	 * True when any HModeConfig bean holds mode dubbo; with none defined it is false, so spring
	 * mode is the fallback.
	 */
	static boolean isDubboMode(ApplicationContext context) {
		return context.getBeansOfType(HModeConfig.class).values().stream()
				.anyMatch(config -> HModeConfig.MODE_DUBBO.equals(config.getMode()));
	}

	@Override
	public void setApplicationContext(ApplicationContext context) {
		super.setApplicationContext(context);
		this.context = context;
	}

	@Override
	public synchronized void export() {
		if (isDubboMode(context)) {
			super.export();
		}
	}

}

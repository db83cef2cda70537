/*
 * Provider settings that, whenever a filter list is set, also replace Dubbo's extension named
 * exception with HExceptionFilter.
 */
package com.welvono.hdubbo.conf;

import com.alibaba.dubbo.common.extension.ExtensionLoader;
import com.alibaba.dubbo.config.ProviderConfig;
import com.alibaba.dubbo.rpc.Filter;
import com.welvono.hdubbo.filter.HExceptionFilter;

public class HProviderConfig extends ProviderConfig{
	@Override
	public void setFilter(String filter) {
		super.setFilter(filter);
		// Runs on every call and changes the process-wide Filter extension loader.
		ExtensionLoader.getExtensionLoader(Filter.class).replaceExtension("exception", HExceptionFilter.class);
	}
}

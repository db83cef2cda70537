package com.welvono.hdubbo.spring;

import org.springframework.context.ApplicationContext;

import com.alibaba.dubbo.config.spring.ReferenceBean;

/** A Dubbo reference in mode dubbo; in mode spring, the local bean of its interface. */
public class HReferenceBean<T> extends ReferenceBean<T> {

	private transient ApplicationContext context;

	@Override
	public void setApplicationContext(ApplicationContext context) {
		super.setApplicationContext(context);
		this.context = context;
	}

	@Override
	public Object getObject() throws Exception {
		if (HServiceBean.isDubboMode(context)) {
			return super.getObject();
		}
		for (String name : context.getBeanNamesForType(getObjectType())) {
			// Skips references, which have this type too.
			if (!context.isTypeMatch(ApplicationContext.FACTORY_BEAN_PREFIX + name, ReferenceBean.class)) {
				return context.getBean(name);
			}
		}
		throw new IllegalStateException("No local implementation of " + getInterface());
	}

}

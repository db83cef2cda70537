/*
 * Dubbo's XML bean definition parser under a new name, passing both arguments through unchanged.
 */
package com.welvono.hdubbo.spring.schema;

import com.alibaba.dubbo.config.spring.schema.DubboBeanDefinitionParser;

public class HBeanDefinitionParser extends DubboBeanDefinitionParser {

	public HBeanDefinitionParser(Class<?> beanClass, boolean required) {
		super(beanClass, required);
	}

}

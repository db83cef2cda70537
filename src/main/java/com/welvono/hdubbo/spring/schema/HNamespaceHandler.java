/*
 * Maps each element name of the HDubbo XML namespace to a parser that builds a bean of the
 * matching config class when Spring reads a configuration file. The mode, provider, service,
 * reference and annotation elements use this library's own classes. The other elements reuse
 * Dubbo's config classes directly. Every element is handled by an HBeanDefinitionParser.
 */
package com.welvono.hdubbo.spring.schema;

import com.alibaba.dubbo.common.Version;
import com.alibaba.dubbo.config.ApplicationConfig;
import com.alibaba.dubbo.config.ConsumerConfig;
import com.alibaba.dubbo.config.ModuleConfig;
import com.alibaba.dubbo.config.MonitorConfig;
import com.alibaba.dubbo.config.ProtocolConfig;
import com.alibaba.dubbo.config.RegistryConfig;
import com.welvono.hdubbo.HModeConfig;
import com.welvono.hdubbo.conf.HProviderConfig;
import com.welvono.hdubbo.spring.HAnnotationBean;
import com.welvono.hdubbo.spring.HReferenceBean;
import com.welvono.hdubbo.spring.HServiceBean;

import org.springframework.beans.factory.xml.NamespaceHandlerSupport;

public class HNamespaceHandler extends NamespaceHandlerSupport {

	static {
		// Runs once when the class loads, before any parser is registered; Dubbo's
		// Version.checkDuplicate checks whether more than one copy of this class is on the
		// classpath.
		Version.checkDuplicate(HNamespaceHandler.class);
	}

	@Override
	public void init() {
		registerBeanDefinitionParser("mode",
				new HBeanDefinitionParser(HModeConfig.class, true));
		registerBeanDefinitionParser("application",
				new HBeanDefinitionParser(ApplicationConfig.class, true));
		registerBeanDefinitionParser("module",
				new HBeanDefinitionParser(ModuleConfig.class, true));
		registerBeanDefinitionParser("registry",
				new HBeanDefinitionParser(RegistryConfig.class, true));
		registerBeanDefinitionParser("monitor",
				new HBeanDefinitionParser(MonitorConfig.class, true));
		registerBeanDefinitionParser("provider", new HBeanDefinitionParser(
				HProviderConfig.class, true));
		registerBeanDefinitionParser("consumer",
				new HBeanDefinitionParser(ConsumerConfig.class, true));
		registerBeanDefinitionParser("protocol",
				new HBeanDefinitionParser(ProtocolConfig.class, true));
		registerBeanDefinitionParser("service",
				new HBeanDefinitionParser(HServiceBean.class, true));
		// The reference parser is the only one that gets false as its second argument; every other
		// element passes true.
		registerBeanDefinitionParser("reference",
				new HBeanDefinitionParser(HReferenceBean.class, false));
		registerBeanDefinitionParser("annotation", new HBeanDefinitionParser(
				HAnnotationBean.class, true));
	}

}

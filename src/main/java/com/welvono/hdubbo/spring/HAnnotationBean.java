/*
 * Extends Dubbo's annotation post-processor: before the inherited processing runs, it scans the
 * configured packages for HService classes and registers each one as a bean. Beside each it
 * registers an HServiceBean definition that points at that bean.
 */
package com.welvono.hdubbo.spring;

import org.springframework.beans.factory.annotation.AnnotatedBeanDefinition;
import org.springframework.beans.factory.config.ConfigurableListableBeanFactory;
import org.springframework.beans.factory.support.AbstractBeanDefinition;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.support.BeanDefinitionRegistry;
import org.springframework.context.annotation.ClassPathBeanDefinitionScanner;
import org.springframework.core.type.filter.AnnotationTypeFilter;

import com.alibaba.dubbo.common.Constants;
import com.alibaba.dubbo.config.spring.AnnotationBean;
import com.welvono.hdubbo.annotation.HDubboServiceNameGenerator;
import com.welvono.hdubbo.annotation.HService;

/** Registers the HService classes of its packages as beans and as HServiceBeans' refs. */
public class HAnnotationBean extends AnnotationBean {

	@Override
	public void postProcessBeanFactory(ConfigurableListableBeanFactory beanFactory) {
		BeanDefinitionRegistry registry = (BeanDefinitionRegistry) beanFactory;
		// Passing false drops Spring's default component filters, so only the HService include
		// filter below selects classes.
		ClassPathBeanDefinitionScanner scanner = new ClassPathBeanDefinitionScanner(registry, false) {
			@Override
			protected void postProcessBeanDefinition(AbstractBeanDefinition bean, String name) {
				// Uses the first implemented interface as the service interface, for example Task
				// for Named; a class with no interface fails here on the empty array.
				String type = ((AnnotatedBeanDefinition) bean).getMetadata().getInterfaceNames()[0];
				// Named as the scanned bean plus #service, with ref pointing to that bean by name.
				registry.registerBeanDefinition(name + "#service", BeanDefinitionBuilder
						.rootBeanDefinition(HServiceBean.class).addPropertyReference("ref", name)
						.addPropertyValue("interface", type).getBeanDefinition());
			}
		};
		scanner.setBeanNameGenerator(new HDubboServiceNameGenerator());
		scanner.addIncludeFilter(new AnnotationTypeFilter(HService.class));
		scanner.scan(Constants.COMMA_SPLIT_PATTERN.split(getPackage()));
		// Dubbo's own annotation handling runs after the HService definitions exist.
		super.postProcessBeanFactory(beanFactory);
	}

}

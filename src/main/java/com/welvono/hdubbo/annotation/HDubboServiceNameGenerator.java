/*
 * Lets the HService annotation name beans the way Spring stereotypes such as Component do, so its
 * value attribute becomes the bean name.
 */
package com.welvono.hdubbo.annotation;

import java.util.Map;
import java.util.Set;

import org.springframework.context.annotation.AnnotationBeanNameGenerator;

public class HDubboServiceNameGenerator extends AnnotationBeanNameGenerator{
	
	private static final String HSERVICE_ANNOTATION_CLASSNAME = "com.welvono.hdubbo.annotation.HService";
	
	@Override
	protected boolean isStereotypeWithNameValue(String annotationType,
			Set<String> metaAnnotationTypes, Map<String, Object> attributes) {
	    boolean springFlag = super.isStereotypeWithNameValue(annotationType, metaAnnotationTypes, attributes);
	    // HService counts whether it is placed directly or carried as a meta-annotation, so
	    // @HService("orderService") gives a bean named orderService.
	    boolean isStereotype = annotationType.equals(HSERVICE_ANNOTATION_CLASSNAME) || (metaAnnotationTypes != null && metaAnnotationTypes.contains(HSERVICE_ANNOTATION_CLASSNAME));
        // Spring's own stereotypes keep working; for HService, a value key must also exist in the
        // attributes.
        return (springFlag || (isStereotype && attributes != null && attributes.containsKey("value")));
	}

}

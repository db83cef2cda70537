/*
 * Loads hdubbo.xml twice. By default, references resolve to local beans and nothing is exported.
 * Under the dubbo profile, calls cross Dubbo RPC.
 */
package com.welvono.hdubbo;

import static org.junit.Assert.*;

import java.util.function.Supplier;

import org.junit.Test;
import org.springframework.beans.FatalBeanException;
import org.springframework.beans.factory.BeanCreationException;
import org.springframework.context.support.GenericXmlApplicationContext;

import com.welvono.hdubbo.annotation.HService;
import com.welvono.hdubbo.spring.HServiceBean;

public class HDubboTest {

	/** Not a JDK type: Dubbo's own ExceptionFilter wraps what it throws. */
	public interface Task {
		String run();
	}

	public static class Local implements Supplier<String> {
		public String get() {
			// The thread name lets a test tell a local call from one served on a Dubbo server
			// thread.
			return Thread.currentThread().getName();
		}
	}

	@HService("named")
	public static class Named implements Task {
		public String run() {
			// A Spring exception type, so the dubbo-mode test can check that it arrives unwrapped.
			throw new FatalBeanException("boom");
		}
	}

	@HService
	public static class Bare implements Runnable {
		public void run() {
		}
	}

	@Test
	public void springModeIsDefaultWithLocalBeans() {
		GenericXmlApplicationContext context = new GenericXmlApplicationContext("hdubbo.xml");
		assertTrue(context.getBean("HDubboTest.Bare") instanceof Bare);
		// In spring mode the supplier reference yields the local bean itself.
		assertSame(context.getBean("local"), context.getBean("supplier"));
		assertSame(context.getBean("named"), context.getBean("task"));
		assertFalse(context.getBean("java.util.function.Supplier", HServiceBean.class).isExported());
		// No local bean implements the missing reference's interface, so creating it fails with
		// that interface in the message.
		Exception e = assertThrows(BeanCreationException.class, () -> context.getBean("missing"));
		assertTrue(e.getMessage().contains("java.io.Closeable"));
	}

	@Test
	public void dubboModeCallsThroughRpc() {
		GenericXmlApplicationContext context = new GenericXmlApplicationContext();
		// The profile is set before load, so the XML is parsed with dubbo active.
		context.getEnvironment().setActiveProfiles("dubbo");
		context.load("hdubbo.xml");
		context.refresh();
		// A DubboServer thread name shows that the call ran on a provider thread.
		assertTrue(context.getBean("supplier", Supplier.class).get().toString().startsWith("DubboServer"));
		Task task = context.getBean("task", Task.class);
		assertEquals("boom", assertThrows(FatalBeanException.class, task::run).getMessage());
	}

}

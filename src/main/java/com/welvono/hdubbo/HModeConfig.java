/*
 * Holds the mode the HDubbo setup runs in, with spring as the default. Each constructor sets the
 * mode and logs it once. The id field lets the object be declared as the mode element of the
 * namespace.
 */
package com.welvono.hdubbo;

import com.alibaba.dubbo.common.logger.Logger;
import com.alibaba.dubbo.common.logger.LoggerFactory;

import java.io.Serializable;

public class HModeConfig implements Serializable{

	private static final long serialVersionUID = 70226866120447620L;
	
	/**
	 * Because it is static, it is shared by every instance and is not part of the serialized
	 * state.
	 */
	protected static final Logger logger = LoggerFactory.getLogger(HModeConfig.class);

	public static final String MODE_SPRING = "spring";
	public static final String MODE_DUBBO = "dubbo";

	private String id;
	/**
	 * 当前系统使用的模式，默认是spring模式
	 */
	private String mode;

	public HModeConfig() {
		this.setMode(MODE_SPRING);
		logger.info("HDubbo mode is : " + this.getMode());
		
	}
	
	public HModeConfig(String mode) {
		this.setMode(mode);
		logger.info("HDubbo mode is : " + this.getMode());
	}
	
	
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getMode() {
		return mode;
	}

	/**
	 * Accepts any string, including null; nothing checks the value against the two mode constants.
	 */
	public void setMode(String mode) {
		this.mode = mode;
	}

}

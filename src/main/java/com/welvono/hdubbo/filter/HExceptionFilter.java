/*
 * Dubbo filter activated for the provider group, so it runs around provider-side invocations.
 */
package com.welvono.hdubbo.filter;

import com.alibaba.dubbo.common.Constants;
import com.alibaba.dubbo.common.extension.Activate;
import com.alibaba.dubbo.common.logger.Logger;
import com.alibaba.dubbo.common.logger.LoggerFactory;
import com.alibaba.dubbo.rpc.Filter;
import com.alibaba.dubbo.rpc.Invocation;
import com.alibaba.dubbo.rpc.Invoker;
import com.alibaba.dubbo.rpc.Result;
import com.alibaba.dubbo.rpc.RpcException;

/** Logs a provider's exception and hands it on to the consumer as thrown. */
@Activate(group = Constants.PROVIDER)
public class HExceptionFilter implements Filter {

	private static final Logger logger = LoggerFactory.getLogger(HExceptionFilter.class);

	public Result invoke(Invoker<?> invoker, Invocation invocation) throws RpcException {
		// Runs the rest of the chain first; a provider exception comes back inside the Result
		// rather than thrown, so it is checked there.
		Result result = invoker.invoke(invocation);
		if (result.hasException()) {
			logger.error(invocation.getMethodName() + " threw", result.getException());
		}
		// The Result goes back as received, with nothing unwrapped or replaced.
		return result;
	}

}

package com.nokia.phone.tool.ncf.core.autoconfig.detect.checkers;

import java.io.IOException;

/** Interface for the different config auto detection handlers.
 */
public interface IAutoDetection {

	/**
	 * This method will return the specific path of the SDK/DataPackage's insatllation dir.
	 * @param params Detection parameters
	 * @return null - if no relevant DataPackage
	 * @throws AutoDetectionException
	 * @throws IOException
	 * @throws IllegalParameterException
	 */
	public String getInstallPath(String[] params) throws IllegalParameterException, IOException, AutoDetectionException;
}

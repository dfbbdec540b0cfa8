package com.nokia.phone.tool.ncf.core.application;

import com.nokia.phone.tool.ncf.core.environment.EnvManagement;
import com.nokia.phone.tool.ncf.core.product.instance.IProductManagement;
import com.nokia.phone.tool.ncf.core.product.integration.IProductIntegrationManagement;

public abstract interface IFullApplicationAdmin
{
  public abstract void displayUserInterface(boolean visible);
  
  public abstract void closeUI();
  
  public abstract void ncfShuttingDown();
  
  public abstract void init(IProductManagement productManagement, IProductIntegrationManagement integrationManagement, EnvManagement envManagement);
}

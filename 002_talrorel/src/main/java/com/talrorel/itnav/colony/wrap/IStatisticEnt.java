/*
 * Adds a metric name and a metric type to the resource contract.
 */
package com.talrorel.itnav.colony.wrap;

public interface IStatisticEnt extends IResourceEnt {

  public String getMetricName();

  public String getMetricType();

  public void setMetricName(String metricName);

  public void setMetricType(String metricType);
}

/*
 * Execution options holding a single flag: whether to execute in reverse.
 */
package com.talrorel.itnav.colony.wrap;

public interface ITaskExecuteOptions {

  public boolean isExecuteInReverse();

}

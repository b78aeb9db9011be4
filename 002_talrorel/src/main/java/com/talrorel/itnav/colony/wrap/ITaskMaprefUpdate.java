/*
 * A task mapref plus a history comment, with no members of its own.
 */
package com.talrorel.itnav.colony.wrap;

public interface ITaskMaprefUpdate extends ITaskMapref, IHistoryComment {

}

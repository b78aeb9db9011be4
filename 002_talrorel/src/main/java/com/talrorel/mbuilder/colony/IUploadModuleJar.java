/*
 * Getters for an upload: project, module jar bytes, history comment.
 */
package com.talrorel.mbuilder.colony;

import com.talrorel.itnav.colony.Marshallable;

public interface IUploadModuleJar extends Marshallable
{
   String getProject();
   byte[] getModuleJarData();
   String getHistoryComment();
}

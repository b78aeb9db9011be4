/*
 * Getters for a resource upload: project, maprefUri, extResourcesPath, content bytes and a restage
 * flag.
 */
package com.talrorel.mbuilder.colony;

import com.talrorel.itnav.colony.Marshallable;

public interface IUploadResource extends Marshallable
{
   String getProject();
   String getMaprefUri();
   String getExtResourcesPath();
   byte[] getExtResourceContent();
   boolean isDoRestage();
}

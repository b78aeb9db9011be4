package com.talrorel.itnav.colony.wrap;

import java.util.ArrayList;
import java.util.List;

/**
 * Value object representing a deployment.
 */
public class DeploymentEntImpl extends AssemblyEntImpl implements IDeploymentEnt {
    private List selectedResourceTags = new ArrayList();
    private String basedir;
    private String installRoot;
    private String runlevel;
    private String controllerModuleUri;
    private boolean managesDeployments;


    /**
     * Returns the basedir attribute for this deployment.
     * @return basedir the value to use as a default basedir.
     */
    public String getBasedir() {
        return basedir;
    }

    /**
     * Assigns the basedir attribute for this deployment.
     * @param basedir the value to assign for the default basedir.
     */
    public void setBasedir(String basedir) {
        this.basedir = basedir;
    }

    /**
     * Returns the installRoot attribute for this deployment.
     * @return installRoot the value to use as a default install root.
     */
    public String getInstallRoot() {
        return installRoot;
    }

    /**
     * Assigns the installRoot attribute for this deployment.
     * @param installRoot the value to use as a default install root.
     */
    public void setInstallRoot(String installRoot) {
        this.installRoot = installRoot;
    }

    /**
     * Get the startup rank.
     * @return the startup rank.
     */
    public String getStartupRank() {
        return runlevel;
    }

    /**
     * Assign the startup rank.
     * @param runlevel the startup rank to assign.
     */
    public void setStartupRank(String runlevel) {
        this.runlevel = runlevel;
    }

    /**
     * Get the controller module URI.
     * @return the controller module URI.
     */
    public String getControllerModuleUri() {
        return controllerModuleUri;
    }

    /**
     * Assign the controller module URI.
     * @param controllerModuleUri the controller module URI to assign.
     */
    public void setControllerModuleUri(String controllerModuleUri) {
        this.controllerModuleUri = controllerModuleUri;
    }

    /**
     * Does this deployment manage deployments?
     * @return true if it does.
     */
    public boolean getManagesDeployments() {
        return managesDeployments;
    }

    /**
     * Set whether or not this deployment manages deployments.
     * @param managesDeployments true if it does manage deployments.
     */
    public void setManagesDeployments(boolean managesDeployments) {
        this.managesDeployments = managesDeployments;
    }


    /**
     * Get the resource tags used to select resources for deployment.
     * @return the selected resource tags.
     */
    public List getSelectedResourceTags() {
        return selectedResourceTags;
    }

    /**
     * Assign the resource tags used to select resources for deployment.
     * A null value is replaced by an empty list.
     * @param selectedResourceTags the selected resource tags.
     */
    public void setSelectedResourceTags(List selectedResourceTags) {
        if (selectedResourceTags == null)
            this.selectedResourceTags = new ArrayList();
        else
            this.selectedResourceTags = selectedResourceTags;
    }


}

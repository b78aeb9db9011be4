/*
 * Sends a status and log-message update for one task, identified by mapref URI and depot, to a
 * server action and records the outcome as a response code. The target comes either from
 * attributes or from a referenced TaskEntImpl (refid). When refid is set, checkAttributes
 * overwrites maprefuri and depot with the referenced task's values. The server must answer with a
 * Wrapper holding a Boolean: true becomes response 0 and false becomes 1, and any other answer
 * throws CtlException.
 */
package com.fenronor.commander.tasks.task;

import com.fenronor.commander.tasks.CommanderTaskBase;
import com.fenronor.ctl.CtlException;
import com.talrorel.itnav.colony.Marshallable;
import com.talrorel.itnav.colony.wrap.TaskEntImpl;
import com.talrorel.itnav.colony.wrap.Wrapper;

import org.apache.log4j.Category;
import org.apache.tools.ant.types.EnumeratedAttribute;
import org.apache.tools.ant.types.Reference;

/**
 * Task to update a task for a given maprefuri.
 * 
 * 
 */
public class TaskUpdate extends CommanderTaskBase {
    /** Log4j Category for this class */
    static Category logger = Category.getInstance(TaskUpdate.class.getName());

    /**
     * Server action that executeTask posts the update bean to.
     */
    public static final String ITNAV_ACTION_PATH = "/tasks/cmdr/Update.do";

    private String maprefuri;
    private String status;
    private String logMessage;
    private Reference refid;
    /**
     * Filled only by checkAttributes, from the object that refid resolves to.
     */
    private TaskEntImpl task;

    /**
     * Does nothing when refid is unset, so the maprefuri and depot attributes stand. Otherwise the
     * project lookup must yield a non-null TaskEntImpl, or this throws. Its mapref URI and project
     * then replace any values given as attributes.
     */
    protected void checkAttributes() throws CtlException {
        if (null != getRefid()) {
            Object ob = getRefid().getReferencedObject(getProject());
            if (null == ob) {
                throw new CtlException("referenced object not found: " + getRefid());
            }
            if (ob instanceof TaskEntImpl) {
                task = (TaskEntImpl) ob;
            } else {
                throw new CtlException("referenced object not the expected type: " + getRefid() + ", " + ob.getClass().getName() + ": " + ob);
            }
            setMaprefuri(task.getMaprefUri());
            setDepot(task.getProject());
        }
    }

    /**
     * Called from executeTask after checkAttributes, so maprefuri and depot are set before trim().
     */
    protected void validateAttributes()
            throws CtlException {
        // This is only a null check, so empty strings pass and are sent on.
        if (null == getMaprefuri() || null == getDepot()) {
            throw new CtlException("maprefuri and depot are required if id is not set");
        }
        super.validateAttributes();
    }

    /**
     * Allowed task status values
     */
    public static class StatusLevel
            extends EnumeratedAttribute {
        public String[] getValues() {
            return new String[]{"Pending", "Reviewed", "Ready", "Running", "Succeeded", "Failed", "Closed"};
        }
    }

    public void executeTask()
            throws CtlException {
        logger.debug("Update task called");

        checkAttributes();
        validateAttributes();
        TaskEntImpl tref = new TaskEntImpl();
        // trim() is safe here only because validateAttributes has already rejected a null
        // maprefuri or depot.
        tref.setMaprefUri(getMaprefuri().trim());
        tref.setProject(getDepot().trim());
        // The comment is optional and is trimmed only when present.
        if(null!=getComment()){
            tref.setHistoryComment(getComment().trim());
        }
        // Status and log message are sent as given, so they stay null when they were never set.
        tref.setStatus(getStatus());
        tref.setLogMessage(getLogMessage());

        // No extra request parameters are sent; all data travels in the bean.
        Marshallable result = makeCommanderRequest(ITNAV_ACTION_PATH, null, tref);
        if (null == result) {
            throw new CtlException("Response was empty: " + getResponseMessage());
        } else if (!(result instanceof Wrapper)) {
            logger.debug("Result Message: " + getResponseMessage());
            throw new CtlException("Response was not the expected type: " + result);
        } else {
            Wrapper wresult = (Wrapper) result;
            // Any other value, including null, is rejected below.
            if (null != wresult.getValue() && wresult.getValue() instanceof Boolean) {
                setResponse(((Boolean) wresult.getValue()).booleanValue() ? 0 : 1);
                logger.debug("Result Message: " + getResponseMessage());
            } else {
                throw new CtlException("Wrapped Response was not the expected type: " + wresult.getValue());
            }
        }
    }

    public Reference getRefid() {
        return refid;
    }

    public void setRefid(Reference refid) {
        this.refid = refid;
    }

    public String getMaprefuri() {
        return maprefuri;
    }

    public void setMaprefuri(String maprefuri) {
        this.maprefuri = maprefuri;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Only the string value is kept, so getStatus returns a String, for example "Ready".
     */
    public void setStatus(StatusLevel status) {
        this.status = status.getValue();
    }

    public String getLogMessage() {
        return logMessage;
    }

    public void setLogMessage(String msg) {
        this.logMessage = msg;
    }
}

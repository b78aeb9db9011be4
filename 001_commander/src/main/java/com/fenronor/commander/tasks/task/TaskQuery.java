/*
 * Looks up tasks that match a context (depot, entity type and entity name) by posting a query bean
 * to a server action, and stores the matches as one delimited string in the project property named
 * by the result property. A single nested context is supplied through createContext.
 * validateAttributes must pass before the request is built: it requires the three context fields
 * and copies the depot into the task. The two static helpers convert between a result list and its
 * delimited string form.
 */
package com.fenronor.commander.tasks.task;

import com.fenronor.commander.tasks.CommanderTaskBase;
import com.fenronor.ctl.CtlException;
import com.fenronor.ctl.types.Context;
import com.talrorel.itnav.colony.Marshallable;
import com.talrorel.itnav.colony.wrap.ITaskQuery;
import com.talrorel.itnav.colony.wrap.TaskQueryImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import org.apache.log4j.Category;

/**
 * Task to search for the Colony Task based on a context.
 * 
 * 
 */
public class TaskQuery extends CommanderTaskBase {
    /** Log4j Category for this class */
    static Category logger = Category.getInstance(TaskQuery.class.getName());

    /**
     * Server action that executeTask posts the query bean to.
     */
    public static final String ITNAV_ACTION_PATH = "/find/tasks/List.do";
    /**
     * Default separator, used when no delimiter attribute is set and when either static helper is
     * given a null delimiter.
     */
    public static final String RESULT_LIST_DELIMITER = ",";

    private Context context;

    private String delimiter;

    /**
     * Only one context is allowed: a second call throws rather than replacing the first, so
     * attributes already set on it are kept.
     */
    public Context createContext() throws CtlException {
        if (null != getContext()) {
            logger.error("only one object allowed");
            throw new CtlException("only one object allowed");
        }
        setContext(new Context());
        return getContext();
    }

    protected void validateAttributes()
            throws CtlException {
        if (null == getContext()) {
            throw new CtlException("No context supplied.");
        }
        // Each of the three values is copied into the query bean by executeTask, so none of them
        // may be null.
        if (null == getContext().getDepot() || null == getContext().getEntityType() || null == getContext().getEntityName()) {
            throw new CtlException("Context was missing one of: depot, entityClass, or entityName");
        }
        setDepot(getContext().getDepot());
        setComment("");
        if (null == getDelimiter()) {
            setDelimiter(RESULT_LIST_DELIMITER);
        }
        // The base checks run last, so they already see the depot taken from the context and the
        // defaulted delimiter.
        super.validateAttributes();
    }

    /**
     * Puts the delimiter only between entries, so ["a","b","c"] with "," gives "a,b,c" and an
     * empty list gives "". Each element is cast to String, so any other element type throws
     * ClassCastException.
     */
    public static String resultStringFromList(List list, String delimiter) {
        if (null == delimiter) {
            delimiter = RESULT_LIST_DELIMITER;
        }
        StringBuffer sb = new StringBuffer();
        for (Iterator i = list.iterator(); i.hasNext();) {
            String uri = (String) i.next();
            if (sb.length() > 0) {
                sb.append(delimiter);
            }
            sb.append(uri);
        }
        return sb.toString();
    }

    public static List resultListFromString(String string, String delimiter) {
        if (null == delimiter) {
            delimiter = RESULT_LIST_DELIMITER;
        }
        // Pattern.quote makes the delimiter literal, so "|" is not read as regex alternation. As
        // with String.split, trailing empty entries are dropped ("a,b,," gives [a, b]), and an
        // empty input gives one empty entry.
        String uris[] = string.split(Pattern.quote(delimiter));
        ArrayList l = new ArrayList();
        for (int i = 0; i < uris.length; i++) {
            l.add(uris[i]);
        }
        return l;
    }

    public void executeTask()
            throws CtlException {
        validateAttributes();
        TaskQueryImpl ti = new TaskQueryImpl();
        ti.setEntityClass(getContext().getEntityType());
        ti.setProject(getContext().getDepot());
        ti.setEntityName(getContext().getEntityName());

        HashMap params = new HashMap();
        // Sent as a request parameter next to the bean.
        params.put("contextSearch", "true");
        Marshallable result = makeCommanderRequest(ITNAV_ACTION_PATH, params, ti);
        // A null result is not an error here: it is only logged, and the result property is left
        // unset.
        if (null != result) {
            if (!(result instanceof ITaskQuery)) {
                throw new CtlException("Unexpected result type received from server: " + result.getClass());
            }
            ITaskQuery res = (ITaskQuery) result;
            List list = res.getResults();
            // The property is set only for a non-empty list. An empty or null list leaves any
            // earlier value of the property untouched.
            if (null != list && list.size() > 0) {
                logger.debug("ResponseMessage: " + getResponseMessage());
                getProject().setProperty(getResultproperty(), resultStringFromList(list, getDelimiter()));
            } else {
                logger.info("No tasks found for the context");
            }
        } else {
            logger.debug("Failed query for tasks: " + getContext());
        }
    }

    public String getDelimiter() {
        return delimiter;
    }

    public void setDelimiter(String delimiter) {
        this.delimiter = delimiter;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}

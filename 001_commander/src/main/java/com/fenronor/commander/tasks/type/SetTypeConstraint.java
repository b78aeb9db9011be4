/*
 * Sends a constraint change for one property of an entity class in a depot. executeTask validates
 * the attributes, flattens them and the nested elements into Properties, and serializes those into
 * a string held in a Wrapper. It then posts the Wrapper to a server action, with the depot as a
 * request parameter. AllowedTypes, AllowedParents and SingletonTypes can each be created at most
 * once through their create methods. Allowed values build up in order through addAllowedValue, and
 * each one's position becomes the numeric suffix of its keys.
 */
package com.fenronor.commander.tasks.type;

import com.fenronor.commander.tasks.CommanderTaskBase;
import com.fenronor.commander.tasks.query.Util;
import com.fenronor.commander.types.AllowedParents;
import com.fenronor.commander.types.AllowedTypes;
import com.fenronor.commander.types.AllowedValue;
import com.fenronor.commander.types.SingletonTypes;
import com.fenronor.commander.types.TypeReference;
import com.fenronor.commander.types.type.EnforceConstrainedValues;
import com.fenronor.commander.types.type.Operation;
import com.fenronor.ctl.CtlException;
import com.talrorel.itnav.colony.Marshallable;
import com.talrorel.itnav.colony.wrap.Wrapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;

import org.apache.log4j.Category;
import org.elnotor.utils.PropertiesUtil;

/**
 * Task to manage constraints of a given type property for a Colony project.
 * 
 * 
 */
public class SetTypeConstraint extends CommanderTaskBase {
    /** Log4j Category for this class */
    static Category logger = Category.getInstance(SetTypeConstraint.class.getName());

    /**
     * Server action that executeTask posts the serialized properties to.
     */
    public static final String ITNAV_ACTION_PATH = "/properties/ColonySetConstraint.do";

    private String entityClass;

    /**
     * Sent as propertyURI after Util.resolveUriWithPrefix resolves it.
     */
    private String property;

    /**
     * When unset, generateProperties sends "add".
     */
    private Operation operation;
    private EnforceConstrainedValues enforceConstrainedValues;
    private AllowedTypes allowedClasses;
    private AllowedParents allowedParents;
    private SingletonTypes singletonClasses;

    /**
     * Kept in insertion order; the position of each entry becomes the index in its allowedValues.N
     * key.
     */
    private ArrayList allowedValues = new ArrayList();

    public void executeTask() throws CtlException {
        // Validation must come first: Properties rejects null values with NullPointerException, so
        // a missing entityClass would otherwise fail inside generateProperties instead of giving a
        // clear CtlException.
        validateAttributes();
        Properties requestProps = generateProperties();
        Wrapper wrap = new Wrapper();
        try {
            wrap.setValue(PropertiesUtil.stringFromProperties(requestProps));
        } catch (IOException e) {
            // The IOException is kept as the cause, so the serialization failure stays visible.
            throw new CtlException("Error serializing properties: " + e.getMessage(), e);
        }
        HashMap params = new HashMap();
        params.put("depot", getDepot());

        Marshallable bean = makeCommanderRequest(ITNAV_ACTION_PATH, params, wrap);
        // Nothing is expected back. A non-null bean is only logged as a warning and does not fail
        // the task.
        if (null != bean) {
            logger.warn("Unexpected bean response:" + getResponseMessage());
        }
    }

    /**
     * Each create method throws on a second call, so each nested type list is defined once and is
     * never silently replaced.
     */
    public AllowedParents createAllowedParents()
            throws CtlException {
        if (null != allowedParents) {
            throw new CtlException("Only one AllowedParents type allowed.");
        }
        allowedParents = new AllowedParents();
        return allowedParents;
    }

    public AllowedTypes createAllowedTypes()
            throws CtlException {
        if (null != allowedClasses) {
            throw new CtlException("Only one AllowedTypes allowed");
        }
        allowedClasses = new AllowedTypes();
        return allowedClasses;
    }

    public SingletonTypes createSingletonTypes()
            throws CtlException {
        if (null != singletonClasses) {
            throw new CtlException("Only one SingletonTypes allowed");
        }
        singletonClasses = new SingletonTypes();
        return singletonClasses;
    }

    protected void validateAttributes()
            throws CtlException {
        // The base checks run before the two attributes this task requires.
        super.validateAttributes();
        if (null == getEntityClass()) {
            throw new CtlException("entityClass attribute is required.");
        }
        if (null == getProperty()) {
            throw new CtlException("property attribute is required");
        }
    }

    /**
     * Builds flat, indexed keys. For example, allowed types A and B become allowedClasses.0=A and
     * allowedClasses.1=B. An optional group left unset writes no keys at all.
     */
    private Properties generateProperties() {
        Properties props = new Properties();
        props.setProperty("entityClass", getEntityClass());
        props.setProperty("propertyURI", Util.resolveUriWithPrefix(getProperty()));
        // Properties.setProperty throws on a null value, so a missing comment is sent as "".
        props.setProperty("comment", null != getComment() ? getComment() : "");
        if (null != getEnforceConstrainedValues()) {
            // This key is written only when the attribute is set; otherwise it is left out of the
            // request entirely.
            props.setProperty("enforceConstrainedValues", getEnforceConstrainedValues().getValue());
        }
        props.setProperty("operation", null != getOperation() ? getOperation().getValue() : "add");

        int c = 0;
        if (null != allowedClasses) {
            for (Iterator i = allowedClasses.getTypes().iterator(); i.hasNext();) {
                TypeReference type = (TypeReference) i.next();
                props.setProperty("allowedClasses." + c, type.getName());
                c++;
            }
        }
        // The counter restarts for each group, so every list is numbered from 0 on its own.
        c = 0;
        if (null != allowedParents) {
            for (Iterator i = allowedParents.getTypes().iterator(); i.hasNext();) {
                TypeReference type = (TypeReference) i.next();
                props.setProperty("allowedParents." + c, type.getName());
                c++;
            }
        }
        c = 0;
        if (null != singletonClasses) {
            for (Iterator i = singletonClasses.getTypes().iterator(); i.hasNext();) {
                TypeReference type = (TypeReference) i.next();
                props.setProperty("singletonAllowedClasses." + c, type.getName());
                c++;
            }
        }

        // defaultValues.N reuses the index of its allowed value, so defaults can leave gaps.
        // Values x and y, with y the default, give allowedValues.0=x, allowedValues.1=y and
        // defaultValues.1=y.
        c = 0;
        for (Iterator i = allowedValues.iterator(); i.hasNext();) {
            AllowedValue value = (AllowedValue) i.next();
            props.setProperty("allowedValues." + c, value.getValue());
            if (value.isDefault()) {
                props.setProperty("defaultValues." + c, value.getValue());
            }
            c++;
        }
        return props;
    }

    /**
     * Duplicates are kept, and each one gets its own index.
     */
    public void addAllowedValue(AllowedValue allowedValue) {
        allowedValues.add(allowedValue);
    }

    public String getEntityClass() {
        return entityClass;
    }

    public void setEntityClass(String entityClass) {
        this.entityClass = entityClass;
    }

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public EnforceConstrainedValues getEnforceConstrainedValues() {
        return enforceConstrainedValues;
    }

    public void setEnforceConstrainedValues(EnforceConstrainedValues enforceConstrainedValues) {
        this.enforceConstrainedValues = enforceConstrainedValues;
    }

    public ArrayList getAllowedValues() {
        return allowedValues;
    }

    /**
     * Replaces the whole list. Later addAllowedValue calls append to the list passed in here.
     */
    public void setAllowedValues(ArrayList allowedValues) {
        this.allowedValues = allowedValues;
    }

    public Operation getOperation() {
        return operation;
    }

    public void setOperation(Operation operation) {
        this.operation = operation;
    }
}

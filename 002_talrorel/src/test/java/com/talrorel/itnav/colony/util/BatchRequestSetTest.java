/*
 * Round-trips a BatchRequestSet through flat Properties, and checks how fromProperties handles
 * entries that are missing or incomplete.
 */
package com.talrorel.itnav.colony.util;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Properties;

import org.junit.Test;

public class BatchRequestSetTest {

    @Test
    public void requestsGoToPropertiesAndBack() {
        Properties nested = new Properties();
        nested.setProperty("entity.name", "web1");
        nested.setProperty("entity.type", "Node");
        BatchRequest first = new BatchRequest("create");
        first.addParameter("node");
        first.addParameter(nested);
        BatchRequestSet set = new BatchRequestSet();
        set.addRequest(first);
        set.addRequest(new BatchRequest("commit"));

        Properties props = set.toProperties();
        // A Properties parameter is flattened under batch.request.0.parameter.1 followed by its
        // own keys, such as entity.type.
        assertEquals("Node", props.getProperty("batch.request.0.parameter.1.entity.type"));

        BatchRequestSet back = BatchRequestSet.fromProperties(props);
        assertEquals(2, back.getRequests().size());
        BatchRequest request = (BatchRequest) back.getRequests().get(0);
        assertEquals("create", request.getOperation());
        // The parameters are copied into an ArrayList so they can be read by index.
        ArrayList parameters = new ArrayList(request.getParameters());
        assertEquals("node", parameters.get(0));
        assertEquals(nested, parameters.get(1));
        BatchRequest second = (BatchRequest) back.getRequests().get(1);
        assertEquals("commit", second.getOperation());
        assertEquals(0, second.getParameters().size());
    }

    @Test
    public void missingOrUnknownEntriesAreSkipped() {
        Properties props = new Properties();
        // Three requests are declared, but request 0 has no operation, so only two come back.
        props.setProperty("batch.requests.count", "3");
        // request 0 has no operation: skipped whole
        props.setProperty("batch.request.0.parameters.count", "1");
        props.setProperty("batch.request.1.operation", "update");
        // Of four declared parameters, 0 has no type, 2 and 3 have no value, and only 1 survives,
        // so the size is 1.
        props.setProperty("batch.request.1.parameters.count", "4");
        // parameter 0 has no type entry
        props.setProperty("batch.request.1.parameter.1", "string");
        props.setProperty("batch.request.1.parameter.1.value", "kept");
        // parameter 2 is a string without a value
        props.setProperty("batch.request.1.parameter.2", "string");
        props.setProperty("batch.request.1.parameter.3", "number");
        // request 2 has no parameters.count: no parameters
        props.setProperty("batch.request.2.operation", "commit");
        // Without parameters.count this entry is never read, so commit comes back with no
        // parameters.
        props.setProperty("batch.request.2.parameter.0", "string");
        props.setProperty("batch.request.2.parameter.0.value", "unread");

        BatchRequestSet set = BatchRequestSet.fromProperties(props);
        assertEquals(2, set.getRequests().size());
        BatchRequest update = (BatchRequest) set.getRequests().get(0);
        assertEquals("update", update.getOperation());
        assertEquals(1, update.getParameters().size());
        assertEquals("kept", update.getParameters().iterator().next());
        BatchRequest commit = (BatchRequest) set.getRequests().get(1);
        assertEquals(0, commit.getParameters().size());

        // An empty Properties yields an empty set, not an error.
        assertEquals(0, BatchRequestSet.fromProperties(new Properties()).getRequests().size());
    }
}
